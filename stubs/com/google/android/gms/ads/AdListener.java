package com.google.android.gms.ads;

/**
 * Stand-in for Google mobile ads (no ad service here): told when an ad has loaded.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
