/*
 * Lists locally stored temporary photo notes in a paged list with pull-to-refresh and load-more.
 * initActivity shows the clear button, creates the NoteRequest and loads page 1. Refresh resets to
 * page 1 and replaces the list, while load-more advances the page and appends. loadPage fetches
 * synchronously and passes the result to showPhotos, which creates the adapter on the first
 * non-empty result and afterwards adds or replaces items depending on the appending flag. An empty
 * result clears the list and shows the no-data view unless it came from a load-more.
 */
package com.veltelix.travel.ui.photo;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.TempPhotoNoteModel;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.AdapterCallback;
import unnamed.TempPhotoNoDataListener;
import unnamed.ClearNegativeListener;
import unnamed.ClearPositiveListener;
import unnamed.LoadMoreListener;
import unnamed.NoteRequest;
import unnamed.OnRefreshListener;
import unnamed.RefreshView;
import unnamed.TempPhotoAdapter;
import unnamed.TempPhotoCallback;

/**
 * 本地存的临时相册
 */
@EActivity(R.layout.photo_note_temp_layout)
public class TempPhotoNote extends BaseActivity implements
        OnRefreshListener, LoadMoreListener {
    @ViewById
    BaseListView listView;
    @ViewById
    Button clearButton;
    @ViewById
    Button backButton;

    /**
     * The last page fetched; replaced on every load.
     */
    private List tempPhotos;
    private TempPhotoAdapter adapter;
    public final int pageSize = 10;
    /**
     * Counted from 1 on this side: the first load and onRefresh both use 1.
     */
    public int page = 1;
    /**
     * Restored as the list selection in onResume.
     */
    public int selectedPosition = 0;
    /**
     * True only between onLoadMore and the next showPhotos. It decides between appending and
     * replacing, and it suppresses the empty view.
     */
    private boolean appending = false;
    private NoteRequest loader;
    /**
     * Handed to every adapter this activity creates.
     */
    private AdapterCallback adapterCallback = new TempPhotoCallback(this);

    /**
     * Static accessor that lets classes outside this one reach the private loader.
     */
    public static NoteRequest getLoader(TempPhotoNote activity) {
        return activity.loader;
    }

    /**
     * getPage returns synchronously, so the list is updated before this returns.
     */
    private void loadPage(int page, int pageSize) {
        tempPhotos = loader.getPage(page, pageSize);
        showPhotos(tempPhotos);
    }

    /**
     * Static entry point to the private loadPage for callers outside this class.
     */
    public static void loadPageFor(TempPhotoNote activity, int page,
                                   int pageSize) {
        activity.loadPage(page, pageSize);
    }

    private void showPhotos(List tempPhotos) {
        // A null or empty page counts as no data. The toast is always shown, but the list is
        // cleared only on a first load or a refresh. For example, an empty page 4 from load-more
        // leaves pages 1 to 3 on screen and shows only the toast.
        if (tempPhotos == null || tempPhotos.isEmpty()) {
            clearAndNotify();
            Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        } else {
            // adapter stays null until the first non-empty result, so that result takes the else
            // branch and creates it.
            if (listView != null && adapter != null) {
                if (appending) {
                    for (int i = 0; i < tempPhotos.size(); i++) {
                        adapter
                                .add((TempPhotoNoteModel) tempPhotos
                                        .get(i));
                    }
                } else {
                    adapter.setPhotos(tempPhotos);
                    // The pull indicator is ended only when the list was replaced.
                    listView.onRefreshComplete();
                }

            } else {
                // First non-empty result: this activity registers for refresh and load-more only
                // here, so neither gesture is wired before data arrives.
                adapter = new TempPhotoAdapter(this, tempPhotos,
                        adapterCallback);
                listView.setAdapter(adapter);
                listView.setOnRefreshListener(this);
                listView.setOnLoadMoreListener(this);
            }

        }
        // Reset on every path, so the next load replaces the list unless onLoadMore sets the flag
        // again.
        appending = false;
        listView.setLoadingMore(false);
    }

    /**
     * Uses clearButton, so it must run after the views are bound.
     */
    private void setupLoader() {
        clearButton.setVisibility(View.VISIBLE);
        clearButton.setBackgroundResource(R.drawable.photo_clear_tmp_btn);
        loader = new NoteRequest(this);
        loadPage(page, pageSize);
    }

    @AfterViews
    void initActivity() {
        BaseApplicationList.getInstance().addActivity(this);
        setupLoader();
    }

    @Click
    public void onBackClicked() {
        finish();
    }

    @Click
    public void onClearClicked() {
        // Each dialog button delegates to a listener object that receives this activity.
        new AlertDialog.Builder(this).setMessage("确定要清空吗？").setPositiveButton(
                "确定", new ClearPositiveListener(this)).setNegativeButton("取消",
                new ClearNegativeListener(this)).create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Restores the remembered row each time the screen is shown.
        listView.setSelection(selectedPosition);
        listView.requestFocus();
        super.onResume();
    }

    /**
     * Clears the list, shows the empty view and ends a pull only for a first load or a refresh.
     */
    private void clearAndNotify() {
        if (!appending) {
            if (adapter != null) {
                adapter.clear();
            }
            RefreshView.showView(this, new TempPhotoNoDataListener(this));
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // Set before loading so showPhotos appends. For example, moving from page 1 to page 2 adds
        // up to ten more rows below the existing ones.
        appending = true;
        // Incremented even if the fetched page turns out empty, so a later load-more continues
        // from the higher number.
        page++;
        loadPage(page, pageSize);
    }

    @Override
    public void onRefresh() {
        // Back to the first page. appending is already false because showPhotos reset it after the
        // synchronous load, so the result replaces the list.
        page = 1;
        loadPage(page, pageSize);
    }

}
