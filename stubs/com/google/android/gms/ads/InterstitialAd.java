// Stand-in for Google Mobile Ads: fills when its id is not blank, closes when shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            adListener.onAdFailedToLoad(3);
        } else {
            adListener.onAdLoaded();
        }
    }

    /**
     * Closes at once; the real SDK displays the ad.
     */
    public void show() {
        adListener.onAdClosed();
    }
}
