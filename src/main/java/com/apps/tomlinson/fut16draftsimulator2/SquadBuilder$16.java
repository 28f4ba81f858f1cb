/*
 * Refills the team spinner when a league is chosen. The teams offered are the row of the
 * activity's teams table at the chosen league's index, and the team selection is reset to the
 * first entry.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class SquadBuilder$16 implements AdapterView.OnItemSelectedListener {
    final SquadBuilder activity;

    SquadBuilder$16(final SquadBuilder activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        activity.team.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, activity.teams[position]));
        // Index 0 matters because the search treats team index 0 as matching any team.
        activity.team.setSelection(0);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
