/*
 * Builds a PDF report on external storage with iText, from Android resources, assets and views
 * rendered to bitmaps. The constructor makes the output folder, and openDocument must run before
 * any other add method because it creates the shared document, pdfWriter and fonts those methods
 * use. Callers then add a cover, titles, label grids and family tables in the order they should
 * appear, and finish with close, which writes out the file. Many sections can be drawn as plain
 * PDF text or as a picture painted on a Canvas and embedded as PNG or JPEG bytes. Most failures
 * are printed and swallowed, so a failed step leaves its section out and does not stop the rest.
 */
package com.valbetor.ourschildren;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;

public class PdfExporter {

    /**
     * Both are created by openDocument and used by every add method and by close, so nothing else
     * works until openDocument has run without error.
     */
    PdfWriter pdfWriter;
    Document document;
    /**
     * Set by openDocument to 24 and 14 points of the same embedded font, and cleared by close;
     * addFamilyTable relies on bodyFont, while the title methods build their own local fonts.
     */
    Font titleFont;
    Font bodyFont;
    /**
     * Zero selects the boy text and the assistant3 picture, and any other value selects the girl
     * variants; nothing in this class assigns it, so it stays 0 unless another class in the
     * package sets it.
     */
    int gender;

    /**
     * Shared dark grey for PDF text, the same colour as the 0xff484848 used for text in the
     * rendered views.
     */
    BaseColor textColor = WebColors.getRGBColor("#484848");
    Context context;

    /**
     * Creates the OursChildren folder on external storage, where ourschildren.pdf and bkg.png are
     * later written; an existing folder is left as it is.
     */
    public PdfExporter(Context context) {
        this.context = context;
        File newFolder = new File(Environment.getExternalStorageDirectory()+"/OursChildren");
        if (!newFolder.exists()) {
            newFolder.mkdirs();
        }
    }

    /**
     * Paints the view into a new ARGB_8888 bitmap of exactly its current size and returns it; it
     * is used for both the title and the assistant views.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view is laid out again at its current width and height, the bitmap's size, so callers
        // must lay the view out first, or the bitmap will be zero-sized and creation fails.
        view.layout(0, 0, view.getWidth(), view.getHeight());
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Fixed metadata strings; openDocument calls this right after opening the document.
     */
    private void setDocumentInfo(Document document) {
        document.addTitle("Our Children Result");
        document.addSubject("Our Children Result");
        document.addKeywords("Java, PDF, Our Children");
        document.addAuthor("Example Author");
        document.addCreator("Example Author");
    }

