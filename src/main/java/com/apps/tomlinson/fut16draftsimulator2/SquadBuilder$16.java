package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class SquadBuilder$16 implements android.widget.AdapterView.OnItemSelectedListener {
    final SquadBuilder this$0;

    SquadBuilder$16(final SquadBuilder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The league index picks the team list, so teams must have one row per league entry.
        final ArrayAdapter<String> teamSearchable = new ArrayAdapter<String>(this$0, android.R.layout.simple_spinner_dropdown_item, this$0.teams[position]);
        this$0.team.setAdapter(teamSearchable);
        // Team index 0 means no team filter in the search, so a league change never leaves a team
        // from another league selected.
        this$0.team.setSelection(0);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
