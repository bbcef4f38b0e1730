/*
 * Menu screen that starts the ad SDKs, shows a forced-update dialog, requests a native ad and
 * routes button taps to other screens or to the store listing. onCreate loads AdsSingleton first,
 * and later steps read from it. The activity is also the MyAdsListner handed to AdsSingleton, so
 * when an interstitial closes or StartApp reports an error, StartScreen is opened.
 */
package com.quanevel.robloxguiaforpeapptickesmoja;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.quanevel.robloxguiaforpeapptickesmoja.Singleton.AdsSingleton;
import com.quanevel.robloxguiaforpeapptickesmoja.Singleton.ForceUpdate;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MenuActivity extends AppCompatActivity implements MyAdsListner {
    
    private static final String AD_MANAGER_AD_UNIT_ID = "/6499/example/native";
    private static final String SIMPLE_TEMPLATE_ID = "10104090";
    private final String TAG = MainActivity.class.getSimpleName();
    String privacyLink;
    TextView txtAd;
    private TextView videoStatus;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);



        // AdsSingleton is loaded before StartAppSDK.init below reads getStartApp from it.
        AdsSingleton.getInstance().loadData(this);
        AudienceNetworkAds.initialize(MenuActivity.this);

        // All the dialog settings are applied before build(), which is the last call on it.
        ForceUpdate forceUpdate = new ForceUpdate(MenuActivity.this);
        forceUpdate.setCanceledOnTouchOutside(false);
        forceUpdate.setTitle("Update Available");
        forceUpdate.setMessage("This app is no longer supported. Please update new app NOW");
        forceUpdate.build();

        // StartApp init failures are swallowed, so the screen still loads and the native ad
        // request below still runs.
        try {
            StartAppSDK.init(MenuActivity.this, AdsSingleton.getInstance().getStartApp(), true);
            StartAppAd.disableSplash();
        } catch (Exception e) {

        }


        refreshAd(true);

    }

    /**
     * Requests a native ad with the id from getFB_nativeAd_1; failures come back through this
     * activity's onFBNativeAddError.
     */
    private void refreshAd(boolean serialAd) {
        AdsSingleton.getInstance().loadNativeAd(this, AdsSingleton.getInstance().getFB_nativeAd_1(), this);
    }

    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Requests the second interstitial, then starts MainActivity and finishes at once without
     * waiting for the ad; a later onInterstitialClosed also opens StartScreen.
     */
    public void btn_start(View view) {
        AdsSingleton.getInstance().showInterstitial_2(MenuActivity.this, this);

        startActivity(new Intent(MenuActivity.this,MainActivity.class));

        finish();
    }

    /**
     * The market: scheme is tried first; if no app handles it, ActivityNotFoundException falls
     * back to the web store page.
     */
    private void rateApp() {
        try {
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException unused) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getApplicationContext().getPackageName())));
        // On API 21 and up, FLAG_ACTIVITY_NEW_DOCUMENT opens the store as a separate task, and
        // NO_HISTORY keeps it off the back stack.
        if (Build.VERSION.SDK_INT >= 21) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        return intent;
    }

    public void btn_rate(View view) {
        rateApp();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Opens the same store page as btn_rate.
     */
    public void moreApps(View view) {
        rateApp();
    }

    public void btnPeivacy(View view) {
        startActivity(new Intent(MenuActivity.this,StartScreen.class));
    }




    @Override
    public void onAdmobInterstitialError() {

    }

    @Override
    public void onFBInterstitialError() {
    }

    @Override
    public void onInterstitialClosed() {
        // Closing an interstitial always leads to StartScreen.
        startActivity(new Intent(MenuActivity.this,StartScreen.class));
    }

    @Override
    public void onFBNativeAddError() {
    }

    @Override
    public void onStartAppError() {
        // A StartApp error leads to StartScreen, the same as a closed interstitial.
        startActivity(new Intent(MenuActivity.this,StartScreen.class));
    }
}
