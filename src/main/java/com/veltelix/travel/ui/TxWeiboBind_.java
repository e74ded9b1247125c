/*
 * Subclass that binds TxWeiboBind's form views and buttons after each setContentView, attaches
 * click listeners to the bind and register buttons, and defers showEnterButton by posting it to a
 * Handler. The inherited onCreate calls showEnterButton before this class has set the layout, so
 * the deferral lets the button changes run after setContentView below has assigned bindButton and
 * registerButton.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lvyou.ba.R;

import unnamed.BindClickListener;
import unnamed.RegisterClickListener;
import unnamed.ShowEnterButtonRunnable;

public final class TxWeiboBind_
    extends TxWeiboBind
{

    /**
     * Tied to the constructing thread's looper; posted work waits until the current callback, here
     * onCreate, has returned.
     */
    private Handler handler = new Handler();

    private void loadExtras(Bundle savedInstanceState) {
    }

    /**
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        loadExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_main_layout);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    /**
     * Static route to the inherited showEnterButton that bypasses the posting override.
     */
    public static void invokeSuperShowEnterButton(TxWeiboBind_ instance) {
        instance.superShowEnterButton();
    }

    /**
     * @see com.veltelix.travel.ui.TxWeiboBind#showEnterButton()
     */
    @Override
    public void showEnterButton() {
        handler.post(new ShowEnterButtonRunnable(this));
    }

    private void bindViews() {
        // Ids differ from the field names: passwordEdit comes from passWordEdit and registerButton
        // from registerButt, for example.
        passwordEdit = ((EditText) findViewById(R.id.passWordEdit));
        registerButton = ((Button) findViewById(R.id.registerButt));
        bindButton = ((Button) findViewById(R.id.bindButt));
        nickNameEdit = ((EditText) findViewById(R.id.nikeNameEdit));
        rePasswordEdit = ((EditText) findViewById(R.id.rePassEdit));
        manButton = ((RadioButton) findViewById(R.id.manButt));
        womanButton = ((RadioButton) findViewById(R.id.womanButt));
        emailEdit = ((EditText) findViewById(R.id.emailEdit));
        genderGroup = ((RadioGroup) findViewById(R.id.genderRadioGroup));
        {
            // A listener is attached only when the button exists in the current layout.
            View view = findViewById(R.id.bindButt);
            if (view!= null) {
                view.setOnClickListener(new BindClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.registerButt);
            if (view!= null) {
                view.setOnClickListener(new RegisterClickListener(this));
            }
        }
    }

    private void superShowEnterButton() {
        super.showEnterButton();
    }

}
