// Stand-in for iText 5's com.itextpdf.text.pdf.PdfPageEventHelper: OpenPDF's
// com.lowagie.text.pdf.PdfPageEventHelper, passing the page end on with the iText types.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

public class PdfPageEventHelper extends com.lowagie.text.pdf.PdfPageEventHelper {

	public void onEndPage(PdfWriter writer, Document document) {
	}

	@Override
	public void onEndPage(com.lowagie.text.pdf.PdfWriter writer, com.lowagie.text.Document document) {
		onEndPage((PdfWriter) writer, ((PdfWriter) writer).document);
	}
}
