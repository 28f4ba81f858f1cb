/*
 * Provides click, long-click, drag and spinner listeners as static nested classes, each keeping
 * its SevenMinute in outer and reading or writing SquadBuilder's shared fields. A slot click
 * stores its index in on, then opens the search for an empty slot or shows the switch and remove
 * options for a filled one. SearchListener fills results, the page listeners show five results at
 * a time by pageOn, and ResultClickListener writes the chosen card into positions[on]. Switching
 * or removing returns a card to list and rebuilds yourPlayers, while the drag listeners swap two
 * slots. So on must be set by a slot listener before a result or option button is handled.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.view.DragEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The squad builder for 11 slots: its listeners below act on SquadBuilder's members.
 * Nothing starts it.
 */
public class SevenMinute extends SquadBuilder {
    //Release the interstitial ad once it has been closed
    static class AdClosedListener extends AdListener {
        /**
         * Because these classes are static, each one reaches the screen's fields through this
         * explicit reference instead of an implicit enclosing instance.
         */
        final SevenMinute outer;

        AdClosedListener(SevenMinute sevenMinute) {
            this.outer = sevenMinute;
        }

        @Override
        public void onAdClosed() {
            // The listener is detached before the field is cleared, so the closed ad no longer
            // refers back through outer to this screen. After this, mInterstitialAd reads as null.
            outer.mInterstitialAd.setAdListener(null);
            outer.mInterstitialAd = null;
        }
    }

    //Pick a player from the search results
    static class ResultClickListener implements View.OnClickListener {
        final SevenMinute outer;
        /**
         * hold is the result button's index on the page, from 0 to 4. The card it picks is
         * results[pageOn * 5 + hold]; for example, pageOn 2 and hold 3 read results[13].
         */
        final int hold;

        ResultClickListener(SevenMinute sevenMinute, int i) {
            this.outer = sevenMinute;
            this.hold = i;
        }

        @Override
        public void onClick(View v) {
            // SlotClickListener disabled leftButton when the overlay opened, so picking a result
            // turns it back on.
            outer.leftButton.setEnabled(true);
            //set chosen player and update images and bitmaps
            outer.positions[outer.on] = outer.results[(outer.pageOn * 5) + this.hold];
            // Both the face and info bitmaps are built now, so toggling faces can swap the slot
            // image without rebuilding either one.
            outer.cardImages[outer.on] = outer.createCard(outer.results[(outer.pageOn * 5) + this.hold]);
            outer.infoImages[outer.on] = outer.createInfo(outer.results[(outer.pageOn * 5) + this.hold]);
            if (outer.faces) {
                outer.playerButtons[outer.on].setImageBitmap(outer.cardImages[outer.on]);
            } else {
                outer.playerButtons[outer.on].setImageBitmap(outer.infoImages[outer.on]);
            }
            outer.hideSearch();
            outer.dimmer.setVisibility(View.INVISIBLE);
            for (int k = 0; k < 11; k++) {
                outer.playerButtons[k].setEnabled(true);
            }
            //Remove player from list
            while (outer.list.contains(outer.results[(outer.pageOn * 5) + this.hold])) {
                outer.list.remove(outer.results[(outer.pageOn * 5) + this.hold]);
            }
            //This removes any duplicates from the array used for hiding in your squad
            outer.yourPlayers = outer.list.toArray(new String[0]);
            // Copying through a HashSet drops duplicate strings, but its iteration order is
            // unspecified, so yourPlayers does not keep list's order.
            outer.yourPlayers = new HashSet<>(Arrays.asList(outer.yourPlayers)).toArray(new String[0]);
            outer.closePlayer.setVisibility(View.INVISIBLE);
            //Update chemistry and chemistry boxes
            outer.updateChem();
            outer.updateChemBoxes();
            outer.updateChemlines();
        }
    }

    //Looking and updating the search results within the database
    static class SearchListener implements View.OnClickListener {
        final SevenMinute outer;

        SearchListener(SevenMinute sevenMinute) {
            this.outer = sevenMinute;
        }

