// Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry here serves: a plain request
// that lets the app's ad calls compile and run; there is no ad network for it to go to.
package com.google.android.gms.ads;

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
