// Stand-in for StartApp.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
