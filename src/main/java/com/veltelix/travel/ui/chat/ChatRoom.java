/*
 * Holds the conversation as a list plus a page counter. loadMessages asks for page 1, and
 * showMessages replaces everything with it. onRefresh asks for the next page, and
 * showOlderMessages prepends it, advancing the counter only when the page was not empty. The
 * boolean given to ChatRoomLoadCallback separates these two kinds of load. Sent messages are
 * appended through addMessage once the send callback calls it. Group rename and group info are
 * child screens, and onActivityResult turns their results into a rename request or into closing
 * the room.
 */
package com.veltelix.travel.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.model.MessageModel;
import com.veltelix.travel.model.UserModel;
import com.lvyou.ba.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityClassMapper;
import unnamed.ChatListAdapter;
import unnamed.ChatListListener;
import unnamed.ChatRefreshListener;
import unnamed.ChatRoomBackListener;
import unnamed.ChatRoomInfoListener;
import unnamed.ChatRoomLoadCallback;
import unnamed.ChatRoomRenameCallback;
import unnamed.ChatRoomRenameListener;
import unnamed.ChatRoomSendCallback;
import unnamed.ChatRoomSendListener;
import unnamed.ChatService;
import unnamed.GroupService;
import unnamed.StringUtils;

/**
 * The conversation of one chat, single or group, passed as "parameterChatModel": its latest
 * messages with the newest at the bottom, older pages by pulling the list down. A message typed
 * is sent to the server and shown; a head icon opens that user's card. In a group chat the title
 * renames the group (SetGroupName, request 2) and the info button opens the group info (ChatInfo,
 * request 1); having left the group there closes the room.
 */
public class ChatRoom extends Activity implements ChatListListener, ChatRefreshListener {

	/**
	 * Used for the first load and for every older page.
	 */
	public static final int PAGE_SIZE = 20;
	private static final int REQUEST_INFO = 1;
	private static final int REQUEST_NAME = 2;

