// Stand-in for Google AdMob (an ad service, not rebuilt): the media of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
}
