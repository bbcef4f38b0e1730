/*
 * Splash screen that initializes Mobile Ads and a billing processor, then after four seconds
 * reveals a premium panel. The close button requests the second interstitial and moves on to
 * MainActivity. Tapping the premium text starts the weekly subscription flow when it is supported.
 * The billing callbacks only log, and the ad listener callbacks do nothing here. The billing
 * processor is released in onDestroy.
 */
package com.quanevel.robloxguiaforpeapptickesmoja;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quanevel.robloxguiaforpeapptickesmoja.Singleton.AdsSingleton;

public class StartScreen extends AppCompatActivity implements BillingProcessor.IBillingHandler, MyAdsListner {

    /**
     * Milliseconds before the premium panel appears: 4000 ms is 4 seconds.
     */
    private static final long SPLASH_DISPLAY_LENGTH = 4000;
    BillingProcessor bp;
    RelativeLayout dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The completion listener is empty, so nothing here waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });


        // This activity is both the context and the IBillingHandler, so purchase, error and init
        // events arrive at the callbacks below.
        bp = new BillingProcessor(this,
                "YOUR_LICENSE_KEY"
                ,this);

        bp.initialize();

        dialog = findViewById(R.id.premium_dialog);
        // INVISIBLE hides the panel but keeps its layout space, so showing it later does not shift
        // the other views.
        dialog.setVisibility(View.INVISIBLE);

        ImageButton btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad listener methods here are empty, so moving on to MainActivity does not
                // depend on the ad result.
                AdsSingleton.getInstance().showInterstitial_2(StartScreen.this, StartScreen.this);

                startActivity(new Intent(StartScreen.this,MainActivity.class));
                finish();
            }
        });
        TextView txtPremium = findViewById(R.id.textPremium);
        txtPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When subscription updates are not supported, the tap does nothing.
                if(bp.isSubscriptionUpdateSupported()) {
                    bp.subscribe(StartScreen.this,"weekly_subscription_id");
                }
            }
        });

        // Posted on the main looper; the panel is revealed SPLASH_DISPLAY_LENGTH after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.setVisibility(View.VISIBLE);
            }
        }, SPLASH_DISPLAY_LENGTH);

    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails transactionDetails) {
        // A purchase is only logged; no entitlement is stored or acted on.
        Log.d("BILLING","Purchased "+productId);
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable throwable) {
        Log.d("BILLING",""+errorCode);
    }

    @Override
    public void onBillingInitialized() {
        Log.d("BILLING","Initialized");
    }

    @Override
    public void onAdmobInterstitialError() {
    }

    @Override
    public void onFBInterstitialError() {
    }

    @Override
    public void onFBNativeAddError() {
    }

    @Override
    public void onInterstitialClosed() {
    }

    @Override
    public void onStartAppError() {
    }

    @Override
    public void onDestroy() {
        // The null check covers an onCreate that ended before bp was assigned.
        if (bp != null)
            bp.release();
        super.onDestroy();
    }

}
