// Stand-in for anjlab billing: it answers unpaid, a purchase ends in onBillingError.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

public class BillingProcessor {

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private IBillingHandler handler;

    /**
     * The context and license key are ignored.
     */
    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /**
     * Calls onBillingInitialized at once on the calling thread. The anjlab library calls it only
     * after it has bound to the Play billing service.
     */
    public void initialize() {
        handler.onBillingInitialized();
    }

    /**
     * Always true, with no query to the billing service.
     */
    public boolean isSubscriptionUpdateSupported() {
        return true;
    }

    public boolean subscribe(Activity activity, String productId) {
        handler.onBillingError(3, null);
        return false;
    }

    public void release() {
    }
}
