/*
 * Interface declaring three String accessors and one accessor returning com.itextpdf.b.b.a.
 */
package com.itextpdf.b.c;

public interface a {

    public String a();

    public String b();

    public String c();

    public com.itextpdf.b.b.a d();
}
