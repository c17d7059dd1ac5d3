// Stand-in for iText 5's com.itextpdf.text.Paragraph: OpenPDF's com.lowagie.text.Paragraph.
package com.itextpdf.text;

public class Paragraph extends com.lowagie.text.Paragraph {

	public Paragraph() {
		super();
	}

	public Paragraph(String string) {
		super(string);
	}

	public Paragraph(String string, Font font) {
		super(string, font);
	}
}
