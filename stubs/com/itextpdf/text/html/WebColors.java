// Stand-in for iText 5's com.itextpdf.text.html.WebColors: OpenPDF's
// com.lowagie.text.html.WebColors, answering a BaseColor.
package com.itextpdf.text.html;

import com.itextpdf.text.BaseColor;

import java.awt.Color;

public class WebColors {

	public static BaseColor getRGBColor(String name) {
		Color c = com.lowagie.text.html.WebColors.getRGBColor(name);
		return new BaseColor(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha());
	}
}
