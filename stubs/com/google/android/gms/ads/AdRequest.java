package com.google.android.gms.ads;

/**
 * Stand-in for an ad request of Google's ads SDK, which is not rebuilt here: it carries nothing.
 */
public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
