/*
 * Lists one user's notes in a paged list with pull-to-refresh and load-more. init reads the user
 * from the intent extras, shows the name and avatar, and requests page 1 through NoteRequest,
 * handing it loadCallback. onNotesLoaded renders the page held in the notes field. The loading
 * flag tells a load-more from a first load or refresh, which decides whether a page is appended or
 * replaces the list. Tapping a note opens its detail screen, and onResume scrolls back to it.
 */
package com.veltelix.travel.ui.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.model.UserModel;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.ActivityClassMapper;
import unnamed.LoadCallback;
import unnamed.LoadMoreListener;
import unnamed.NoteRequest;
import unnamed.OnRefreshListener;
import unnamed.PersonalNoteAdapter;
import unnamed.PersonalNoteItemListener;
import unnamed.PersonalNoteListener;
import unnamed.PersonalNoteLoadCallback;
import unnamed.RefreshCallback;
import unnamed.RefreshView;
import unnamed.StringUtils;

@EActivity(R.layout.photo_personal_list_layout)
public class PersonalNote extends BaseActivity implements LoadMoreListener, OnRefreshListener {
    /**
     * The page last delivered through setNotes. onNotesLoaded renders from this field.
     */
    private List notes;
    @ViewById
    Button backButton;
    @ViewById
    Button publishButton;
    @ViewById
    ImageView headIcon;
    @ViewById
    TextView nicknameText;
    @ViewById
    public BaseListView listView;
    private PersonalNoteAdapter adapter;
    /**
     * Each request asks for PAGE_SIZE notes. Pages start at 1, onLoadMore advances the page and
     * onRefresh resets it.
     */
    public final int PAGE_SIZE = 10;
    public int page = 1;
    private NoteRequest noteLoader;
    public long userId;
    public int selectedPosition = 0;
    private UserModel currentUser;
    /**
     * True while a load-more request is pending. It makes onNotesLoaded append rather than
     * replace, and stops showEmptyState from clearing the list.
     */
    private boolean loading = false;
    public LoadCallback loadCallback = new PersonalNoteLoadCallback(this);
    private PersonalNoteListener itemListener = new PersonalNoteItemListener(this);

    public PersonalNote() {
    }

    /**
     * Static accessors that let the callback and listener classes read and set the private state.
     */
    public static List getNotes(PersonalNote activity) {
        return activity.notes;
    }

    public static NoteRequest getNoteLoader(PersonalNote activity) {
        return activity.noteLoader;
    }

    public static void setNotes(PersonalNote activity, List notes) {
        activity.notes = notes;
    }

    public static void setLoading(PersonalNote activity, boolean loading) {
        activity.loading = loading;
    }

    public static boolean isLoading(PersonalNote activity) {
        return activity.loading;
    }

    /**
     * Acts only when no load-more is pending: it clears the list, shows the retry view and ends a
     * pull.
     */
    private void showEmptyState() {
        // For an empty load-more page the flag is still set here, so the list already shown stays.
        if (!this.loading) {
            if (this.adapter != null) {
                this.adapter.clear();
            }

            RefreshView.showView(this, new RefreshCallback(this));
            this.listView.onRefreshComplete();
        }

    }

    @Override
    public void onLoadMore() {
        // Set before the request, so the result is appended.
        this.loading = true;
        this.page += 1;
        this.loadPage(this.page);
    }

    public void loadPage(int page) {
        this.noteLoader.requestUserNotes(this.userId, this.loadCallback, page, PAGE_SIZE);
    }

    /**
     * The first non-empty page creates the adapter and registers the refresh and load-more
     * listeners, so neither works before data arrives. After that, a page is appended during
     * load-more and otherwise replaces the list. A null or empty page shows the empty state and a
     * toast.
     */
    public void onNotesLoaded(List notes) {
        if (this.notes != null && !this.notes.isEmpty()) {
            if (this.adapter != null && this.listView != null) {
                if (this.loading) {
                    for (int i = 0; i < this.notes.size(); ++i) {
                        this.adapter.addNote((PhotoNoteModel) this.notes.get(i));
                    }
                } else {
                    this.adapter.setNotes(this.notes);
                    this.listView.onRefreshComplete();
                }
            } else {
                this.adapter = new PersonalNoteAdapter(this, this.notes, this.itemListener);
                this.listView.setAdapter(this.adapter);
                this.listView.setOnRefreshListener(this);
                this.listView.setOnLoadMoreListener(this);
            }
        } else {
            this.showEmptyState();
            Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        }

        // Cleared on every outcome, so a later scroll can trigger another load-more.
        this.loading = false;
        this.listView.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        this.loadPage(this.page);
    }

    @ItemClick
    public void onNoteItemClick(int position) {
        // Kept so onResume can scroll back to this item.
        this.selectedPosition = position;

        PhotoNoteModel note = (PhotoNoteModel) this.listView.getItemAtPosition(position);
        // The detail screen receives this screen's user with the note.
        note.userInfo = this.currentUser;
        Bundle bundle = new Bundle();
        bundle.putSerializable("parameterPhotoNoteModel", note);
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(PhotoNoteContent.class));
        intent.putExtras(bundle);
        this.openActivity(intent);
    }

    @AfterViews
    void init() {
        BaseApplicationList.getInstance().addActivity(this);
        Bundle bundle = this.getIntent().getExtras();
        // Without a user in the extras, userId stays 0 and the first request is made with it.
        this.currentUser = (UserModel) bundle.getSerializable("parameterUserModel");
        if (this.currentUser != null) {
            this.nicknameText.setText(this.currentUser.account);
            if (StringUtils.isNotEmpty(this.currentUser.iconURL)) {
                BaseApplication.imageLoader.display(this.headIcon, this.currentUser.iconURL);
            }

            this.userId = this.currentUser.userID;
        }

        this.publishButton.setVisibility(View.VISIBLE);
        this.publishButton.setBackgroundResource(R.drawable.my_route_layout_publish_route_btn_bg);
        this.noteLoader = new NoteRequest(this);
        this.loadPage(this.page);
    }

    @Click
    public void onBackClick() {
        this.goBack();
    }

    @Click
    public void onAddClick() {
        Intent intent = new Intent();
        intent.setClass(this, AddNewPhotoNote.class);
        this.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled through goBack, and false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.goBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        this.listView.setSelection(this.selectedPosition);
        this.listView.requestFocus();
        super.onResume();
    }
}
