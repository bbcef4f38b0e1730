/*
 * Callbacks through which ad code reports interstitial, native and StartApp outcomes.
 */
package com.quanevel.robloxguiaforpeapptickesmoja;

public interface MyAdsListner {
    void onAdmobInterstitialError();

    void onFBInterstitialError();

    void onFBNativeAddError();

    void onInterstitialClosed();

    void onStartAppError();
}
