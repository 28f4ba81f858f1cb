package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

//If change league change teams that are selectable
class SevenMinute$12 implements AdapterView.OnItemSelectedListener {
    final SevenMinute outer;

    SevenMinute$12(SevenMinute sevenMinute) {
        this.outer = sevenMinute;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
        // The team list is rebuilt for the chosen league, so teams must have one row per league
        // entry.
        outer.team.setAdapter(new ArrayAdapter<>(outer, android.R.layout.simple_spinner_dropdown_item, outer.teams[position]));
        // The selection resets to entry 0, which the search treats as no team filter.
        outer.team.setSelection(0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
