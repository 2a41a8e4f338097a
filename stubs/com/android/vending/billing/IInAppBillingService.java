// Stand-in for the Google Play Store's in-app billing service interface (IInAppBillingService.aidl, billing
// API 3, com.android.vending.billing), which is not on Maven Central and whose store is not rebuilt. Only the
// calls BillingHelper makes. Stub.asInterface answers with PlayStoreStandIn, the in-memory store that
// stands in for the Play Store app: it knows the app's products, owns nothing and takes no payments.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        /** No Play Store runs here, so any binding reaches the in-memory stand-in store. */
        public static IInAppBillingService asInterface(IBinder obj) {
            if (obj != null) {
                IInterface local = obj.queryLocalInterface(DESCRIPTOR);
                if (local instanceof IInAppBillingService) {
                    return (IInAppBillingService) local;
                }
            }
            // The real generated Stub.asInterface returns null for a null binder and a proxy for a
            // remote one; this stub returns the in-memory PlayStoreStandIn in both cases.
            return PlayStoreStandIn.INSTANCE;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
