/*
 * Wraps Google Play's in-app billing service: it binds the service on first use, lists the owned
 * products and the details of products, and runs the purchase flow. Every request goes through
 * runConnected. That method queues the work under the helper's lock until onServiceConnected
 * supplies the service, or runs it at once when the service is already bound. QueryTask pages
 * through the owned purchases and the product details on a background thread and hands the result
 * to the listener on the main thread. A purchase keeps its listener and request code until
 * handleActivityResult matches the result, and dispose unbinds the service and stops every later
 * callback.
 */
package com.landelor.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's helper over Google Play's in-app billing service (API 3): it binds the service, queries the
 * owned products and their details, and runs the purchase flow. Every purchase must carry a signature that
 * verifies with the app's public key; one that does not is left out.
 */
public class BillingHelper {
    private static final String TAG = "BillingHelper";

    /** Results given to onSkuDetailsLoaded and onInventoryResult. */
    public static final int RESULT_OK = 0;
    public static final int RESULT_BILLING_UNAVAILABLE = 1;
    public static final int RESULT_ERROR = 2;

    /** Play's response codes, as given to onPurchaseResult. */
    public static final int RESPONSE_OK = 0;
    public static final int RESPONSE_USER_CANCELED = 1;
    public static final int RESPONSE_BILLING_UNAVAILABLE = 3;
    public static final int RESPONSE_ERROR = 6;
    /** The purchase came back without data or with a signature that does not verify. */
    public static final int RESPONSE_VERIFICATION_FAILED = -1003;

    /**
     * Passed to every service call, so all of them use the same version of the billing interface.
     */
    private static final int API_VERSION = 3;
    /**
     * Only one-time products are queried or bought.
     */
    private static final String ITEM_TYPE_INAPP = "inapp";

    public interface InventoryListener {
        /**
         * The inventory is null whenever the response is not RESULT_OK.
         */
        void onInventoryResult(Inventory inventory, int response);
    }

    /** For the purchase screen: the sku details it asked for arrive as its inventory result. */
    public interface PurchaseListener extends InventoryListener {
        void onPurchaseResult(int result, String message, Purchase purchase);

        void onSkuDetailsLoaded(Inventory inventory, int result);

        @Override
        default void onInventoryResult(Inventory inventory, int response) {
            // Sends the query results to onSkuDetailsLoaded, so a purchase screen can be handed to
            // queryInventory directly.
            onSkuDetailsLoaded(inventory, response);
        }
    }

    /** The owned products (by sku) and the details of the queried skus (sku to Play's JSON text). */
    public static class Inventory {
        private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();
        private final Map<String, String> skuDetails = new HashMap<String, String>();

        public Map<String, Purchase> getPurchases() {
            // The live map, so changes made to it show up in this inventory.
            return purchases;
        }

        public Map<String, Purchase> getPurchaseMap() {
            // The same map as getPurchases.
            return purchases;
        }

        public Map<String, String> getSkuDetails() {
            return skuDetails;
        }

        @Override
        public String toString() {
            return "Inventory owned:" + purchases.keySet() + " details:" + skuDetails.keySet();
        }
    }

    /**
     * Only the application context is kept, so the helper does not hold an activity alive.
     */
    private final Context context;
    private final String base64PublicKey;
    private final String packageName;

    /**
     * Null until onServiceConnected runs, and again after a disconnect or dispose; it is read and
     * written under the helper's lock.
     */
    private IInAppBillingService service;
    /**
     * True while a bind request is pending, so that only one bind is sent.
     */
    private boolean binding;
    /**
     * Once true, it is never reset: no later work runs and no results are delivered.
     */
    private boolean disposed;
    /**
     * Work waiting for the service; it is emptied each time the queue is run.
     */
    private final List<Runnable> whenConnected = new ArrayList<Runnable>();

    private PurchaseListener skuListener;
    /**
     * Remembered so that refreshInventory can repeat the last querySkus.
     */
    private String[] querySkus;

