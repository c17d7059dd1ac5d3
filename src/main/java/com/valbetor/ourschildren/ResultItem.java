/*
 * Holds one result entry made of a title, a percent, an image and an optional title colour and
 * background colour.
 */
package com.valbetor.ourschildren;

public class ResultItem {
	
	final ChildPhenotypeCalculator owner;
	
    public int title;
    public String percent;
    public int imageRes;
    
    public int titleColor;
    public int bkgTitleColor;
    
    public ResultItem(final ChildPhenotypeCalculator activity, int title, String percent, int imageRes) {
    	
    	this.owner = activity;
    	
        // The four-argument form leaves both colours at -1.
        this.titleColor = -1;
        this.bkgTitleColor = -1;
        
    	this.title = title;
        this.percent = percent;
        this.imageRes = imageRes;
    }
    
    public ResultItem(final ChildPhenotypeCalculator activity, int title, String percent, int imageRes, int titleColor, int bkgTitleColor) {
        
    	this.owner = activity;
    	
    	// Both colours are first set to -1 and then overwritten by the arguments below, so the
    	// passed values always apply.
    	this.titleColor = -1;
        this.bkgTitleColor = -1;
        
        this.title = title;
        this.percent = percent;
        this.imageRes = imageRes;
        
        this.titleColor = titleColor;
        this.bkgTitleColor = bkgTitleColor;
    }
    
}