	/**
	 * Must be present in the intent: onCreate reads isGroup, gm and singleTargetUM without
	 * checking chat itself for null.
	 */
	public ChatModel chat;
	public TextView titleText;
	public ChatListView listView;
	public EditText contentEdit;
	private ChatListAdapter adapter;
	/**
	 * Handed to the adapter. showOlderMessages inserts into it in place and then resets the
	 * adapter's data.
	 */
	private List<MessageModel> messages = new ArrayList<MessageModel>();
	/**
	 * The number of the oldest page shown; 1 means only the latest page.
	 */
	private int page = 1;
	private final ChatService chatService = new ChatService();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_room_layout);
		chat = (ChatModel) getIntent().getSerializableExtra("parameterChatModel");

		titleText = (TextView) findViewById(R.id.textOneTextApp);
		listView = (ChatListView) findViewById(R.id.chatList);
		contentEdit = (EditText) findViewById(R.id.contentEdit);
		findViewById(R.id.backOneTextApp).setOnClickListener(new ChatRoomBackListener(this));
		findViewById(R.id.sendButt).setOnClickListener(new ChatRoomSendListener(this));
		View infoButton = findViewById(R.id.chatInfoButt);
		if (chat.isGroup) {
			// gm may be null, which leaves the title blank.
			titleText.setText(chat.gm != null ? chat.gm.groupName : "");
			titleText.setOnClickListener(new ChatRoomRenameListener(this));
			infoButton.setOnClickListener(new ChatRoomInfoListener(this));
		} else {
			// For a single chat, the partner's account is the title and the info button hides.
			titleText.setText(chat.singleTargetUM.account);
			infoButton.setVisibility(View.GONE);
		}

		adapter = new ChatListAdapter(this, messages, this);
		listView.setAdapter(adapter);
		listView.setRefreshListener(this);
		loadMessages();
		BaseApplicationList.getInstance().addActivity(this);
	}

	/** Loads the latest page of messages again. */
	public void loadMessages() {
		chatService.loadMessages(chat, 1, PAGE_SIZE, new ChatRoomLoadCallback(this, false));
	}

	/** Pulled down: loads the page before the oldest one shown. */
	@Override
	public void onRefresh() {
		// For example, with pages 1 and 2 shown, a pull asks for page 3. page itself changes only
		// when that page arrives with messages.
		chatService.loadMessages(chat, page + 1, PAGE_SIZE, new ChatRoomLoadCallback(this, true));
	}

	/** Shows the latest page, scrolled to its newest message. */
	public void showMessages(List<MessageModel> latest) {
		// Resets the counter, so the next pull starts again at page 2.
		page = 1;
		messages = latest;
		adapter.setData(messages);
		// Selecting the position equal to the count scrolls to the end, where the newest message
		// is.
		listView.setSelection(adapter.getCount());
	}

	/** Puts an older page above the messages shown; an empty page means there is no older one. */
	public void showOlderMessages(List<MessageModel> older) {
		if (older.isEmpty()) {
			Toast.makeText(this, "没有更早的消息了", Toast.LENGTH_SHORT).show();
		} else {
			page++;
			// Older messages go in front, in the order the page delivered them.
			messages.addAll(0, older);
			adapter.setData(messages);
			// Selects the first message that was already on screen, so the view does not jump to
			// the top. For example, after 20 older ones are inserted, position 20 is selected.
			listView.setSelection(older.size());
		}
		// Called in both cases, so the pull indicator always stops.
		listView.onRefreshComplete();
	}

	/** The send button: an empty message is not sent. */
	public void sendMessage() {
		String body = contentEdit.getText().toString();
		// StringUtils.isBlank decides what counts as empty. Nothing is sent, and the box keeps its
		// text.
		if (StringUtils.isBlank(body)) {
			Toast.makeText(this, "请输入消息内容", Toast.LENGTH_SHORT).show();
		} else {
			chatService.sendMessage(chat, body, new ChatRoomSendCallback(this));
		}
	}

	/** The server stored a message the user sent: shows it at the bottom and clears the box. */
	public void addMessage(MessageModel message) {
		adapter.addMessage(message);
		adapter.notifyDataSetChanged();
		// The box is cleared here, after the server's reply, not when the button is pressed.
		contentEdit.setText("");
		listView.setSelection(adapter.getCount());
	}

	@Override
	public void openUser(long userId) {
		// Builds a UserModel holding only the id and passes it to showUserDetail.
		UserModel user = new UserModel();
		user.userID = userId;
		ActivityClassMapper.showUserDetail(this, user);
	}

	/** Opens the group info of this group chat. */
	public void openInfo() {
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(ChatInfo.class));
		intent.putExtra("parameterGroupID", chat.groupID);
		// The current title is passed as the chat name, so a rename made here shows there as well.
		intent.putExtra("parameterChatName", titleText.getText().toString());
		startActivityForResult(intent, REQUEST_INFO);
	}

	/** Asks for a new name of this group chat. */
	public void openRename() {
		// The new name comes back in the result and is read in onActivityResult.
		startActivityForResult(new Intent(this, ActivityClassMapper.getActivityClass(SetGroupName.class)),
				REQUEST_NAME);
	}

	/** The group was renamed on the server. */
	public void showGroupName(String name) {
		titleText.setText(name);
		// Also stored in the model, so later reads of chat.gm see the new name.
		if (chat.gm != null) {
			chat.gm.groupName = name;
		}
	}

	public void goBack() {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Closes the room only when ChatInfo returns code 4 with parameterIsDelete true. Any other
		// result from it changes nothing.
		if (requestCode == REQUEST_INFO && resultCode == 4 && data.getBooleanExtra("parameterIsDelete", false)) {
			finish();
		} else if (requestCode == REQUEST_NAME && resultCode == 2) {
			// The new name arrives under the key parameterChatModel. The title is not set here; it
			// changes when ChatRoomRenameCallback reports back.
			String name = data.getStringExtra("parameterChatModel");
			new GroupService().rename(chat.groupID, name, new ChatRoomRenameCallback(this, name));
		}
	}
}