        @Override
        public void onClick(View v) {
            // A new search always starts again on the first page.
            outer.pageOn = 0;
            // results is sized to the whole database and one page more so the matches always fit;
            // unused entries stay null and mark the end, also for the reads past the last page.
            outer.results = new String[outer.all.length + 5];
            //If in team selection then only search your squad, if not solely the database
            if (outer.tog.isChecked()) {
                // With tog checked, the search covers yourPlayers, the deduplicated copy of list.
                // Picking a result removes that card from list, and switching or removing adds it
                // back.
                outer.cards = outer.yourPlayers;
            } else {
                outer.cards = outer.all;
            }
            outer.sortall();
            int p = 0;
            //Sort through whole array with searches and put it into results array
            for (int k = 0; k < outer.cards.length; k++) {
                // Each of the four tests passes when its spinner is at index 0 or the card matches
                // it. The letter at length - 15 is checked against leagues_short. Six characters
                // from length - 7 are checked against teams[league][team], which also depends on
                // the league spinner. Three characters from length - 12 are checked against
                // countries_short, and the whole string must be in the positions_short array. For
                // "84 GR L. Lukaan (E, BRA, MANUTD)", those slices are "E", "MANUTD" and "BRA".
                // Matches are packed from index 0 in the order of cards.
                if (((outer.cards[k].substring(outer.cards[k].length() - 15, outer.cards[k].length() - 14).equals(outer.leagues_short[outer.league.getSelectedItemPosition()]) || outer.league.getSelectedItemPosition() == 0) && ((outer.cards[k].substring(outer.cards[k].length() - 7, outer.cards[k].length() - 1).equals(outer.teams[outer.league.getSelectedItemPosition()][outer.team.getSelectedItemPosition()]) || outer.team.getSelectedItemPosition() == 0) && ((outer.cards[k].substring(outer.cards[k].length() - 12, outer.cards[k].length() - 9).equals(outer.countries_short[outer.country.getSelectedItemPosition()]) || outer.country.getSelectedItemPosition() == 0) && (Arrays.asList(outer.positions_short[outer.position.getSelectedItemPosition()]).contains(outer.cards[k]) || outer.position.getSelectedItemPosition() == 0))))) {
                    outer.results[p] = outer.cards[k];
                    p++;
                }
            }
            for (int i = 0; i < 5; i++) {
                outer.resultsPlayers[i].setEnabled(true);
                outer.resultsPlayers[i].setAlpha(1f);
                if (outer.results[i] != null) {
                    outer.resultsFaces[i] = outer.createCard(outer.results[i]);
                    outer.resultsInfo[i] = outer.createInfo(outer.results[i]);
                    // Scales to one fifth of the screen width and keeps the aspect ratio, using
                    // integer division. For example, a 200x300 card on a 1000-pixel screen becomes
                    // 200 wide and 300*1000/(200*5) = 300 high.
                    int newHeight = (outer.resultsFaces[i].getHeight() * outer.screenWidth) / (outer.resultsFaces[i].getWidth() * 5);
                    outer.resultsFaces[i] = Bitmap.createScaledBitmap(outer.resultsFaces[i], outer.screenWidth / 5, newHeight, true);
                    outer.resultsInfo[i] = Bitmap.createScaledBitmap(outer.resultsInfo[i], outer.screenWidth / 5, newHeight, true);
                    if (outer.faces) {
                        outer.resultsPlayers[i].setImageBitmap(outer.resultsFaces[i]);
                    } else {
                        outer.resultsPlayers[i].setImageBitmap(outer.resultsInfo[i]);
                    }
                    outer.resultsPlayers[i].setVisibility(View.VISIBLE);
                    for (int k = 0; k < 11; k++) {
                        // The name slice runs from index 6 to length - 17, so every version of a
                        // player already in a slot is shown at half alpha and disabled. For
                        // example, "80 GR J. Tanser (...)" in a slot blocks "82 GI J. Tanser
                        // (...)". Empty slots are skipped.
                        if (outer.positions[k] != null && outer.positions[k].substring(6, outer.positions[k].length() - 17).equals(outer.results[i].substring(6, outer.results[i].length() - 17))) {
                            outer.resultsPlayers[i].setAlpha(0.5f);
                            outer.resultsPlayers[i].setEnabled(false);
                            break;
                        }
                    }
                } else {
                    // Unused buttons get emptyCard, so the image arrays never keep a bitmap from
                    // an earlier page or search.
                    outer.resultsFaces[i] = outer.emptyCard;
                    outer.resultsInfo[i] = outer.emptyCard;
                    outer.resultsPlayers[i].setVisibility(View.INVISIBLE);
                }
            }
            // A match at index 5 means there is a second page. The left arrow stays hidden because
            // page one has no page before it.
            if (outer.results[5] != null) {
                outer.resultsRight.setVisibility(View.VISIBLE);
            } else {
                outer.resultsRight.setVisibility(View.INVISIBLE);
            }
            outer.resultsLeft.setVisibility(View.INVISIBLE);
            outer.pageNumber.setText("Page " + (outer.pageOn + 1));
            outer.pageNumber.setVisibility(View.VISIBLE);
        }
    }

