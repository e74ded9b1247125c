/*
 * Concrete PersonInfoCard activity that ties the person_info_card layout to its fields. onCreate
 * sets the layout, and each setContentView overload calls bindViews after the base call. bindViews
 * looks up every widget field by id and attaches click listeners to the photo row, chat button,
 * tongxing row, hotel text, back control and icon. It then calls loadUser, so the card load starts
 * only once the views exist.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.PhotoLayoutClickListener;
import unnamed.ChatClickListener;
import unnamed.TongxingClickListener;
import unnamed.HotelClickListener;
import unnamed.PersonInfoBackClickListener;
import unnamed.IconClickListener;

public final class PersonInfoCard_ extends PersonInfoCard
{

    /**
     * Field names do not always match ids. For example, middlePhoto binds R.id.photoMiddle and
     * distanceText binds R.id.distanseText, so renaming a layout id means changing the lookup here
     * as well.
     */
    private void bindViews()
    {
        middlePhoto = (ImageView) findViewById(R.id.photoMiddle);
        chatButton = (Button) findViewById(R.id.chatBtn);
        emailLayout = (LinearLayout) findViewById(R.id.emailLayout);
        authUrlText = (TextView) findViewById(R.id.authUrlText);
        wantDescLayout = (LinearLayout) findViewById(R.id.wantDescLayout);
        wantLayout = (LinearLayout) findViewById(R.id.wantLinerLayout);
        authDescLayout = (LinearLayout) findViewById(R.id.authDescLinearLayout);
        leftPhoto = (ImageView) findViewById(R.id.photoLeft);
        photoLayout = (LinearLayout) findViewById(R.id.photoLinerLayout);
        distanceText = (TextView) findViewById(R.id.distanseText);
        phoneLayout = (LinearLayout) findViewById(R.id.phoneLayout);
        userWantDescText = (TextView) findViewById(R.id.userWantDescText);
        nicknameText = (TextView) findViewById(R.id.nicknameText);
        iconImage = (ImageButton) findViewById(R.id.iconImg);
        hotelText = (TextView) findViewById(R.id.hotelText);
        authDescText = (TextView) findViewById(R.id.authDescText);
        emailText = (TextView) findViewById(R.id.emailText);
        authContactLayout = (LinearLayout) findViewById(R.id.authContactLinearLayout);
        rightPhoto = (ImageView) findViewById(R.id.photoRight);
        qqText = (TextView) findViewById(R.id.qqText);
        tongxingLayout = (LinearLayout) findViewById(R.id.tongxingLinearLayout);
        userWantText = (TextView) findViewById(R.id.userWantText);
        nowCityText = (TextView) findViewById(R.id.nowCityText);
        qqLayout = (LinearLayout) findViewById(R.id.qqLayout);
        userTongxingText = (TextView) findViewById(R.id.userTongxingText);
        authIcon = (ImageView) findViewById(R.id.authIcon);
        authUrlLayout = (LinearLayout) findViewById(R.id.authUrlLinearLayout);
        phoneText = (TextView) findViewById(R.id.phoneText);
        // Each listener is set only when findViewById finds the view, so a layout without that id
        // quietly gets no handler.
        View view = findViewById(R.id.photoLinerLayout);
        if(view != null)
            view.setOnClickListener(new PhotoLayoutClickListener(this));
        view = findViewById(R.id.chatBtn);
        if(view != null)
            view.setOnClickListener(new ChatClickListener(this));
        view = findViewById(R.id.tongxingLinearLayout);
        if(view != null)
            view.setOnClickListener(new TongxingClickListener(this));
        view = findViewById(R.id.hotelText);
        if(view != null)
            view.setOnClickListener(new HotelClickListener(this));
        // The back control has no field here; its listener is attached by id alone.
        view = findViewById(R.id.backOneTextApp);
        if(view != null)
            view.setOnClickListener(new PersonInfoBackClickListener(this));
        view = findViewById(R.id.iconImg);
        if(view != null)
            view.setOnClickListener(new IconClickListener(this));
        // Runs on every setContentView call, so setting the content again binds again and starts
        // another card load.
        loadUser();
    }

    /**
     * Empty. onCreate passes it the saved state, but no field is restored from it.
     */
    private void initFromBundle(Bundle bundle)
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The base onCreate runs first. setContentView then triggers bindViews and loadUser, so
        // the intent extras are read during onCreate itself.
        initFromBundle(bundle);
        super.onCreate(bundle);
        setContentView(R.layout.person_info_card);
    }

    /**
     * All three overloads bind after the base call, so findViewById searches the content that was
     * just set.
     */
    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        bindViews();
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        bindViews();
    }
}
