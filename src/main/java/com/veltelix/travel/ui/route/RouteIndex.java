/*
 * Shows the route start page: two grids of hot departure and destination cities, free-text search
 * fields, a date field and buttons to publish or view routes. Once the views are bound, setUpViews
 * creates the loader and data store, styles the header and starts routeListLoader.load with
 * loadCallback, which holds this activity. bindAdapters fills the grids from routeIndexData.
 * Tapping a city, searching or pressing a more button opens another screen with its inputs in a
 * Bundle. selectedPosition is shared by both grids so that onResume can restore it, and back must
 * be pressed twice to exit.
 */
package com.veltelix.travel.ui.route;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.RouteIndexDataModel;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.Calendar;

import unnamed.RouteIndexDateListener;
import unnamed.RouteIndexItemListener;
import unnamed.ActivityClassMapper;
import unnamed.StringUtils;
import unnamed.HotCityAdapter;
import unnamed.GridItemListener;
import unnamed.RouteListLoader;
import unnamed.RouteDataStore;
import unnamed.RouteIndexData;
import unnamed.LoadCallback;
import unnamed.RouteIndexLoadCallback;

@EActivity(R.layout.route_main_new_layout)
public class RouteIndex extends BaseActivity {

    @ViewById
    Button publishButton;

    @ViewById
    GridView fromGrid;

    @ViewById
    GridView targetGrid;

    @ViewById
    EditText searchTargetText;

    @ViewById
    EditText searchFromText;

    @ViewById
    public TextView searchTime;

    @ViewById
    TextView tittleTextRouteIndex;

    @ViewById
    Button backButtRouteIndex;

    @ViewById
    Button fromMore;

    @ViewById
    Button targetMore;

    @ViewById
    Button searchBtnRouteMainNew;

    /**
     * Last tapped position in either grid. Both item click handlers write it, and onResume applies
     * it to both grids.
     */
    public int selectedPosition = 0;

    public RouteDataStore routeDataStore;

    HotCityAdapter fromAdapter;

    HotCityAdapter targetAdapter;

    public RouteIndexData routeIndexData;

    RouteListLoader routeListLoader;

    /**
     * Set by the first back press. While it is true, the next back press exits the app.
     */
    private boolean exitPending = false;

    /**
     * Starting date for the date picker, taken from the device clock in setUpViews. The month is
     * zero-based, as Calendar.MONTH returns it, which is what DatePickerDialog expects.
     */
    private int year, month, day;

    LoadCallback loadCallback = new RouteIndexLoadCallback(this);

    private DatePickerDialog.OnDateSetListener dateSetListener = new RouteIndexDateListener(this);

