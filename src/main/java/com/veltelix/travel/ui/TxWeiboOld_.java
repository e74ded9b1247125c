/*
 * Subclass that sets the login layout in onCreate and, after every setContentView overload, binds
 * the account, password and submit views and attaches the submit listener.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lvyou.ba.R;

import unnamed.SubmitClickListener;

public final class TxWeiboOld_
    extends TxWeiboOld
{


    private void loadExtras(Bundle savedInstanceState) {
    }

    /**
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        loadExtras(savedInstanceState);
        // The inherited onCreate creates the presenter before the layout is set here, so the
        // presenter exists before any click can arrive.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tx_weibo_bind_layout);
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

    private void bindViews() {
        // Field and id names differ: passwordEdit comes from LoginPassword and accountEdit from
        // LoginAccount.
        passwordEdit = ((EditText) findViewById(R.id.LoginPassword));
        accountEdit = ((EditText) findViewById(R.id.LoginAccount));
        submitButton = ((Button) findViewById(R.id.submitBtn));
        {
            // Looked up again and null-checked, so a layout without submitBtn gets no listener.
            View view = findViewById(R.id.submitBtn);
            if (view!= null) {
                view.setOnClickListener(new SubmitClickListener(this));
            }
        }
    }

}
