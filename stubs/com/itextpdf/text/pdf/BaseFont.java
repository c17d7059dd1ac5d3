// Stand-in for iText 5's com.itextpdf.text.pdf.BaseFont: holds the OpenPDF
// com.lowagie.text.pdf.BaseFont made from the same font file.
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

import java.io.IOException;

public class BaseFont {

	public static final String IDENTITY_H = com.lowagie.text.pdf.BaseFont.IDENTITY_H;
	public static final boolean EMBEDDED = com.lowagie.text.pdf.BaseFont.EMBEDDED;

	private final com.lowagie.text.pdf.BaseFont font;

	private BaseFont(com.lowagie.text.pdf.BaseFont font) {
		this.font = font;
	}

	public static BaseFont createFont(String name, String encoding, boolean embedded)
			throws DocumentException, IOException {
		try {
			return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded));
		} catch (com.lowagie.text.DocumentException e) {
			throw new DocumentException(e);
		}
	}

	/** The OpenPDF font that does the work (for the Font stand-in). */
	public com.lowagie.text.pdf.BaseFont getOpenPdfFont() {
		return font;
	}
}
