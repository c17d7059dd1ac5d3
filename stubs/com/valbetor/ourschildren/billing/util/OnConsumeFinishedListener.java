// Stand-in for the store's in-app billing library: told when a consume has finished.
package com.valbetor.ourschildren.billing.util;

public interface OnConsumeFinishedListener {
	void onConsumeFinished(Purchase purchase, BillingResult result);
}
