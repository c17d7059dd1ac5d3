// Stand-in for iText 5's com.itextpdf.text.pdf.PdfContentByte: OpenPDF's
// com.lowagie.text.pdf.PdfContentByte.
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

public class PdfContentByte extends com.lowagie.text.pdf.PdfContentByte {

	public PdfContentByte(com.lowagie.text.pdf.PdfWriter writer) {
		super(writer);
	}

	/**
	 * Drawing is done by OpenPDF; its errors come back wrapped as iText's exception.
	 */
	@Override
	public void addImage(com.lowagie.text.Image image) throws DocumentException {
		try {
			super.addImage(image);
		} catch (DocumentException e) {
			throw e;
		} catch (com.lowagie.text.DocumentException e) {
			throw new DocumentException(e);
		}
	}
}
