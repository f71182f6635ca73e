package com.google.android.gms.ads;

/**
 * Stand-in for Google mobile ads (no ad service here): an empty request.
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
