// Stand-in for iText 5's com.itextpdf.text.Paragraph: OpenPDF's com.lowagie.text.Paragraph, except
// that a paragraph added to a paragraph stays a block of its own (its alignment and leading), as in
// iText 5; OpenPDF would merge its text into the outer paragraph's lines.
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

	@Override
	public boolean add(com.lowagie.text.Element element) {
		if (element instanceof com.lowagie.text.Paragraph) {
			addSpecial(element);
			return true;
		}
		return super.add(element);
	}
}
