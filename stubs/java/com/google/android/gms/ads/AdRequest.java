// Stand-in for Google AdMob (an ad service, not rebuilt): an ad request, which carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
