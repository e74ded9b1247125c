/*
 * Subclass of ChatInfo that assigns its view fields and click listeners after each setContentView
 * call and defers showChatInfo through a Handler. onCreate calls the parent's onCreate, which
 * calls showChatInfo, before chat_info_layout is set. Because the override only posts a
 * ChatInfoShowRunnable, the posted work runs on a later pass of the handler's looper, after
 * onCreate has bound the views.
 */
package com.veltelix.travel.ui.chat;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.ChatInfoBackClickListener;
import unnamed.ChatInfoBackGroupChatClickListener;
import unnamed.ChatInfoDeleteClickListener;
import unnamed.ChatInfoShowRunnable;

public final class ChatInfo_
    extends ChatInfo
{

    private Handler handler;

    public ChatInfo_()
    {
        // The no-argument Handler uses the looper of the thread that creates the activity, so
        // posted work runs on that thread.
        handler = new Handler();
    }

    private void injectExtras(Bundle bundle)
    {
    }

    // Lets the posted runnable run the superclass implementation.
    public static void callSuperShowChatInfo(ChatInfo_ chatinfo_)
    {
        chatinfo_.superShowChatInfo();
    }

    public void onCreate(Bundle bundle)
    {
        injectExtras(bundle);
        super.onCreate(bundle);
        setContentView(R.layout.chat_info_layout);
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        bindViews();
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        bindViews();
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        bindViews();
    }

    /**
     * Fields are looked up again on every setContentView call, and listeners are attached only
     * where the id exists in the current layout.
     */
    private void bindViews()
    {
        countMemberText = (TextView)findViewById(R.id.countMemberText);
        tittleText = (TextView)findViewById(R.id.tittleText);
        tagLayout = (LinearLayout)findViewById(R.id.tagLayout);
        memberLayout = (LinearLayout)findViewById(R.id.memberLayout);
        View view = findViewById(R.id.backGroupChatButt);
        if(view != null)
            view.setOnClickListener(new ChatInfoBackGroupChatClickListener(this));
        view = findViewById(R.id.backButt);
        if(view != null)
            view.setOnClickListener(new ChatInfoBackClickListener(this));
        view = findViewById(R.id.deleteButt);
        if(view != null)
            view.setOnClickListener(new ChatInfoDeleteClickListener(this));
    }

    @Override
    public void showChatInfo()
    {
        handler.post(new ChatInfoShowRunnable(this));
    }

    /**
     * This method is private, so the static callSuperShowChatInfo is the way other classes reach
     * the parent's showChatInfo.
     */
    private void superShowChatInfo()
    {
        super.showChatInfo();
    }
}
