/*
 * iText page-event helper that draws a centered background image under each finished page. At each
 * page end it loads a JPEG from the app assets and re-encodes it through an Android bitmap into
 * bytes iText can read. It then computes the centered position and adds the image to the
 * under-content layer. Failures, including running out of memory, are printed, and the page is
 * written without the image.
 */
package com.valbetor.ourschildren;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

class PdfBackgroundPageHelper extends PdfPageEventHelper {

    final PdfExporter owner;

    PdfBackgroundPageHelper(final PdfExporter pdfExporter) {
        super();
        owner = pdfExporter;

    }

    /**
     * It adds a background image when you call the method onEndPage(). When the
     * onEndPage() is triggered we'll create the image and add it to every page
     */
    @Override
    public void onEndPage(final PdfWriter writer, final Document document) {
        try {
            // The asset is opened and decoded again for every page; nothing is cached between
            // calls.
            final InputStream asset = owner.context.getAssets().open(
                    "images/pdfbackground.jpg");
            final Bitmap bitmap = BitmapFactory.decodeStream(asset);
            asset.close();
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG re-encoding at quality 85 produces the byte array that Image.getInstance
            // parses.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            final Image waterMark = Image.getInstance(stream.toByteArray());

            bitmap.recycle();
            stream.flush();
            stream.close();

            // Center the image on the page
            final float width = waterMark.getWidth();
            final float widthDocument = document.getPageSize().getWidth();
            // Example: a 595-wide page and a 400-wide image give x = 297.5 - 200 = 97.5; an image
            // wider than the page gets a negative x and is cropped equally on both sides.
            final float newWidth = (widthDocument / 2) - (width * 1 / 2);

            final float lastHeight = waterMark.getHeight();
            final float heightDocument = document.getPageSize().getHeight();
            final float newHeight = (heightDocument / 2) - (1 * lastHeight / 2);

            waterMark.setAbsolutePosition(newWidth, newHeight);

            // The under-content layer is drawn beneath the page's text, so the image serves as a
            // backdrop.
            writer.getDirectContentUnder().addImage(waterMark);

        } catch (final OutOfMemoryError le) {
            le.printStackTrace();

        } catch (final DocumentException de) {
            de.printStackTrace();
        } catch (final MalformedURLException me) {
            me.printStackTrace();
        } catch (final IOException ie) {
            ie.printStackTrace();
        }
    }

}
