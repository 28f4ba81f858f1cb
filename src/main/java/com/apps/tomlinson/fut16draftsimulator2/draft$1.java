/*
 * Releases the activity's interstitial ad once it closes by detaching this listener and dropping
 * the activity's reference to the ad.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import com.google.android.gms.ads.AdListener;

class draft$1 extends AdListener {
    final draft activity;

    draft$1(draft activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        activity.mInterstitialAd.setAdListener(null);
        activity.mInterstitialAd = null;
    }
}
