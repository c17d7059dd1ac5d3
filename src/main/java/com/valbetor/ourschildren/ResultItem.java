/*
 * Holds one result entry made of a title, a percent, an image and optional title and background
 * colours, built the same way as FamilyMember.
 */
package com.valbetor.ourschildren;

public class ResultItem {
	
	final ChildPhenotypeCalculator owner;
	
    public int title;
    public String percent;
    public int imageRes;
    
    public int titleColor;
    public int bkgTitleColor;
    
    public ResultItem(final ChildPhenotypeCalculator activity, int id, String label, int kind) {
    	
    	this.owner = activity;
    	
        // The four-argument form leaves both colours at -1.
        this.titleColor = -1;
        this.bkgTitleColor = -1;
        
    	this.title = id;
        this.percent = label;
        this.imageRes = kind;
    }
    
    public ResultItem(final ChildPhenotypeCalculator activity, int id, String label, int kind, int minValue, int maxValue) {
        
    	this.owner = activity;
    	
    	// Both colours are first set to -1 and then replaced by the passed values, so the passed
    	// values always apply.
    	this.titleColor = -1;
        this.bkgTitleColor = -1;
        
        this.title = id;
        this.percent = label;
        this.imageRes = kind;
        
        this.titleColor = minValue;
        this.bkgTitleColor = maxValue;
    }
    
}
