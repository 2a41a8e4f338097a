/*
 * Wraps one purchase record: the raw JSON text and its signature are kept unchanged for passing
 * on, while the order id and product id are read out once in the constructor so callers never
 * parse the text again.
 */
package com.landelor.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One owned in-app product as Google Play reports it: the purchase data (a JSON text) and the store's
 * signature over it. Both are sent to the backend, which verifies them before allowing paid files.
 */
public class Purchase {
    private final String purchaseData;
    private final String signature;
    private final String orderId;
    private final String sku;

    public Purchase(String purchaseData, String signature) throws JSONException {
        // Parsing comes first, so text that is not a JSON object throws JSONException before any
        // field is set.
        JSONObject json = new JSONObject(purchaseData);
        this.purchaseData = purchaseData;
        this.signature = signature;
        // optString yields an empty string when orderId is absent, but getString below throws when
        // productId is absent, so no Purchase exists without a sku.
        this.orderId = json.optString("orderId");
        this.sku = json.getString("productId");
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseData() {
        return purchaseData;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "Purchase:" + purchaseData;
    }
}
