/*
 * Works out the possible outcomes of one trait for a child from two parents' picks and shows them
 * in a results section. Callers fill firstAlleles and secondAlleles (one pick per trait index, 0
 * meaning nothing picked) before calling a build method. Each build method returns a list whose
 * first two ResultItems label the parents' picks and whose later items are outcomes with display
 * percentages; it returns an empty list when neither parent has a pick and null when an exception
 * was caught. showResult then writes that list into two label views and the buttons of a dashboard
 * layout. The build methods differ only in the inheritance table they encode: two variants, three
 * variants, graded colour levels, eye colour groups and blood groups.
 */
package com.valbetor.ourschildren;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ChildPhenotypeCalculator {

	
	/**
	 * Pick of the first parent per trait, indexed by the trait argument of the build methods; 0
	 * means nothing picked and 1 upward selects a row of the maps passed in. It must be assigned
	 * before any build call, or the read throws and that method returns null.
	 */
	public int[] firstAlleles;
	/**
	 * Same layout for the second parent; in every build method its label title is read from the
	 * extended map rather than the standard one.
	 */
	public int[] secondAlleles;
	public ChildTraitCatalog alleleTable;
	/**
	 * Read only by buildResults, where the value 1 makes it take outcome titles and images from
	 * the extended map when one is given.
	 */
	public int mode = 0;
	/**
	 * Used by buildBloodGroupResults to load the localised text for the case where any group is
	 * possible.
	 */
	Context context;
	
	public ChildPhenotypeCalculator(Context c) {
		// Only the context is stored; the allele arrays stay null until a caller assigns them.
		this.context = c;
		
	}
	
	
	/**
	 * Builds results for a trait whose table depends on the picks for baseTrait: the recoloured
	 * three-variant list when both baseTrait picks are below 8, otherwise the two labels plus
	 * three fixed rows at 0%.
	 */
	public ArrayList buildDependentResults(int baseTrait, int trait, int[][] standardMap, int[][] extendedMap) {
		
		int firstA = 0;
		int secondA = 0;
		ArrayList list = null;
		
		try {
			
			list = new ArrayList();
			firstA = firstAlleles[trait];
			secondA = secondAlleles[trait];
			
			// With nothing picked for either parent the list stays empty, and showResult then
			// hides the whole section.
			if (firstA==0 && secondA==0)
				return list;
			
			// Entries 0 and 1 are the parent labels, and showResult reads them by position, so
			// outcome entries must always come after them.
			list.add(new ResultItem(this, standardMap[firstA][0], "0%", standardMap[firstA][1]));
			// The second parent's title comes from extendedMap, while its image comes from
			// standardMap at the same row.
			list.add(new ResultItem(this, extendedMap[secondA][0], "0%", standardMap[secondA][1]));
			
			// An unpicked parent's label is taken from row 0 of its map; the outcome part then
			// holds a single not-selected entry.
			if (firstA==0 || secondA==0) {
				list.add(new ResultItem(this, R.string.dontselecteditem, "0%", R.drawable.cameo));
				return list;
			}
			
			
			// This call builds a fresh list with its own labels, so the two entries added above
			// are dropped. Entries 2 to 4 are rows 1 to 3 of that table; if it returns fewer
			// entries or null, the indexing throws and the catch turns the result into null.
			if (firstAlleles[baseTrait] < 8 && secondAlleles[baseTrait] < 8) {
				list = buildThreeAlleleResults(trait, standardMap, extendedMap);
				((ResultItem)list.get(2)).bkgTitleColor = 0xCCD2D2D2;
				((ResultItem)list.get(3)).bkgTitleColor = 0xCCD0854C;
				((ResultItem)list.get(4)).bkgTitleColor = 0xCCFF4707;
				
			}
			else {
				// All three fixed rows show 0% and differ only in background colour; 0xCC alpha is
				// about 80% opaque.
				list.add(new ResultItem(this, ChildTraitCatalog.hairAuburnOptionsAlt[1][0], "0%", ChildTraitCatalog.hairAuburnOptionsAlt[1][1], -1, 0xCCFFFFFF));
				list.add(new ResultItem(this, ChildTraitCatalog.hairAuburnOptionsAlt[2][0], "0%", ChildTraitCatalog.hairAuburnOptionsAlt[2][1], -1, 0xCCD0854C));
				list.add(new ResultItem(this, ChildTraitCatalog.hairAuburnOptionsAlt[3][0], "0%", ChildTraitCatalog.hairAuburnOptionsAlt[3][1], -1, 0xCCFF4707));
			}	
			
		}
		catch(Exception e) {
			// Any exception is printed and becomes a null result, which showResult treats like an
			// empty list and hides the section.
			e.printStackTrace();
			list = null;
		}
		
		return list;
		
	}
	
	
	/**
	 * Two-variant table: rows 1 and 2 of the map hold the two variants as title and image pairs.
	 * Returns the labels plus two outcome entries.
	 */
	public ArrayList buildResults(int trait, int[][] standardMap, int[][] extendedMap) {
		
		int firstA = 0;
		int secondA = 0;
		ArrayList list = null;
		
		try {
			
			list = new ArrayList();
			firstA = firstAlleles[trait];
			secondA = secondAlleles[trait];
			
			// Empty list when neither parent has a pick, so showResult hides the section.
			if (firstA==0 && secondA==0)
				return list;
			
			list.add(new ResultItem(this, standardMap[firstA][0], "0%", standardMap[firstA][1]));
			list.add(new ResultItem(this, extendedMap[secondA][0], "0%", extendedMap[secondA][1]));
			
			if (firstA==0 || secondA==0) {
				list.add(new ResultItem(this, R.string.dontselecteditem, "0%", R.drawable.cameo));
				return list;
			}
				
			// The outcome titles always come from rows 1 and 2, whatever rows the parents picked.
			int dom = standardMap[1][0];
			int rec = standardMap[2][0];
			
				
			// The reassignment is local, so only the outcome titles and images switch to the
			// extended map; the parent labels were taken already.
			if (mode==1 && extendedMap!=null) {
				dom = extendedMap[1][0];
				rec = extendedMap[2][0];
				standardMap = extendedMap;
			}
			
			
			// Equal picks of 1 put row 1 at 100%; any other equal pick, such as both 2, puts row 2
			// at 100%. The 100% entry is added first, so it lands on the first button.
			if (firstA==secondA) {
				if (firstA==1) {
					list.add(new ResultItem(this, dom, "100%", standardMap[1][1]));
					list.add(new ResultItem(this, rec, "0,01%", standardMap[2][1]));
				}
				else {
					list.add(new ResultItem(this, rec, "100%", standardMap[2][1]));
					list.add(new ResultItem(this, dom, "0,01%", standardMap[1][1]));
				}
				
			}
			else {
				
				// Different alleles give the row-1 variant 75% and the row-2 variant 25%,
				// whichever parent holds which.
				list.add(new ResultItem(this, dom, "75%", standardMap[1][1]));
				list.add(new ResultItem(this, rec, "25%", standardMap[2][1]));
				
			}
		}
		catch(Exception e) {
			// Exceptions, such as a pick beyond the map's rows, give a null result.
			e.printStackTrace();
			list = null;
		}
		
		return list;
		
	}
	
	/**
	 * Fills the two parent labels and the outcome buttons from a list built above. Every child of
	 * root must be a ResultButton.
	 */
	public void showResult(ArrayList list, TextView tv, aDashboardLayout root, TextView tvFirst, TextView tvSecond) {
		
		try {
		
			// A missing root or title view is only logged; visibility stays as it was.
			if (root==null) {
				Log.e("Result_list", "root==null");
				return;
			}
			if (tv==null) {
				Log.e("Result_list", "Title==null");
				return;
			}
			// A null tvFirst or tvSecond here throws after root and tv were hidden, and the catch
			// swallows it.
			if (list==null || list.isEmpty()) {
				
				root.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				((View)tvFirst.getParent()).setVisibility(View.GONE);
				((View)tvSecond.getParent()).setVisibility(View.GONE);
				
				return;
			}
			
			// A list with fewer than two entries throws on get(1), and the catch leaves the
			// buttons untouched.
			tvFirst.setText(((ResultItem)list.get(0)).title);
			tvSecond.setText(((ResultItem)list.get(1)).title);
			
			// Button i shows list entry i+2. Example: five entries and four buttons fill buttons 0
			// to 2 with the three outcomes and hide button 3; outcome entries beyond the button
			// count are never shown.
			for(int i = 0; i < root.getChildCount(); i++) {
				
				ResultButton b = (ResultButton) root.getChildAt(i);
				
				if (((list.size() - 1) >= (i+2))) {
					
					ResultItem p = (ResultItem) list.get(i+2);
					b.setText(p.title);
					b.setPercent(p.percent);
					b.setBkgTitleColor(p.bkgTitleColor);
					b.setTitleColor(p.titleColor);
					
					b.setVisibility(View.VISIBLE);

				}
				else {
					b.setVisibility(View.GONE);
				}
			}
			
			// The section is made visible only when it is not already on screen, so a visible
			// section is not re-set. The parent label containers come back with it.
			if (!root.isShown()) {
				root.setVisibility(View.VISIBLE);
				tv.setVisibility(View.VISIBLE);
				((View)tvFirst.getParent()).setVisibility(View.VISIBLE);
				((View)tvSecond.getParent()).setVisibility(View.VISIBLE);
			}
		}
		catch(Exception e){
			// A failed cast or lookup is only printed; views already changed keep their new state.
			e.printStackTrace();
		}
	}
		
	
	
	/**
	 * Alleles are read at index trait, and each of the eight values maps onto one of four
	 * groups below.
	 */
	public ArrayList buildEyeColorResults(int trait, int[][] standardMap, int[][] extendedMap) {
				
		ArrayList list = null;
		
		try {
			
			list = new ArrayList();
			
			// Empty list when neither parent has a pick.
			if (firstAlleles[trait]==0 && secondAlleles[trait]==0)
				return list;
			
			list.add(new ResultItem(this, standardMap[firstAlleles[trait]][0], "0%", standardMap[firstAlleles[trait]][1]));
			list.add(new ResultItem(this, extendedMap[secondAlleles[trait]][0], "0%", standardMap[secondAlleles[trait]][1]));
			
			if (firstAlleles[trait]==0 || secondAlleles[trait]==0) {
				list.add(new ResultItem(this, R.string.dontselecteditem, "0%", R.drawable.cameo));
				return list;
			}
			// f and s stay 0 for picks outside 1 to 8; then no case below matches and only the two
			// labels are returned.
			int f = 0;
			int s = 0;
			
			// Picks 1 to 3 form group 1, 4 and 5 group 2, 6 and 7 group 3, and 8 alone group 4.
			switch(firstAlleles[trait]) {
				case 1 :
				case 2 :
				case 3 :	f = 1; break;
				case 4 :
				case 5 :	f = 2; break;
				case 6 :
				case 7 :	f = 3; break;
				case 8 :	f = 4; break;
			}
			switch(secondAlleles[trait]) {
				case 1 :
				case 2 :
				case 3 :	s = 1; break;
				case 4 :
				case 5 :	s = 2; break;
				case 6 :
				case 7 :	s = 3; break;
				case 8 :	s = 4; break;
			}
			
			// Each group pair yields a fixed set of outcome entries with display-only percentage
			// strings and their own title and background colours. The table is symmetric: swapping
			// f and s gives the same outcomes in the same order. Example: picks 5 and 2 give f=2,
			// s=1, so green and amber at 25% and blue, azure and gray at 16.66%.
			switch(f) {
				case 1:
					switch(s) {
						case 1 : { list.add(new ResultItem(this, R.string.eye_color_blue, "33%", R.drawable.eye_color_blue, -1, 0xCC6F8FAE));
						list.add(new ResultItem(this, R.string.eye_color_azure, "33%", R.drawable.eye_color_azure, Color.BLACK, 0xCC2068AE));
						list.add(new ResultItem(this, R.string.eye_color_gray, "33%", R.drawable.eye_color_gray, Color.BLACK, 0xCC8F9FAE));
						list.add(new ResultItem(this, R.string.eye_color_green, "0.5%", R.drawable.eye_color_green, Color.BLACK, 0xCC7DA842));
						list.add(new ResultItem(this, R.string.eye_color_amber, "0.5%", R.drawable.eye_color_amber, Color.BLACK, 0xCCA3A842));
						break;
						}
						case 2 : { list.add(new ResultItem(this, R.string.eye_color_blue, "16.66%", R.drawable.eye_color_blue, -1, 0xCC6F8FAE));
						list.add(new ResultItem(this, R.string.eye_color_azure, "16.66%", R.drawable.eye_color_azure, Color.BLACK, 0xCC2068AE));
						list.add(new ResultItem(this, R.string.eye_color_gray, "16.66%", R.drawable.eye_color_gray, Color.BLACK, 0xCC8F9FAE));
						list.add(new ResultItem(this, R.string.eye_color_green, "25%", R.drawable.eye_color_green, Color.BLACK, 0xCC7DA842));
						list.add(new ResultItem(this, R.string.eye_color_amber, "25%", R.drawable.eye_color_amber, Color.BLACK, 0xCCA3A842));
						break;
						}
						case 3: { list.add(new ResultItem(this, R.string.eye_color_blue, "16.66%", R.drawable.eye_color_blue, -1, 0xCC6F8FAE));
						list.add(new ResultItem(this, R.string.eye_color_azure, "16.66%", R.drawable.eye_color_azure, Color.BLACK, 0xCC2068AE));
						list.add(new ResultItem(this, R.string.eye_color_gray, "16.66%", R.drawable.eye_color_gray, Color.BLACK, 0xCC8F9FAE));
						list.add(new ResultItem(this, R.string.eye_color_hazel, "25%", R.drawable.eye_color_hazel, Color.BLACK, 0xCCCD984F));
						list.add(new ResultItem(this, R.string.eye_color_brown, "25%", R.drawable.eye_color_brown, -1, 0xCC75572D));
						break;
						}
						case 4: { list.add(new ResultItem(this, R.string.eye_color_blue, "8.3%", R.drawable.eye_color_blue, -1, 0xCC6F8FAE));
						list.add(new ResultItem(this, R.string.eye_color_azure, "8.3%", R.drawable.eye_color_azure, Color.BLACK, 0xCC2068AE));
						list.add(new ResultItem(this, R.string.eye_color_gray, "8.3%", R.drawable.eye_color_gray, Color.BLACK, 0xCC8F9FAE));
						// Any pair with exactly one group-4 pick gives the black outcome 75%,
						// shown with the brown eye image.
						list.add(new ResultItem(this, R.string.eye_color_black, "75%", R.drawable.eye_color_brown, -1, 0xCC000000));
						break;
						}
						

					}
					break;
					
				case 2:
					switch(s) {
						case 1 : { list.add(new ResultItem(this, R.string.eye_color_blue, "16.66%", R.drawable.eye_color_blue, -1, 0xCC6F8FAE));
						list.add(new ResultItem(this, R.string.eye_color_azure, "16.66%", R.drawable.eye_color_azure, Color.BLACK, 0xCC2068AE));
						list.add(new ResultItem(this, R.string.eye_color_gray, "16.66%", R.drawable.eye_color_gray, Color.BLACK, 0xCC8F9FAE));
						list.add(new ResultItem(this, R.string.eye_color_green, "25%", R.drawable.eye_color_green, Color.BLACK, 0xCC7DA842));
						list.add(new ResultItem(this, R.string.eye_color_amber, "25%", R.drawable.eye_color_amber, Color.BLACK, 0xCCA3A842));
						break;
						}
						// Every pair of groups 2 and 3 lists seven outcomes, so the dashboard
						// needs seven buttons to show all of them.
						case 2 : { list.add(new ResultItem(this, R.string.eye_color_blue, "8.3%", R.drawable.eye_color_blue, -1, 0xCC6F8FAE));
						list.add(new ResultItem(this, R.string.eye_color_azure, "8.3%", R.drawable.eye_color_azure, Color.BLACK, 0xCC2068AE));
						list.add(new ResultItem(this, R.string.eye_color_gray, "8.3%", R.drawable.eye_color_gray, Color.BLACK, 0xCC8F9FAE));
						list.add(new ResultItem(this, R.string.eye_color_green, "37,5%", R.drawable.eye_color_green, Color.BLACK, 0xCC7DA842));
						list.add(new ResultItem(this, R.string.eye_color_amber, "37,5%", R.drawable.eye_color_amber, Color.BLACK, 0xCCA3A842));
						list.add(new ResultItem(this, R.string.eye_color_hazel, "<0.5%", R.drawable.eye_color_hazel, Color.BLACK, 0xCCCD984F));
						list.add(new ResultItem(this, R.string.eye_color_brown, "<0.5%", R.drawable.eye_color_brown, -1, 0xCC75572D));
						break;
						}
						case 3: { list.add(new ResultItem(this, R.string.eye_color_blue, "4.16%", R.drawable.eye_color_blue, -1, 0xCC6F8FAE));
						list.add(new ResultItem(this, R.string.eye_color_azure, "4.16%", R.drawable.eye_color_azure, Color.BLACK, 0xCC2068AE));
						list.add(new ResultItem(this, R.string.eye_color_gray, "4.16%", R.drawable.eye_color_gray, Color.BLACK, 0xCC8F9FAE));
						list.add(new ResultItem(this, R.string.eye_color_green, "18.75%", R.drawable.eye_color_green, Color.BLACK, 0xCC7DA842));
						list.add(new ResultItem(this, R.string.eye_color_amber, "18.75%", R.drawable.eye_color_amber, Color.BLACK, 0xCCA3A842));
						list.add(new ResultItem(this, R.string.eye_color_hazel, "25%", R.drawable.eye_color_hazel, Color.BLACK, 0xCCCD984F));
						list.add(new ResultItem(this, R.string.eye_color_brown, "25%", R.drawable.eye_color_brown, -1, 0xCC75572D));
						break;
						}
						case 4: {  list.add(new ResultItem(this, R.string.eye_color_green, "12.5%", R.drawable.eye_color_green, Color.BLACK, 0xCC7DA842));
						list.add(new ResultItem(this, R.string.eye_color_amber, "12.5%", R.drawable.eye_color_amber, Color.BLACK, 0xCCA3A842));
						list.add(new ResultItem(this, R.string.eye_color_black, "75%", R.drawable.eye_color_brown, -1, 0xCC000000));
						break;
						}
					}
					break;
					
				case 3:
					switch(s) {
						case 1 : { list.add(new ResultItem(this, R.string.eye_color_blue, "16.66%", R.drawable.eye_color_blue, -1, 0xCC6F8FAE));
						list.add(new ResultItem(this, R.string.eye_color_azure, "16.66%", R.drawable.eye_color_azure, Color.BLACK, 0xCC2068AE));
						list.add(new ResultItem(this, R.string.eye_color_gray, "16.66%", R.drawable.eye_color_gray, Color.BLACK, 0xCC8F9FAE));
						list.add(new ResultItem(this, R.string.eye_color_hazel, "25%", R.drawable.eye_color_hazel, Color.BLACK, 0xCCCD984F));
						list.add(new ResultItem(this, R.string.eye_color_brown, "25%", R.drawable.eye_color_brown, -1, 0xCC75572D));
						break;
						}
						case 2 : { list.add(new ResultItem(this, R.string.eye_color_blue, "4.16%", R.drawable.eye_color_blue, -1, 0xCC6F8FAE));
						list.add(new ResultItem(this, R.string.eye_color_azure, "4.16%", R.drawable.eye_color_azure, Color.BLACK, 0xCC2068AE));
						list.add(new ResultItem(this, R.string.eye_color_gray, "4.16%", R.drawable.eye_color_gray, Color.BLACK, 0xCC8F9FAE));
						list.add(new ResultItem(this, R.string.eye_color_green, "18.75%", R.drawable.eye_color_green, Color.BLACK, 0xCC7DA842));
						list.add(new ResultItem(this, R.string.eye_color_amber, "18.75%", R.drawable.eye_color_amber, Color.BLACK, 0xCCA3A842));
						list.add(new ResultItem(this, R.string.eye_color_hazel, "25%", R.drawable.eye_color_hazel, Color.BLACK, 0xCCCD984F));
						list.add(new ResultItem(this, R.string.eye_color_brown, "25%", R.drawable.eye_color_brown, -1, 0xCC75572D));
						break;
						}
						case 3: { list.add(new ResultItem(this, R.string.eye_color_blue, "2,08%", R.drawable.eye_color_blue, -1, 0xCC6F8FAE));
						list.add(new ResultItem(this, R.string.eye_color_azure, "2,08%", R.drawable.eye_color_azure, Color.BLACK, 0xCC2068AE));
						list.add(new ResultItem(this, R.string.eye_color_gray, "2,08%", R.drawable.eye_color_gray, Color.BLACK, 0xCC8F9FAE));
						list.add(new ResultItem(this, R.string.eye_color_green, "9.37%", R.drawable.eye_color_green, Color.BLACK, 0xCC7DA842));
						list.add(new ResultItem(this, R.string.eye_color_amber, "9.37%", R.drawable.eye_color_amber, Color.BLACK, 0xCCA3A842));
						list.add(new ResultItem(this, R.string.eye_color_hazel, "37.5%", R.drawable.eye_color_hazel, Color.BLACK, 0xCCCD984F));
						list.add(new ResultItem(this, R.string.eye_color_brown, "37.5%", R.drawable.eye_color_brown, -1, 0xCC75572D));
						break;
						}
						case 4: { list.add(new ResultItem(this, R.string.eye_color_hazel, "12.5%", R.drawable.eye_color_hazel, Color.BLACK, 0xCCCD984F));
						list.add(new ResultItem(this, R.string.eye_color_brown, "12.5%", R.drawable.eye_color_brown, -1, 0xCC75572D));
						list.add(new ResultItem(this, R.string.eye_color_black, "75%", R.drawable.eye_color_brown, -1, 0xCC000000));
						break;
						}
					}
					break;
				case 4:
					switch(s) {
						case 1 : { list.add(new ResultItem(this, R.string.eye_color_blue, "8.33%", R.drawable.eye_color_blue, -1, 0xCC6F8FAE));
						list.add(new ResultItem(this, R.string.eye_color_azure, "8.33%", R.drawable.eye_color_azure, Color.BLACK, 0xCC2068AE));
						list.add(new ResultItem(this, R.string.eye_color_gray, "8.33%", R.drawable.eye_color_gray, Color.BLACK, 0xCC8F9FAE));
						list.add(new ResultItem(this, R.string.eye_color_black, "75%", R.drawable.eye_color_brown, -1, 0xCC000000));
						break;
						}
						case 2 : {  list.add(new ResultItem(this, R.string.eye_color_green, "12.5%", R.drawable.eye_color_green, Color.BLACK, 0xCC7DA842));
						list.add(new ResultItem(this, R.string.eye_color_amber, "12.5%", R.drawable.eye_color_amber, Color.BLACK, 0xCCA3A842));
						list.add(new ResultItem(this, R.string.eye_color_black, "75%", R.drawable.eye_color_brown, -1, 0xCC000000));
										 
					
						break;
						}
						case 3: { list.add(new ResultItem(this, R.string.eye_color_hazel, "12.5%", R.drawable.eye_color_hazel, Color.BLACK, 0xCCCD984F));
						list.add(new ResultItem(this, R.string.eye_color_brown, "12.5%", R.drawable.eye_color_brown, -1, 0xCC75572D));
						list.add(new ResultItem(this, R.string.eye_color_black, "75%", R.drawable.eye_color_brown, -1, 0xCC000000));
						break;
						}
						// Two group-4 picks leave black as the only outcome.
						case 4: { list.add(new ResultItem(this, R.string.eye_color_black, "100%", R.drawable.eye_color_brown, -1, 0xCC000000));
						break;
						}
					}
					break;
			}
			
		}
		catch(Exception e) {
			// Exceptions, such as a pick beyond the map's rows, give a null result.
			e.printStackTrace();
			list = null;
		}
		
		return list;
		
	}
	
	
	/**
	 * Blood-group table for picks 1 to 4. Returns the two labels plus one entry titled blood_group
	 * whose percent slot carries the text of the possible groups, which showResult writes through
	 * setPercent; its image is the first parent's row.
	 */
	public ArrayList buildBloodGroupResults(int trait, int[][] standardMap, int[][] extendedMap) {
		
		ArrayList list = null;
		
		try {
			
			list = new ArrayList();
			
			if (firstAlleles[trait]==0 && secondAlleles[trait]==0)
				return list;
			
			list.add(new ResultItem(this, standardMap[firstAlleles[trait]][0], "0%", standardMap[firstAlleles[trait]][1]));
			list.add(new ResultItem(this, extendedMap[secondAlleles[trait]][0], "0%", standardMap[secondAlleles[trait]][1]));
			
			if (firstAlleles[trait]==0 || secondAlleles[trait]==0) {
				list.add(new ResultItem(this, R.string.dontselecteditem, "0%", R.drawable.cameo));
				return list;
			}
			// Keeps this initial value when either pick lies outside 1 to 4, since no case then
			// sets it.
			String result = "%";
			
			// The table is symmetric in the two picks: for example 2 with 3 gives the localised
			// any-group text, and 4 with any pick other than 1 gives three groups.
			switch(firstAlleles[trait]) {
				case 1 : 
						 switch(secondAlleles[trait]) {
						 	case 1 : result = "I(0)";break;
						 	case 2: result = "II(A),I(0)";break;
						 	case 3: result = "III(B),I(0)";break;
						 	case 4: result = "II(A),III(B)";break;
						 }
				break;
				
				case 2 : 
					switch(secondAlleles[trait]) {
					 	case 1 : result = "II(A),I(0)";break;
					 	case 2: result = "II(A),I(0)";break;
					 	case 3: result = this.context.getString(R.string.blood_group_any);break;
					 	case 4: result = "II(A),III(B),IV(AB)";break;
					 }
				break;
				
				case 3 : 
					switch(secondAlleles[trait]) {
					case 1 : result = "III(B),I(0)";break;
					case 2: result =  this.context.getString(R.string.blood_group_any);break;
					case 3: result = "III(B),I(0)";break;
					case 4: result = "II(A),III(B),IV(AB)";break;
					}
				break;
					
				case 4 : 
					switch(secondAlleles[trait]) {
					case 1 : result = "II(A),III(B)";break;
					case 2: result = "II(A),III(B),IV(AB)";break;
					case 3: result = "II(A),III(B),IV(AB)";break;
					case 4: result = "II(A),III(B),IV(AB)";break;
					}
				break;
				
				
			}
			
			// The image follows the first parent's pick only.
			list.add(new ResultItem(this, R.string.blood_group, result, standardMap[firstAlleles[trait]][1]));
			
		}
		catch(Exception e) {
			// Exceptions give a null result, and showResult hides the section.
			e.printStackTrace();
			list = null;
		}
		
		return list;
		
	}
	
	/**
	 * Three-variant table over rows 1 to 3. Outcome entries are always added as rows 1, 2, 3 in
	 * that order, so callers such as buildDependentResults can style them by position; only the
	 * percentages change.
	 */
	public ArrayList buildThreeAlleleResults(int trait, int[][] standardMap,int[][] extendedMap) {
		
		int firstA;
		int secondA; 
		ArrayList list = null;
		
		try {
			
			firstA = firstAlleles[trait];
			secondA = secondAlleles[trait]; 
			list = new ArrayList();
			
			if (firstA==0 && secondA==0)
				return list;
			
			// The first two entries are the parent labels, with the second's title from
			// extendedMap and its image from standardMap.
			list.add(new ResultItem(this, standardMap[firstA][0], "0%", standardMap[firstA][1]));
			list.add(new ResultItem(this, extendedMap[secondA][0], "0%", standardMap[secondA][1]));
			
			if (firstA==0 || secondA==0) {
				list.add(new ResultItem(this, R.string.dontselecteditem, "0%", R.drawable.cameo));
				return list;
			}
			
						
			int one = standardMap[1][0];
			int two = standardMap[2][0];
			int three = standardMap[3][0];
			
			String p1 = "";
			String p2 = "";
			String p3 = "";
			
			
			if (firstA==secondA) {
				
				
				// Equal picks put the matching row at 100% and the other two at 0,01%; an equal
				// pick above 3 matches no case and leaves the percentages as initialised.
				switch(firstA) {
					case 1: { p1 = "100%"; p2 ="0,01%"; p3 = "0,01%"; break;}
					case 2: { p1 = "0,01%"; p2 ="100%"; p3 = "0,01%"; break;}
					case 3: { p1 = "0,01%"; p2 ="0,01%"; p3 = "100%"; break;}
				}
				
				list.add(new ResultItem(this, one, p1, standardMap[1][1]));
				list.add(new ResultItem(this, two, p2, standardMap[2][1]));
				list.add(new ResultItem(this, three, p3, standardMap[3][1]));
				
			}
			else {
				
				// Both halves of this test check the same thing, so it holds exactly when the
				// picks differ by one. The lower row then gets 75% and the higher 25%, e.g. picks
				// 3 and 2 give rows 2 and 3 at 75% and 25%.
				if ((((firstA + 1)==secondA) || ((firstA - 1)==secondA)) && ((firstA==(secondA + 1)) || (firstA==(secondA - 1)))) {
					
					switch(firstA) {
						case 1: switch(secondA) {
								case 2: { p1 = "75%"; p2 ="25%"; p3 = "0,01%"; break;}
							   }
								break;
						case 2: switch(secondA) {
								case 1: { p1 = "75%"; p2 ="25%"; p3 = "0,01%"; break;}
								case 3: { p1 = "0,01%"; p2 ="75%"; p3 = "25%"; break;}
							   }
								break;
						case 3: switch(secondA) {
								case 2: { p1 = "0,01%"; p2 ="75%"; p3 = "25%"; break;}
	
							   }
								break;
								
					}
					list.add(new ResultItem(this, one, p1, standardMap[1][1]));
					list.add(new ResultItem(this, two, p2, standardMap[2][1]));
					list.add(new ResultItem(this, three, p3, standardMap[3][1]));

				}
												
				// A difference of exactly two, which within 1 to 3 means picks 1 and 3, gives 25%,
				// 50% and 25%. Picks further apart add no outcome entries.
				if ((((firstA + 2)==secondA) || ((firstA - 2)==secondA)) && ((firstA==(secondA + 2)) || (firstA==(secondA - 2)))) {
					p1 = "25%"; p2 ="50%"; p3 = "25%";
					
					list.add(new ResultItem(this, one, p1, standardMap[1][1]));
					list.add(new ResultItem(this, two, p2, standardMap[2][1]));
					list.add(new ResultItem(this, three, p3, standardMap[3][1]));
				}
										
			}
		}
		catch(Exception e) {
			// Exceptions give a null result, which also makes buildDependentResults return null.
			e.printStackTrace();
			list = null;
		}
		return list;
		
	}
	
	
	/**
	 * Graded colour table over levels 1 to 9, each level a row of the maps and of assocMap.
	 * Outcomes are listed from the higher level down: equal picks give one entry at 100%, adjacent
	 * picks 75% for the higher and 25% for the lower, and picks further apart 25% at each end with
	 * 50% shared by the levels between.
	 */
	public ArrayList buildColorResults(int trait, int[][] standardMap, int[][] extendedMap) {
	
		
		int firstA;
		int secondA; 
		ArrayList list = null;
		
		try {
			
			list = new ArrayList();
			firstA = firstAlleles[trait];
			secondA = secondAlleles[trait];
			
			if (firstA==0 && secondA==0)
				return list;
			
			list.add(new ResultItem(this, standardMap[firstA][0], "0%", standardMap[firstA][1]));
			list.add(new ResultItem(this, extendedMap[secondA][0], "0%", standardMap[secondA][1]));
			
			if (firstA==0 || secondA==0) {
				list.add(new ResultItem(this, R.string.dontselecteditem, "0%", R.drawable.cameo));
				return list;
			}
			
			
			// Title and background colours for each level
			int[][] assocMap =
			{{Color.WHITE,Color.WHITE}, //Dummy
			 {0xFF2F2F2F, 0xCCF4EBC2}, 
			 {0xFF2F2F2F, 0xCCFFDC74},
			 {0xFF2F2F2F, 0xCCDFBF3D},
			 {0xFF2F2F2F, 0xCC9B7400},
			 {0xFFE9E9E9, 0xCC724314},
			 {0xFFE9E9E9, 0xCC592C00},
			 {0xFFE9E9E9, 0xCC4B1E1E},
			 {0xFFE9E9E9, 0xCC300000},
			 {0xFFE9E9E9, 0xCC0A0A0A}
			};
			
			
			if (firstA!=0 && secondA!=0) {
						
				// assocMap rows 1 to 9 line up with the levels and row 0 is filler; a pick past
				// its last row throws and the catch returns null.
				if (firstA==secondA) {
					
					list.add(new ResultItem(this, standardMap[firstA][0], "100%", standardMap[firstA][1], 
										assocMap[firstA][0], assocMap[firstA][1]));
				}
				else {
					
					// Same one-step test as in buildThreeAlleleResults. The higher pick leads at
					// 75%, labelled from standardMap when it belongs to the first parent and from
					// extendedMap when it belongs to the second.
					if ((((firstA + 1)==secondA) || ((firstA - 1)==secondA)) && 
						((firstA==(secondA + 1)) || (firstA==(secondA - 1)))) {

						if (firstA>secondA) {
							list.add(new ResultItem(this, standardMap[firstA][0], "75%", standardMap[firstA][1], 
											assocMap[firstA][0], assocMap[firstA][1]));
							list.add(new ResultItem(this, extendedMap[secondA][0], "25%", extendedMap[secondA][1],
									assocMap[secondA][0], assocMap[secondA][1]));
						}
						else {
							list.add(new ResultItem(this, extendedMap[secondA][0], "75%", extendedMap[secondA][1],
									assocMap[secondA][0], assocMap[secondA][1]));
							list.add(new ResultItem(this, standardMap[firstA][0], "25%", standardMap[firstA][1], 
											assocMap[firstA][0], assocMap[firstA][1]));
							
						}
					}
													
					// Since && binds tighter than ||, this reduces to the picks differing by two
					// or more.
					if (((firstA + 2<=secondA) || ((firstA - 2>=secondA)) && 
							((firstA>=(secondA + 2)) || (firstA<=(secondA - 2))))) {
						
						// First pick higher: the ends come from standardMap[firstA] and
						// extendedMap[secondA], and the levels between are taken from standardMap.
						if (firstA>secondA) {
							
							list.add(new ResultItem(this, standardMap[firstA][0], "25%", standardMap[firstA][1], 
									assocMap[firstA][0], assocMap[firstA][1]));
							
							// Alleles more than one level apart split 50% evenly over the levels
							// strictly between them, rounded down to one decimal: firstA=5,
							// secondA=2 gives "25.0%", firstA=6, secondA=2 gives "16.6%".
							String percent = String.valueOf(new BigDecimal(50.0/(firstA - secondA - 1)).setScale(1, BigDecimal.ROUND_DOWN).doubleValue());
							
							// Walks from firstA-1 down to secondA+1, so firstA=5, secondA=2 adds
							// levels 4 and 3 between the two 25% ends.
							for(int i = (firstA - 1); i > secondA; i--) {
								
								list.add(new ResultItem(this, standardMap[i][0], percent+"%", standardMap[i][1],
										assocMap[i][0], assocMap[i][1]));
							}
							
							list.add(new ResultItem(this, extendedMap[secondA][0], "25%", extendedMap[secondA][1],
									assocMap[secondA][0], assocMap[secondA][1]));
							
						}
						else {
							
							// Second pick higher: the same shape mirrored, with the second
							// parent's level first and the levels between taken from extendedMap.
							list.add(new ResultItem(this, extendedMap[secondA][0], "25%", extendedMap[secondA][1],
									assocMap[secondA][0], assocMap[secondA][1]));
							
							String percent = String.valueOf(new BigDecimal(50.0/(secondA - firstA - 1)).setScale(1, BigDecimal.ROUND_DOWN).doubleValue());
							
							
							// Example firstA=2, secondA=5: extendedMap levels 4 and 3 at 25.0%
							// each, then standardMap level 2 at 25%, adding up to 100%.
							for(int i = (secondA - 1); i > firstA; i--) {
								
								list.add(new ResultItem(this, extendedMap[i][0], percent+"%", extendedMap[i][1],
										assocMap[i][0], assocMap[i][1]));
							}
							list.add(new ResultItem(this, standardMap[firstA][0], "25%", standardMap[firstA][1], 
									assocMap[firstA][0], assocMap[firstA][1]));
							
						}
					}
											
				}
			}
			else {
				list.add(new ResultItem(this, standardMap[9][0], "0%", standardMap[9][1], -1, 0xCC0A0A0A));
				list.add(new ResultItem(this, standardMap[8][0], "0%", standardMap[8][1], -1, 0xCC300000));
				list.add(new ResultItem(this, standardMap[7][0], "0%", standardMap[7][1], -1, 0xCC4B1E1E));
				list.add(new ResultItem(this, standardMap[6][0], "0%", standardMap[6][1], -1, 0xCC592C00));
				list.add(new ResultItem(this, standardMap[5][0], "0%", standardMap[5][1], -1, 0xCC724314));
				list.add(new ResultItem(this, standardMap[4][0], "0%", standardMap[4][1], -1, 0xCC9B7400));
				list.add(new ResultItem(this, standardMap[3][0], "0%", standardMap[3][1], -1, 0xCCDFBF3D));
				list.add(new ResultItem(this, standardMap[2][0], "0%", standardMap[2][1], -1, 0xCCFFDC74));
				list.add(new ResultItem(this, standardMap[1][0], "0%", standardMap[1][1], -1, 0xCCF4EBC2));
			}
		
			
		}	
		catch(Exception e) {
			// Exceptions give a null result, and showResult hides the section.
			e.printStackTrace();
			list = null;
		}
		return list;
	}
	

}
