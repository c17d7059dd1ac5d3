// Stand-in for the store's in-app billing library: told when an inventory query has finished.
package com.valbetor.ourschildren.billing.util;

public interface ConsumeCallback {
	void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
