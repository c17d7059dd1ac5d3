/*
 * Pairs a status, starting at 0, with a values array that stays null until assigned.
 */
package com.valbetor.ourschildren;

public class ResultListData {
	
	final FamilyApiClient owner;
	
    public int status;
    public String[] values;
    
    public ResultListData(final FamilyApiClient activity) {
    	
    	this.owner = activity;
    	
        this.status = 0;
    }
}
