/*
 * Holds ad placement ids plus CPA and update settings read from app resources, and runs an
 * interstitial waterfall across three ad networks. loadData must run before the getters or ad
 * calls are useful, because until then the strings are null, the flag false and the version 0.0.
 * showInterstitial_2 tries AdMob, then a Facebook interstitial when AdMob fails, then StartApp
 * when Facebook fails, and reports each failure and the final close to a MyAdsListner. ForceUpdate
 * reads latestVersion and updateLink straight from this shared instance.
 */
package com.quanevel.robloxguiaforpeapptickesmoja.Singleton;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.quanevel.robloxguiaforpeapptickesmoja.MyAdsListner;
import com.quanevel.robloxguiaforpeapptickesmoja.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class AdsSingleton {

    /**
     * Created eagerly when the class loads. The fields are package-visible and mutable, so code in
     * this package, including the tests, can overwrite them directly.
     */
    private static final AdsSingleton instance = new AdsSingleton();
    String startApp, FB_nativeAd_1, FB_interstitial_2, admob_interstitial_2;
    boolean isCPAactive;
    String titleCPA, messageCPA, linkCPA, updateLink;
    double latestVersion;

    public static AdsSingleton getInstance() {
        return instance;
    }

    public void loadData(Context context) {
        startApp = context.getString(R.string.startApp);
        FB_nativeAd_1 = context.getString(R.string.FB_nativeAd_1);
        FB_interstitial_2 = context.getString(R.string.FB_interstitial_2);
        admob_interstitial_2 = context.getString(R.string.admob_interstitial_2);
        // Read as a boolean resource, not a string, so it must be defined as a bool.
        isCPAactive = context.getResources().getBoolean(R.bool.isCPAactive);
        titleCPA = context.getString(R.string.titleCPA);
        messageCPA = context.getString(R.string.messageCPA);
        linkCPA = context.getString(R.string.linkCPA);
        // Double.parseDouble throws NumberFormatException if the resource is not a number. For
        // example, "2.1" gives 2.1, which ForceUpdate compares with its 2.0.
        latestVersion = Double.parseDouble(context.getString(R.string.latestVersion));
        updateLink = context.getString(R.string.updateLink);
    }

    public String getStartApp() {
        return startApp;
    }

    public String getFB_nativeAd_1() {
        return FB_nativeAd_1;
    }

    public boolean getIsCPAactive() {
        return isCPAactive;
    }

    public String getTitleCPA() {
        return titleCPA;
    }

    public String getMessageCPA() {
        return messageCPA;
    }

    public String getLinkCPA() {
        return linkCPA;
    }

    /**
     * Uses the placementId argument, not the stored FB_nativeAd_1. The activity must contain a
     * TextView with id txtAd, or the cast line fails on null.
     */
    public void loadNativeAd(final Activity activity, String placementId, final MyAdsListner listener) {
        final NativeAd nativeAd = new NativeAd(activity, placementId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onFBNativeAddError();
            }

            // Success only sets the headline text and never calls the listener.
            @Override
            public void onAdLoaded(Ad ad) {
                ((TextView) activity.findViewById(R.id.txtAd)).setText(nativeAd.getAdHeadline());
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Builds a new AdMob interstitial on each call, so nothing is cached between calls. Each step
     * runs inside the previous network's failure callback, so only one ad is shown per call.
     */
    public void showInterstitial_2(final Activity activity, final MyAdsListner listener) {
        final InterstitialAd admob = new InterstitialAd(activity);
        admob.setAdUnitId(admob_interstitial_2);
        admob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shown as soon as it loads. The close arrives later through onAdClosed.
                admob.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The error code is ignored. The listener hears of the AdMob failure before the
                // Facebook fallback starts.
                listener.onAdmobInterstitialError();
                // Fully qualified because the imported InterstitialAd name refers to the AdMob
                // class.
                final com.facebook.ads.InterstitialAd facebook = new com.facebook.ads.InterstitialAd(activity, FB_interstitial_2);
                facebook.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        facebook.show();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        listener.onFBInterstitialError();
                        // The last fallback is shown directly, with no separate load call.
                        new StartAppAd(activity).showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                listener.onInterstitialClosed();
                            }

                            @Override
                            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                // Ends the waterfall. When StartApp is not displayed, only the
                                // error is reported and onInterstitialClosed never fires.
                                listener.onStartAppError();
                            }
                        });
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        listener.onInterstitialClosed();
                    }
                });
                facebook.loadAd();
            }

            @Override
            public void onAdClosed() {
                listener.onInterstitialClosed();
            }
        });
        // Starts the chain; all further work happens in the callbacks above.
        admob.loadAd();
    }
}
