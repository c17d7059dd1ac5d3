/*
 * Result holder in which status and errorCode start at 0, message starts as an empty string, and
 * items stays null until assigned.
 */
package com.valbetor.ourschildren;

import java.util.ArrayList;

public class ResultData {
	
	final FamilyApiClient owner;
	
    public int status;
    public int errorCode;
    public String message;
    public ArrayList items;
    
    public ResultData(final FamilyApiClient activity) {
    	
    	this.owner = activity;
    	
        this.status = 0;
        this.errorCode = 0;
        this.message = "";
    }
}
