// Stand-in for the store's in-app billing library: one purchase as the store reports it.
// The stand-in store never makes one; the public constructor is for test code.
package com.valbetor.ourschildren.billing.util;

public class Purchase {

	private final String itemType;
	private final String orderId;
	private final String packageName;
	private final String sku;
	private final String payload;
	private final String token;
	private final String originalJson;
	private final String signature;

	public Purchase(String itemType, String orderId, String packageName, String sku,
			String payload, String token, String originalJson, String signature) {
		this.itemType = itemType;
		this.orderId = orderId;
		this.packageName = packageName;
		this.sku = sku;
		this.payload = payload;
		this.token = token;
		this.originalJson = originalJson;
		this.signature = signature;
	}

	public String getItemType() {
		return itemType;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getSku() {
		return sku;
	}

	public String getPayload() {
		return payload;
	}

	public String getToken() {
		return token;
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getSignature() {
		return signature;
	}
}
