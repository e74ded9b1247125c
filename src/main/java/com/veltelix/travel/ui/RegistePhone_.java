/*
 * Subclass of RegistePhone that, each time a layout is set, looks up the phone number field and
 * attaches click listeners to the back, bind and skip views. onCreate sets register_phone_layout
 * only after the parent's onCreate has run.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lvyou.ba.R;

import unnamed.RegistePhoneBackClickListener;
import unnamed.RegistePhoneBindClickListener;
import unnamed.RegistePhoneSkipClickListener;

public final class RegistePhone_
extends RegistePhone
{
    private Handler handler = new Handler();

    /**
     * Each listener is attached only when its view exists in the current layout, so a layout
     * without one of these ids leaves that action unbound instead of failing.
     */
    private void bindViews() {
        phoneEdit = ((EditText) findViewById(R.id.phoneNumEdit));
        View viewById = findViewById(R.id.backOneTextApp);
        if(viewById != null)
            viewById.setOnClickListener(new RegistePhoneBackClickListener(this));
        View viewById_2 = findViewById(R.id.boundButt);
        if(viewById_2 != null)
            viewById_2.setOnClickListener(new RegistePhoneBindClickListener(this));
        View viewById_3 = findViewById(R.id.skipButt);
        if(viewById_3 != null)
            viewById_3.setOnClickListener(new RegistePhoneSkipClickListener(this));
        return;
    }

    private void injectExtras(Bundle bundle) {}

    public void onCreate(Bundle bundle) {
        injectExtras(bundle);
        super.onCreate(bundle);
        setContentView(R.layout.register_phone_layout);
    }

    /**
     * All three setContentView overloads rebind, so the field and listeners always belong to the
     * most recently set layout.
     */
    public void setContentView(int viewId) {
        super.setContentView(viewId);
        bindViews();
        return;
    }

    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
        return;
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        bindViews();
        return;
    }
}
