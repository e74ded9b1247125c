/*
 * Binds UserAuth to user_auth_main_layout. onCreate sets the layout, and every setContentView
 * overload then runs initViews. initViews fills the title, back button and four entry layouts by
 * id and attaches a click listener to each of those five views if present. It then calls initPage,
 * which sets the title.
 */
package com.veltelix.travel.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.DriverListener;
import unnamed.LeaderListener;
import unnamed.LvyouListener;
import unnamed.TrueNameListener;
import unnamed.UserAuthBackListener;

public final class UserAuth_
  extends UserAuth
{
  private void injectExtras(Bundle paramBundle) {}
  
  /**
   * A missing id leaves its field null; initPage dereferences titleView, so textOneTextApp must
   * exist in the layout.
   */
  private void initViews()
  {
    this.titleView = ((TextView)findViewById(R.id.textOneTextApp));
    this.trueNameLayout = ((LinearLayout)findViewById(R.id.trueNameLayout));
    this.driverLayout = ((LinearLayout)findViewById(R.id.driverLayout));
    this.backButton = ((Button)findViewById(R.id.backOneTextApp));
    this.lvyouLayout = ((LinearLayout)findViewById(R.id.lvyouLayout));
    this.leaderLayout = ((LinearLayout)findViewById(R.id.leaderLayout));
    // The listeners go on the layouts themselves, not on buttons inside them.
    View localView1 = findViewById(R.id.trueNameLayout);
    if (localView1 != null) {
      localView1.setOnClickListener(new TrueNameListener(this));
    }
    View localView2 = findViewById(R.id.driverLayout);
    if (localView2 != null) {
      localView2.setOnClickListener(new DriverListener(this));
    }
    View localView3 = findViewById(R.id.lvyouLayout);
    if (localView3 != null) {
      localView3.setOnClickListener(new LvyouListener(this));
    }
    View localView4 = findViewById(R.id.backOneTextApp);
    if (localView4 != null) {
      localView4.setOnClickListener(new UserAuthBackListener(this));
    }
    View localView5 = findViewById(R.id.leaderLayout);
    if (localView5 != null) {
      localView5.setOnClickListener(new LeaderListener(this));
    }
    // initPage runs only after every field and listener above is in place.
    initPage();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    injectExtras(paramBundle);
    super.onCreate(paramBundle);
    // Setting the content view again later would rerun initViews and initPage, registering the
    // activity with BaseApplicationList a second time.
    setContentView(R.layout.user_auth_main_layout);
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
