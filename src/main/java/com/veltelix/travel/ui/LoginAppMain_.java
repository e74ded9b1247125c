/*
 * Extends the login screen so that each time a content view is set, the version text, password,
 * account and forgot-password views are looked up, their click listeners are attached and the
 * version info is shown. onCreate restores nothing, runs the superclass onCreate, and then sets
 * the login layout, which does the view binding through the overridden setContentView.
 * checkForUpdates is deferred: it posts a runnable built around this instance, so the superclass
 * check runs later on the handler's looper instead of inside the caller.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.LoginCheckForUpdatesRunnable;
import unnamed.LoginClickListener;
import unnamed.LoginForgetPassClickListener;
import unnamed.LoginLookAroundClickListener;
import unnamed.LoginRegisterClickListener;
import unnamed.LoginTxWeiboClickListener;

public final class LoginAppMain_
    extends LoginAppMain
{

    /**
     * Created in the constructor, so it is bound to the looper of the thread that builds the
     * activity, which on Android is the main thread.
     */
    private Handler uiHandler;

    public LoginAppMain_()
    {
        uiHandler = new Handler();
    }

    private void restoreState(Bundle bundle)
    {
    }

    // Lets the posted runnable run the superclass implementation.
    public static void callSuperCheckForUpdates(LoginAppMain_ loginappmain_)
    {
        loginappmain_.superCheckForUpdates();
    }

    /**
     * findViewById returns null when the current layout lacks an id, so each listener is attached
     * only if its view exists; the field assignments can hold null in that case.
     */
    private void fillSavedAccount()
    {
        versionText = (TextView)findViewById(R.id.versionText);
        passwordInput = (EditText)findViewById(R.id.passWordEdit);
        accountInput = (EditText)findViewById(R.id.accountEdit);
        forgotPasswordText = (TextView)findViewById(R.id.forgetPassText);
        View view = findViewById(R.id.txWeiboLoginBtn);
        if(view != null)
            view.setOnClickListener(new LoginTxWeiboClickListener(this));
        view = findViewById(R.id.lookAroundButt);
        if(view != null)
            view.setOnClickListener(new LoginLookAroundClickListener(this));
        view = findViewById(R.id.registerButt);
        if(view != null)
            view.setOnClickListener(new LoginRegisterClickListener(this));
        view = findViewById(R.id.loginButt);
        if(view != null)
            view.setOnClickListener(new LoginClickListener(this));
        view = findViewById(R.id.forgetPassText);
        if(view != null)
            view.setOnClickListener(new LoginForgetPassClickListener(this));
        // Runs last, after versionText has been assigned, so the superclass can fill that field.
        showVersionInfo();
    }

    @Override
    public void checkForUpdates()
    {
        // post returns at once; the check runs on a later pass of the looper, not within this
        // call.
        uiHandler.post(new LoginCheckForUpdatesRunnable(this));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        restoreState(bundle);
        super.onCreate(bundle);
        // setContentView is overridden below, so this call also binds the views and listeners.
        setContentView(R.layout.login_main_new);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        fillSavedAccount();
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        fillSavedAccount();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        fillSavedAccount();
    }

    /**
     * Calls the superclass directly and skips this class's override; calling checkForUpdates here
     * would only post another runnable.
     */
    private void superCheckForUpdates()
    {
        super.checkForUpdates();
    }
}
