// Stand-in for the store's in-app billing library: told when a purchase flow has finished.
package com.valbetor.ourschildren.billing.util;

public interface OnPurchaseFinishedListener {
	void onPurchaseFinished(BillingResult result, Purchase purchase);
}
