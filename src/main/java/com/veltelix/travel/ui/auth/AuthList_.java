/*
 * Binds AuthList to user_auth_list_layout. Every setContentView overload runs initViews after the
 * layout is set. initViews fills the buttons, title and list fields by id, attaches click
 * listeners to the three type buttons, back and apply, adds an item-click listener to the list,
 * and then calls initPage.
 */
package com.veltelix.travel.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.ApplyListener;
import unnamed.AuthListBackListener;
import unnamed.ItemClickListener;
import unnamed.TypeDriverListener;
import unnamed.TypeGuideListener;
import unnamed.TypePlayListener;

public final class AuthList_
  extends AuthList
{
  private void injectExtras(Bundle paramBundle) {}
  
  /**
   * listView must be found here, since onResume and showList dereference it without a check.
   */
  private void initViews()
  {
    this.driverTypeButton = ((Button)findViewById(R.id.typeDriver));
    this.titleView = ((TextView)findViewById(R.id.textOneTextApp));
    this.listView = ((BaseListView)findViewById(R.id.listView));
    this.applyButton = ((Button)findViewById(R.id.addTeamOneTextApp));
    this.playTypeButton = ((Button)findViewById(R.id.typePlay));
    this.backButton = ((Button)findViewById(R.id.backOneTextApp));
    this.guideTypeButton = ((Button)findViewById(R.id.typeGuide));
    View localView1 = findViewById(R.id.typeDriver);
    if (localView1 != null) {
      localView1.setOnClickListener(new TypeDriverListener(this));
    }
    View localView2 = findViewById(R.id.typePlay);
    if (localView2 != null) {
      localView2.setOnClickListener(new TypePlayListener(this));
    }
    View localView3 = findViewById(R.id.backOneTextApp);
    if (localView3 != null) {
      localView3.setOnClickListener(new AuthListBackListener(this));
    }
    View localView4 = findViewById(R.id.addTeamOneTextApp);
    if (localView4 != null) {
      localView4.setOnClickListener(new ApplyListener(this));
    }
    View localView5 = findViewById(R.id.typeGuide);
    if (localView5 != null) {
      localView5.setOnClickListener(new TypeGuideListener(this));
    }
    // The list is looked up again as a plain AdapterView, which is enough to set an item-click
    // listener.
    AdapterView localAdapterView = (AdapterView)findViewById(R.id.listView);
    if (localAdapterView != null) {
      localAdapterView.setOnItemClickListener(new ItemClickListener(this));
    }
    // initPage comes last because it styles guideTypeButton, applyButton and backButton, which
    // must already be bound.
    initPage();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    injectExtras(paramBundle);
    super.onCreate(paramBundle);
    // The content view is set after super.onCreate; that call reaches initViews through the
    // overridden setContentView.
    setContentView(R.layout.user_auth_list_layout);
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
