/*
 * Holds one detail entry made of an id, a label, a kind and an optional minimum and maximum.
 */
package com.valbetor.ourschildren;

public class ResultItem {
	
	final ChildPhenotypeCalculator owner;
	
    public int id;
    public String label;
    public int kind;
    
    public int minValue;
    public int maxValue;
    
    public ResultItem(final ChildPhenotypeCalculator activity, int id, String label, int kind) {
    	
    	this.owner = activity;
    	
        // The four-argument form leaves both bounds at -1.
        this.minValue = -1;
        this.maxValue = -1;
        
    	this.id = id;
        this.label = label;
        this.kind = kind;
    }
    
    public ResultItem(final ChildPhenotypeCalculator activity, int id, String label, int kind, int minValue, int maxValue) {
        
    	this.owner = activity;
    	
    	// Both bounds are first set to -1 and then overwritten by the arguments below, so the
    	// passed values always apply.
    	this.minValue = -1;
        this.maxValue = -1;
        
        this.id = id;
        this.label = label;
        this.kind = kind;
        
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
    
}
