/*
 * Binds MessageMain's tab buttons, title, unread icons and list, and attaches the click,
 * item-click and long-click listeners. It then runs the after-view steps in order: highlight the
 * contact tab, start the unread-note request, and load the chats. showTitle is deferred with a
 * Handler post. super.onCreate calls showTitle before the layout is set, so the posted work runs
 * only after titleText has been bound.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.MessageBackClickListener;
import unnamed.MessageItemClickListener;
import unnamed.MessageItemLongClickListener;
import unnamed.MessageNoticeClickListener;
import unnamed.MessagePlaceClickListener;
import unnamed.MessageShowTitleRunnable;

public final class MessageMain_
    extends MessageMain
{

    /**
     * Built in the constructor and bound to the main looper that creates the activity.
     */
    private Handler uiHandler;

    public MessageMain_()
    {
        uiHandler = new Handler();
    }

    private void restoreState(Bundle bundle)
    {
    }

    // Lets the posted runnable run the superclass implementation.
    public static void callSuperShowTitle(MessageMain_ messagemain_)
    {
        messagemain_.superShowTitle();
    }

    private void initViews()
    {
        placeButton = (Button)findViewById(R.id.placeBtn);
        contactButton = (Button)findViewById(R.id.contactBtn);
        noticeNewMsgIcon = (ImageView)findViewById(R.id.noticeNewMsg);
        placeNewMsgIcon = (ImageView)findViewById(R.id.placeNewMsg);
        noticeButton = (Button)findViewById(R.id.noticeBtn);
        titleText = (TextView)findViewById(R.id.textOneTextApp);
        // This layout uses the capitalised ListView id, unlike the other screens' listView, so a
        // layout change must keep that id.
        listView = (BaseListView)findViewById(R.id.ListView);
        View view = findViewById(R.id.noticeBtn);
        if(view != null)
            view.setOnClickListener(new MessageNoticeClickListener(this));
        view = findViewById(R.id.backOneTextApp);
        if(view != null)
            view.setOnClickListener(new MessageBackClickListener(this));
        view = findViewById(R.id.placeBtn);
        if(view != null)
            view.setOnClickListener(new MessagePlaceClickListener(this));
        AdapterView adapterview = (AdapterView)findViewById(R.id.ListView);
        if(adapterview != null)
            adapterview.setOnItemClickListener(new MessageItemClickListener(this));
        // The same list is looked up again, so it carries both the click and the long-click
        // listener.
        adapterview = (AdapterView)findViewById(R.id.ListView);
        if(adapterview != null)
            adapterview.setOnItemLongClickListener(new MessageItemLongClickListener(this));
        // These need contactButton, the current user and listView, so they come after the lookups.
        // Every setContentView call repeats them, including the note request and the chat load.
        highlightContactTab();
        setupViews();
        loadChats();
    }

    @Override
    public void showTitle()
    {
        // Posting keeps titleText from being used before initViews has found it.
        uiHandler.post(new MessageShowTitleRunnable(this));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        restoreState(bundle);
        super.onCreate(bundle);
        // This call goes through the override below, so it binds the views and starts the first
        // chat load.
        setContentView(R.layout.message_attention_layout);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        initViews();
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        initViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        initViews();
    }

    /**
     * Reaches MessageMain's version directly and skips the posting override.
     */
    private void superShowTitle()
    {
        super.showTitle();
    }
}
