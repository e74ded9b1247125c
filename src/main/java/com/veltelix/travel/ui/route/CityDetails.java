/*
 * Shows route groups for one destination city in an expandable list, taking the destination from
 * the intent. onCreate calls loadRoute, which is marked to run on the UI thread. loadRoute hides
 * the publish button, reads the city route, sets the title and asks RouteListLoader for the city's
 * groups through routeCallback; if the route is absent it shows a not-found title and toast.
 * loadChildren collapses the groups, then expands the chosen one from the per-group cache or
 * requests its routes when nothing is cached. The static getters and setters expose private state
 * to classes that take this activity.
 */
package com.veltelix.travel.ui.route;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.CityRouteModel;
import com.veltelix.travel.widget.MarqueeText;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.ActivityClassMapper;
import unnamed.CityDetailsExpandableAdapter;
import unnamed.CityGroup;
import unnamed.CityGroupCallback;
import unnamed.CityGroupLoadCallback;
import unnamed.CityGroupClickListener;
import unnamed.CityPlaceTextFiller;
import unnamed.PlaceTextFiller;
import unnamed.RouteDataStore;
import unnamed.RouteListLoader;
import unnamed.LoadCallback;

@EActivity(R.layout.destination_details_layout)
public class CityDetails extends BaseActivity {
    /**
     * 当前出发地的信息
     */
    @ViewById
    public ExpandableListView routeList;
    @ViewById
    MarqueeText titleText;
    @ViewById
    Button publishButton;

    private CityDetailsExpandableAdapter adapter;
    /**
     * Child routes of the group last passed to loadChildren; null or empty when that group has not
     * been fetched.
     */
    public List currentChildren;
    private RouteListLoader routeFetcher;
    private RouteDataStore dataStore;
    /**
     * Assigned through setGroups; each entry is cast to CityGroup, whose code keys the route
     * request.
     */
    private List groups;
    /**
     * Children per group position, created on first use in loadChildren. Entries are only read
     * here, so they come in through getCachedChildren.
     */
    private SparseArray cachedChildren;
    private CityRouteModel cityRoute;
    /**
     * Restored as the list selection in onResume.
     */
    public int selectedGroup = 0;

    private LoadCallback routeCallback = new CityGroupLoadCallback(this);

    private PlaceTextFiller expandListener = new CityPlaceTextFiller(this);

    private ExpandableListView.OnGroupClickListener groupClickListener = new CityGroupClickListener(
            this);

    public static SparseArray getCachedChildren(CityDetails activity) {
        return activity.cachedChildren;
    }

    public static ExpandableListView.OnGroupClickListener getGroupClickListener(
            CityDetails activity) {
        return activity.groupClickListener;
    }

    public static CityRouteModel getCityRoute(CityDetails activity) {
        return activity.cityRoute;
    }

    public static CityDetailsExpandableAdapter getAdapter(
            CityDetails activity) {
        return activity.adapter;
    }

    public static PlaceTextFiller getExpandListener(CityDetails activity) {
        return activity.expandListener;
    }

    public static List getGroups(CityDetails activity) {
        return activity.groups;
    }

    public static RouteDataStore getDataStore(CityDetails activity) {
        return activity.dataStore;
    }

    private void loadChildren(int groupPosition) {
        if (cachedChildren == null) {
            cachedChildren = new SparseArray();
        }
        // Collapsing first leaves at most the chosen group open after this call.
        for (int i = 0; i < routeList.getCount(); i++) {
            routeList.collapseGroup(i);
        }
        currentChildren = (List) cachedChildren.get(groupPosition);
        // An empty cached list counts as missing, so the group is requested again. For example,
        // uncached group 2 sends group 2's code and the destination city code with the same 1 and
        // 100 arguments as the group request, and the callback is told position 2.
        if (currentChildren == null || currentChildren.isEmpty()) {
            routeFetcher.loadGroupRoutes(((CityGroup) groups.get(groupPosition)).code, cityRoute.destinCityCode, 1, 100,
                    new CityGroupCallback(this, groupPosition));
        } else {
            routeList.expandGroup(groupPosition);
        }

    }

    /**
     * Used when the intent carries no route.
     */
    private void showNotFound(TextView title) {
        title.setText("未找到该行程");
        Toast.makeText(this, "未找到该目的的任何信息，请重试。", Toast.LENGTH_SHORT).show();
    }

    public static void loadChildrenFor(CityDetails activity, int groupPosition) {
        activity.loadChildren(groupPosition);
    }

    public static void setAdapter(CityDetails activity,
                                  CityDetailsExpandableAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setGroups(CityDetails activity, List groups) {
        activity.groups = groups;
    }

    @UiThread
    void loadRoute() {
        publishButton.setVisibility(View.INVISIBLE);
        Intent intent = this.getIntent();
        Bundle data = intent.getExtras();
        cityRoute = (CityRouteModel) data.getSerializable("parameterCityDetails");
        // Without a route no loader is created, so loadChildren must not run on this screen.
        if (cityRoute != null) {
            titleText.setText("去往" + cityRoute.destinCity);
            routeFetcher = new RouteListLoader();
            dataStore = new RouteDataStore();
            // The groups arrive through routeCallback; nothing here expands a group.
            routeFetcher.loadCityGroups(cityRoute.destinCityCode, 1, 100, routeCallback);
        } else {
            showNotFound(titleText);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the layout is set; CityDetails_ overrides loadRoute to post it, so it runs
        // after the views are bound.
        loadRoute();
        BaseApplicationList.getInstance().addActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key and the back button both go through goBack; returning true keeps the
        // default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Click
    public void onBackClicked() {
        goBack();
    }

    @Click
    public void onPublishClicked() {
        // The target class is resolved through ActivityClassMapper rather than started as
        // PublishRoute directly.
        Intent intent = new Intent(this, ActivityClassMapper
                .getActivityClass(PublishRoute.class));
        this.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Restores selectedGroup each time the screen is shown.
        routeList.setSelection(selectedGroup);
        routeList.requestFocus();
        super.onResume();
    }

}
