// Stand-in for StartApp.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

/**
 * Declares only adHidden and adNotDisplayed, while StartApp's listener also has adDisplayed and
 * adClicked.
 */
public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adNotDisplayed(Ad ad);
}
