/*
 * Shows a list of travel-book entries fetched through TravelBookFetcher and opens the URL of a
 * tapped entry in an external viewer. initViews titles the screen, hides the back button and calls
 * loadItems; fetch results are reported to fetchListener, while adapterListener is handed to the
 * adapter. The public static methods expose the private list, data holder, showItems and
 * clearAndReload to code outside this class. The Back key exits the application, and the last
 * tapped row is re-selected on every resume.
 */
package com.veltelix.travel.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.app.BaseApplicationList;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.FetchCallback;
import unnamed.ItemActionListener;
import unnamed.ItemActionListenerImpl;
import unnamed.LoadCallback;
import unnamed.RefreshCallback;
import unnamed.RefreshView;
import unnamed.TravelBookAdapter;
import unnamed.TravelBookFetcher;
import unnamed.TravelBookItem;
import unnamed.TravelDataHolder;

@EActivity(R.layout.travel_book_main_layout)
public class TravelBookMain extends BaseActivity {
    private TravelBookAdapter adapter;

    private TravelBookFetcher fetcher;

    private List items;

    private TravelDataHolder dataHolder;

    /**
     * Row index saved by openItem and restored in onResume; it starts at 0, so the first resume
     * selects the top row.
     */
    private int selectedPosition = 0;

    @ViewById
    TextView titleText;

    @ViewById
    ListView listView;

    /**
     * Both listeners are created with this activity when the object is constructed, before any
     * view exists.
     */
    private ItemActionListener adapterListener = new ItemActionListenerImpl(this);

    private LoadCallback fetchListener = new FetchCallback(this);

    /**
     * The static accessors read or write the private fields without checks; a null list or holder
     * is stored as given.
     */
    public static List getItems(TravelBookMain main) {
        return main.items;
    }

    public static TravelDataHolder getDataHolder(TravelBookMain main) {
        return main.dataHolder;
    }

    public static void callClearAndReload(TravelBookMain main) {
        main.clearAndReload();
    }

    public static void setItems(TravelBookMain main, List items) {
        main.items = items;
    }

    public static void setDataHolder(TravelBookMain main, TravelDataHolder dataHolder) {
        main.dataHolder = dataHolder;
    }

    /**
     * 显示数据
     */
    private void showItems(List dataList) {
        // A null or empty list counts as no data: the adapter is cleared, the refresh view is
        // shown and a short toast appears.
        if (dataList != null && !dataList.isEmpty()) {
            // The adapter is built once and then reused: a first call with 3 items creates it and
            // attaches it to listView, and a later call with 5 items only passes the new list to
            // updateData.
            if (adapter != null && listView != null) {
                adapter.updateData(dataList);
            } else {
                adapter = new TravelBookAdapter(this, dataList, adapterListener);
                listView.setAdapter(adapter);
            }
        } else {
            clearAndReload();
            Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        }
    }

    public static void callShowItems(TravelBookMain main, List dataList) {
        main.showItems(dataList);
    }

    /**
     * 清空数据并显示刷新提示
     */
    private void clearAndReload() {
        // adapter is still null if no data has ever been shown, in which case clearing is skipped
        // and only the refresh view appears.
        if (adapter != null) {
            adapter.clear();
        }
        RefreshView.showView(this, new RefreshCallback(this));
    }

    /**
     * 打开网页
     */
    @ItemClick
    public void openItem(int position) {
        // Stored before the launch so that returning from the viewer restores this row in
        // onResume.
        selectedPosition = position;
        // The row object must be a TravelBookItem whose url field parses as a URI for ACTION_VIEW.
        TravelBookItem item = (TravelBookItem) listView.getItemAtPosition(position);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
    }

    @AfterViews
    void initViews() {
        // titleText is looked up again here from the shared title-bar id, replacing the value
        // assigned when views were bound.
        titleText = ((TextView) findViewById(R.id.textOneTextApp));
        titleText.setText("宝 典");
        // INVISIBLE hides the back button but keeps its space in the title bar.
        findViewById(R.id.backOneTextApp).setVisibility(View.INVISIBLE);
        loadItems();
        BaseApplicationList.getInstance().addActivity(this);
    }

    @UiThread
    public void loadItems() {
        // The fetcher is created lazily once and reused for every reload.
        if (fetcher == null) {
            fetcher = new TravelBookFetcher();
        }
        fetcher.fetch(fetchListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is not passed to super, so the activity's own back handling is skipped; exitApp
        // decides what happens, and false reports the key as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((BaseApplication) this.getApplication()).exitApp();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 恢复上次选中的位置
     */
    @Override
    protected void onResume() {
        // Runs before super.onResume; requestFocus moves focus to the list together with the
        // restored selection.
        listView.setSelection(selectedPosition);
        listView.requestFocus();
        super.onResume();
    }
}
