/*
 * Binds RegisterMain's fields and click views to the register_main_layout ids, and defers
 * updateTitle by posting it to a Handler. In onCreate, the parent's onCreate calls updateTitle
 * before setContentView has bound titleView. The posted task therefore runs afterwards, once the
 * field is set.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.RegisterMainBackClickListener;
import unnamed.RegisterMainRegisterClickListener;
import unnamed.RegisterMainTitleTask;

public final class RegisterMain_
extends RegisterMain
{

    private Handler handler = new Handler();

    private void bindViews() {
        passWordEdit = ((EditText) findViewById(R.id.passWordEdit));
        rePassEdit = ((EditText) findViewById(R.id.rePassEdit));
        // The nickname field comes from the nikeNameEdit id, and the title comes from
        // textOneTextApp.
        nickNameEdit = ((EditText) findViewById(R.id.nikeNameEdit));
        titleView = ((TextView) findViewById(R.id.textOneTextApp));
        emailEdit = ((EditText) findViewById(R.id.emailEdit));
        genderGroup = ((RadioGroup) findViewById(R.id.genderRadioGroup));
        View viewById = findViewById(R.id.backOneTextApp);
        if(viewById != null)
            viewById.setOnClickListener(new RegisterMainBackClickListener(this));
        View viewById_2 = findViewById(R.id.registerButt);
        if(viewById_2 != null)
            viewById_2.setOnClickListener(new RegisterMainRegisterClickListener(this));
        return;
    }

    private void injectExtras(Bundle bundle) {}

    public void onCreate(Bundle bundle) {
        injectExtras(bundle);
        super.onCreate(bundle);
        setContentView(R.layout.register_main_layout);
    }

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

    /**
     * Replaces the parent's direct call with a posted RegisterMainTitleTask. The parent's body
     * stays reachable through callSuperUpdateTitle.
     */
    @Override
    public void updateTitle() {
        handler.post(new RegisterMainTitleTask(this));
    }

    /**
     * Static entry point that lets code holding an instance run the parent's updateTitle, which
     * the override otherwise hides.
     */
    public static void callSuperUpdateTitle(RegisterMain_ registermain_) {
        registermain_.superUpdateTitle();
    }

    private void superUpdateTitle() {
        super.updateTitle();
    }
}
