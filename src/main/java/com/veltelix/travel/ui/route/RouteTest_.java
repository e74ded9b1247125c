/*
 * Shows the new route layout. onCreate calls the superclass and then sets that layout, and every
 * setContentView overload then calls afterSetContent.
 */
package com.veltelix.travel.ui.route;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lvyou.ba.R;

public final class RouteTest_ extends RouteTest
{
  /**
   * Like initExtras, this has an empty body, so setting content binds no views and loads nothing.
   */
  private void afterSetContent()
  {
  }
  private void initExtras(Bundle bundle)
  {
  }
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    initExtras(savedInstanceState);
    super.onCreate(savedInstanceState);
    setContentView( R.layout.route_main_new_layout);
  }
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    afterSetContent();
  }
  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    afterSetContent();
  }
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    afterSetContent();
  }
}
