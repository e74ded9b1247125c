/*
 * Shows one photo note passed in the launching intent, lists its comments and lets the user post a
 * comment or a reply. init reads the note and asks NoteRequest for the first page of comments. The
 * load callback hands each result to showComments, which builds the adapter on the first non-empty
 * result and afterwards appends (load more) or replaces (refresh). Tapping a comment row sets
 * replyUserId and prefixes the edit text, and sendComment sends that id with the text. page and
 * loadingMore are shared by onLoadMore, onRefresh and showComments, so each request must finish in
 * showComments before the next one starts.
 */
package com.veltelix.travel.ui.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.PhotoCommentModel;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.ui.PersonInfoCard;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.ActivityClassMapper;
import unnamed.AppState;
import unnamed.CommentActionHandler;
import unnamed.CommentActionListener;
import unnamed.CommentListCallback;
import unnamed.LoadCallback;
import unnamed.LoadMoreListener;
import unnamed.NoteDetailAdapter;
import unnamed.NoteRequest;
import unnamed.OnRefreshListener;
import unnamed.SendCommentCallback;
import unnamed.StringUtils;

@EActivity(R.layout.photo_note_detail_layout)
public class PhotoNoteContent extends BaseActivity implements
		LoadMoreListener, OnRefreshListener{

	@ViewById
	Button sendButton, backButton;
	@ViewById
	ImageView hostUserIcon,sexImage,image1,image2,image3,image4,image5,image6;
	@ViewById
	TextView contentText, timeText, nicknameText, commentNumber, cityText,noteTypeText;
	@ViewById
	LinearLayout imageLayout1,imageLayout2;
	@ViewById
	BaseListView commentListView;
	@ViewById
	public EditText commentEdit;
	@ViewById
	RelativeLayout loadMoreView;	
	/**
	 * Set once in init from the intent extras; its note_id keys every comment request and its uid
	 * opens the author card.
	 */
	public PhotoNoteModel note;
	private NoteDetailAdapter commentAdapter;
	private List comments;
	private NoteRequest noteRequest;
	/**
	 * Comments per request; onLoadMore steps page up by one and onRefresh puts it back to 1.
	 */
	public final int pageSize = 100;
	public int page =1;
	/**
	 * Holds the user being replied to. It is 0 until a comment row is tapped, and again once the
	 * comment has been sent.
	 */
	public long replyUserId = 0;

	public int position = 0;
	/**
	 * True from onLoadMore until the next showComments, and it makes showComments append instead
	 * of replace.
	 */
	private boolean loadingMore = false;

	/**
	 * Each callback is built with this activity so it can report results back; loadCallback is the
	 * one passed to every comment request.
	 */
	public LoadCallback sendCallback = new SendCommentCallback(this);
	public LoadCallback loadCallback = new CommentListCallback(this);
	public CommentActionListener commentActionListener= new CommentActionHandler(this);

	@AfterViews
	void init() {		
		BaseApplicationList.getInstance().addActivity(this);
		Bundle mBundle = getIntent().getExtras();
		// The opener must put the note under this key; PhotoNoteList and PhotoNoteMessage both do.
		note = (PhotoNoteModel) mBundle.getSerializable("parameterPhotoNoteModel");
		noteRequest = new NoteRequest(this);
		loadPage(page);
		loadMoreView.setVisibility(View.GONE);
	}

	// Always requests the current value of page
	private void loadPage(int p) {
		noteRequest.loadComments(note.note_id, page, pageSize, loadCallback);
	}

	@Click
	public void sendComment() {
		// Blank or whitespace-only text is refused with a toast and nothing is sent.
		if (StringUtils.isBlank(commentEdit.getText().toString())) {
			Toast.makeText(this, "不能什么都不说哦。", Toast.LENGTH_SHORT).show();
		} else {
			// replyUserId is 0 unless a comment row was tapped, so a plain comment and a reply go
			// through the same call.
			noteRequest.sendComment(note.note_id, replyUserId, AppState.currentUser.userID, commentEdit.getText().toString(), sendCallback);
		}
	}

	@Click
	public void openPersonCard() {
		Intent i = new Intent();
		i.setClass(this, ActivityClassMapper.getActivityClass(PersonInfoCard.class));
		Bundle mBundle = new Bundle();
		// The card activity receives the note author's id under this key.
		mBundle.putLong("DBW_USERCARD_UID", note.uid);
		i.putExtras(mBundle);
		openActivity(i);
	}

	@Click
	public void onBack() {
		goBack();
	}

	@Click
	public void onImage1Click() {
		this.openPhotoShow(0);
	}
	@Click
	public void onImage2Click() {
		this.openPhotoShow(1);
	}
	@Click
	public void onImage3Click() {
		this.openPhotoShow(2);
	}
	@Click
	public void onImage4Click() {
		this.openPhotoShow(3);
	}
	@Click
	public void onImage5Click() {
		this.openPhotoShow(4);
	}
	@Click
	public void onImage6Click() {
		this.openPhotoShow(5);
	}


	public void openPhotoShow(int position) {
		Intent i = new Intent();
		i.setClass(this, ActivityClassMapper.getActivityClass(PhotoShow.class));
		Bundle mBundle = new Bundle();
		// The viewer gets the whole note plus the zero-based index of the tapped thumbnail; for
		// example, image3 sends 2.
		mBundle.putSerializable("parameterFromPhotoNoteContent", note);
		mBundle.putInt("DBW_PHOTO_SHOW_INDEX", position);
		i.putExtras(mBundle);
		startActivity(i);
	}

	@ItemClick
	public void onCommentClick(int position) {
		PhotoCommentModel comment = (PhotoCommentModel) commentListView.getItemAtPosition(position);
		// Rows whose commentID is 0 are ignored, so tapping them starts no reply.
		if (comment.commentID != 0) {
			// The prefix is added only when the account name is not already in the text, so
			// tapping the same row twice does not repeat it. Any text already typed is kept after
			// the prefix.
			if(!commentEdit.getText().toString().contains(comment.commentUserInfo.account))
				commentEdit.setText("回复 " + comment.commentUserInfo.account + "：" + commentEdit.getText().toString());
			replyUserId = comment.commentUserInfo.userID;
		}
	}

	@Override
	public void onRefresh() {
		// page is reset before the request, so a refresh always asks for page 1 and its result
		// replaces the list.
		page = 1;
		loadPage(page);
	}

	/**
	 * A null or empty result leaves the adapter untouched but still ends the loading state below.
	 */
	public void showComments(List comments) {
		this.comments = comments;
		if (this.comments != null && !this.comments.isEmpty()) {
			// The first non-empty result builds the adapter and only then registers the refresh
			// and load-more listeners, so paging cannot start before comments have arrived.
			if (commentAdapter == null || commentListView == null) {
				commentAdapter = new NoteDetailAdapter(this, this.comments, commentActionListener, note);
				commentListView.setAdapter(commentAdapter);
				commentListView.setOnRefreshListener(this);
				commentListView.setOnLoadMoreListener(this);
			} else {
				if (loadingMore) {
					for (int i = 0; i < this.comments.size(); i++) {
						PhotoCommentModel c = (PhotoCommentModel)this.comments.get(i);						
						// When appending, rows with commentID 0 are skipped, and nothing at all is
						// appended while page is 1.
						if(page != 1 && c.commentID != 0){
							commentAdapter.addComment(c);							
						}
					}
				} else {
					commentAdapter.setComments(this.comments);
					commentListView.onRefreshComplete();
				}			
			}
		}
		// Reset on every path, including an empty page, so the list can ask for more again.
		loadingMore = false;
		commentListView.setLoadingMore(false);
	}

	@Override
	public void onLoadMore() {
		// The flag is set before the request so that showComments, reached through the callback,
		// appends. For example, after page 1 a load more requests page 2.
		loadingMore = true;
		page++;
		loadPage(page);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back goes through goBack, and the key is reported as not consumed.
			goBack();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