    //Show the next page of search results
    static class NextPageListener implements View.OnClickListener {
        final SevenMinute outer;

        NextPageListener(SevenMinute sevenMinute) {
            this.outer = sevenMinute;
        }

        @Override
        public void onClick(View v) {
            outer.pageOn++;
            for (int i = 0; i < 5; i++) {
                outer.resultsPlayers[i].setEnabled(true);
                outer.resultsPlayers[i].setAlpha(1f);
                // Only the last page can have gaps, because matches are packed without holes. A
                // null entry hides its button.
                if (outer.results[(outer.pageOn * 5) + i] != null) {
                    outer.resultsFaces[i] = outer.createCard(outer.results[(outer.pageOn * 5) + i]);
                    outer.resultsInfo[i] = outer.createInfo(outer.results[(outer.pageOn * 5) + i]);
                    int newHeight = (outer.resultsFaces[i].getHeight() * outer.screenWidth) / (outer.resultsFaces[i].getWidth() * 5);
                    outer.resultsFaces[i] = Bitmap.createScaledBitmap(outer.resultsFaces[i], outer.screenWidth / 5, newHeight, true);
                    outer.resultsInfo[i] = Bitmap.createScaledBitmap(outer.resultsInfo[i], outer.screenWidth / 5, newHeight, true);
                    if (outer.faces) {
                        outer.resultsPlayers[i].setImageBitmap(outer.resultsFaces[i]);
                    } else {
                        outer.resultsPlayers[i].setImageBitmap(outer.resultsInfo[i]);
                    }
                    outer.resultsPlayers[i].setVisibility(View.VISIBLE);
                    for (int k = 0; k < 11; k++) {
                        if (outer.positions[k] != null && outer.positions[k].substring(6, outer.positions[k].length() - 17).equals(outer.results[(outer.pageOn * 5) + i].substring(6, outer.results[(outer.pageOn * 5) + i].length() - 17))) {
                            outer.resultsPlayers[i].setAlpha(0.5f);
                            outer.resultsPlayers[i].setEnabled(false);
                            break;
                        }
                    }
                } else {
                    outer.resultsFaces[i] = outer.emptyCard;
                    outer.resultsInfo[i] = outer.emptyCard;
                    outer.resultsPlayers[i].setVisibility(View.INVISIBLE);
                }
            }
            outer.resultsLeft.setVisibility(View.VISIBLE);
            // results[pageOn * 5 + 5] is the first entry of the following page, so a card there
            // means another page exists. For example, on page 2 (pageOn 1) this reads results[10].
            if (outer.results[(outer.pageOn * 5) + 5] != null) {
                outer.resultsRight.setVisibility(View.VISIBLE);
            } else {
                outer.resultsRight.setVisibility(View.INVISIBLE);
            }
            outer.pageNumber.setText("Page " + (outer.pageOn + 1));
        }
    }

    //Show the previous page of search results
    static class PreviousPageListener implements View.OnClickListener {
        final SevenMinute outer;

        PreviousPageListener(SevenMinute sevenMinute) {
            this.outer = sevenMinute;
        }

