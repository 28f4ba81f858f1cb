package com.apps.tomlinson.fut16draftsimulator2;

import com.google.android.gms.ads.AdListener;

//Release the interstitial ad once it has been closed
class SevenMinute$1 extends AdListener {
    final SevenMinute outer;

    SevenMinute$1(SevenMinute sevenMinute) {
        this.outer = sevenMinute;
    }

    @Override
    public void onAdClosed() {
        // Detaching the listener and dropping the reference lets the closed ad be released; any
        // later use of mInterstitialAd must check for null.
        outer.mInterstitialAd.setAdListener(null);
        outer.mInterstitialAd = null;
    }
}
