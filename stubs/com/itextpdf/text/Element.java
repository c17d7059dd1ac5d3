// Stand-in for iText 5's com.itextpdf.text.Element: OpenPDF's com.lowagie.text.Element and its
// constants (ALIGN_CENTER, ...).
package com.itextpdf.text;

public interface Element extends com.lowagie.text.Element {
}