        @Override
        public void onClick(View v) {
            outer.pageOn--;
            for (int i = 0; i < 5; i++) {
                outer.resultsPlayers[i].setEnabled(true);
                outer.resultsPlayers[i].setAlpha(1f);
                // There are no null checks here because this page is earlier than one already
                // shown, and with matches packed from index 0, every page before the last holds
                // five cards.
                outer.resultsFaces[i] = outer.createCard(outer.results[(outer.pageOn * 5) + i]);
                outer.resultsInfo[i] = outer.createInfo(outer.results[(outer.pageOn * 5) + i]);
                int newHeight = (outer.resultsFaces[i].getHeight() * outer.screenWidth) / (outer.resultsFaces[i].getWidth() * 5);
                outer.resultsFaces[i] = Bitmap.createScaledBitmap(outer.resultsFaces[i], outer.screenWidth / 5, newHeight, true);
                outer.resultsInfo[i] = Bitmap.createScaledBitmap(outer.resultsInfo[i], outer.screenWidth / 5, newHeight, true);
                if (outer.faces) {
                    outer.resultsPlayers[i].setImageBitmap(outer.resultsFaces[i]);
                } else {
                    outer.resultsPlayers[i].setImageBitmap(outer.resultsInfo[i]);
                }
                outer.resultsPlayers[i].setVisibility(View.VISIBLE);
                for (int k = 0; k < 11; k++) {
                    if (outer.positions[k] != null && outer.positions[k].substring(6, outer.positions[k].length() - 17).equals(outer.results[(outer.pageOn * 5) + i].substring(6, outer.results[(outer.pageOn * 5) + i].length() - 17))) {
                        outer.resultsPlayers[i].setAlpha(0.5f);
                        outer.resultsPlayers[i].setEnabled(false);
                        break;
                    }
                }
            }
            // The right arrow is always shown because the user came back from a later page.
            outer.resultsRight.setVisibility(View.VISIBLE);
            if (outer.pageOn > 0) {
                outer.resultsLeft.setVisibility(View.VISIBLE);
            } else {
                outer.resultsLeft.setVisibility(View.INVISIBLE);
            }
            outer.pageNumber.setText("Page " + (outer.pageOn + 1));
        }
    }

    //If switching players
    static class SwitchPlayerListener implements View.OnClickListener {
        final SevenMinute outer;

        SwitchPlayerListener(SevenMinute sevenMinute) {
            this.outer = sevenMinute;
        }

        //Add players back to array and set to null in player array
        @Override
        public void onClick(View v) {
            // The slot's card goes back into list before the slot is cleared, so the search that
            // follows can offer it again when tog is checked.
            outer.list.add(outer.positions[outer.on]);
            outer.yourPlayers = outer.list.toArray(new String[0]);
            outer.yourPlayers = new HashSet<>(Arrays.asList(outer.yourPlayers)).toArray(new String[0]);
            outer.positions[outer.on] = null;
            outer.cardImages[outer.on] = outer.emptyCard;
            outer.infoImages[outer.on] = outer.emptyCard;
            outer.playerButtons[outer.on].setImageBitmap(outer.emptyCard);
            outer.updateChemlines();
            outer.updateChemBoxes();
            outer.updateChem();
            outer.switchPlayer.setVisibility(View.INVISIBLE);
            outer.removePlayer.setVisibility(View.INVISIBLE);
            outer.closePlayer.setVisibility(View.VISIBLE);
            outer.bigPlayer.setVisibility(View.INVISIBLE);
            for (int i = 0; i < outer.positions_short.length; i++) {
                // == compares array references, so the position spinner is preset only when
                // listOfPositions[on] is the very array stored in positions_short, not an equal
                // copy. With no such match, the spinner keeps its earlier selection.
                if (outer.positions_short[i] == outer.listOfPositions[outer.on]) {
                    outer.position.setSelection(i);
                    break;
                }
            }
            // The dimmer set by SlotClickListener stays up, and closePlayer is now the way out if
            // nothing is picked.
            outer.showSearch();
        }
    }

    //Remove players from your squad
    static class RemovePlayerListener implements View.OnClickListener {
        final SevenMinute outer;

        RemovePlayerListener(SevenMinute sevenMinute) {
            this.outer = sevenMinute;
        }

