/*
 * Shows the identity-verification menu. Each of four entries opens AuthApply with a different type
 * under param_auth_apply_type: 1 for trueName, 2 for driver, 3 for lvyou, 4 for leader. Back
 * leaves through goBack.
 */
package com.veltelix.travel.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import unnamed.ActivityClassMapper;

@EActivity(R.layout.user_auth_main_layout)
public class UserAuth
  extends BaseActivity
{
  @ViewById
  LinearLayout driverLayout;
  @ViewById
  LinearLayout lvyouLayout;
  @ViewById
  Button backButton;
  @ViewById
  TextView titleView;
  @ViewById
  LinearLayout leaderLayout;
  @ViewById
  LinearLayout trueNameLayout;
  
  /**
   * The Bundle carries only the type; the target class comes from ActivityClassMapper given
   * AuthApply.class.
   */
  private void startAuthApply(int type)
  {
    Bundle bundle = new Bundle();
    bundle.putInt("param_auth_apply_type", type);
    openActivity(new Intent(this, ActivityClassMapper.getActivityClass(AuthApply.class)).putExtras(bundle));
  }
  
  @AfterViews
  void initPage()
  {
    BaseApplicationList.getInstance().addActivity(this);
    // Registers the activity with the shared list before setting the title.
    this.titleView.setText("身份认证");
  }
  
  @Click
  public void onBackClick()
  {
    // goBack is also what the back key triggers in onKeyDown.
    goBack();
  }
  
  @Click
  public void onDriverAuthClick()
  {
    startAuthApply(2);
  }
  
  @Click
  public void onLeaderAuthClick()
  {
    startAuthApply(4);
  }
  
  @Click
  public void onLvyouAuthClick()
  {
    startAuthApply(3);
  }
  
  @Click
  public void onTrueNameClick()
  {
    startAuthApply(1);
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
