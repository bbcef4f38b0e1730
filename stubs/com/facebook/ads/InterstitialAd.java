// Stand-in for Facebook Audience Network: fills when its id is not blank, closes when shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Calls back synchronously, unlike the real network load.
     */
    public void loadAd() {
        if (placementId == null || placementId.trim().isEmpty()) {
            adListener.onError(this, new AdError());
        } else {
            adListener.onAdLoaded(this);
        }
    }

    public void show() {
        adListener.onInterstitialDismissed(this);
    }
}
