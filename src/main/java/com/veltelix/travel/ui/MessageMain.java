/*
 * Shows the user's chat conversations in a refreshable list, with tabs that lead to notices and
 * routes. Loading, load-more and refresh each run as a task started with execute and built around
 * this activity. The tasks reach page, messages, adapter and loadTask through the static accessors
 * and pass results to showMessages through applyMessages. onCreate posts the title, publishes a
 * static MessageHandler, cancels all notifications and registers the activity, and onResume
 * reloads the chats every time. A long press asks for confirmation before a chat is deleted.
 */
package com.veltelix.travel.ui;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.ui.chat.ChatRoom;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ItemLongClick;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.ConfirmDialog;
import unnamed.AppState;
import unnamed.ActivityClassMapper;
import unnamed.MessageChatListAdapter;
import unnamed.ChatActionListener;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.NoteRequest;
import unnamed.ThirdPartyLogin;
import unnamed.MessageChatActionListener;
import unnamed.MessageDeleteConfirmListener;
import unnamed.MessageHandler;
import unnamed.MessageLoadMoreTask;
import unnamed.MessageLoadTask;
import unnamed.MessageLoginCancelListener;
import unnamed.MessageLoginErrorListener;
import unnamed.MessageLoginSuccessListener;
import unnamed.MessageNoteCallback;
import unnamed.MessageRefreshTask;

@EActivity(R.layout.message_attention_layout)
public class MessageMain extends BaseActivity implements LoadMoreListener, OnRefreshListener
{

    @ViewById
    Button noticeButton;
    @ViewById
    Button contactButton;
    @ViewById
    Button placeButton;
    @ViewById
    TextView titleText;
    @ViewById
    public BaseListView listView;
    @ViewById
    public ImageView noticeNewMsgIcon;
    @ViewById
    public ImageView placeNewMsgIcon;
    private final int initialPage = 1;
    /**
     * Starts at 1; the tasks read and change it through getPage and setPage.
     */
    private int page;
    private MessageLoadTask loadTask;
    private MessageLoadMoreTask loadMoreTask;
    private MessageRefreshTask refreshTask;
    /**
     * Static and replaced on every onCreate, so it holds a handler for the latest instance until
     * that instance is destroyed.
     */
    public static MessageHandler messageHandler;
    private List messages;
    private MessageChatListAdapter adapter;
    private ChatActionListener adapterListener;
    private ConfirmDialog deleteDialog;

    public MessageMain()
    {
        page = 1;
        adapterListener = new MessageChatActionListener(this);
    }

    public static int getPage(MessageMain messagemain)
    {
        return messagemain.page;
    }

    public static MessageChatListAdapter getAdapter(MessageMain messagemain)
    {
        return messagemain.adapter;
    }

    public static List getMessages(MessageMain messagemain)
    {
        return messagemain.messages;
    }

    public static MessageLoadTask getLoadTask(MessageMain messagemain)
    {
        return messagemain.loadTask;
    }

    public static void setPage(MessageMain messagemain, int i)
    {
        messagemain.page = i;
    }

    public static void applyMessages(MessageMain messagemain, List list)
    {
        messagemain.showMessages(list);
    }

    public static void setLoadTask(MessageMain messagemain, MessageLoadTask task)
    {
        messagemain.loadTask = task;
    }

    /**
     * A non-empty list with an existing adapter replaces the chats and ends the refresh. The first
     * non-empty list creates the adapter and registers the refresh and load-more listeners, which
     * happens once. There is no append path here. An empty or null list only shows a toast and
     * leaves the current rows as they are.
     */
    private void showMessages(List list)
    {
        if(list != null && !list.isEmpty())
        {
            if(adapter != null && listView != null)
            {
                adapter.setChats(list);
                listView.onRefreshComplete();
            } else
            {
                adapter = new MessageChatListAdapter(MessageMain.this, list, adapterListener);
                listView.setAdapter(adapter);
                listView.setOnRefreshListener(this);
                listView.setOnLoadMoreListener(this);
            }
        } else
        {
            Toast.makeText(MessageMain.this, "\u60A8\u6682\u65F6\u6CA1\u6709\u6D88\u606F", Toast.LENGTH_SHORT).show();
        }
    }

    public static void setMessages(MessageMain messagemain, List list)
    {
        messagemain.messages = list;
    }