        @Override
        public void onClick(View v) {
            // Removing does the same list and slot bookkeeping as switching, but it closes the
            // overlay instead of opening the search. That is why it turns the slot buttons and
            // leftButton back on.
            for (int k = 0; k < 11; k++) {
                outer.playerButtons[k].setEnabled(true);
            }
            outer.leftButton.setEnabled(true);
            //Sets players to the empty square
            outer.list.add(outer.positions[outer.on]);
            outer.yourPlayers = outer.list.toArray(new String[0]);
            outer.yourPlayers = new HashSet<>(Arrays.asList(outer.yourPlayers)).toArray(new String[0]);
            outer.positions[outer.on] = null;
            outer.cardImages[outer.on] = outer.emptyCard;
            outer.infoImages[outer.on] = outer.emptyCard;
            outer.playerButtons[outer.on].setImageBitmap(outer.emptyCard);
            outer.updateChemlines();
            outer.updateChemBoxes();
            outer.updateChem();
            outer.dimmer.setVisibility(View.INVISIBLE);
            outer.switchPlayer.setVisibility(View.INVISIBLE);
            outer.removePlayer.setVisibility(View.INVISIBLE);
            outer.bigPlayer.setVisibility(View.INVISIBLE);
        }
    }

    //Close the overlay and search, re-enabling the buttons
    static class CloseListener implements View.OnClickListener {
        final SevenMinute outer;

        CloseListener(SevenMinute sevenMinute) {
            this.outer = sevenMinute;
        }

        @Override
        public void onClick(View v) {
            outer.dimmer.setVisibility(View.INVISIBLE);
            outer.closePlayer.setVisibility(View.INVISIBLE);
            outer.formation.setVisibility(View.INVISIBLE);
            for (int i = 0; i < 23; i++) {
                outer.playerButtons[i].setEnabled(true);
            }
            outer.leftButton.setEnabled(true);
            outer.hideSearch();
        }
    }

    //If you click on player, checks whether there is someone in slot, if there is give options, if not open search
    static class SlotClickListener implements View.OnClickListener {
        final SevenMinute outer;
        final int destiny;

        SlotClickListener(SevenMinute sevenMinute, int i) {
            this.outer = sevenMinute;
            this.destiny = i;
        }

        @Override
        public void onClick(View v) {
            // Disabling leftButton and the slot buttons stops another slot from changing on while
            // this slot's overlay is open.
            outer.leftButton.setEnabled(false);
            outer.on = this.destiny;
            outer.dimmer.setVisibility(View.VISIBLE);
            for (int k = 0; k < 23; k++) {
                outer.playerButtons[k].setEnabled(false);
            }
            if (outer.positions[this.destiny] == null) {
                for (int i = 0; i < outer.positions_short.length; i++) {
                    if (outer.positions_short[i] == outer.listOfPositions[outer.on]) {
                        outer.position.setSelection(i);
                        break;
                    }
                }
                outer.showSearch();
                outer.closePlayer.setVisibility(View.VISIBLE);
                return;
            }
            outer.switchPlayer.setVisibility(View.VISIBLE);
            outer.removePlayer.setVisibility(View.VISIBLE);
            outer.bigPlayer.setVisibility(View.VISIBLE);
            // Scales to a quarter of the screen width with the same aspect ratio. For example, a
            // 200x300 card on a 1000-pixel screen becomes 250 wide and 300*1000/(200*4) = 375
            // high. Both versions are scaled, so faces decides which one appears.
            int newHeight = (outer.cardImages[this.destiny].getHeight() * outer.screenWidth) / (outer.cardImages[this.destiny].getWidth() * 4);
            outer.bigFace = Bitmap.createScaledBitmap(outer.cardImages[this.destiny], outer.screenWidth / 4, newHeight, true);
            outer.bigInfo = Bitmap.createScaledBitmap(outer.infoImages[this.destiny], outer.screenWidth / 4, newHeight, true);
            if (outer.faces) {
                outer.bigPlayer.setImageBitmap(outer.bigFace);
            } else {
                outer.bigPlayer.setImageBitmap(outer.bigInfo);
            }
        }
    }

    //touch and hold player to drag
    static class SlotLongClickListener implements View.OnLongClickListener {
        final SevenMinute outer;
        final int destiny;

