/*
 * Result holder in which status and sexChild start at 0, familyName starts as an empty string, and
 * items stays null until assigned.
 */
package com.valbetor.ourschildren;

import java.util.ArrayList;

public class ResultData {
	
	final FamilyApiClient owner;
	
    public int status;
    public int sexChild;
    public String familyName;
    public ArrayList items;
    
    public ResultData(final FamilyApiClient activity) {
    	
    	this.owner = activity;
    	
        this.status = 0;
        this.sexChild = 0;
        this.familyName = "";
    }
}
