// Stand-in for AdMob's InterstitialAd, an ad service not rebuilt here: no ad is ever served, so it
// never loads and its listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Never loads, unlike AdMob.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
