// Stand-in for Google AdMob (an ad service, not rebuilt): SDK start-up, which does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
