/*
 * Lists users of one type in a refresh and load-more list. initPage builds the presenter and
 * requests page 1 of type 3, and the reply comes back through loadCallback. The static accessors
 * and applyUserList expose userList, the loading flag and showList to outside code such as that
 * callback. pageIndex, userType and loading are shared between the request side (loadPage,
 * onRefresh, onLoadMore, the type buttons) and showList, where loading decides whether rows are
 * appended or replaced.
 */
package com.veltelix.travel.ui.auth;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.PersonInfoCard;
import com.veltelix.travel.ui.bnb.HotelList;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.ActivityClassMapper;
import unnamed.AppState;
import unnamed.AuthData;
import unnamed.AuthListLoadCallback;
import unnamed.AuthListNoDataListener;
import unnamed.AuthPresenter;
import unnamed.LoadCallback;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RefreshView;
import unnamed.StringUtils;
import unnamed.UserListAdapter;

@EActivity(R.layout.user_auth_list_layout)
public class AuthList
  extends BaseActivity
  implements LoadMoreListener, OnRefreshListener
{
  /**
   * Built on the first non-empty result and reused afterwards; null until then.
   */
  private UserListAdapter adapter;
  @ViewById
  Button guideTypeButton;
  @ViewById
  Button playTypeButton;
  @ViewById
  Button driverTypeButton;
  @ViewById
  public BaseListView listView;
  @ViewById
  Button applyButton;
  public final int pageSize = 10;
  /**
   * Page number sent with each request; onRefresh resets it to 1 and onLoadMore adds 1, so two
   * load-mores after a refresh ask for page 3.
   */
  public int pageIndex = 1;
  /**
   * True from onLoadMore until showList finishes, so the next result is appended instead of
   * replacing the rows.
   */
  private boolean loading = false;
  private AuthData authData;
  @ViewById
  Button backButton;
  /**
   * Last tapped row, reselected by onResume when the activity comes back.
   */
  public int selectedPosition = 0;
  /**
   * Type sent to loadUsers: 2 for the driver button, 3 for guide, 4 for play; 3 is the default.
   */
  private int userType = 3;
  /**
   * Set by the first back press; while it is true, the next back press exits the app.
   */
  private boolean exitPending = false;
  LoadCallback loadCallback = new AuthListLoadCallback(this);
  @ViewById
  TextView titleView;
  private List userList;
  private AuthPresenter presenter;
  
  public static List getUserList(AuthList list)
  {
    return list.userList;
  }
  
  public static AuthData getAuthData(AuthList list)
  {
    return list.authData;
  }
  
  public static void setUserList(AuthList list, List users)
  {
    list.userList = users;
  }
  
  public static void setLoading(AuthList list, boolean loading)
  {
    list.loading = loading;
  }
  
  /**
   * users is used only when the adapter is first created; after that, the rows come from
   * userList. An empty or null userList goes to onNoData. listView must be bound, because the last
   * line always dereferences it.
   */
  private void showList(List users)
  {
    // The check uses the field userList, not the argument, so userList must be stored before this
    // is called.
    if ((this.userList != null) && (!this.userList.isEmpty()))
    {
      if ((this.adapter != null) && (this.listView != null))
      {
        // Loading more appends; a refresh replaces the whole list
        if (this.loading)
        {
          // Each entry of userList is added, so with loading set a 10-row userList adds 10 rows
          // below the existing ones.
          for (int i = 0; i < this.userList.size(); i++) {
            this.adapter.addUser((UserModel)this.userList.get(i));
          }
        }
        else
        {
          this.adapter.setUsers(this.userList);
          this.listView.onRefreshComplete();
        }
      }
      else
      {
        // On this first pass onRefreshComplete is not called; the adapter and the refresh and
        // load-more hooks are set up instead.
        this.adapter = new UserListAdapter(this, users);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnRefreshListener(this);
        this.listView.setOnLoadMoreListener(this);
      }
    }
    else
    {
      // onNoData still sees the current loading value here, since loading is cleared only
      // afterwards.
      onNoData();
      Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
    }
    // Both are reset after every result, empty or not.
    this.loading = false;
    this.listView.setLoadingMore(false);
  }
  
  public static boolean isLoading(AuthList list)
  {
    return list.loading;
  }
  
  /**
   * Public way in to the private showList for objects that hold this activity.
   */
  public static void applyUserList(AuthList list, List users)
  {
    list.showList(users);
  }
  
  private void loadPage()
  {
    this.presenter.loadUsers(this.userType, this.pageIndex, this.loadCallback);
  }
  
  private void onNoData()
  {
    // Only an empty first load or refresh clears the rows, shows the retry view and ends a pull.
    if (!this.loading)
    {
      // adapter is still null when the very first load returns nothing.
      if (this.adapter != null) {
        this.adapter.clear();
      }
      RefreshView.showView(this, new AuthListNoDataListener(this));
      this.listView.onRefreshComplete();
    }
  }
  
  @Click
  public void onApplyClick()
  {
    // Applying needs a bound phone number; without one only a toast is shown.
    if (StringUtils.isNotEmpty(AppState.currentUser.phoneNum)) {
      startActivity(new Intent(this, ActivityClassMapper.getActivityClass(UserAuth.class)));
    } else {
      Toast.makeText(this, "请先到用户设置里绑定手机号才能申请认证。", Toast.LENGTH_SHORT).show();
    }
  }
  
  @Click
  public void onDriverClick()
  {
    this.driverTypeButton.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
    this.guideTypeButton.setBackgroundResource(R.drawable.route_city_user_type_btn);
    this.playTypeButton.setBackgroundResource(R.drawable.route_city_user_type_btn);
    // onRefresh then reloads from page 1 with the new type.
    this.userType = 2;
    onRefresh();
  }
  
  @Click
  public void onGuideClick()
  {
    this.userType = 3;
    this.driverTypeButton.setBackgroundResource(R.drawable.route_city_user_type_btn);
    this.guideTypeButton.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
    this.playTypeButton.setBackgroundResource(R.drawable.route_city_user_type_btn);
    onRefresh();
  }
  
  @Click
  public void onHotelClick()
  {
    startActivity(new Intent(this, ActivityClassMapper.getActivityClass(HotelList.class)));
  }
  
  @Click
  public void onPlayClick()
  {
    this.userType = 4;
    this.driverTypeButton.setBackgroundResource(R.drawable.route_city_user_type_btn);
    this.guideTypeButton.setBackgroundResource(R.drawable.route_city_user_type_btn);
    this.playTypeButton.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
    onRefresh();
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back must be pressed twice to exit the app
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      if (this.exitPending)
      {
        ((BaseApplication)getApplication()).exitApp();
        // After exitApp, false is returned so the key is reported as not handled.
        return false;
      }
      Toast.makeText(this, "再次点击将会退出程序。", Toast.LENGTH_SHORT).show();
      this.exitPending = true;
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onLoadMore()
  {
    // loading is set before the request so showList appends the result; from page 1 this asks for
    // page 2.
    this.loading = true;
    this.pageIndex += 1;
    loadPage();
  }
  
  @ItemClick
  public void onItemClick(int position)
  {
    this.selectedPosition = position;
    // The row object must be a UserModel; its userID is passed to the card under the key
    // DBW_USERCARD_UID.
    UserModel user = (UserModel)this.listView.getItemAtPosition(position);
    Intent intent = new Intent();
    intent.setClass(this, ActivityClassMapper.getActivityClass(PersonInfoCard.class));
    Bundle bundle = new Bundle();
    bundle.putLong("DBW_USERCARD_UID", user.userID);
    intent.putExtras(bundle);
    openActivity(intent);
  }
  
  @Override
  public void onRefresh()
  {
    this.pageIndex = 1;
    loadPage();
  }
  
  @AfterViews
  void initPage()
  {
    BaseApplicationList.getInstance().addActivity(this);
    this.presenter = new AuthPresenter(this);
    this.authData = new AuthData();
    // Only the guide button is marked here, matching the default userType of 3; the other two keep
    // the layout's background.
    this.guideTypeButton.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
    loadPage();
    this.applyButton.setVisibility(View.VISIBLE);
    this.applyButton.setText("申请   ");
    // White text on a transparent button.
    this.applyButton.setTextColor(Color.WHITE);
    this.applyButton.setTextSize(16.0F);
    this.applyButton.setBackgroundColor(Color.TRANSPARENT);
    this.backButton.setText("  酒店客栈");
    this.backButton.setTextColor(Color.WHITE);
    this.backButton.setTextSize(16.0F);
    this.backButton.setBackgroundColor(Color.TRANSPARENT);
  }
  
  @Override
  protected void onResume()
  {
    // Restores the row tapped before leaving, then gives the list focus.
    this.listView.setSelection(this.selectedPosition);
    this.listView.requestFocus();
    super.onResume();
  }
}
