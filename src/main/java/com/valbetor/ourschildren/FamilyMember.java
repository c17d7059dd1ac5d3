/*
 * Holds one member entry made of a title, a percent, an image and optional title and background
 * colours, built the same way as ResultItem.
 */
package com.valbetor.ourschildren;

public class FamilyMember {
	
	final FamilyApiClient owner;
	
    public int title;
    public String percent;
    public int imageRes;
    
    public int titleColor;
    public int bkgTitleColor;
    
    public FamilyMember(final FamilyApiClient owner, int title, String percent, int imageRes) {
    	
    	this.owner = owner;
    	
        // The four-argument form leaves both colours at -1.
        this.titleColor = -1;
        this.bkgTitleColor = -1;
        
    	this.title = title;
        this.percent = percent;
        this.imageRes = imageRes;
    }
    
    public FamilyMember(final FamilyApiClient owner, int title, String percent, int imageRes, int titleColor, int bkgTitleColor) {
        
    	this.owner = owner;
    	
    	// Both colours are first set to -1 and then replaced by the passed values, so the passed
    	// values always apply.
    	this.titleColor = -1;
        this.bkgTitleColor = -1;
        
        this.title = title;
        this.percent = percent;
        this.imageRes = imageRes;
        
        this.titleColor = titleColor;
        this.bkgTitleColor = bkgTitleColor;
    }
    
}
