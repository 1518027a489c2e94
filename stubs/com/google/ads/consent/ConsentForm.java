// Stand-in for the Consent SDK's ConsentForm: it loads once a network is connected, and when shown
// the user picks non-personalised ads at once. Callbacks come on the main Looper.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;
    private boolean loaded;

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    public void load() {
        Network.post(() -> {
            if (Network.isConnected(context)) {
                loaded = true;
                listener.onConsentFormLoaded();
            } else {
                listener.onConsentFormError("No network connection");
            }
        });
    }

    public void show() {
        if (!loaded) {
            Network.post(() -> listener.onConsentFormError("Consent form is not ready to be displayed."));
            return;
        }
        Network.post(listener::onConsentFormOpened);
        Network.post(() -> listener.onConsentFormClosed(ConsentStatus.NON_PERSONALIZED, false));
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener = new ConsentFormListener() {
        };

        /**
         * The privacy URL is ignored, though the real form links to it.
         */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This option is ignored, as is the next one; the real form offers only the options asked
         * for.
         */
        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
