/*
 * Posted to the handler before a purchase is verified. It disables the purchase button that
 * matches the SKU; an SKU other than the four premium ones changes nothing.
 */
package com.valbetor.ourschildren;

class DisableSkuButtonTask implements Runnable {

	final PurchaseVerifyTask parent;
	private final String sku;

	DisableSkuButtonTask(final PurchaseVerifyTask purchaseVerifyTask,
			final String sku) {
		super();
		parent = purchaseVerifyTask;
		this.sku = sku;

	}

	@Override
	public void run() {
		if (sku.equals("a.premium")) {
			parent.owner.stork3Button.setEnabled(false);
		}

		if (sku.equals("a.premium_6")) {
			parent.owner.stork6Button.setEnabled(false);
		}

		if (sku.equals("a.premium_9")) {
			parent.owner.stork9Button.setEnabled(false);
		}

		if (sku.equals("a.premium_12")) {
			parent.owner.stork12Button.setEnabled(false);
		}
	}
}
