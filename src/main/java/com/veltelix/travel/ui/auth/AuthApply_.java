/*
 * Binds the AuthApply screen to its layout. onCreate sets the content view, and each
 * setContentView overload then runs initViews. initViews looks up the widgets by id into the
 * inherited fields, attaches a click listener to each tappable view and finally calls initPage.
 * Each listener receives this activity, so taps route back into it. Because initViews runs after
 * every setContentView call, setting the content again rebinds all fields, attaches fresh
 * listeners and runs initPage once more.
 */
package com.veltelix.travel.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.BackListener;
import unnamed.CancelListener;
import unnamed.SelectLocalListener;
import unnamed.SubmitListener;
import unnamed.TakePhotoListener;
import unnamed.UploadDriveListener;
import unnamed.UploadIdBackListener;
import unnamed.UploadIdFrontListener;
import unnamed.UploadLeaderListener;
import unnamed.UploadPersonalListener;

public final class AuthApply_
  extends AuthApply
{
  private void injectExtras(Bundle paramBundle) {}
  
  /**
   * Each cast must match the widget type in the layout, or the lookup throws ClassCastException;
   * an id absent from the layout leaves its field null.
   */
  private void initViews()
  {
    this.provSpinner = ((Spinner)findViewById(R.id.provSpinner));
    this.backButton = ((Button)findViewById(R.id.backOneTextApp));
    this.driveImage = ((ImageView)findViewById(R.id.uploadDrive));
    this.idFrontImage = ((ImageView)findViewById(R.id.uplaodIDfront));
    this.cancelButton = ((Button)findViewById(R.id.cancelButt));
    this.idBackImage = ((ImageView)findViewById(R.id.uploadIDbehind));
    this.personalImage = ((ImageView)findViewById(R.id.uploadPersonal));
    this.leaderImage = ((ImageView)findViewById(R.id.uploadLeader));
    this.locationLayout = ((LinearLayout)findViewById(R.id.locationLayout));
    this.submitButton = ((Button)findViewById(R.id.addTeamOneTextApp));
    this.titleView = ((TextView)findViewById(R.id.textOneTextApp));
    this.urlEdit = ((EditText)findViewById(R.id.urlLayout));
    this.citySpinner = ((Spinner)findViewById(R.id.citySpinner));
    this.uploadImgLayout = ((LinearLayout)findViewById(R.id.uploadImgLayout));
    // Listeners are attached only to views that exist, so a layout without one of these ids gets
    // no handler for it rather than failing.
    View localView1 = findViewById(R.id.uploadDrive);
    if (localView1 != null) {
      localView1.setOnClickListener(new UploadDriveListener(this));
    }
    View localView2 = findViewById(R.id.uploadPersonal);
    if (localView2 != null) {
      localView2.setOnClickListener(new UploadPersonalListener(this));
    }
    View localView3 = findViewById(R.id.uploadIDbehind);
    if (localView3 != null) {
      localView3.setOnClickListener(new UploadIdBackListener(this));
    }
    // takePhotoButt and selectlocalButt are not kept in fields; they are looked up only to receive
    // their listeners.
    View localView4 = findViewById(R.id.takePhotoButt);
    if (localView4 != null) {
      localView4.setOnClickListener(new TakePhotoListener(this));
    }
    View localView5 = findViewById(R.id.addTeamOneTextApp);
    if (localView5 != null) {
      localView5.setOnClickListener(new SubmitListener(this));
    }
    View localView6 = findViewById(R.id.cancelButt);
    if (localView6 != null) {
      localView6.setOnClickListener(new CancelListener(this));
    }
    View localView7 = findViewById(R.id.uplaodIDfront);
    if (localView7 != null) {
      localView7.setOnClickListener(new UploadIdFrontListener(this));
    }
    View localView8 = findViewById(R.id.selectlocalButt);
    if (localView8 != null) {
      localView8.setOnClickListener(new SelectLocalListener(this));
    }
    View localView9 = findViewById(R.id.uploadLeader);
    if (localView9 != null) {
      localView9.setOnClickListener(new UploadLeaderListener(this));
    }
    View localView10 = findViewById(R.id.backOneTextApp);
    if (localView10 != null) {
      localView10.setOnClickListener(new BackListener(this));
    }
    // initPage runs last, after every field above is bound and every listener is set.
    initPage();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // injectExtras runs before super.onCreate; setContentView then leads through the overridden
    // overload into initViews.
    injectExtras(paramBundle);
    super.onCreate(paramBundle);
    setContentView(R.layout.user_auth_apply_layout);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    // The super call inflates the layout first, so initViews can find the views.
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
