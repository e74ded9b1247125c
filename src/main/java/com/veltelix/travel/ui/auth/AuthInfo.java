package com.veltelix.travel.ui.auth;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import unnamed.AppState;
import unnamed.AuthData;
import unnamed.AuthForm;
import unnamed.AuthPresenter;
import unnamed.CancelDialogListener;
import unnamed.ConfirmCancelListener;
import unnamed.LoadCallback;
import unnamed.AuthInfoLoadCallback;
import unnamed.StringUtils;
import unnamed.SubmitCallback;

/**
 * Form for a user's auth details. The extra fields shown and sent depend on
 * AppState.currentUser.auth_type (2, 3 or 4).
 */
@EActivity(R.layout.user_auth_info_layout)
public class AuthInfo
  extends BaseActivity
{
  private AuthData authData;
  @ViewById
  Button addTeamButton;
  private AuthPresenter authPresenter;
  private AuthForm authForm;
  @ViewById
  public EditText emailEdit;
  @ViewById
  LinearLayout emailLayout;
  @ViewById
  public EditText experienceEdit;
  @ViewById
  LinearLayout experienceLayout;
  @ViewById
  Button deleteButton;
  @ViewById
  public EditText serviceEdit;
  @ViewById
  LinearLayout serviceLayout;
  @ViewById
  Button saveButton;
  @ViewById
  public EditText phoneEdit;
  @ViewById
  LinearLayout phoneLayout;
  @ViewById
  public EditText qqEdit;
  @ViewById
  LinearLayout qqLayout;
  private LoadCallback loadCallback = new AuthInfoLoadCallback(this);
  @ViewById
  TextView titleView;
  @ViewById
  public EditText resumeEdit;
  @ViewById
  LinearLayout resumeLayout;
  @ViewById
  public EditText urlEdit;
  @ViewById
  LinearLayout urlLayout;
  LoadCallback submitCallback = new SubmitCallback(this);
  
  public static AuthData getAuthData(AuthInfo info)
  {
    return info.authData;
  }
  
  /**
   * Copies the inputs into a fresh authForm. QQ and phone are set only when non-empty, so blank
   * input keeps the fresh AuthForm's values. Email is always copied, even when empty.
   */
  private void collectFormData()
  {
    this.authForm = new AuthForm();
    if (StringUtils.isNotEmpty(this.qqEdit.getText().toString())) {
      // Long.parseLong throws NumberFormatException for text such as "12a" or a 20-digit number
      // beyond the long range; onSaveClick refuses such a QQ.
      this.authForm.qq = Long.parseLong(this.qqEdit.getText().toString());
    }
    if (StringUtils.isNotEmpty(this.phoneEdit.getText().toString())) {
      this.authForm.phone = this.phoneEdit.getText().toString();
    }
    this.authForm.email = this.emailEdit.getText().toString();
    // Extra fields depend on the user's auth type
    switch (AppState.currentUser.auth_type)
    {
    // Any other auth type sends only phone, QQ and email.
    default: 
      break;
    case 2: 
      this.authForm.resume = this.resumeEdit.getText().toString();
      this.authForm.url = this.urlEdit.getText().toString();
      break;
    case 3: 
      this.authForm.service = this.serviceEdit.getText().toString();
      break;
    case 4: 
      this.authForm.experience = this.experienceEdit.getText().toString();
      break;
    }
  }
  
  private void resetForm()
  {
    // A new AuthForm stops values from an earlier entry carrying over into the next submit.
    this.authForm = new AuthForm();
    this.phoneEdit.setText("");
    this.qqEdit.setText("");
    this.emailEdit.setText("");
    this.serviceEdit.setText("");
    this.resumeEdit.setText("");
    this.experienceEdit.setText("");
  }
  
  @AfterViews
  void initPage()
  {
    BaseApplicationList.getInstance().addActivity(this);
    this.authPresenter = new AuthPresenter(this);
    this.authData = new AuthData();
    resetForm();
    // The callback is attached before any request is made through the presenter.
    this.authPresenter.setCallback(this.loadCallback);
    this.authPresenter.loadInfo();
    // Layouts for the other types keep whatever visibility the layout file
    // gives them.
    switch (AppState.currentUser.auth_type)
    {
    default: 
      break;
    case 2: 
      this.resumeLayout.setVisibility(View.VISIBLE);
      this.urlLayout.setVisibility(View.VISIBLE);
      break;
    case 3: 
      this.serviceLayout.setVisibility(View.VISIBLE);
      break;
    case 4: 
      this.experienceLayout.setVisibility(View.VISIBLE);
    }
    this.titleView.setText("认证信息");
    this.saveButton.setText("保存");
  }
  
  @Click
  public void onCancelClick()
  {
    new AlertDialog.Builder(this).setMessage("确定要取消认证吗？").setPositiveButton("确定", new ConfirmCancelListener(this)).setNegativeButton("取消", new CancelDialogListener(this)).create().show();
  }
  
  @Click
  public void onBackClick()
  {
    goBack();
  }
  
  @Click
  public void onSaveClick()
  {
    // A non-numeric QQ makes collectFormData throw: it is refused with a word and nothing is sent.
    try
    {
      collectFormData();
    }
    catch (NumberFormatException e)
    {
      Toast.makeText(this, "QQ号只能是数字哦 ^_^", Toast.LENGTH_SHORT).show();
      return;
    }
    this.authPresenter.submit(this.authForm, this.submitCallback);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Returning false after goBack reports the key as not handled.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      goBack();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }
}
