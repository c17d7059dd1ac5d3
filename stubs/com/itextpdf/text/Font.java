// Stand-in for iText 5's com.itextpdf.text.Font (with Font.FontFamily): OpenPDF's
// com.lowagie.text.Font.
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

public class Font extends com.lowagie.text.Font {

	/**
	 * This stub has only two families, while iText 5's FontFamily also has COURIER, SYMBOL and
	 * others.
	 */
	public enum FontFamily {
		HELVETICA(com.lowagie.text.Font.HELVETICA),
		TIMES_ROMAN(com.lowagie.text.Font.TIMES_ROMAN);

		final int family;

		FontFamily(int family) {
			this.family = family;
		}
	}

	public Font(FontFamily family, float size, int style) {
		super(family.family, size, style);
	}

	public Font(FontFamily family, float size, int style, BaseColor color) {
		super(family.family, size, style, color);
	}

	public Font(BaseFont bf, float size, int style, BaseColor color) {
		super(bf.getOpenPdfFont(), size, style, color);
	}
}
