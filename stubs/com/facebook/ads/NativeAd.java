// Stand-in for Facebook Audience Network: fills when its id is not blank; its headline is that id.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private String placementId;
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (placementId == null || placementId.trim().isEmpty()) {
            adListener.onError(this, new AdError());
        } else {
            adListener.onAdLoaded(this);
        }
    }

    /**
     * Returns the placement id, not an ad's headline.
     */
    public String getAdHeadline() {
        return placementId;
    }
}
