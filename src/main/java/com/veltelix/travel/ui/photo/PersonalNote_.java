/*
 * Subclass of PersonalNote that finds its views and attaches click listeners in code, then runs
 * init. onCreate sets the layout, and all three setContentView overrides rebind the views, so init
 * runs only once the views exist.
 */
package com.veltelix.travel.ui.photo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.AddClickListener;
import unnamed.ItemClickListener;
import unnamed.PersonalNoteBackClickListener;

public final class PersonalNote_ extends PersonalNote {

    private void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.restoreInstanceState(savedInstanceState);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.photo_personal_list_layout);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.bindViews();
    }

    /**
     * A view missing from the layout gets no listener, but init still runs. Another setContentView
     * call would run init again and request page 1 once more.
     */
    private void bindViews() {
        this.headIcon = (ImageView) this.findViewById(R.id.headIconImg);
        this.nicknameText = (TextView) this.findViewById(R.id.nicknameText);
        this.backButton = (Button) this.findViewById(R.id.backOneTextApp);
        this.publishButton = (Button) this.findViewById(R.id.addTeamOneTextApp);
        this.listView = (BaseListView) this.findViewById(R.id.listView);
        View view_Add = this.findViewById(R.id.addTeamOneTextApp);
        if (view_Add != null) {
            view_Add.setOnClickListener(new AddClickListener(this));
        }
        View view_Back = this.findViewById(R.id.backOneTextApp);
        if (view_Back != null) {
            view_Back.setOnClickListener(new PersonalNoteBackClickListener(this));
        }
        AdapterView listView_ItemClick = (AdapterView) this.findViewById(R.id.listView);
        if (listView_ItemClick != null) {
            listView_ItemClick.setOnItemClickListener(new ItemClickListener(this));
        }
        this.init();
    }
}
