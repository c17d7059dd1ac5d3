// Stand-in for iText 5's com.itextpdf.text.Document: OpenPDF's com.lowagie.text.Document.
package com.itextpdf.text;

/**
 * Layout is done by OpenPDF; OpenPDF errors come back wrapped as iText's exception.
 */
public class Document extends com.lowagie.text.Document {

	public Document() {
		super();
	}

	public Document(Rectangle pageSize) {
		super(pageSize);
	}

	@Override
	public boolean add(com.lowagie.text.Element element) throws DocumentException {
		try {
			return super.add(element);
		} catch (DocumentException e) {
			throw e;
		} catch (com.lowagie.text.DocumentException e) {
			throw new DocumentException(e);
		}
	}
}
