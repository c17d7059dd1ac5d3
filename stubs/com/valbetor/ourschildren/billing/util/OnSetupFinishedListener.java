// Stand-in for the store's in-app billing library: told when setup has finished.
package com.valbetor.ourschildren.billing.util;

public interface OnSetupFinishedListener {
	void onSetupFinished(BillingResult result);
}