    private PurchaseListener purchaseListener;
    /**
     * Both purchase fields are set only after Play hands out a buy intent, and
     * handleActivityResult clears them.
     */
    private int purchaseRequestCode;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            List<Runnable> waiting;
            synchronized (BillingHelper.this) {
                binding = false;
                // A connection that arrives after dispose is ignored, and its queue was already
                // emptied.
                if (disposed) return;
                service = IInAppBillingService.Stub.asInterface(binder);
                // The queue is copied under the lock and run outside it, so the work does not hold
                // the lock; a runnable that calls runConnected runs at once, since the service is
                // now set.
                waiting = new ArrayList<Runnable>(whenConnected);
                whenConnected.clear();
            }
            for (Runnable r : waiting) r.run();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (BillingHelper.this) {
                // binding is already false here, so the next runConnected queues its work and
                // binds again.
                service = null;
            }
        }
    };

    public BillingHelper(Context context, String base64PublicKey, String packageName) {
        this.context = context.getApplicationContext();
        this.base64PublicKey = base64PublicKey;
        this.packageName = packageName;
    }

    /**
     * Loads the owned products and the details of skus; the listener's onSkuDetailsLoaded gets them.
     * refreshInventory repeats the query.
     */
    public void querySkus(PurchaseListener listener, String[] skus) {
        this.skuListener = listener;
        this.querySkus = skus;
        queryInventory(listener, skus);
    }

    public void refreshInventory() {
        if (skuListener != null) {
            // Does nothing before querySkus has been called, or after dispose.
            queryInventory(skuListener, querySkus);
        }
    }

    /** Loads the owned products and the details of moreSkus; a failure gives a null inventory. */
    public void queryInventory(final InventoryListener listener, final String[] moreSkus) {
        runConnected(new Runnable() {
            @Override
            public void run() {
                // Also reached when binding failed; the task then reports
                // RESULT_BILLING_UNAVAILABLE.
                new QueryTask(listener, moreSkus).execute();
            }
        });
    }

    /**
     * Starts Play's purchase screen for sku; its answer comes back through the activity's
     * onActivityResult with requestCode, which must be passed on to handleActivityResult.
     */
    public void launchPurchaseFlow(final Activity activity, final String sku, final int requestCode,
                                   final PurchaseListener listener, final String payload) {
        runConnected(new Runnable() {
            @Override
            public void run() {
                // The service is read once into a local, because another thread may clear the
                // field.
                IInAppBillingService billing = service;
                if (billing == null) {
                    listener.onPurchaseResult(RESPONSE_BILLING_UNAVAILABLE, "Billing service unavailable", null);
                    return;
                }
                try {
                    Bundle buyIntentBundle = billing.getBuyIntent(API_VERSION, packageName, sku, ITEM_TYPE_INAPP, payload);
                    // A missing response code counts as OK (see getResponseCode).
                    int response = getResponseCode(buyIntentBundle);
                    if (response != RESPONSE_OK) {
                        Log.w(TAG, "Unable to buy item, Error response: " + response);
                        listener.onPurchaseResult(response, "Unable to buy item", null);
                        return;
                    }
                    PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                    // Set just before the screen starts, so that handleActivityResult can match
                    // the result that comes back.
                    purchaseListener = listener;
                    purchaseRequestCode = requestCode;
                    // An empty fill-in intent and zero flags start the intent sender as Play built
                    // it.
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    Log.w(TAG, "Failed to send intent", e);
                    listener.onPurchaseResult(RESPONSE_ERROR, "Failed to send intent", null);
                } catch (Exception e) {
                    Log.w(TAG, "Failed to launch purchase flow", e);
                    listener.onPurchaseResult(RESPONSE_ERROR, "Remote exception while starting purchase flow", null);
                }
            }
        });
    }

    /** Returns false when the result is not the purchase flow's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Also returns false when no purchase is pending, so a result that arrives twice is
        // handled once.
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        PurchaseListener listener = purchaseListener;
        // Cleared before the callbacks run, so each result is delivered only once.
        purchaseListener = null;
        if (data == null) {
            listener.onPurchaseResult(RESPONSE_ERROR, "Null data in purchase result", null);
            return true;
        }
        int response = getResponseCode(data.getExtras());
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // For example, RESULT_OK with response 0 and a valid signature is a success;
        // RESULT_CANCELED is a user cancel; RESULT_OK with response 7 reports 7.
        if (resultCode == Activity.RESULT_OK && response == RESPONSE_OK) {
            if (purchaseData == null || signature == null
                    || !verifyPurchase(base64PublicKey, purchaseData, signature)) {
                Log.w(TAG, "Purchase signature verification FAILED");
                listener.onPurchaseResult(RESPONSE_VERIFICATION_FAILED, "Signature verification failed", null);
                return true;
            }
            try {
                // The Purchase constructor parses the JSON; a parse failure is reported as a
                // verification failure.
                listener.onPurchaseResult(RESPONSE_OK, "Success", new Purchase(purchaseData, signature));
            } catch (JSONException e) {
                Log.w(TAG, "Failed to parse purchase data", e);
                listener.onPurchaseResult(RESPONSE_VERIFICATION_FAILED, "Failed to parse purchase data", null);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onPurchaseResult(RESPONSE_USER_CANCELED, "User canceled", null);
        } else {
            // With neither OK nor CANCELED as the result and a response of 0, RESPONSE_ERROR is
            // reported instead.
            listener.onPurchaseResult(response != RESPONSE_OK ? response : RESPONSE_ERROR, "Purchase failed", null);
        }
        return true;
    }

    public void dispose() {
        synchronized (this) {
            disposed = true;
            whenConnected.clear();
            // Unbinds only when a bind was sent; unbinding a connection that was never registered
            // throws IllegalArgumentException, which is logged.
            if (service != null || binding) {
                try {
                    context.unbindService(connection);
                } catch (IllegalArgumentException e) {
                    Log.w(TAG, "Service was not bound", e);
                }
            }
            service = null;
            binding = false;
        }
        // The listeners are cleared outside the lock; after this, onPostExecute also drops any
        // results still to come.
        skuListener = null;
        purchaseListener = null;
    }

    /** Runs r once the billing service is bound (at once if it is); service stays null if binding fails. */
    private void runConnected(Runnable r) {
        boolean bind = false;
        synchronized (this) {
            // After dispose, the work is dropped silently and never runs.
            if (disposed) return;
            if (service == null) {
                whenConnected.add(r);
                if (!binding) {
                    binding = true;
                    bind = true;
                }
                // Setting r to null marks it as queued: only the call that set binding sends the
                // bind, and later calls just wait in the queue.
                r = null;
            }
        }
        if (r != null) {
            r.run();
        } else if (bind) {
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            boolean bound;
            try {
                // A SecurityException counts the same as a refused bind.
                bound = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                Log.w(TAG, "Not allowed to bind the billing service", e);
                bound = false;
            }
            if (!bound) {
                List<Runnable> waiting;
                synchronized (this) {
                    binding = false;
                    waiting = new ArrayList<Runnable>(whenConnected);
                    whenConnected.clear();
                }
                // When the bind fails, the queued work runs at once with service null, so each
                // request reports that billing is unavailable rather than waiting forever.
                for (Runnable w : waiting) w.run();
            }
        }
    }

    private class QueryTask extends AsyncTask<Void, Void, Integer> {
        private final InventoryListener listener;
        private final String[] skus;
        private final Inventory inventory = new Inventory();

        QueryTask(InventoryListener listener, String[] skus) {
            this.listener = listener;
            this.skus = skus;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            // Read once at the start; a disconnect during the query does not change this copy.
            IInAppBillingService billing = service;
            if (billing == null) {
                return RESULT_BILLING_UNAVAILABLE;
            }
            try {
                // Checked before any query, so a device without in-app billing gets
                // RESULT_BILLING_UNAVAILABLE, not RESULT_ERROR.
                if (billing.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_INAPP) != RESPONSE_OK) {
                    return RESULT_BILLING_UNAVAILABLE;
                }
                String continueToken = null;
                do {
                    // The first page is asked for with a null token; each later page uses the
                    // token the previous page returned.
                    Bundle owned = billing.getPurchases(API_VERSION, packageName, ITEM_TYPE_INAPP, continueToken);
                    if (getResponseCode(owned) != RESPONSE_OK) {
                        return RESULT_ERROR;
                    }
                    ArrayList<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    for (int i = 0; dataList != null && i < dataList.size(); i++) {
                        String purchaseData = dataList.get(i);
                        String signature = signatureList.get(i);
                        // A purchase whose signature does not verify is skipped; the query as a
                        // whole still succeeds.
                        if (verifyPurchase(base64PublicKey, purchaseData, signature)) {
                            Purchase purchase = new Purchase(purchaseData, signature);
                            // Keyed by sku, so a later entry for the same sku replaces an earlier
                            // one.
                            inventory.purchases.put(purchase.getSku(), purchase);
                        } else {
                            Log.w(TAG, "Purchase signature verification FAILED. Not adding item.");
                        }
                    }
                    // An empty or missing token ends the loop.
                    continueToken = owned.getString("INAPP_CONTINUATION_TOKEN");
                } while (!TextUtils.isEmpty(continueToken));

                if (skus != null && skus.length > 0) {
                    List<String> all = Arrays.asList(skus);
                    // The service answers at most 20 skus a call.
                    for (int start = 0; start < all.size(); start += 20) {
                        Bundle query = new Bundle();
                        // For example, 45 skus are sent in three calls covering entries 0 to 19,
                        // 20 to 39 and 40 to 44.
                        query.putStringArrayList("ITEM_ID_LIST",
                                new ArrayList<String>(all.subList(start, Math.min(start + 20, all.size()))));
                        Bundle details = billing.getSkuDetails(API_VERSION, packageName, ITEM_TYPE_INAPP, query);
                        if (getResponseCode(details) != RESPONSE_OK) {
                            // A single failed batch fails the whole query, even though purchases
                            // were already gathered.
                            return RESULT_ERROR;
                        }
                        ArrayList<String> detailsList = details.getStringArrayList("DETAILS_LIST");
                        for (int i = 0; detailsList != null && i < detailsList.size(); i++) {
                            String json = detailsList.get(i);
                            // Each details entry is keyed by its productId and the raw JSON is
                            // kept as the value.
                            inventory.skuDetails.put(new JSONObject(json).getString("productId"), json);
                        }
                    }
                }
                return RESULT_OK;
            } catch (Exception e) {
                Log.w(TAG, "Error querying inventory", e);
                // Any exception, such as a remote failure or JSON that cannot be parsed, becomes
                // RESULT_ERROR.
                return RESULT_ERROR;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            // onPostExecute runs on the main thread, and a helper disposed meanwhile gets no
            // callback.
            if (disposed) return;
            listener.onInventoryResult(result == RESULT_OK ? inventory : null, result);
        }
    }

    private static int getResponseCode(Bundle bundle) {
        Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        // A null bundle or a missing code counts as OK.
        if (code == null) return RESPONSE_OK;
        if (code instanceof Integer) return (Integer) code;
        // Play can send the code as an Integer or a Long; for example, a Long of 7 gives 7, and
        // any other type gives RESPONSE_ERROR.
        if (code instanceof Long) return (int) ((Long) code).longValue();
        return RESPONSE_ERROR;
    }

    /** True only when signature is the store's RSA signature of purchaseData under the app's key. */
    static boolean verifyPurchase(String base64PublicKey, String purchaseData, String signature) {
        // Any empty input fails at once, so an empty key can never verify anything.
        if (TextUtils.isEmpty(purchaseData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        try {
            // The key text is base64 and holds an X.509 encoding of the public key.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // The signature covers the UTF-8 bytes of the purchase JSON exactly as Play sent it.
            sig.update(purchaseData.getBytes("UTF-8"));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.w(TAG, "Purchase verification failed", e);
            // A bad key, a bad encoding or any other exception counts as not verified.
            return false;
        }
    }
}
