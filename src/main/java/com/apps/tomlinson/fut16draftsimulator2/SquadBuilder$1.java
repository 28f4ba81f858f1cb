/*
 * Listens for the interstitial ad closing, then detaches this listener and drops the activity's
 * reference to that ad.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import com.google.android.gms.ads.AdListener;

class SquadBuilder$1 extends AdListener {
    final SquadBuilder activity;

    SquadBuilder$1(final SquadBuilder activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.mInterstitialAd.setAdListener(null);
        activity.mInterstitialAd = null;
    }
}
