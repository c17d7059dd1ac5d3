// Stand-in for iText 5's com.itextpdf.text.Image: a copy of the OpenPDF com.lowagie.text.Image
// that OpenPDF reads from the bytes.
package com.itextpdf.text;

import java.io.IOException;
import java.net.MalformedURLException;

public class Image extends com.lowagie.text.Image {

	/** Public: OpenPDF copies images through this constructor (by reflection). */
	public Image(com.lowagie.text.Image image) {
		super(image);
	}

	public static Image getInstance(byte[] imgb)
			throws BadElementException, MalformedURLException, IOException {
		try {
			return new Image(com.lowagie.text.Image.getInstance(imgb));
		} catch (com.lowagie.text.BadElementException e) {
			throw new BadElementException(e);
		}
	}
}
