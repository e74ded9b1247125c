/*
 * Subclass that binds BookRoom's views. onCreate sets the layout, each setContentView overload
 * calls bindViews, and bindViews finds the views, attaches four click listeners and then runs
 * setUp, which depends on those fields.
 */
package com.veltelix.travel.ui.bnb;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.BookRoomBackListener;
import unnamed.BookRoomInHotelListener;
import unnamed.BookRoomOffHotelListener;
import unnamed.BookRoomSubmitListener;

public final class BookRoom_ extends BookRoom {
    private void bindViews() {
        backOneTextApp = (Button) findViewById(R.id.backOneTextApp);
        contactEdit = (EditText) findViewById(R.id.contactEdit);
        // titleText and submitButton reuse the shared title-bar ids textOneTextApp and
        // addTeamOneTextApp; setUp turns that right-hand button into the submit button.
        titleText = (TextView) findViewById(R.id.textOneTextApp);
        offHotelTime = (TextView) findViewById(R.id.offHotelTime);
        submitButton = (Button) findViewById(R.id.addTeamOneTextApp);
        inHotelTime = (TextView) findViewById(R.id.inHotelTime);
        daysEdit = (EditText) findViewById(R.id.daysEdit);
        {
            View view = findViewById(R.id.backOneTextApp);
            if (view!= null) {
                view.setOnClickListener(new BookRoomBackListener(this));
            }
        }
        {
            View view = findViewById(R.id.offHotelTime);
            if (view!= null) {
                view.setOnClickListener(new BookRoomOffHotelListener(this));
            }
        }
        {
            View view = findViewById(R.id.inHotelTime);
            if (view!= null) {
                view.setOnClickListener(new BookRoomInHotelListener(this));
            }
        }
        {
            View view = findViewById(R.id.addTeamOneTextApp);
            if (view!= null) {
                view.setOnClickListener(new BookRoomSubmitListener(this));
            }
        }
        // setUp runs within onCreate, after the fields it reads have been bound.
        setUp();
    }

    private void initFromBundle(android.os.Bundle savedInstanceState) {}

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bnb_book_room_layout);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        bindViews();
    }

}
