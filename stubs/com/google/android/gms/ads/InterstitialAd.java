package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google mobile ads' interstitial (no ad service here): loading succeeds at once and
 * tells the listener; showing displays nothing.
 */
public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void show() {
    }
}