    @ItemClick
    public void onFromItemClick(int pos)
    {
        // Stored before the screen change so onResume can reselect this cell on return.
        selectedPosition = pos;
        RouteIndexDataModel model = (RouteIndexDataModel) fromGrid.getItemAtPosition(pos);
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(RouteCities.class));
        Bundle bundle = new Bundle();
        // Destination-grid taps send their model under this same key, so RouteCities receives one
        // key from either grid.
        bundle.putSerializable("param_from_index", model);
        intent.putExtras(bundle);
        openActivity(intent);
    }

    /**
     * One listener instance is shared by both city adapters.
     */
    public GridItemListener itemListener = new RouteIndexItemListener(this);

    /**
     * Reads the city lists from the routeIndexData field. Each adapter is built on the first call
     * only; once an adapter exists and its grid is bound, later calls leave it as is, so changes
     * to routeIndexData after that do not reach the grids.
     */
    public void bindAdapters(RouteIndexData data)
    {
        if(fromAdapter == null||fromGrid == null)
        {
            fromAdapter = new HotCityAdapter(this,routeIndexData.fromCities,itemListener);
            fromGrid.setAdapter(fromAdapter);
        }
        if(targetAdapter == null||targetGrid == null)
        {
            targetAdapter = new HotCityAdapter(this,routeIndexData.targetCities,itemListener);
            targetGrid.setAdapter(targetAdapter);
        }
    }

    @AfterViews
    void setUpViews()
    {
        // Registers this activity in the app-wide list that exitApp works through.
        BaseApplicationList.getInstance().addActivity(this);
        // The null checks keep the existing loader and store when this runs again, which happens
        // each time setContentView rebinds the views.
        if(routeListLoader == null)
        {
            routeListLoader = new RouteListLoader();
        }
        if(routeDataStore == null)
        {
            routeDataStore = new RouteDataStore();
        }
        // A transparent selector hides the default highlight on grid items.
        targetGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        fromGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        backButtRouteIndex.setBackgroundColor(Color.TRANSPARENT);
        backButtRouteIndex.setText("   行程");
        backButtRouteIndex.setTextColor(Color.WHITE);
        backButtRouteIndex.setTextSize(16f);
        publishButton.setVisibility(View.VISIBLE);
        publishButton.setBackgroundResource(R.drawable.my_route_layout_publish_route_btn_bg);
        // Captured once here, so the picker opens on the day this screen was set up.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DATE);
        // Starts the city list load last, after every view has been styled.
        routeListLoader.load(loadCallback);
    }

    @ItemClick
    public void onTargetItemClick(int pos)
    {
        selectedPosition = pos;
        RouteIndexDataModel model = (RouteIndexDataModel) targetGrid.getItemAtPosition(pos);
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(RouteCities.class));
        Bundle bundle = new Bundle();
        bundle.putSerializable("param_from_index", model);
        intent.putExtras(bundle);
        openActivity(intent);
    }

    @Click
    public void openPublished()
    {
        // Unlike openPublish, this adds no flags and requests no result.
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(PublishedRoute.class));
        startActivity(intent);
    }


    @Click
    public void openPublish()
    {
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(PublishRoute.class));
        // Request code 1118 is the one RouteMain handles with onPublishResult.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1118);
    }

    @Click
    public void showDatePicker()
    {
        // Id 1 is the date picker case in onCreateDialog. showDialog keeps the dialog it first
        // builds, so year, month and day are read only on the first opening.
        showDialog(1);
    }

    @Click
    public void search()
    {
        // The search runs when at least one city field has text. For example, an empty from field
        // with destination text still searches.
        if(StringUtils.isEmpty(searchFromText.getText().toString()) &&
           StringUtils.isEmpty(searchTargetText.getText().toString()))
        {
            Toast.makeText(this, "请输入搜索条件", Toast.LENGTH_SHORT).show();
        }else
        {
            Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(RouteSearch.class));
            Bundle bundle = new Bundle();
            bundle.putString("param_route_search_from_city_text", searchFromText.getText().toString());
            bundle.putString("param_route_search_target_city_text", searchTargetText.getText().toString());
            // Unless the date listener has changed it, this is the hint text that onResume put in
            // the field.
            bundle.putString("param_route_search_time_text", searchTime.getText().toString());
            intent.putExtras(bundle);
            openActivity(intent);
        }
    }

    @Click
    public void openTargetMore()
    {
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(RouteMore.class));
        Bundle bundle = new Bundle();
        // The two more buttons open the same screen and differ only by this type value.
        bundle.putString("param_route_more_type", "target_city");
        intent.putExtras(bundle);
        openActivity(intent);
    }

    @Click
    public void openNowMore()
    {
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(RouteMore.class));
        Bundle bundle = new Bundle();
        bundle.putString("param_route_more_type", "now_city");
        intent.putExtras(bundle);
        openActivity(intent);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1:
                return new DatePickerDialog(this, dateSetListener, year, month, day);
            default:
                return null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean c = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if(exitPending)
            {
                ((BaseApplication)getApplication()).exitApp();
                // Returning false after exitApp() leaves the key unconsumed. The first press returns
                // true, so the activity stays open.
                c = false;
            }else
            {
                Toast.makeText(this, "再次点击将会退出程序。", Toast.LENGTH_SHORT).show();
                exitPending = true;
            }
        }
        else
        {
            c = super.onKeyDown(keyCode, event);
        }
        return c;
    }

    @Override
    protected void onResume() {
        // Clearing the inputs here means a return from RouteSearch shows empty fields and the hint
        // again.
        searchFromText.setText("");
        searchTargetText.setText("");
        searchTime.setText(R.string.route_index_search_time_hint);
        fromGrid.setSelection(selectedPosition);
        fromGrid.requestFocus();
        targetGrid.setSelection(selectedPosition);
        // targetGrid asks for focus last, so it ends up focused if it can take focus.
        targetGrid.requestFocus();
        super.onResume();
    }

}
