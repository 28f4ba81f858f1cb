package com.apps.tomlinson.fut16draftsimulator2;

import com.google.android.gms.ads.AdListener;

class SquadBuilder$1 extends AdListener {
    final SquadBuilder this$0;

    SquadBuilder$1(final SquadBuilder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onAdClosed() {
        // Unhook the listener and drop the reference once the ad closes; afterwards a null
        // mInterstitialAd means there is no ad to show.
        this$0.mInterstitialAd.setAdListener(null);
        this$0.mInterstitialAd = null;
    }
}
