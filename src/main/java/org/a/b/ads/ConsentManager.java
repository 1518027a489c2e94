/*
 * Resolves ad consent through the Consent SDK for one publisher id, showing the SDK's form when
 * the user is in or may be in the EEA and has no stored status. Each resolved path runs onReady
 * and then sets consentUpdated, which AdManager reads to gate its load helpers; paths inside the
 * EEA branch also set personalizedAds. formShowing stops a second form from opening while one is
 * loading or shown, and resetConsent and refreshConsent start the request again.
 */
package org.a.b.ads;

import android.content.Context;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentManager
{
    /**
     * False until a status is resolved; it stays false while the form is up and after a failed
     * request or a form error.
     */
    public boolean consentUpdated;
    public boolean formShowing;
    /**
     * Starts true and is lowered only for a NON_PERSONALIZED status, so users outside the EEA get
     * personalized requests.
     */
    public boolean personalizedAds;
    /**
     * Set by AdManager after this object is built; each caller checks it for null before running
     * it.
     */
    public Runnable onReady;
    private Context context;
    private String privacyPolicyUrl;
    private String publisherId;
    private DebugGeography debugGeography;
    private ConsentInformation consentInformation;
    private ConsentForm consentForm;
    private String testDeviceId;

    public ConsentManager(Context context, String publisherId, String privacyPolicy, DebugGeography debugGeography, String testDeviceId)
    {
        this.context = context;
        this.privacyPolicyUrl = privacyPolicy;
        this.publisherId = publisherId;
        this.debugGeography = debugGeography;
        this.testDeviceId = testDeviceId;
        formShowing = false;
        consentUpdated = false;
        personalizedAds = true;
    }

    private URL buildPrivacyUrl()
    {
        // Returns null when the string cannot be parsed, after printing the stack trace; that null
        // goes straight to ConsentForm.Builder.
        URL url = null;
        try {
            url = new URL(privacyPolicyUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }

    public void requestConsentInfo()
    {
        // Runs again on every refresh or reset, adding the debug geography and test device each
        // time before asking for an update.
        consentInformation = ConsentInformation.getInstance(context);
        consentInformation.setDebugGeography(debugGeography);
        consentInformation.addTestDevice(testDeviceId);
        String[] publisherIds = {publisherId};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener()
        {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus)
            {
                // User's consent status successfully updated.
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    // An unknown status in this region opens the form and returns early, so
                    // consentUpdated stays false until the form closes.
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        if (!formShowing) {
                            formShowing = true;
                            showConsentForm();
                        }
                        return;
                    } else {
                        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            personalizedAds = false;
                        } else {
                            personalizedAds = true;
                        }
                        if (onReady != null) {
                            onReady.run();
                        }
                    }
                } else {
                    // Outside the EEA, personalizedAds keeps its current value.
                    if (onReady != null) {
                        onReady.run();
                    }
                }
                consentUpdated = true;

            }

            // Nothing is retried here; consentUpdated stays false, so AdManager loads nothing
            // until refreshConsent, called on a Wi‑Fi broadcast, asks again.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription)
            {
                // User's consent status failed to update.
            }
        });
    }

    public void showConsentForm()
    {
        // The form is built and loaded here but shown only in onConsentFormLoaded, once loading
        // finishes.
        consentForm = new ConsentForm.Builder(context, buildPrivacyUrl())
                .withListener(new ConsentFormListener()
                {
                    @Override
                    public void onConsentFormLoaded()
                    {
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened()
                    {
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree)
                    {
                        ConsentInformation consentInformation;
                        // Every result other than NON_PERSONALIZED is stored as PERSONALIZED,
                        // including UNKNOWN and a true userPrefersAdFree.
                        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            consentInformation = ConsentInformation.getInstance(context);
                            consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                            personalizedAds = false;
                        } else {
                            consentInformation = ConsentInformation.getInstance(context);
                            consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
                            personalizedAds = true;
                        }
                        if (onReady != null) {
                            onReady.run();
                        }
                        consentUpdated = true;
                        formShowing = false;
                    }

                    // Clears formShowing but leaves consentUpdated false, so the next
                    // requestConsentInfo can open the form again.
                    @Override
                    public void onConsentFormError(String errorDescription)
                    {
                        // Consent form error.
                        formShowing = false;
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();

        consentForm.load();
    }

    /**
     * Stores UNKNOWN before asking again, so the EEA branch opens the form anew, while outside it
     * onReady simply runs again.
     */
    public void resetConsent()
    {
        consentUpdated = false;
        personalizedAds = true;
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.UNKNOWN);
        requestConsentInfo();
    }

    /**
     * Does nothing once a status has been resolved.
     */
    public void refreshConsent()
    {
        if (!consentUpdated) {
            requestConsentInfo();
        }
    }

    public void onPause()
    {
    }
}
