// Stand-in for iText 5's com.itextpdf.text.pdf.PdfWriter: OpenPDF's
// com.lowagie.text.pdf.PdfWriter, set up as OpenPDF's own PdfWriter.getInstance does.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import com.lowagie.text.pdf.PdfDocument;

import java.io.OutputStream;

public class PdfWriter extends com.lowagie.text.pdf.PdfWriter {

	/** The document this writer was made for, handed to page events. */
	final Document document;

	protected PdfWriter(PdfDocument pdf, OutputStream os, Document document) {
		super(pdf, os);
		this.document = document;
		directContent = new PdfContentByte(this);
		directContentUnder = new PdfContentByte(this);
	}

	public static PdfWriter getInstance(Document document, OutputStream os)
			throws DocumentException {
		try {
			PdfDocument pdf = new PdfDocument();
			pdf.setTextRenderingOptions(document.getTextRenderingOptions());
			document.addDocListener(pdf);
			PdfWriter writer = new PdfWriter(pdf, os, document);
			pdf.addWriter(writer);
			return writer;
		} catch (DocumentException e) {
			throw e;
		} catch (com.lowagie.text.DocumentException e) {
			throw new DocumentException(e);
		}
	}

	@Override
	public PdfContentByte getDirectContent() {
		return (PdfContentByte) directContent;
	}

	@Override
	public PdfContentByte getDirectContentUnder() {
		return (PdfContentByte) directContentUnder;
	}
}
