/*
 * Robolectric tests that give a ChildPhenotypeCalculator two parents' picks and check the rows its
 * build methods return, and how showResult and the button grid lay those rows out. The parents
 * helper sets the child's sex and both allele arrays. Each test then calls one build method with a
 * slot index and two catalog tables. The outcomes helper renders the returned rows after the two
 * labels, and the result is compared with a list built by rows.
 */
package com.valbetor.ourschildren;

import static com.valbetor.ourschildren.TestSupport.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The free result's rules: the child's outcomes ChildPhenotypeCalculator derives from two parents' picks, and
 * the sections and button grids that show them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildPhenotypeCalculatorTest {

    /** A calculator for a child of the given sex (0 boy, 1 girl) whose dad and mom picked the values at slots 0, 1, … */
    static ChildPhenotypeCalculator parents(int sexChild, int[] dad, int[] mom) {
        ChildPhenotypeCalculator calculator = new ChildPhenotypeCalculator(RuntimeEnvironment.getApplication());
        calculator.mode = sexChild;
        // Arrays.copyOf pads a shorter array with zeros and cuts a longer one to 13 slots, so {0,
        // 1} picks only slot 1 and leaves every other slot at 0, the value the tests use for "not
        // picked".
        calculator.firstAlleles = Arrays.copyOf(dad, 13);
        calculator.secondAlleles = Arrays.copyOf(mom, 13);
        return calculator;
    }

    /** The child outcomes (the rows after the two parent labels) as "title percent". */
    static List<String> outcomes(ArrayList list) {
        List<String> rows = new ArrayList<>();
        // Rows 0 and 1 are the parent labels, so the list must hold at least two rows; each later
        // row is cast to ResultItem and its int title is turned into text by TestSupport.string.
        for (Object row : list.subList(2, list.size())) {
            rows.add(string(((ResultItem) row).title) + " " + ((ResultItem) row).percent);
        }
        return rows;
    }

    static List<String> rows(String... rows) {
        return Arrays.asList(rows);
    }

    @Test
    public void dominantAndRecessiveParentsGiveTheSameOutcomeWhicheverParentHoldsWhich() {
        // Mouth is slot 1: dad 1 with mom 2 and dad 2 with mom 1 must both give 75% and 25%,
        // showing that swapping the parents does not change the split.
        List<String> dominantMostLikely = rows("Full 75%", "Thin 25%");
        assertEquals(dominantMostLikely, outcomes(parents(0, new int[] {0, 1}, new int[] {0, 2})
                .buildResults(1, ChildTraitCatalog.MOUTH, ChildTraitCatalog.MOUTH)));
        assertEquals(dominantMostLikely, outcomes(parents(0, new int[] {0, 2}, new int[] {0, 1})
                .buildResults(1, ChildTraitCatalog.MOUTH, ChildTraitCatalog.MOUTH)));
        // With both parents at 2, the other outcome shows as "0,01%", not "0%", and uses a comma
        // where the other percentages use a dot.
        assertEquals(rows("Thin 100%", "Full 0,01%"), outcomes(parents(0, new int[] {0, 2}, new int[] {0, 2})
                .buildResults(1, ChildTraitCatalog.MOUTH, ChildTraitCatalog.MOUTH)));
        // A girl's voice is named from Mom's table, a boy's from Dad's.
        int[] tenor = {0, 0, 0, 0, 2}, soprano = {0, 0, 0, 0, 1};
        // Voice is slot 4, with tenor 2 and soprano 1; only the child's sex changes between the
        // two asserts, and it picks which table names the outcomes.
        assertEquals(rows("Soprano (high) 75%", "Alto (low female) 25%"), outcomes(parents(1, tenor, soprano)
                .buildResults(4, ChildTraitCatalog.VOICE_DAD, ChildTraitCatalog.VOICE_MOM)));
        assertEquals(rows("Bass (low male) 75%", "Tenor (high male) 25%"), outcomes(parents(0, tenor, soprano)
                .buildResults(4, ChildTraitCatalog.VOICE_DAD, ChildTraitCatalog.VOICE_MOM)));
        // Only one parent picked: the two labels and a "not selected" prompt instead of outcomes.
        assertEquals(rows("Not selected 0%"), outcomes(parents(0, new int[] {0, 1}, new int[13])
                .buildResults(1, ChildTraitCatalog.MOUTH, ChildTraitCatalog.MOUTH)));
    }

    @Test
    public void aSectionHiddenForMissingPicksComesBackWithBothParentLabels() {
        // Inflating the free result layout with no parent gives real section views to pass to
        // showResult without starting an activity.
        View screen = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_resultfree, null);
        TextView title = screen.findViewById(R.id.result_mouth_lips_group);
        TextView dad = screen.findViewById(R.id.result_mouth_lips_dad), mom = screen.findViewById(R.id.result_mouth_lips_mom);
        aDashboardLayout buttons = screen.findViewById(R.id.result_mouth_lips);
        ChildPhenotypeCalculator none = parents(0, new int[13], new int[13]);
        // Both parents at zero hide the section, so the parent row holding the dad label is GONE
        // after this call.
        none.showResult(none.buildResults(1, ChildTraitCatalog.MOUTH, ChildTraitCatalog.MOUTH), title, buttons, dad, mom);
        assertEquals(View.GONE, ((View) dad.getParent()).getVisibility());
        ChildPhenotypeCalculator picked = parents(0, new int[] {0, 1}, new int[] {0, 2});
        // The same views are reused, so this checks that a later result with picks makes the
        // hidden buttons and both label rows visible again, and fills dad's label from his pick of
        // 1.
        picked.showResult(picked.buildResults(1, ChildTraitCatalog.MOUTH, ChildTraitCatalog.MOUTH), title, buttons, dad, mom);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        assertEquals(View.VISIBLE, ((View) dad.getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) mom.getParent()).getVisibility());
        assertEquals("Full", dad.getText().toString());
    }

    @Test
    public void resultButtonsGetAsManyColumnsAsFitTheWidestButton() throws Exception {
        aDashboardLayout grid = new aDashboardLayout(RuntimeEnvironment.getApplication());
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 3; i++) {
            // With null attributes each button gets a random background colour, a black title and
            // no texts.
            grid.addView(new ResultButton(RuntimeEnvironment.getApplication(), null));
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Measured before its parent has a width, the grid's buttons have no width either.
        Thread measure = new Thread(() -> grid.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), unspecified));
        measure.setDaemon(true);
        measure.start();
        measure.join(5000);
        assertFalse(measure.isAlive());
        View button = grid.getChildAt(0);
        // Measuring one button alone, at most 500 wide, gives its natural width; the grid at
        // exactly 500 must then give each button at least that width.
        button.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST), unspecified);
        int natural = button.getMeasuredWidth();
        grid.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), unspecified);
        assertTrue(button.getMeasuredWidth() + " < " + natural, button.getMeasuredWidth() >= natural);
    }

    @Test
    public void hairColourSpreadsHalfOverTheShadesBetweenTheParentsKeepingTheFraction() {
        int[] chestnut = new int[9], lightFair = new int[9];
        // Hair colour is slot 8, with values 6 and 2; the two end shades get 25% each and the
        // three shades between share the other 50%, which is 16.66% each, shown as 16.6%.
        chestnut[8] = 6;
        lightFair[8] = 2;
        // The shades run from the darker parent's down to the lighter one's, whichever parent holds which.
        List<String> spread = rows("Chestnut 25%", "Blond 16.6%", "Light blond 16.6%", "Ash-brown 16.6%", "Light ash-brown 25%");
        assertEquals(spread, outcomes(parents(0, chestnut, lightFair)
                .buildColorResults(8, ChildTraitCatalog.HAIR_COLOR_DAD, ChildTraitCatalog.HAIR_COLOR_MOM)));
        assertEquals(spread, outcomes(parents(0, lightFair, chestnut)
                .buildColorResults(8, ChildTraitCatalog.HAIR_COLOR_DAD, ChildTraitCatalog.HAIR_COLOR_MOM)));
        int[] fair = new int[9];
        fair[8] = 3;
        // Values 2 and 3 are next to each other, so no shade lies between them and the split is
        // 75% and 25%.
        assertEquals(rows("Ash-brown 75%", "Light ash-brown 25%"), outcomes(parents(0, lightFair, fair)
                .buildColorResults(8, ChildTraitCatalog.HAIR_COLOR_DAD, ChildTraitCatalog.HAIR_COLOR_MOM)));
    }

    @Test
    public void ashBrownShadeIsWorkedOutOnlyWhenNeitherParentHasDarkBrownOrBlackHair() {
        // Slot 8 is hair colour and slot 9 is the dependent shade; the middle array holds 9 at
        // slot 8.
        int[] fairAshBrown = {0, 0, 0, 0, 0, 0, 0, 0, 3, 1};
        int[] blackLightAshBrown = {0, 0, 0, 0, 0, 0, 0, 0, 9, 2};
        int[] fairLightAshBrown = {0, 0, 0, 0, 0, 0, 0, 0, 3, 2};
        List<String> notWorkedOut = rows("Ash-brown 0%", "Light ash-brown 0%", "Not applicable 0%");
        // Whichever parent holds the 9, every row comes back at 0%, so the shade is not worked
        // out.
        assertEquals(notWorkedOut, outcomes(parents(0, fairAshBrown, blackLightAshBrown)
                .buildDependentResults(8, 9, ChildTraitCatalog.HAIR_AUBURN_DAD, ChildTraitCatalog.HAIR_AUBURN_MOM)));
        assertEquals(notWorkedOut, outcomes(parents(0, blackLightAshBrown, fairAshBrown)
                .buildDependentResults(8, 9, ChildTraitCatalog.HAIR_AUBURN_DAD, ChildTraitCatalog.HAIR_AUBURN_MOM)));
        // With neither parent at 9, shades 1 and 2 give 75% and 25%, and "Not applicable" shows as
        // 0,01%.
        assertEquals(rows("Ash-brown 75%", "Light ash-brown 25%", "Not applicable 0,01%"),
                outcomes(parents(0, fairAshBrown, fairLightAshBrown)
                        .buildDependentResults(8, 9, ChildTraitCatalog.HAIR_AUBURN_DAD, ChildTraitCatalog.HAIR_AUBURN_MOM)));
    }

    @Test
    public void bloodGroupThreeSizeNoseAndEyeColourFollowTheirTables() {
        int[] a = new int[13], b = new int[13], ab = new int[13], o = new int[13];
        a[12] = 2;
        b[12] = 3;
        ab[12] = 4;
        o[12] = 1;
        // Blood group is slot 12, with values 1 to 4; each pair gives a single row after the
        // labels, naming the possible groups: 2 with 3 gives any group, 4 with 1 gives II and III,
        // and 1 with 1 gives only I.
        assertEquals(rows("Blood group Any group"), outcomes(parents(0, a, b)
                .buildBloodGroupResults(12, ChildTraitCatalog.BLOOD, ChildTraitCatalog.BLOOD)));
        assertEquals(rows("Blood group II(A),III(B)"), outcomes(parents(0, ab, o)
                .buildBloodGroupResults(12, ChildTraitCatalog.BLOOD, ChildTraitCatalog.BLOOD)));
        assertEquals(rows("Blood group I(0)"), outcomes(parents(0, o, o)
                .buildBloodGroupResults(12, ChildTraitCatalog.BLOOD, ChildTraitCatalog.BLOOD)));

        int[] large = {0, 0, 0, 0, 0, 1}, middle = {0, 0, 0, 0, 0, 2}, small = {0, 0, 0, 0, 0, 3};
        // Nose is slot 5 with three values: 1 with 3 gives 25%, 50% and 25%.
        assertEquals(rows("Large 25%", "Medium 50%", "Small 25%"), outcomes(parents(0, large, small)
                .buildThreeAlleleResults(5, ChildTraitCatalog.NOSE, ChildTraitCatalog.NOSE)));
        // 3 with 2 gives 75% medium and 25% small, and large, which neither parent holds, shows as
        // 0,01%.
        assertEquals(rows("Large 0,01%", "Medium 75%", "Small 25%"), outcomes(parents(0, small, middle)
                .buildThreeAlleleResults(5, ChildTraitCatalog.NOSE, ChildTraitCatalog.NOSE)));

        // Eight eye colours fall into four kinds (1-3, 4-5, 6-7, 8); the pair of kinds decides.
        int[] blueKind = {3}, darkest = {8};
        // Eye colour is slot 0: value 3 is of the first kind and 8 of the fourth, so Black takes
        // 75% and the other 25% is split three ways at 8.3% each.
        assertEquals(rows("Blue 8.3%", "Azure 8.3%", "Grey 8.3%", "Black 75%"), outcomes(parents(0, blueKind, darkest)
                .buildEyeColorResults(0, ChildTraitCatalog.EYE_COLOR_DAD, ChildTraitCatalog.EYE_COLOR_MOM)));
        assertEquals(rows("Black 100%"), outcomes(parents(0, darkest, darkest)
                .buildEyeColorResults(0, ChildTraitCatalog.EYE_COLOR_DAD, ChildTraitCatalog.EYE_COLOR_MOM)));
    }
}
