package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

class SquadBuilder$2 implements android.view.View.OnClickListener {
    final SquadBuilder this$0;
    final int val$hold;

    SquadBuilder$2(final SquadBuilder this$0, final int val$hold) {
        this.this$0 = this$0;
        this.val$hold = val$hold;
    }

    @Override
    public void onClick(final View v) {
        this$0.leftButton.setEnabled(true);
        // The picked result sits at pageOn*5 + hold; with pageOn 2 and hold 3 that is results[13].
        this$0.positions[this$0.on] = this$0.results[this$0.pageOn * 5 + val$hold];
        this$0.cardImages[this$0.on] = this$0.createCard(this$0.results[this$0.pageOn * 5 + val$hold]);
        this$0.infoImages[this$0.on] = this$0.createInfo(this$0.results[this$0.pageOn * 5 + val$hold]);
        if (this$0.faces)
            this$0.playerButtons[this$0.on].setImageBitmap(this$0.cardImages[this$0.on]);
        else
            this$0.playerButtons[this$0.on].setImageBitmap(this$0.infoImages[this$0.on]);
        this$0.hideSearch();
        this$0.dimmer.setVisibility(4);
        for (int k = 0; k < 23; ++k) this$0.playerButtons[k].setEnabled(true);
        // Removes every copy of the picked player from the owned list, not just one.
        while (this$0.list.contains(this$0.results[this$0.pageOn * 5 + val$hold]))
            this$0.list.remove(this$0.results[this$0.pageOn * 5 + val$hold]);
        this$0.yourPlayers = this$0.list.toArray(new String[0]);
        // Drops duplicates through a HashSet, so the order of yourPlayers is not kept.
        this$0.yourPlayers = new HashSet<String>(Arrays.asList(this$0.yourPlayers)).toArray(new String[0]);
        this$0.closePlayer.setVisibility(4);
        this$0.updateChem();
        this$0.updateChemBoxes();
        this$0.updateChemlines();
    }
}
