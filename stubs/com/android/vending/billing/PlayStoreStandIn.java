// Stand-in for the Google Play Store app's side of in-app billing (the service behind
// IInAppBillingService), which is not rebuilt. It lists the app's products with plain placeholder details,
// owns nothing (the app is unpaid) and takes no payments: getBuyIntent answers BILLING_UNAVAILABLE. Only a
// test's own call to addPurchase puts a purchase in it; the stand-in holds no signing key, so such a
// purchase carries an empty signature, which the app's signature check and the backend refuse.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayStoreStandIn implements IInAppBillingService {
    public static final PlayStoreStandIn INSTANCE = new PlayStoreStandIn();

    static final int RESULT_OK = 0;
    static final int RESULT_BILLING_UNAVAILABLE = 3;
    static final int RESULT_DEVELOPER_ERROR = 5;

    /** productId to [title, description, price, price micros]. */
    private final Map<String, String[]> products = new LinkedHashMap<String, String[]>();
    /** productId to [purchase data, signature]. */
    private final Map<String, String[]> purchases = new LinkedHashMap<String, String[]>();
    private int orderCount;

    private PlayStoreStandIn() {
        product("basic1", "Lesson pack 1", "The first pack of lessons", "$4.99", 4990000L);
        product("basic1_2_upgrade", "Upgrade to lesson pack 2", "Lesson pack 2 for owners of pack 1", "$2.99", 2990000L);
        product("basic2", "Lesson packs 1 and 2", "The first and second packs of lessons", "$6.99", 6990000L);
        product("basic1_from4", "Lesson pack 1", "The first pack of lessons", "$4.99", 4990000L);
        product("basic1_2_upgrade_from4", "Upgrade to lesson pack 2", "Lesson pack 2 for owners of pack 1", "$2.99", 2990000L);
        product("basic2_from4", "Lesson packs 1 and 2", "The first and second packs of lessons", "$6.99", 6990000L);
    }

    private void product(String sku, String title, String description, String price, long micros) {
        products.put(sku, new String[] {title + " (Learn Spanish)", description, price, Long.toString(micros)});
    }

    /**
     * Test only: records a purchase of sku for packageName, as the store would after a payment, and
     * returns its purchase data. The signature is empty: the stand-in has no key to sign with.
     */
    public static synchronized String addPurchase(String packageName, String sku) {
        try {
            JSONObject data = new JSONObject();
            data.put("orderId", "standin." + (++INSTANCE.orderCount));
            data.put("packageName", packageName);
            data.put("productId", sku);
            data.put("purchaseTime", System.currentTimeMillis());
            data.put("purchaseState", 0);
            data.put("developerPayload", "");
            data.put("purchaseToken", "standin-token-" + INSTANCE.orderCount);
            String purchaseData = data.toString();
            INSTANCE.purchases.put(sku, new String[] {purchaseData, ""});
            return purchaseData;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test only: forgets every purchase, so the store is unpaid again. */
    public static synchronized void clearPurchases() {
        INSTANCE.purchases.clear();
    }

    @Override
    public synchronized int isBillingSupported(int apiVersion, String packageName, String type) {
        // packageName is ignored and only "inapp" at API 3 or later counts as supported, so a
        // "subs" check gets BILLING_UNAVAILABLE, unlike the Play Store, which supports
        // subscriptions.
        return apiVersion >= 3 && "inapp".equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        Bundle result = new Bundle();
        ArrayList<String> skus = skusBundle == null ? null : skusBundle.getStringArrayList("ITEM_ID_LIST");
        if (skus == null) {
            result.putInt("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
            return result;
        }
        ArrayList<String> details = new ArrayList<String>();
        for (String sku : skus) {
            String[] product = products.get(sku);
            if (product == null) {
                continue;
            }
            try {
                JSONObject json = new JSONObject();
                json.put("productId", sku);
                json.put("type", "inapp");
                json.put("price", product[2]);
                json.put("price_amount_micros", Long.parseLong(product[3]));
                // The currency is always USD and the prices are the fixed strings above, where the
                // store would give the user's local price.
                json.put("price_currency_code", "USD");
                json.put("title", product[0]);
                json.put("description", product[1]);
                details.add(json.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        result.putInt("RESPONSE_CODE", RESULT_OK);
        result.putStringArrayList("DETAILS_LIST", details);
        return result;
    }

    /** The stand-in takes no payments. */
    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle result = new Bundle();
        // Every request fails here, where the Play Store answers RESULT_OK with a BUY_INTENT that
        // opens its purchase screen.
        result.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
        return result;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> items = new ArrayList<String>();
        ArrayList<String> data = new ArrayList<String>();
        ArrayList<String> signatures = new ArrayList<String>();
        for (Map.Entry<String, String[]> purchase : purchases.entrySet()) {
            try {
                if (!packageName.equals(new JSONObject(purchase.getValue()[0]).getString("packageName"))) {
                    continue;
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            items.add(purchase.getKey());
            data.add(purchase.getValue()[0]);
            signatures.add(purchase.getValue()[1]);
        }
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", RESULT_OK);
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return result;
    }

    @Override
    public IBinder asBinder() {
        // Returns null, where a real service's interface returns its binder.
        return null;
    }
}
