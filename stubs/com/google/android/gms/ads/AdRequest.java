// Stand-in for AdMob's AdRequest: a request with its test devices and extras; no server reads them.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) {
            return this;
        }

        /**
         * The built request carries none of the test devices or extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
