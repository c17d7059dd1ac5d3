// Stand-in for the store's in-app billing library: the result of a billing call
// (response 0 = success, 3 = billing unavailable, 6 = error).
package com.valbetor.ourschildren.billing.util;

public class BillingResult {

	private final int response;
	private final String message;

	public BillingResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public int getResponse() {
		return response;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return message + " (response " + response + ")";
	}
}
