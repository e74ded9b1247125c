/*
 * Binds the AuthInfo form to user_auth_info_layout. onCreate sets the layout, and each
 * setContentView overload runs initViews. initViews fills the inherited fields by id, attaches the
 * save, delete and back listeners, then calls initPage, which needs those fields to show the
 * type-specific layouts and load the data. Calling setContentView again repeats the whole binding
 * and initPage.
 */
package com.veltelix.travel.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.BackClickListener;
import unnamed.DeleteClickListener;
import unnamed.SaveClickListener;

public final class AuthInfo_
  extends AuthInfo
{
  private void injectExtras(Bundle paramBundle) {}
  
  private void initViews()
  {
    // Several fields take ids named differently from the field, such as resumeEdit from editJl and
    // experienceLayout from expLayout; an id missing from the layout leaves its field null.
    this.urlEdit = ((EditText)findViewById(R.id.editUrl));
    this.resumeEdit = ((EditText)findViewById(R.id.editJl));
    this.qqLayout = ((LinearLayout)findViewById(R.id.qqLayout));
    this.experienceLayout = ((LinearLayout)findViewById(R.id.expLayout));
    this.experienceEdit = ((EditText)findViewById(R.id.editExp));
    this.emailEdit = ((EditText)findViewById(R.id.editEmail));
    this.resumeLayout = ((LinearLayout)findViewById(R.id.jlLayout));
    this.phoneEdit = ((EditText)findViewById(R.id.editPhone));
    this.serviceLayout = ((LinearLayout)findViewById(R.id.serviceLayout));
    this.emailLayout = ((LinearLayout)findViewById(R.id.emailLayout));
    this.serviceEdit = ((EditText)findViewById(R.id.editService));
    this.deleteButton = ((Button)findViewById(R.id.delAuthBtn));
    this.phoneLayout = ((LinearLayout)findViewById(R.id.phoneLayout));
    this.saveButton = ((Button)findViewById(R.id.saveBtn));
    this.addTeamButton = ((Button)findViewById(R.id.addTeamOneTextApp));
    this.titleView = ((TextView)findViewById(R.id.textOneTextApp));
    this.qqEdit = ((EditText)findViewById(R.id.editQQ));
    this.urlLayout = ((LinearLayout)findViewById(R.id.urlLayout));
    // Only saveBtn, delAuthBtn and backOneTextApp get listeners here, and each only if present in
    // the layout.
    View localView1 = findViewById(R.id.saveBtn);
    if (localView1 != null) {
      localView1.setOnClickListener(new SaveClickListener(this));
    }
    View localView2 = findViewById(R.id.delAuthBtn);
    if (localView2 != null) {
      localView2.setOnClickListener(new DeleteClickListener(this));
    }
    View localView3 = findViewById(R.id.backOneTextApp);
    if (localView3 != null) {
      localView3.setOnClickListener(new BackClickListener(this));
    }
    // initPage must follow the bindings, because it dereferences titleView, saveButton and the
    // type layouts.
    initPage();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    injectExtras(paramBundle);
    super.onCreate(paramBundle);
    // The layout id passed here is the same one named in the class annotation.
    setContentView(R.layout.user_auth_info_layout);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    initViews();
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    initViews();
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    initViews();
  }
}
