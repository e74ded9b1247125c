/*
 * Shows a paged list of photo notes and a count of unread messages, with entries to publish a
 * note, open the messages and open a single note. init requests page 1 and the unread count; their
 * callbacks report the results back to this activity. showNotes builds the adapter on the first
 * non-empty result and afterwards appends on load more or replaces on refresh. An empty result
 * clears the list and shows a retry view unless it came from load more. Back has to be pressed
 * twice to exit the app.
 */
package com.veltelix.travel.ui.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.ui.TravelMainActivity;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.ActivityClassMapper;
import unnamed.AppState;
import unnamed.LoadMoreListener;
import unnamed.NoteAdapterCallback;
import unnamed.NoteListNoDataListener;
import unnamed.NoteMainAdapter;
import unnamed.NoteRequest;
import unnamed.OnRefreshListener;
import unnamed.LoadCallback;
import unnamed.RefreshView;
import unnamed.UnreadLoadCallback;
import unnamed.NoteListLoadCallback;
import unnamed.NoteAdapterCallbackImpl;

@EActivity(R.layout.photo_note_main_layout)
public class PhotoNoteList extends BaseActivity implements
		LoadMoreListener, OnRefreshListener {

	private NoteMainAdapter noteAdapter;
	/**
	 * The latest page of notes; it is public so the load callback can write it before showNotes
	 * runs.
	 */
	public List notes;
	private NoteRequest noteRequest;
	/**
	 * Set by the first back press and never reset, so every later back press exits.
	 */
	private boolean exitPressed = false;

	@ViewById
	TextView titleText;
	@ViewById
	public TextView msgTipNum;
	@ViewById
	Button publishButton, backButton;
	@ViewById
	public BaseListView listView;
	@ViewById
	public LinearLayout msgTipLayout;
	/**
	 * Notes per request; onLoadMore steps page up by one and onRefresh sets it back to 1.
	 */
	public final int pageSize = 10;
	public int page = 1;
	private boolean loadingMore = false;
	/**
	 * The row last opened; onResume scrolls back to it.
	 */
	public int selectedPosition = 0;
	
	private NoteAdapterCallback itemCallback;

	public LoadCallback loadCallback;
	public LoadCallback unreadCallback;

	/**
	 * The callbacks are built in the constructor with this activity, before any view exists.
	 */
	public PhotoNoteList() {
		itemCallback = new NoteAdapterCallbackImpl(this);
		loadCallback = new NoteListLoadCallback(this);
		unreadCallback = new UnreadLoadCallback(this);
	}
	
	@AfterViews
	void init() {
		BaseApplicationList.getInstance().addActivity(this);
		noteRequest = new NoteRequest(this);
		loadPage(page);
		// The shared header's right-hand button is shown and given the publish background.
		publishButton.setVisibility(View.VISIBLE);
		publishButton
				.setBackgroundResource(R.drawable.my_route_layout_publish_route_btn_bg);
		loadUnread();
	}
	
	@Click
	public void openHome() {
		Intent i = new Intent(this, TravelMainActivity.class);
		startActivity(i);
	}

	private void loadPage(int p) {
		noteRequest.loadNotes(p, pageSize, loadCallback);
	}

	private void loadUnread() {
		// Uses the signed-in user's id from AppState, so a current user has to be set before this
		// screen opens.
		noteRequest.loadUnread(AppState.currentUser.userID, unreadCallback);
	}

	private void showEmptyState() {
		// During load more, an empty page leaves the shown notes in place. Only a first load or a
		// refresh clears them, shows the retry view and closes the refresh header.
		if (!loadingMore) {
			if (noteAdapter != null) {
				noteAdapter.clear();
			}
			RefreshView.showView(this, new NoteListNoDataListener(this));
			listView.onRefreshComplete();
		}
	}

	// Shows the notes field, which the load callback sets beforehand
	public void showNotes(List notes) {
		// Null and empty are treated alike: the empty state plus a toast.
		if (this.notes == null || this.notes.isEmpty()) {
			showEmptyState();
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
		} else {
			// Only the first non-empty result creates the adapter and registers the refresh and
			// load-more listeners.
			if (noteAdapter == null || listView == null) {
				noteAdapter = new NoteMainAdapter(this, this.notes, itemCallback);
				listView.setAdapter(noteAdapter);
				listView.setOnRefreshListener(this);
				listView.setOnLoadMoreListener(this);
			} else {
				if (loadingMore) {
					for (int i = 0; i < this.notes.size(); i++) {
						// Load more appends every note in order, with no filtering.
						noteAdapter.addNote((PhotoNoteModel) this.notes.get(i));
					}
				} else {
					noteAdapter.setNotes(this.notes);
					listView.onRefreshComplete();
				}
			}
		}
		// Both flags are reset on every path so the next scroll to the end can request another
		// page.
		loadingMore = false;
		listView.setLoadingMore(false);
	}

	@Click
	public void openNewNote() {
		Intent i = new Intent();
		i.setClass(this, AddNewPhotoNote.class);
		startActivity(i);
	}

	@Click
	public void openMessages() {
		Intent i = new Intent();
		i.setClass(this, ActivityClassMapper.getActivityClass(
				PhotoNoteMessage.class));
		startActivity(i);
	}

	@ItemClick
	public void onNoteClick(int position) {
		this.selectedPosition = position;//用于列表View 回到原来的位置
		PhotoNoteModel note = (PhotoNoteModel) listView
				.getItemAtPosition(position);
		Bundle mBundle = new Bundle();
		// PhotoNoteContent reads the note under this key in init.
		mBundle.putSerializable("parameterPhotoNoteModel", note);
		Intent i = new Intent(this, ActivityClassMapper.getActivityClass(
				PhotoNoteContent.class)).putExtras(mBundle);
		openActivity(i);
	}

	@Override
	public void onLoadMore() {
		// For example, with page 1 shown (up to 10 notes), reaching the end sets loadingMore and
		// requests page 2.
		loadingMore = true;
		page++;
		loadPage(page);
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadPage(page);
	}

	// A second back press exits the app
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (exitPressed) {
				((BaseApplication) getApplication()).exitApp();
				// After exitApp the key is reported as not consumed.
				return false;
			} else {
				Toast.makeText(this, "再次点击将会退出程序。", Toast.LENGTH_SHORT).show();
				exitPressed = true;
			}
			// The first press is consumed and only arms the exit, so the activity stays open.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		// Each return scrolls to the row opened before leaving; the unread count is then fetched
		// again.
		listView.setSelection(selectedPosition);
		listView.requestFocus();

		loadUnread();
		super.onResume();
	}

}
