// Stand-in for Google AdMob (an ad service, not rebuilt): the error of a failed load; every load here fails with no fill.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
