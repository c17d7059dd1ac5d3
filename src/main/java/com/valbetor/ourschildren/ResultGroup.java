/*
 * Groups a list of members under a title. The PDF export loop skips an instance whose members list
 * is null.
 */
package com.valbetor.ourschildren;

import java.util.ArrayList;

public class ResultGroup {
	
	final FamilyApiClient owner;
	
    public ArrayList<FamilyMember> members;
    public String title;
    
    public ResultGroup(final FamilyApiClient activity, final ArrayList<FamilyMember> items, final String title) {
    	
    	this.owner = activity;
    	
        this.members = items;
        this.title = title;
    }
	
}
