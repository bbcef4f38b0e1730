/*
 * Robolectric tests that drive the app's activities, the ad waterfall, ForceUpdate and the CPA
 * dialog against the stub ad and billing libraries. next() takes started intents one at a time
 * from the shadow application's queue, and idle() runs delayed main-thread work by advancing the
 * looper. Several tests write AdsSingleton's package-visible fields directly to steer a case. The
 * nested Start class launches the manifest's launcher activity and prints its visible text.
 */
package com.quanevel.robloxguiaforpeapptickesmoja.Singleton;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevel.robloxguiaforpeapptickesmoja.MainActivity;
import com.quanevel.robloxguiaforpeapptickesmoja.MenuActivity;
import com.quanevel.robloxguiaforpeapptickesmoja.MyAdsListner;
import com.quanevel.robloxguiaforpeapptickesmoja.R;
import com.quanevel.robloxguiaforpeapptickesmoja.StartScreen;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AdsSingleton ads = AdsSingleton.getInstance();
    /**
     * Filled by the proxy listener in the waterfall test, one three-letter tag per callback.
     */
    private String calls = "";

    private String next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A null component means an implicit ACTION_VIEW intent, so its URI is returned. Explicit
        // intents give a short name such as ".MenuActivity". If nothing was started, the intent is
        // null and this line throws.
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getShortClassName();
    }

    /**
     * Runs every task posted with a delay inside the window. For example, idle(3) and then idle(1)
     * reaches a 4-second delay.
     */
    private void idle(int seconds) {
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Loads resources first so the CPA settings exist before MainActivity's onCreate builds
     * ForceCPA. If no new dialog appears, the previous latest dialog is returned.
     */
    private Dialog openMain() {
        ads.loadData(app);
        setupActivity(MainActivity.class);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void menuShowsTheNativeAdPrivacyOpensStartScreenAndStartMainActivity() {
        MenuActivity menu = setupActivity(MenuActivity.class);
        // The stub NativeAd uses its placement id as the headline, so matching text shows the menu
        // loaded the FB_nativeAd_1 placement.
        assertEquals(ads.getFB_nativeAd_1(), ((TextView) menu.findViewById(R.id.txtAd)).getText());
        assertNull(ShadowDialog.getLatestDialog());
        menu.findViewById(R.id.btnPeivacy).performClick();
        assertEquals(".StartScreen", next());
        menu.findViewById(R.id.btn_start).performClick();
        // Intents are queued in the order they were started, so MainActivity must come before
        // StartScreen.
        assertEquals(".MainActivity", next());
        assertEquals(".StartScreen", next());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void menuRateOpensTheMarketOrElseThePlayPage() {
        MenuActivity menu = setupActivity(MenuActivity.class);
        menu.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), next());
        Intent playPage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        // With activity checking on, only intents that have a registered resolver may start. The
        // market URI has none, so this exercises the menu's fallback to the play page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(playPage, new ResolveInfo());
        shadowOf(app).checkActivities(true);
        menu.findViewById(R.id.moreApps).performClick();
        assertEquals(playPage.getDataString(), next());
    }

    @Test
    public void interstitialTriesAdMobThenFacebookThenStartApp() {
        MenuActivity menu = setupActivity(MenuActivity.class);
        // Records the three letters after "on" from each callback name. For example,
        // onAdmobInterstitialError gives "Adm", onInterstitialClosed "Int", onFBInterstitialError
        // "FBI", onStartAppError "Sta" and onFBNativeAddError "FBN".
        MyAdsListner listener = (MyAdsListner) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{MyAdsListner.class}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                calls += method.getName().substring(2, 5) + " ";
                return null;
            }
        });
        // The resource AdMob id is not blank, so the ad loads, shows and closes, giving "Int".
        ads.showInterstitial_2(menu, listener);
        ads.admob_interstitial_2 = " ";
        // With a blank AdMob id, AdMob fails and Facebook shows, giving "Adm Int".
        ads.showInterstitial_2(menu, listener);
        ads.FB_interstitial_2 = "";
        // With Facebook also blank, StartApp still shows and closes, giving "Adm FBI Int".
        ads.showInterstitial_2(menu, listener);
        StartAppSDK.init(menu, "", true);
        // StartApp's id was blanked on the line above, so this call ends "Adm FBI Sta" with no
        // close. The empty native id then adds "FBN".
        ads.showInterstitial_2(menu, listener);
        ads.loadNativeAd(menu, "", listener);
        assertEquals("Int Adm Int Adm FBI Int Adm FBI Sta FBN ", calls);
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        MenuActivity menu = setupActivity(MenuActivity.class);
        // 2.1 exceeds ForceUpdate's 2.0, so build shows the dialog.
        ads.latestVersion = 2.1;
        ForceUpdate forceUpdate = new ForceUpdate(menu);
        forceUpdate.setTitle("Update Available");
        forceUpdate.build();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update Available", ((TextView) dialog.findViewById(R.id.title)).getText());
        dialog.findViewById(R.id.updateButton).performClick();
        assertEquals(ads.updateLink, next());
        dialog.findViewById(R.id.ignoreButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startScreenOffersPremiumAfterFourSecondsWithoutPurchaseAndCloses() {
        StartScreen startScreen = setupActivity(StartScreen.class);
        View premium = startScreen.findViewById(R.id.premium_dialog);
        // The premium panel must still be hidden at 3 s and appear by 4 s.
        idle(3);
        assertEquals(View.INVISIBLE, premium.getVisibility());
        idle(1);
        assertEquals(View.VISIBLE, premium.getVisibility());
        startScreen.findViewById(R.id.textPremium).performClick();
        // The billing stub's subscribe reports error code 3, which StartScreen logs as the second
        // BILLING entry.
        assertEquals("3", ShadowLog.getLogsForTag("BILLING").get(1).msg);
        startScreen.findViewById(R.id.btnClose).performClick();
        assertEquals(".MainActivity", next());
        assertTrue(startScreen.isFinishing());
    }

    @Test
    public void cpaOfferOpensItsLinkThenTheMenuAfterTwentySecondsOrIsIgnoredAndOfflineNotShown() {
        Dialog dialog = openMain();
        assertEquals(ads.getTitleCPA(), ((TextView) dialog.findViewById(R.id.title)).getText());
        // The CPA dialog reuses updateButton to open its link. After 20 seconds the dialog is gone
        // and MenuActivity has been started.
        dialog.findViewById(R.id.updateButton).performClick();
        assertEquals(ads.getLinkCPA(), next());
        idle(20);
        assertFalse(dialog.isShowing());
        assertEquals(".MenuActivity", next());
        dialog = openMain();
        dialog.findViewById(R.id.ignoreButton).performClick();
        assertFalse(dialog.isShowing());
        // With no active network no new dialog is shown, so the latest dialog is still the one
        // ignored above.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertSame(dialog, openMain());
    }

    // The start, not a test: runs the manifest's launcher activity and prints what its screen shows.
    @RunWith(RobolectricTestRunner.class)
    public static class Start {

        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Resolves the launcher class by name from the manifest's launch intent, then creates,
            // starts and resumes it before printing its decor view.
            print(((Activity) Robolectric.buildActivity((Class) Class.forName(launcher.getComponent().getClassName()), launcher).setup().get()).getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Also prints a dialog left showing after startup, such as the CPA offer.
            if (dialog != null && dialog.isShowing()) {
                print(dialog.getWindow().getDecorView());
            }
        }

        private static void print(View view) {
            // isShown also requires every ancestor to be visible, so text inside hidden panels is
            // skipped.
            if (view instanceof TextView && view.isShown()) {
                System.out.println(((TextView) view).getText());
            }
            // Walks children depth-first. The instanceof test in the condition ends the loop at
            // once for views that are not groups.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
