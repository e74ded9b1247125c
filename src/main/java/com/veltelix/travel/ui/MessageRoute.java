/*
 * Shows route messages taken from a RouteMessageStore in a list, and opens the people who joined a
 * route when one is tapped. initData runs once the views are bound: it registers the activity,
 * sets the title and the tab highlight, hides the load-more footer and loads the routes once. No
 * refresh or paging listener is attached. The back key and the back button both close this
 * activity.
 */
package com.veltelix.travel.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.ui.route.JoinedPerson;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.ActivityClassMapper;
import unnamed.MessageRouteAdapter;
import unnamed.RouteMessageStore;
import unnamed.TripRequest;

@EActivity(R.layout.system_message_route_layout)
public class MessageRoute extends BaseActivity
{

    @ViewById
    Button noticeButton;
    @ViewById
    Button contactButton;
    @ViewById
    Button placeButton;
    @ViewById
    Button backButton;
    @ViewById
    TextView titleText;
    @ViewById
    RelativeLayout loadMoreView;
    @ViewById
    BaseListView listView;
    private int selectedPosition;
    /**
     * Created in initData, so loadRoutes must not run before initData.
     */
    private RouteMessageStore routeLoader;
    private MessageRouteAdapter adapter;
    private List routes;

    public MessageRoute()
    {
        selectedPosition = 0;
    }

    /**
     * Fetches the routes from the store on each call. A new adapter is built, and the routes
     * marked read, only when there is no adapter yet. With an existing adapter the fetched list is
     * stored in routes but is not passed to it. An empty or null result shows a toast.
     */
    private void loadRoutes(int i)
    {
        routes = routeLoader.getRoutes();
        if(routes != null && !routes.isEmpty())
        {
            if(adapter == null || listView == null)
            {
                adapter = new MessageRouteAdapter(MessageRoute.this, routes);
                listView.setAdapter(adapter);
                routeLoader.markRead();
            }
        } else
        {
            Toast.makeText(MessageRoute.this, "\u6682\u65E0\u4FE1\u606F", Toast.LENGTH_SHORT).show();
        }
    }

    @ItemClick
    public void onItemClick(final int position)
    {
        TripRequest route = (TripRequest)listView.getItemAtPosition(position);
        // The route's createdTime is passed as the ROUTE_ID extra, and its type decides which
        // putExtra overload is used.
        Intent intent = (new Intent(MessageRoute.this, ActivityClassMapper.getActivityClass(JoinedPerson.class))).putExtra("ROUTE_ID", route.createdTime);
        openActivity(intent);
    }

    @AfterViews
    void initData()
    {
        BaseApplicationList.getInstance().addActivity(this);
        titleText.setText("\u884C\u7A0B");
        placeButton.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
        routeLoader = new RouteMessageStore();
        // The footer is hidden because nothing here loads more pages.
        loadMoreView.setVisibility(View.GONE);
        loadRoutes(1);
    }

    @Click
    public void openMessageMain()
    {
        Intent intent = new Intent();
        intent.setClass(MessageRoute.this, ActivityClassMapper.getActivityClass(MessageMain.class));
        startActivity(intent);
    }

    @Click
    public void openSystemMessage()
    {
        Intent intent = new Intent(MessageRoute.this, ActivityClassMapper.getActivityClass(SystemMessage.class));
        startActivity(intent);
    }

    @Click
    public void goBack()
    {
        closeActivity();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        boolean flag;
        if(i == KeyEvent.KEYCODE_BACK)
        {
            // Returns true, so the key is consumed after closeActivity and super is not called.
            closeActivity();
            flag = true;
        } else
        {
            flag = super.onKeyDown(i, keyevent);
        }
        return flag;
    }

    @Override
    protected void onResume()
    {
        // Scrolls to selectedPosition, which this class only ever sets to 0, in the constructor.
        listView.setSelection(selectedPosition);
        listView.requestFocus();
        super.onResume();
    }
}
