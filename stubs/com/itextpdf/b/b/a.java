// Stand-in for the one iText-internal type com.itextpdf.b.b.a that com/itextpdf/b/c/a.java names
// (as a return type only); nothing uses it, so it is empty.
package com.itextpdf.b.b;

public interface a {
}
