// Stand-in for StartApp: shows when the SDK's app id is not blank, closes at once.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    /**
     * Never displays anything; reports hidden immediately.
     */
    public void showAd(AdDisplayListener listener) {
        if (StartAppSDK.appId == null || StartAppSDK.appId.trim().isEmpty()) {
            listener.adNotDisplayed(this);
        } else {
            listener.adHidden(this);
        }
    }
}