    /**
     * Each blank line is a Paragraph holding a single space, so it takes a full line height; with
     * lines of zero or less nothing is added.
     */
    private static void addBlankLines(Paragraph paragraph, int lines) {

        for (int i = 0; i < lines; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * Turns an Android drawable resource into an iText Image and returns null on any caught
     * failure; addFamilyTable wraps the result in a Chunk for each family member.
     */
    private Image loadDrawableImage(int resource) {
        try {

            BitmapDrawable bmp = ((BitmapDrawable) context.getResources().getDrawable(resource));

            // The bitmap takes the drawable's intrinsic size, so the image in the PDF keeps the
            // resource's pixel dimensions.
            Bitmap bm = Bitmap.createBitmap(bmp.getIntrinsicWidth(), bmp.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            bmp.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            canvas.drawColor(0xFFFFFFFF);
            bmp.draw(canvas);
            // the drawable is drawn over a white background

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG at quality 85 keeps no alpha channel, which is why the white fill painted first
            // decides how transparent parts of the drawable look.
            bm.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            Image image = Image.getInstance(stream.toByteArray());
            stream.flush();
            stream.close();
            return image;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Inflates the pdf_title layout, sets the title with the ACADEMYI asset font, renders it with
     * captureView and also writes it to OursChildren/bkg.png. It returns null if any step fails,
     * including the file write.
     */
    public Bitmap createTitleBitmap(String title){
        Bitmap bitmap = null;
        try {
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.pdf_title, null);
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            TextView titleTextView = (TextView) view.findViewById(R.id.textView2);

            Typeface typeFace = Typeface.createFromAsset(view.getContext().getAssets(),"fonts/ACADEMYI.ttf");
            titleTextView.setTypeface(typeFace);
            titleTextView.setText(title);
            titleTextView.setTextColor(0xff484848);

            // Measuring with UNSPECIFIED lets the view take its natural size, and the layout call
            // that follows gives it that size, so captureView receives a non-zero width and
            // height.
            view.measure(View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            bitmap = captureView(view);

            FileOutputStream fos = new FileOutputStream(Environment.getExternalStorageDirectory()+"/OursChildren/bkg.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Loads images/signgroupN.png from assets for the given number (for sign 3 this is
     * images/signgroup3.png) and returns it as an iText Image, or null on any caught failure,
     * including running out of memory.
     */
    public Image loadSignImage(int sign) {
        try {
            InputStream asset = context.getAssets().open("images/signgroup" + sign + ".png");
            Bitmap bitmap = BitmapFactory.decodeStream(asset);
            asset.close();

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, stream);
            Image image = Image.getInstance(stream.toByteArray());
            // The Image was built from the PNG byte array, so the bitmap is no longer needed and
            // its native memory is freed at once.
            bitmap.recycle();
            stream.flush();
            stream.close();
            return image;

        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Closing the document writes the PDF to ourschildren.pdf. Clearing the page event and the
     * fonts afterwards drops references the writer and this object still hold. Any exception is
     * printed and not rethrown.
     */
    public void close() {
        try {
            document.close();
            pdfWriter.setPageEvent(null);
            titleFont = null;
            bodyFont = null;
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a page title in one of two forms. When asText is false, the title is painted onto the
     * bkgpagetitle.png asset and embedded as a PNG. Otherwise it goes into a full-width, one-cell
     * table with a gold border and a pale fill.
     */
    public void addTitle(String title, boolean asText) {
        try {

            if (!asText) {
                InputStream asset = context.getAssets().open("images/bkgpagetitle.png");
                Bitmap bm1 = BitmapFactory.decodeStream(asset);
                asset.close();
                // Decoded bitmaps may be immutable and a Canvas needs a mutable one, so a copy is
                // drawn on instead. A null config means the format is not a known Bitmap.Config,
                // and ARGB_8888 is used in that case.
                Bitmap bitmap = bm1.getConfig() == null ? bm1.copy(Bitmap.Config.ARGB_8888,true) : bm1.copy(bm1.getConfig(),true);
                Canvas canvas = new Canvas(bitmap);

                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(48, 48, 48));
                paint.setTextSize(16.0f);
                paint.setShadowLayer(1, 1, 1, Color.LTGRAY);
                paint.setAntiAlias(true);
                paint.setTypeface(Typeface.MONOSPACE);

                Rect textBounds = new Rect();
                paint.getTextBounds(title, 0, title.length(), textBounds);
                // The text is centred on the bitmap, with posY being the baseline. For a 400 by 40
                // bitmap and text bounds of 120 by 12, posX is 200 - 60 = 140 and posY is 20 + 6 =
                // 26.
                int posX = (bitmap.getWidth() / 2) - (textBounds.width() / 2);
                int posY = (bitmap.getHeight() / 2) + (textBounds.height() / 2);
                canvas.drawText(title,posX, posY, paint);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                bitmap.compress(Bitmap.CompressFormat.PNG, 85, stream);
                Image image = Image.getInstance(stream.toByteArray());
                bitmap.recycle();
                stream.flush();
                stream.close();
                document.add(image);

                System.gc();
            } else {
                BaseFont bf = BaseFont.createFont("/system/fonts/DroidSans.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

                // This local 16-point font hides the 24-point titleFont field for the rest of this
                // branch.
                Font titleFont = new Font(bf, 16, Font.NORMAL, textColor);
                BaseColor borderColor = WebColors.getRGBColor("#f1b546");
                BaseColor fillColor = WebColors.getRGBColor("#f1d6a5");

                PdfPTable table = new PdfPTable(1);
                table.getDefaultCell().setBorderWidth(1);
                table.getDefaultCell().setBorderColor(borderColor);
                table.getDefaultCell().setBackgroundColor(fillColor);
                table.setSpacingBefore(5);

                PdfPCell cell = new PdfPCell(new Phrase(title, titleFont));
                cell.setBorderWidth(1);
                cell.setBorderColor(borderColor);
                cell.setBackgroundColor(fillColor);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(cell);
                table.setWidthPercentage(100);
                document.add(table);
            }

        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a list of Integer values; as text, each one indexes ChildTraitCatalog.groupTitles,
     * and otherwise each one selects a signgroup image. A null or empty list adds nothing. The
     * grid is drawn straight onto the page's direct content, so it ignores the document's text
     * flow.
     */
    public void addLabelGrid(ArrayList list, boolean asText) {

        try {
            if (list == null || list.size() == 0)
                return;

            PdfContentByte cbsheet = pdfWriter.getDirectContent();

            PdfPTable table = null;
            // The table has at most five columns; a shorter list gets one column per entry.
            if (list.size() >= 5)
                table = new PdfPTable(5);
            else
                table =  new PdfPTable(list.size());

            table.getDefaultCell().setBorder(0);

            String FONT = "/system/fonts/DroidSans.ttf";

            BaseFont bf = BaseFont.createFont(FONT, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            Font titleFont = new Font(bf, 18, Font.NORMAL, textColor);

            // Starting at 5 makes the first item open a row. The counter then becomes 0 and the
            // increment raises it to 1, so each fifth item after that opens the next row. With 7
            // items, the first and sixth open rows, counter ends at 2, and the loop below adds 3
            // empty cells.
            int counter = 5;

            for (int i = 0; i<list.size(); i++) {
                if (counter == 5) {
                    // the first cell of every row of five gets a fixed height
                    PdfPCell cell = new PdfPCell();
                    if (asText)
                        cell.addElement(new Paragraph(context.getString(ChildTraitCatalog.groupTitles[(Integer) list.get(i)]),titleFont));
                    else
                        cell.addElement(loadSignImage((int)list.get(i)));
                    // Only the first cell of each row is given the 36-point height; the other
                    // cells in that row follow the row height.
                    cell.setFixedHeight(36f);
                    cell.setBorder(0);
                    table.addCell(cell);
                    counter = 0;
                } else {
                    if (asText)
                        table.addCell(new Paragraph(context.getString(ChildTraitCatalog.groupTitles[(Integer) list.get(i)]),titleFont));
                    else
                        table.addCell(loadSignImage((int)list.get(i)));
                }
                counter++;
            }

            // fill the last row with empty cells
            while (counter != 5) {
                table.addCell("");
                counter++;
            }

            // The table spans the width between the margins. On an A4 page of 595 points with
            // 36-point margins that is 523 points, so startX becomes 297.5 - 261.5 = 36.
            table.setTotalWidth(document.getPageSize().getWidth() - (document.leftMargin() + document.rightMargin()));
            float startX = document.getPageSize().getWidth()/2 - table.getTotalWidth()/2;
            float startY = document.getPageSize().getHeight() - table.getTotalHeight() - 20;

            cbsheet.setLineWidth(3f);
            cbsheet.setRGBColorStroke(241,181,70);
            // The rounded frame runs from y = 9 up to the table height plus 27, with 9 points of
            // padding around the table and a corner radius of 20. Its gold stroke is 3 points
            // wide.
            cbsheet.roundRectangle(startX - 9,9,table.getTotalWidth() + 18,table.getTotalHeight() + 18,20);
            cbsheet.stroke();

            // The table's top edge is set at its own height plus 18, so its rows sit inside the
            // frame just drawn, near the bottom of the page.
            table.writeSelectedRows(0, -1, startX, table.getTotalHeight() + 18, cbsheet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects at least two FamilyMember entries: index 0 is shown in the dad row, index 1 in the
     * mom row, and every later entry becomes a child row showing its title and percent. With
     * asImage, each name is preceded by its drawable inline.
     */
    public void addFamilyTable(ArrayList list, boolean asImage, boolean rowShading) {

        try {
            // Relative widths of 2 and 1 give the name column two thirds of the table width.
            PdfPTable table = new PdfPTable(new float[] { 2, 1 });
            BaseColor borderColor = WebColors.getRGBColor("#939393");
            BaseColor fillColor = WebColors.getRGBColor("#f5f5f5");

            table.getDefaultCell().setBorderWidth(1);
            table.getDefaultCell().setBorderColor(borderColor);
            // The default-cell styling here reaches only the cells added from a Phrase or
            // Paragraph. Cells built as PdfPCell objects keep their own settings.
            if (rowShading)
                table.getDefaultCell().setBackgroundColor(fillColor);
            table.setSpacingBefore(5);

            //first cell
            PdfPCell cell = new PdfPCell(new Phrase(context.getString(R.string.result_export_parents), bodyFont));
            cell.setColspan(2);
            cell.setBorderWidth(0);
            cell.setPaddingBottom(4);
            cell.setBorderColor(borderColor);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            //#2 cell
            table.addCell(new Paragraph(context.getString(R.string.result_export_dad), bodyFont));
            if (asImage) {
                Paragraph header = new Paragraph();
                // A Chunk with zero offsets places the picture inline at the start of the name, on
                // the text baseline.
                header.add(new Chunk(loadDrawableImage(((FamilyMember)list.get(0)).imageRes), 0, 0));
                header.add(new Phrase(context.getString(((FamilyMember)list.get(0)).title), bodyFont));
                table.addCell(header);
            }
            else
                table.addCell(new Paragraph(context.getString(((FamilyMember)list.get(0)).title), bodyFont));
            //#3 cell
            table.addCell(new Paragraph(context.getString(R.string.result_export_mom), bodyFont));
            if (asImage) {
                Paragraph header = new Paragraph();
                header.add(new Chunk(loadDrawableImage(((FamilyMember)list.get(1)).imageRes), 0, 0));
                header.add(new Phrase(context.getString(((FamilyMember)list.get(1)).title), bodyFont));
                table.addCell(header);
            }
            else
                table.addCell(new Paragraph(context.getString(((FamilyMember)list.get(1)).title), bodyFont));

            //header child row
            PdfPCell cellchild = new PdfPCell(new Phrase(context.getString(R.string.result_export_child), bodyFont));
            cellchild.setColspan(2);
            cellchild.setBorderWidth(0);
            cellchild.setPaddingTop(8);
            cellchild.setPaddingBottom(4);
            cellchild.setBorderColor(borderColor);
            cellchild.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cellchild);
            //addition children
            for (int i = 2; i<list.size(); i++) {
                if (asImage) {
                    PdfPCell newcell = new PdfPCell();
                    Paragraph header = new Paragraph();
                    header.add(new Chunk(loadDrawableImage(((FamilyMember)list.get(i)).imageRes), 0, 0));
                    header.add(new Phrase(context.getString(((FamilyMember)list.get(i)).title), bodyFont));
                    newcell.addElement(header);
                    table.addCell(newcell);
                } else {
                    table.addCell(new PdfPCell(new Paragraph(context.getString(((FamilyMember)list.get(i)).title), bodyFont)));
                }
                // The percent field is written as given into the second column.
                table.addCell(new Paragraph(((FamilyMember)list.get(i)).percent, bodyFont));

            }

            table.setWidthPercentage(100);
            table.setSpacingAfter(14);

            document.add(table);

        } catch (DocumentException e) {
            e.printStackTrace();
        }

    }

    /**
     * When defaultPageSize is false, the page is A4 with a coloured background. When it is true, the
     * document uses the library default page size with no background colour.
     */
    public void openDocument(boolean defaultPageSize) {
        try {
            if (defaultPageSize) {
                document = new Document();

            } else {
                Rectangle rect = new Rectangle(PageSize.A4);
                rect.setBackgroundColor(WebColors.getRGBColor("#cff5b1"));
                document = new Document(rect);
            }

            File pdfFile = new File(Environment.getExternalStorageDirectory() + "/OursChildren/ourschildren.pdf");
            // The writer has to be bound to the document before open is called. Any existing
            // ourschildren.pdf in the folder is overwritten.
            pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));

            document.open();
            setDocumentInfo(document);

            // The system DroidSans font is embedded with Identity-H encoding, so non-Latin text
            // from resources can be shown. If loading it fails, the catch leaves the fonts null.
            BaseFont bf = BaseFont.createFont("/system/fonts/DroidSans.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            titleFont = new Font(bf, 24, Font.NORMAL, textColor);
            bodyFont = new Font(bf, 14, Font.NORMAL, textColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the assistant view and places it at the left margin. Index 1 of the array is taken
     * as a y position, and the picture's top edge goes 5 points below it.
     */
    public void addAssistantImage(float[] startPointInversedY){

        try {
            Bitmap bitmap = createAssistantBitmap();

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, stream);
            Image image = Image.getInstance(stream.toByteArray());
            bitmap.recycle();
            stream.flush();
            stream.close();
            // An absolute position makes the image ignore the text flow of the current page.
            image.setAbsolutePosition(document.leftMargin(), startPointInversedY[1] - image.getHeight() - 5);
            document.add(image);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure starting a new page is printed and ignored.
     */
    public void newPage(){
        try {
            document.newPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like addTitle but uses the bkgsigntitle.png asset, 14-pixel text with no shadow, and a
     * light grey border for the text version.
     */
    public void addSectionTitle(String title, boolean asText) {
        try {
            if (!asText) {
                InputStream asset = context.getAssets().open("images/bkgsigntitle.png");
                Bitmap bm1 = BitmapFactory.decodeStream(asset);
                asset.close();
                Bitmap bitmap = bm1.getConfig() == null ? bm1.copy(Bitmap.Config.ARGB_8888,true) : bm1.copy(bm1.getConfig(),true);
                Canvas canvas = new Canvas(bitmap);


                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(48, 48, 48));
                paint.setTextSize(14.0f);
                paint.setAntiAlias(true);
                paint.setTypeface(Typeface.MONOSPACE);

                Rect textBounds = new Rect();
                paint.getTextBounds(title, 0, title.length(), textBounds);
                int posX = (textBounds.width() / 2);
                int posY = (bitmap.getHeight() / 2) + (textBounds.height() / 2);
                canvas.drawText(title,posX, posY, paint);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                bitmap.compress(Bitmap.CompressFormat.PNG, 85, stream);
                Image image = Image.getInstance(stream.toByteArray());
                bitmap.recycle();
                stream.flush();
                stream.close();
                document.add(image);

                System.gc();
            } else {
                BaseFont bf = BaseFont.createFont("/system/fonts/DroidSans.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

                Font titleFont = new Font(bf, 16, Font.NORMAL, textColor);
                BaseColor borderColor = WebColors.getRGBColor("#d3d3d3");
                BaseColor fillColor = WebColors.getRGBColor("#f5f5f5");

                PdfPTable table = new PdfPTable(1);
                table.getDefaultCell().setBorderWidth(1);
                table.getDefaultCell().setBorderColor(borderColor);
                table.getDefaultCell().setBackgroundColor(fillColor);
                table.setSpacingBefore(5);

                PdfPCell cell = new PdfPCell(new Phrase(title, titleFont));
                cell.setBorderWidth(1);
                cell.setBorderColor(borderColor);
                cell.setBackgroundColor(fillColor);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(cell);
                table.setWidthPercentage(100);
                document.add(table);
            }

        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a page-sized white JPEG with the pdfbackground.jpg asset centred on it, then adds it
     * centred on the page with an absolute position.
     */
    public void addBackground() {

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            InputStream asset = context.getAssets().open("images/pdfbackground.jpg");
            Bitmap bm1 = BitmapFactory.decodeStream(asset);
            asset.close();
            Rectangle rect = new Rectangle(PageSize.A4);
            rect.setBackgroundColor(BaseColor.WHITE);

            // PageSize.A4 is 595 by 842 points, and here those values are used as pixels, giving a
            // 595 by 842 bitmap.
            Bitmap bm2 = Bitmap.createBitmap((int) rect.getWidth(),(int) rect.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bm2);
            canvas.drawColor(Color.WHITE);

            // For a 400 by 300 asset on an A4 page, the asset is drawn at 297.5 - 200 = 97.5 and
            // 421 - 150 = 271.
            canvas.drawBitmap(bm1,(document.getPageSize().getWidth() / 2f) - (bm1.getWidth() / 2),(document.getPageSize().getHeight() / 2f) - (bm1.getHeight() / 2),null);
            bm1.recycle();
            bm2.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            Image image = Image.getInstance(stream.toByteArray());
            bm2.recycle();
            stream.flush();
            stream.close();

            // When the page itself is A4, the page-sized image lands at 0, 0 and covers the whole
            // page.
            image.setAbsolutePosition(document.getPageSize().getWidth() / 2f - (image.getWidth() / 2f), document.getPageSize().getHeight() / 2f - (image.getHeight() / 2f));

            document.add(image);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * With asImage, the cover is the rendered title bitmap scaled to the content width, followed
     * by the assistant picture under it. Otherwise it is centred text: the app name, addinfo, and
     * the gender-dependent assistant line, separated by blank lines.
     */
    public void addCoverPage(String addinfo, boolean asImage) {
        try {
            if (asImage) {
                Bitmap bitmap = createTitleBitmap(addinfo);
                // createTitleBitmap returns null when the title picture can't be built or saved;
                // the cover then goes without the title and assistant pictures.
                if (bitmap == null)
                    return;

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, stream);
                Image image = Image.getInstance(stream.toByteArray());
                bitmap.recycle();
                stream.flush();
                stream.close();

                // This is the scale that makes the title span the margins. With 523 points between
                // the margins and a 400-pixel image, percent is 52300 / 400 = 130.75.
                float percent = ((document.getPageSize().getWidth() - (document.leftMargin() + document.rightMargin())) * 100) / image.getWidth();
                image.scalePercent(percent);
                // getWidth and getHeight return the unscaled size, so each is multiplied by
                // percent / 100. The image is centred horizontally, shifted 5 points left, and its
                // top sits 20 points below the top of the page.
                image.setAbsolutePosition(document.getPageSize().getWidth() / 2 - (image.getWidth() * (percent / 100)) / 2 - 5,document.getPageSize().getHeight() - (image.getHeight() * (percent / 100)) - 20);

                document.add(image);
                // Index 1, the absolute y minus the bottom, is what addAssistantImage reads to
                // find where the title image ends.
                float[] startPointInversedY = {image.getAbsoluteX() - image.getLeft(), image.getAbsoluteY() - image.getBottom()};
                System.gc();

                addAssistantImage(startPointInversedY);
            } else {
                BaseFont bf = BaseFont.createFont("/system/fonts/DroidSans.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
                Font titleFont = new Font(bf, 48, Font.NORMAL, textColor);
                Font titleAdd1 = new Font(bf, 24, Font.NORMAL, BaseColor.RED);
                Font titleAdd2 = new Font(bf, 18, Font.NORMAL, BaseColor.BLUE);

                Font chapterFont = new Font(Font.FontFamily.HELVETICA, 24, Font.NORMAL, BaseColor.BLACK);

                Font paragraphFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.RED);

                Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);

                Paragraph resultParagraph = new Paragraph();
                // Eight blank lines before and after the app name and addinfo move the text down
                // the page and spread it out.
                addBlankLines(resultParagraph, 8);

                Paragraph p1 = new Paragraph(context.getString(R.string.app_name), titleFont);
                p1.setAlignment(Element.ALIGN_CENTER);
                resultParagraph.add(p1);
                Paragraph p2 = new Paragraph(addinfo, titleAdd1);
                p2.setAlignment(Element.ALIGN_CENTER);
                resultParagraph.add(p2);

                String assistant = "";

                if (gender == 0) {
                    assistant = context.getString(R.string.result_export_title_assistent_boy);
                } else {
                    assistant = context.getString(R.string.result_export_title_assistent_girl);
                }

                addBlankLines(resultParagraph, 8);
                Paragraph p = new Paragraph(assistant, titleAdd2);
                p.setAlignment(Element.ALIGN_CENTER);
                resultParagraph.add(p);

                document.add(resultParagraph);
            }
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates pdf_assistent at the document's content width and 160 pixels high, fills in the
     * gender-dependent text and picture, and renders it through captureView. It returns null on
     * any exception. It reads the document's page size, so openDocument must have run first.
     */
    public Bitmap createAssistantBitmap(){
        Bitmap bitmap = null;
        try {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            RelativeLayout rel = new RelativeLayout(context);
            rel.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            View view = vi.inflate(R.layout.pdf_assistent, null);
            // With A4 and 36-point margins, the width comes to 523 pixels.
            view.setLayoutParams(new LinearLayout.LayoutParams((int) (document.getPageSize().getWidth() - (document.leftMargin() + document.rightMargin())), 160));

            TextView titleTextView = (TextView)view.findViewById(R.id.res_button_title);
            ImageView imageView = (ImageView)view.findViewById(R.id.image);
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(),"fonts/ACADEMYI.ttf");
            titleTextView.setTypeface(typeFace);
            titleTextView.setTextColor(0xff484848);

            if (gender == 0) {
                titleTextView.setText(R.string.result_export_title_assistent_boy);
                imageView.setImageResource(R.drawable.assistant3);
            } else {
                titleTextView.setText(R.string.result_export_title_assistent_girl);
                imageView.setImageResource(R.drawable.assistant10);
            }

            rel.addView(view);
            // Measuring and laying out the wrapper first gives it a non-zero size, which
            // captureView needs before it can create the bitmap.
            rel.measure(View.MeasureSpec.makeMeasureSpec(RelativeLayout.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(RelativeLayout.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED));
            rel.layout(0, 0, rel.getMeasuredWidth(), rel.getMeasuredHeight());

            bitmap = captureView(rel);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    /**
     * Registers a page-event helper that holds this exporter; close removes it again. pdfWriter
     * must already exist.
     */
    public void setPageEvents(){
        try{
            pdfWriter.setPageEvent(new PdfBackgroundPageHelper(this));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /* Checks if external storage is available for read and write */
    public boolean isStorageWritable() {
        // A read-only mount yields false, because only MEDIA_MOUNTED counts as writable.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
}
