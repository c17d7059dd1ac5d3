// Stand-in for iText 5's com.itextpdf.text.Chunk: OpenPDF's com.lowagie.text.Chunk.
package com.itextpdf.text;

public class Chunk extends com.lowagie.text.Chunk {

	public Chunk(Image image, float offsetX, float offsetY) {
		super(image, offsetX, offsetY);
	}
}
