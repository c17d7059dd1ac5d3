package com.valbetor.ourschildren;

import static com.valbetor.ourschildren.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import java.time.Duration;
import java.util.TimerTask;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** The help menu item of each screen that has one: the assistant's bubble, its animation, its removal. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private int familyId;

    @After
    public void tearDown() {
        closeActivities();
    }

    /** One saved family; the assistant's own timed remarks off, so only the help's bubble shows. */
    @Before
    public void setUp() {
        PreferencesStore prefs = new PreferencesStore(RuntimeEnvironment.getApplication());
        prefs.load();
        prefs.showAssistant = false;
        prefs.save();
        ChildrenDatabase db = new ChildrenDatabase();
        db.open(RuntimeEnvironment.getApplication());
        familyId = db.insertRecord(0, "Smith", "first");
        db.close();
    }

    private <T extends Activity> T start(Class<T> screen, int parentSex) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("FamilyId", familyId).putExtra("ParentSex", parentSex).putExtra("Free", false);
        T activity = buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Chooses the screen's help item from its own options menu; answers the bubble that appears. */
    private static View help(Activity activity, String text) {
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        ViewGroup root = activity.findViewById(R.id.root);
        int before = root.getChildCount();
        assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.action_show_help)));
        idle();
        assertEquals(before + 1, root.getChildCount());
        View bubble = root.getChildAt(before);
        assertTrue(showsText(bubble, text));
        return bubble;
    }

    /** Family screen: bubble and the mom/dad animation; a tap removes the bubble. */
    @Test
    public void familySelectionHelpAnimatesAndBubbleGoesOnTap() {
        Family_Selection family = start(Family_Selection.class, 0);
        View bubble = help(family, string(R.string.assistent_select_momdad));
        ImageView image = family.findViewById(R.id.FamilySelectImage);
        assertEquals(1, family.animationFrame);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(family.optionValues.familyAnimationFrames.length, family.animationFrame);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);

        bubble.performClick();
        idle();
        assertNull(bubble.getParent());
    }

    /** Child's sex screen: the ask bubble and the boy/girl animation; the bubble goes after its time. */
    @Test
    public void sexSelectionHelpAnimatesAndBubbleGoesAfterItsTime() {
        Sex_Selection sex = start(Sex_Selection.class, 0);
        View bubble = help(sex, string(R.string.assistent_select_ask_child_sex));
        assertEquals(1, sex.animationFrame);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(new ChildTraitCatalog().childSelectImages.length, sex.animationFrame);

        ((TimerTask) sex.assistant.timerTasks.get(0)).run();
        idle();
        assertNull(bubble.getParent());
        assertTrue(sex.assistant.timerTasks.isEmpty());
    }

    /** Dad's and Mom's editors: the help tells the text for the parent being edited. */
    @Test
    public void editorHelpShowsTheParentsText() {
        help(start(Dad_edit.class, 0), string(R.string.assistent_select_add_info_dad));
        help(start(Mom_edit.class, 1), string(R.string.assistent_select_add_info_mom));
    }
}
