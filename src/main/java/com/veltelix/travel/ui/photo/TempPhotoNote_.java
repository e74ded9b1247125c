/*
 * Binds the temporary-photo layout's views to fields and wires the buttons before running
 * initActivity. onCreate sets the layout, and each setContentView overload calls bindViews.
 * bindViews looks up the list and both buttons by id, attaches click listeners to the buttons when
 * present, and ends with initActivity, so the first page loads only after every field it uses is
 * assigned.
 */
package com.veltelix.travel.ui.photo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.ClearClickListener;
import unnamed.TempPhotoBackListener;

public final class TempPhotoNote_ extends TempPhotoNote {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        readSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_note_temp_layout);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    private void bindViews() {
        listView = (BaseListView) findViewById(R.id.listView);
        // The button fields map to ids whose names differ from the field names; the same ids
        // receive the click listeners below.
        clearButton = (Button) findViewById(R.id.addTeamOneTextApp);
        backButton = (Button) findViewById(R.id.backOneTextApp);
        {
            // The null checks let binding proceed on a content view that lacks these buttons; the
            // matching fields above would then be null.
            View view_addTeamOneTextApp = findViewById(R.id.addTeamOneTextApp);
            if (view_addTeamOneTextApp != null) {
                view_addTeamOneTextApp
                        .setOnClickListener(new ClearClickListener(this));
            }
        }
        {
            View view_backOneTextApp = findViewById(R.id.backOneTextApp);
            if (view_backOneTextApp != null) {
                view_backOneTextApp
                        .setOnClickListener(new TempPhotoBackListener(this));
            }
        }
        // Runs last because setupLoader uses clearButton and showPhotos uses listView.
        initActivity();
    }

    private void readSavedState(Bundle savedInstanceState) {
    }
}
