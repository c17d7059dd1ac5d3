// Stand-in for iText 5's com.itextpdf.text.DocumentException, built on OpenPDF's
// com.lowagie.text.DocumentException (unchecked there, so it is unchecked here too).
package com.itextpdf.text;

public class DocumentException extends com.lowagie.text.DocumentException {

	public DocumentException(Exception ex) {
		super(ex);
	}
}