    private void initMenus()
    {
        ThirdPartyLogin thirdpartylogin = new ThirdPartyLogin(MessageMain.this);
        thirdpartylogin.setOnSuccessListener(new MessageLoginSuccessListener(this));
        thirdpartylogin.setOnErrorListener(new MessageLoginErrorListener(this));
        thirdpartylogin.setOnCancelListener(new MessageLoginCancelListener(this));
        (new NoteRequest(MessageMain.this)).loadUnread(AppState.currentUser.userID, new MessageNoteCallback(this));
    }

    @Override
    public void onLoadMore()
    {
        // Each call builds a new task and overwrites the reference to the previous one.
        loadMoreTask = new MessageLoadMoreTask(this);
        loadMoreTask.execute(new Void[0]);
    }

    @ItemClick
    public void onItemClick(final int position)
    {
        ChatModel chat = (ChatModel)listView.getItemAtPosition(position);
        Intent intent = new Intent(MessageMain.this, ActivityClassMapper.getActivityClass(ChatRoom.class));
        Bundle bundle = new Bundle();
        // putSerializable needs a Serializable, so ChatModel must implement it for this to
        // compile; the whole chat travels in the intent.
        bundle.putSerializable("parameterChatModel", chat);
        // If the chat room is already in the task, the activities above it are closed and it comes
        // to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRefresh()
    {
        refreshTask = new MessageRefreshTask(this);
        refreshTask.execute(new Void[0]);
    }

    @ItemLongClick
    public void onItemLongClick(final int position)
    {
        ChatModel chat = (ChatModel)listView.getItemAtPosition(position);
        // The chat is passed to the confirm listener so that it knows which conversation to
        // delete.
        deleteDialog = new ConfirmDialog(MessageMain.this, new MessageDeleteConfirmListener(this, chat), "\u60A8\u786E\u5B9A\u5220\u9664 \u5417\uFF1F", "\u5220\u9664", "\u53D6\u6D88");
        deleteDialog.show();
    }

    @AfterViews
    void setupViews()
    {
        // Marked @AfterViews; MessageMain_ calls these after-view methods itself once the views
        // are bound.
        initMenus();
    }

    @AfterViews
    void highlightContactTab()
    {
        contactButton.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
    }

    @Click
    public void openSystemMessage()
    {
        Intent intent = new Intent(MessageMain.this, ActivityClassMapper.getActivityClass(SystemMessage.class));
        startActivity(intent);
    }

    @UiThread
    void showTitle()
    {
        titleText.setText("\u6211\u7684\u6D88\u606F");
        Message message = new Message();
        message.what = 2;
        // Sends message code 2 to the static HomePage.appUpdater. If that handler is still null
        // when the posted title runs, sendMessage throws NullPointerException.
        HomePage.appUpdater.sendMessage(message);
    }

    @AfterViews
    public void loadChats()
    {
        loadTask = new MessageLoadTask(this);
        loadTask.execute(new Void[0]);
    }

    @Click
    public void openMainPage()
    {
        Intent intent = new Intent(MessageMain.this, TravelMainActivity.class);
        startActivity(intent);
    }

    @Click
    public void openRoutes()
    {
        Intent intent = new Intent();
        intent.setClass(MessageMain.this, ActivityClassMapper.getActivityClass(MessageRoute.class));
        openActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        showTitle();
        // The static field is replaced on every creation, so only the newest instance receives
        // messages through it.
        messageHandler = new MessageHandler(this);
        ((NotificationManager)getSystemService("notification")).cancelAll();
        BaseApplicationList.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy()
    {
        // The field is cleared only if the handler still belongs to this instance, so destroying
        // an older screen does not wipe a newer one's handler.
        if(messageHandler != null && messageHandler.main == this)
        {
            messageHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        boolean flag;
        if(i == KeyEvent.KEYCODE_BACK)
        {
            Intent intent = new Intent(this, TravelMainActivity.class);
            startActivity(intent);
            // Returns true and does not call super, so the key is consumed and this activity is
            // not finished; the main screen opens on top of it.
            flag = true;
        } else
        {
            flag = super.onKeyDown(i, keyevent);
        }
        return flag;
    }

    @Override
    protected void onResume()
    {
        // Reloads on every resume. On first show this starts a second load after the one started
        // while binding views, and each call replaces loadTask.
        loadChats();
        super.onResume();
    }
}
