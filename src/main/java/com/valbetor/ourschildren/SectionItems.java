/*
 * Groups a list of entries under a title. The PDF export loop skips an instance whose entries list
 * is null.
 */
package com.valbetor.ourschildren;

import java.util.ArrayList;

public class SectionItems {
	
	final FamilyApiClient owner;
	
    public ArrayList entries;
    public String title;
    
    public SectionItems(final FamilyApiClient activity, final ArrayList items, final String title) {
    	
    	this.owner = activity;
    	
        this.entries = items;
        this.title = title;
    }
	
}
