/*
 * Binds JoinedRoute's view fields to the my_route layout, attaches click listeners, and makes
 * initUi run later on the main thread. onCreate runs the base setup first, which calls initUi, and
 * then setContentView. Each setContentView overload re-runs injectViews, so the fields match
 * whichever content was set last.
 */
package com.veltelix.travel.ui.route;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.BackClickListener;
import unnamed.MyRouteClickListener;
import unnamed.ItemClickListener;
import unnamed.InitUiTask;

public final class JoinedRoute_ extends JoinedRoute {

    /**
     * Created with the activity on the thread that constructs it, so the posted tasks run on that
     * thread's loop.
     */
    private Handler handler = new Handler();

    private void injectExtras(Bundle bundle) {
    }

    /**
     * A listener is attached only when the view is found in the current content. The list is
     * looked up twice with the same id, once as the field and once as the AdapterView that
     * receives item clicks.
     */
    private void injectViews() {
        myJoinedButton = (Button) findViewById(R.id.myJoinedBtn);
        publishButton = (Button) findViewById(R.id.publishRouteButtMyRoute);
        titleText = (TextView) findViewById(R.id.tittleTextMyRoute);
        listView = (BaseListView) findViewById(R.id.listView);
        myRouteButton = (Button) findViewById(R.id.myRouteBtn);
        View v = findViewById(R.id.backButtMyRoute);
        if (v != null) {
            v.setOnClickListener(new BackClickListener(this));
        }
        v = findViewById(R.id.myRouteBtn);
        if (v != null) {
            v.setOnClickListener(new MyRouteClickListener(this));
        }
        AdapterView adapter = (AdapterView) findViewById(R.id.listView);
        if (adapter != null) {
            adapter.setOnItemClickListener(new ItemClickListener(this));
        }
    }

    @Override
    public void initUi() {
        // Posting instead of running at once delays the base initUi until after onCreate has
        // reached setContentView and bound the views it uses.
        handler.post(new InitUiTask(this));
    }

    /**
     * Exposes the base initUi, which this class overrides, so that code holding this instance can
     * still run the original body.
     */
    public void superInitUi() {
        super.initUi();
    }

    @Override
    public void onCreate(Bundle bundle) {
        injectExtras(bundle);
        super.onCreate(bundle);
        setContentView(R.layout.my_route);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        injectViews();
    }

    @Override
    public void setContentView(View v) {
        super.setContentView(v);
        injectViews();
    }

    @Override
    public void setContentView(View v, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(v, params);
        injectViews();
    }
}
