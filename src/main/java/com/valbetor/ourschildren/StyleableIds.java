/*
 * Holds the attribute id arrays for two custom view styleables and the position of each attribute
 * within its array.
 */
package com.valbetor.ourschildren;

/**
 * Indexes for styleable attributes used by custom views.
 */
public final class StyleableIds {

	public static final int aDashboardLayout_childsalign = 1;

	public static final int aDashboardLayout_columns = 0;

	/**
	 * The five aDialogButton_ indexes, 0 to 4, each pick one entry here; for example,
	 * aDialogButton_title = 0 selects the first.
	 */
	public static final int[] aDialogButton = new int[] {
		0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
		0x7f010004
	};

	public static final int aDashboardLayout_resize = 3;

	public static final int aDashboardLayout_spaceratio = 2;

	public static final int aDialogButton_bkgtitlecolor = 4;

	public static final int aDialogButton_descr = 1;

	public static final int aDialogButton_drawable = 2;

	public static final int aDialogButton_title = 0;

	public static final int aDialogButton_titlecolor = 3;
	/**
	 * The four aDashboardLayout_ indexes, 0 to 3, each select one entry of this array.
	 */
	public static final int[] aDashboardLayout = new int[] {
		0x7f010005, 0x7f010006, 0x7f010007,
		0x7f010008
	};
}
