// Stand-in for iText 5's com.itextpdf.text.BaseColor: a java.awt.Color, the colour type that
// OpenPDF takes.
package com.itextpdf.text;

public class BaseColor extends java.awt.Color {

	public static final BaseColor WHITE = new BaseColor(255, 255, 255);
	public static final BaseColor BLACK = new BaseColor(0, 0, 0);
	public static final BaseColor RED = new BaseColor(255, 0, 0);
	public static final BaseColor BLUE = new BaseColor(0, 0, 255);

	public BaseColor(int red, int green, int blue) {
		super(red, green, blue);
	}

	public BaseColor(int red, int green, int blue, int alpha) {
		super(red, green, blue, alpha);
	}
}
