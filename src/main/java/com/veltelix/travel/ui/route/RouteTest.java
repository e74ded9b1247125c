/*
 * Activity that only declares route_main_new_layout as its layout.
 */
package com.veltelix.travel.ui.route;

import android.app.Activity;

import com.googlecode.androidannotations.annotations.EActivity;
import com.lvyou.ba.R;

@EActivity(R.layout.route_main_new_layout)
public class RouteTest extends Activity
{
}