        SlotLongClickListener(SevenMinute sevenMinute, int i) {
            this.outer = sevenMinute;
            this.destiny = i;
        }

        @Override
        public boolean onLongClick(View v) {
            outer.on = this.destiny;
            // Only a filled slot starts a drag. Returning true consumes the long press either way,
            // so no click follows it.
            if (outer.positions[outer.on] != null) {
                // The clip label and item both come from the view's tag, so every slot button must
                // carry one; a null tag would throw at toString().
                ClipData.Item item = new ClipData.Item(v.getTag().toString());
                ClipData dragData = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item);
                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(outer.playerButtons[outer.on]);
                // dragged keeps the source slot for the whole drag, because on is overwritten by
                // each drag event.
                outer.dragged = outer.on;
                v.startDrag(dragData, myShadow, null, 0);
            }
            return true;
        }
    }

    //move the player you are dragging
    static class SlotDragListener implements View.OnDragListener {
        final SevenMinute outer;
        final int destiny;

        SlotDragListener(SevenMinute sevenMinute, int i) {
            this.outer = sevenMinute;
            this.destiny = i;
        }

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Every drag event writes this listener's slot into on, so during ACTION_DROP on is
            // the slot dropped onto. Dropping a player back onto its own slot swaps it with itself
            // and changes nothing.
            outer.on = this.destiny;
            switch (event.getAction()) {
                // The source slot shows the empty card while its player is in the air.
                case DragEvent.ACTION_DRAG_STARTED:
                    outer.layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    outer.playerButtons[outer.dragged].setImageBitmap(outer.emptyCard);
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
                // A drop swaps the two slots' face images, info images and position strings, then
                // recomputes chemistry.
                case DragEvent.ACTION_DROP:
                    if (outer.faces) {
                        outer.playerButtons[outer.on].setImageBitmap(outer.cardImages[outer.dragged]);
                        outer.playerButtons[outer.dragged].setImageBitmap(outer.cardImages[outer.on]);
                    } else {
                        outer.playerButtons[outer.on].setImageBitmap(outer.infoImages[outer.dragged]);
                        outer.playerButtons[outer.dragged].setImageBitmap(outer.infoImages[outer.on]);
                    }
                    // The swap goes through temporaries. Dropping onto an empty slot moves that
                    // slot's null string and empty images into the source, which leaves the source
                    // empty.
                    Bitmap saveFace = outer.cardImages[outer.dragged];
                    Bitmap saveInfo = outer.infoImages[outer.dragged];
                    outer.infoImages[outer.dragged] = outer.infoImages[outer.on];
                    outer.cardImages[outer.dragged] = outer.cardImages[outer.on];
                    outer.infoImages[outer.on] = saveInfo;
                    outer.cardImages[outer.on] = saveFace;
                    String save = outer.positions[outer.dragged];
                    outer.positions[outer.dragged] = outer.positions[outer.on];
                    outer.positions[outer.on] = save;
                    outer.updateChem();
                    outer.updateChemlines();
                    outer.updateChemBoxes();
                    break;
                // Drag end restores the source slot's image; after a drop this redraws it with the
                // swapped-in player.
                case DragEvent.ACTION_DRAG_ENDED:
                    if (outer.faces) {
                        outer.playerButtons[outer.dragged].setImageBitmap(outer.cardImages[outer.dragged]);
                        break;
                    }
                    outer.playerButtons[outer.dragged].setImageBitmap(outer.infoImages[outer.dragged]);
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    //If change league change teams that are selectable
    static class LeagueListener implements AdapterView.OnItemSelectedListener {
        final SevenMinute outer;

        LeagueListener(SevenMinute sevenMinute) {
            this.outer = sevenMinute;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
            // Rebuilds the team spinner from teams[position], so teams needs an entry for every
            // league spinner item.
            outer.team.setAdapter(new ArrayAdapter<>(outer, android.R.layout.simple_spinner_dropdown_item, outer.teams[position]));
            // Resetting to index 0 keeps the team index within the new league's array, which
            // SearchListener reads as teams[league][team].
            outer.team.setSelection(0);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
