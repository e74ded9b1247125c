/*
 * Binds RouteSearch's views and listeners once a layout is set. onCreate calls the superclass and
 * then sets the search layout. Each setContentView overload calls bindViews, which looks up the
 * fields by id, with the result list under the same list id RouteMore_ uses. It then attaches
 * listeners to the search button, back button, time view and list items, and calls init. init, and
 * with it the first search request, runs again whenever a content view is set.
 */
package com.veltelix.travel.ui.route;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.RouteSearchSearchClickListener;
import unnamed.RouteSearchBackClickListener;
import unnamed.RouteSearchTimeClickListener;
import unnamed.RouteSearchItemClickListener;

public final class RouteSearch_ extends RouteSearch
{
  /**
   * Empty body, so saved state is never read.
   */
  private void initExtras(Bundle bundle)
  {
  }
  /**
   * Runs only after a content view is set, because findViewById finds nothing before that. Views
   * that are not found keep no listener.
   */
  private void bindViews()
  {
    fromCityInput = ((EditText) findViewById( R.id.searchFromText));
    addTeamButton = ((Button) findViewById( R.id.addTeamOneTextApp));
    titleText = ((TextView) findViewById( R.id.textOneTextApp));
    backButton = ((Button) findViewById( R.id.backOneTextApp));
    timeView = ((TextView) findViewById( R.id.searchTime));
    resultList = ((BaseListView) findViewById( R.id.listView));
    targetCityInput = ((EditText) findViewById( R.id.searchTargetText));
    searchButton = ((Button) findViewById( R.id.searchBtn));
    {
      View view = findViewById( R.id.searchBtn);
      if (view!= null) {
        view.setOnClickListener(new RouteSearchSearchClickListener(this));
      }
    }
    {
      View view = findViewById( R.id.backOneTextApp);
      if (view!= null) {
        view.setOnClickListener(new RouteSearchBackClickListener(this));
      }
    }
    {
      View view = findViewById( R.id.searchTime);
      if (view!= null) {
        view.setOnClickListener(new RouteSearchTimeClickListener(this));
      }
    }
    {
      AdapterView view = (AdapterView) findViewById( R.id.listView);
      if (view!= null) {
        view.setOnItemClickListener(new RouteSearchItemClickListener(this));
      }
    }
    // Called last, so init can set the title and load into an assigned list.
    init();
  }
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    initExtras(savedInstanceState);
    super.onCreate(savedInstanceState);
    setContentView( R.layout.route_search_main_layout);
  }
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    bindViews();
  }
  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    bindViews();
  }
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    bindViews();
  }
}
