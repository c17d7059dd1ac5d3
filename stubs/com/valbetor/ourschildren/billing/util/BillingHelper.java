// Stand-in for the store's in-app billing library (the helper that talks to the store).
// Setup succeeds; every purchase answers unpaid (a failed result and no Purchase); the inventory
// holds no purchase; consume answers success; dispose marks the helper disposed. Nothing here can
// be switched to paid: only test code may subclass it to simulate a paid store.
package com.valbetor.ourschildren.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class BillingHelper {

	protected final Context context;
	protected String publicKey;
	protected boolean disposed;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public BillingHelper(Context context, String base64PublicKey) {
		this.context = context;
		publicKey = base64PublicKey;
	}

	public void startSetup(final OnSetupFinishedListener listener) {
		answer(listener, () -> listener.onSetupFinished(
				new BillingResult(0, "Setup successful.")));
	}

	public void setPublicKey(String base64PublicKey) {
		publicKey = base64PublicKey;
	}

	/** No store here: every purchase answers unpaid. */
	public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
			final OnPurchaseFinishedListener listener, String extraData) {
		answer(listener, () -> listener.onPurchaseFinished(
				new BillingResult(6, "Purchase of " + sku + " not made: no store, nothing paid."), null));
	}

	/** No purchase screen is ever started, so no activity result is the helper's. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		answer(listener, () -> listener.onConsumeFinished(purchase,
				new BillingResult(0, "Successful consume of sku " + purchase.getSku())));
	}

	/** The inventory holds no purchase. */
	public void queryInventoryAsync(final ConsumeCallback listener) {
		answer(listener, () -> listener.onQueryInventoryFinished(
				new BillingResult(0, "Inventory refresh successful."), new Inventory()));
	}

	public void dispose() {
		disposed = true;
	}

	/** Answers later on the main thread, as the store does; a disposed helper answers no more. */
	protected void answer(final Object listener, final Runnable call) {
		handler.post(() -> {
			if (!disposed && listener != null) {
				call.run();
			}
		});
	}
}
