package com.google.android.gms.ads;

/**
 * Stand-in for the ad listener of Google's ads SDK, which is not rebuilt here.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
