// Stand-in for iText 5's com.itextpdf.text.BadElementException (an element that can't be made,
// e.g. unreadable image bytes), thrown for OpenPDF's com.lowagie.text.BadElementException.
package com.itextpdf.text;

public class BadElementException extends DocumentException {

	public BadElementException(Exception ex) {
		super(ex);
	}
}
