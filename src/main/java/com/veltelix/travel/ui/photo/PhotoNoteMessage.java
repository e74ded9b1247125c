/*
 * Lists the comment messages for the current user page by page and opens the commented note when a
 * message is tapped. init sets the title and requests page 1. The load callback stores each result
 * in messages and calls showMessages, which builds the adapter on the first result, appends during
 * load more and replaces on refresh. An empty result clears the list and shows a retry view,
 * except during load more.
 */
package com.veltelix.travel.ui.photo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.PhotoNoteMsgModel;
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
import unnamed.LoadCallback;
import unnamed.MessageEmptyCallback;
import unnamed.MessageListLoadCallback;
import unnamed.NoteRequest;
import unnamed.OnRefreshListener;
import unnamed.PhotoNoteMessageAdapter;
import unnamed.RefreshView;

@EActivity(R.layout.photo_note_message_layout)
public class PhotoNoteMessage extends BaseActivity implements
		LoadMoreListener, OnRefreshListener {

	@ViewById
	TextView titleText;
	@ViewById
	Button addButton, backButton;
	@ViewById
	public BaseListView listView;
	private PhotoNoteMessageAdapter messageAdapter;
	/**
	 * Public so the load callback can store each page before showMessages reads it.
	 */
	public List messages;
	private NoteRequest messageRequest;
	/**
	 * Messages per request; onLoadMore steps page up by one and onRefresh sets it back to 1.
	 */
	public final int pageSize = 10;
	public int page = 1;
	private boolean loadingMore = false;
	public int selectedPosition = 0;

	public LoadCallback loadCallback;

	public PhotoNoteMessage() {
		loadCallback = new MessageListLoadCallback(this);
	}

	@AfterViews
	void init() {
		BaseApplicationList.getInstance().addActivity(this);
		messageRequest = new NoteRequest(this);
		titleText.setText("随记评论");
		loadPage(page);
	}

	@Click
	public void openNoteList() {
		// Opens the note list as a new activity on top of this one.
		Intent i = new Intent(this,
				ActivityClassMapper.getActivityClass(PhotoNoteList.class));
		startActivity(i);
	}

	@ItemClick
	public void onMessageClick(int position) {
		this.selectedPosition = position;
		PhotoNoteMsgModel msg = (PhotoNoteMsgModel) listView
				.getItemAtPosition(position);
		Bundle mBundle = new Bundle();
		// Only the note inside the message is passed, under the same key the note list uses, so
		// PhotoNoteContent opens it the same way.
		mBundle.putSerializable("parameterPhotoNoteModel", msg.photoNote);
		Intent i = new Intent(this,
				ActivityClassMapper.getActivityClass(PhotoNoteContent.class)).putExtras(mBundle);
		openActivity(i);
	}

	// Always requests the current value of page
	public void loadPage(int p) {
		// The request is made for the signed-in user's id from AppState.
		messageRequest.loadMessages(AppState.currentUser.userID, page,
				pageSize, loadCallback);
	}

	/**
	 * An empty load-more page keeps the shown items. Otherwise the list is cleared, the retry
	 * view shown and the refresh header closed.
	 */
	private void showEmptyState() {
		if (!loadingMore) {
			if (messageAdapter != null) {
				messageAdapter.clearItems();
			}
			RefreshView.showView(this, new MessageEmptyCallback(this));
			listView.onRefreshComplete();
		}
	}

	// Shows the messages field, which the load callback sets beforehand
	public void showMessages(List messages) {
		// A null or empty result gives the empty state and a toast, whether or not a load more is
		// running.
		if (this.messages == null || this.messages.isEmpty()) {
			showEmptyState();
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
		} else {
			// The first non-empty result builds the adapter and registers the refresh and
			// load-more listeners.
			if (messageAdapter == null || listView == null) {
				messageAdapter = new PhotoNoteMessageAdapter(this, this.messages);
				listView.setAdapter(messageAdapter);
				listView.setOnRefreshListener(this);
				listView.setOnLoadMoreListener(this);
			} else {
				if (loadingMore) {
					for (int i = 0; i < this.messages.size(); i++) {
						messageAdapter
								.addItem((PhotoNoteMsgModel) this.messages.get(i));
					}
				} else {
					messageAdapter.setItems(this.messages);
					listView.onRefreshComplete();
				}
			}
		}
		// Reset on every path so later scrolls can request more pages.
		loadingMore = false;
		listView.setLoadingMore(false);
	}

	@Override
	public void onLoadMore() {
		// For example, with page 1 shown (up to 10 messages), load more sets the flag and requests
		// page 2, whose items are appended.
		loadingMore = true;
		page++;
		loadPage(page);
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadPage(page);
	}

	@Override
	protected void onResume() {
		// Scrolls back to the last tapped message; unlike the note list, nothing is reloaded here.
		listView.setSelection(selectedPosition);
		listView.requestFocus();
		super.onResume();
	}

}
