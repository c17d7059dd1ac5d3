// Stand-in for the store's in-app billing library: the purchases the store knows of.
// The stand-in inventory holds no purchase.
package com.valbetor.ourschildren.billing.util;

public class Inventory {

	public Purchase getPurchase(String sku) {
		return null;
	}
}
