/*
 * Wires the system message screen onto SystemMessage: onCreate sets the layout, and every
 * setContentView overload first lets the Activity install the content, then looks up the screen's
 * views, assigns them to the inherited fields, attaches click listeners to eight of them and
 * finally calls initViews. Because lookup happens inside setContentView, the fields hold views
 * only after a layout is installed, and any later setContentView call repeats the whole binding,
 * initViews included.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.BackClickListener;
import unnamed.ContactClickListener;
import unnamed.KefuClickListener;
import unnamed.NewsClickListener;
import unnamed.NoteClickListener;
import unnamed.PlaceClickListener;
import unnamed.TeamClickListener;
import unnamed.TeamMsgClickListener;

public final class SystemMessage_
    extends SystemMessage
{


    private void loadExtras(Bundle savedInstanceState) {
    }

    /**
     * Assigns the inherited view fields by id; findViewById returns null for an id the current
     * layout lacks, and casting null succeeds, so such a field is left null here rather than
     * failing at this point.
     */
    private void showTeamInvites() {
        route_text = ((TextView) findViewById(R.id.textOneTextApp));
        team_invite_time = ((TextView) findViewById(R.id.teamMsgTime));
        customer_service_text = ((TextView) findViewById(R.id.kefuTime));
        teamInviteText = ((TextView) findViewById(R.id.systemDesc));
        teamButton = ((Button) findViewById(R.id.noticeBtn));
        backLayout = ((LinearLayout) findViewById(R.id.dbwKefu));
        mainIcon = ((ImageView) findViewById(R.id.dbwNewsNewMsg));
        routeButton = ((Button) findViewById(R.id.contactBtn));
        topButton = ((Button) findViewById(R.id.placeBtn));
        ServiceMessage_Text = ((TextView) findViewById(R.id.noteDesc));
        team_message_text = ((TextView) findViewById(R.id.systemTime));
        route_message_icon = ((ImageView) findViewById(R.id.noticeNewMsg));
        too_message_layout = ((LinearLayout) findViewById(R.id.dbwTeam));
        customer_service_desc = ((TextView) findViewById(R.id.kefuDesc));
        // dbwNews is both stored as mainLayout and, below, given the news click listener, so the
        // two refer to the same view.
        mainLayout = ((LinearLayout) findViewById(R.id.dbwNews));
        team_invite_desc = ((TextView) findViewById(R.id.teamMsgDesc));
        backIcon = ((ImageView) findViewById(R.id.dbwNoteNewMsg));
        too_message_time = ((TextView) findViewById(R.id.noteTime));
        team_invite_icon = ((ImageView) findViewById(R.id.dbwTeamMsgNewMsg));
        textDesc = ((TextView) findViewById(R.id.newsDesc));
        backButton = ((Button) findViewById(R.id.backOneTextApp));
        team_message_icon = ((ImageView) findViewById(R.id.placeNewMsg));
        teamInviteLayout = ((LinearLayout) findViewById(R.id.dbwTeamMsg));
        photoLayout = ((LinearLayout) findViewById(R.id.dbwNote));
        team_message_desc = ((ImageView) findViewById(R.id.dbwTeamNewMsg));
        textTime = ((TextView) findViewById(R.id.newsTime));
        {
            // Each listener block looks its view up again and skips attaching when it is absent,
            // so a layout without, say, placeBtn simply has no place handler; every listener is
            // built with this activity.
            View view = findViewById(R.id.dbwNews);
            if (view!= null) {
                view.setOnClickListener(new NewsClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.dbwKefu);
            if (view!= null) {
                view.setOnClickListener(new KefuClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.contactBtn);
            if (view!= null) {
                view.setOnClickListener(new ContactClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.dbwTeamMsg);
            if (view!= null) {
                view.setOnClickListener(new TeamMsgClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.dbwNote);
            if (view!= null) {
                view.setOnClickListener(new NoteClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.dbwTeam);
            if (view!= null) {
                view.setOnClickListener(new TeamClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.placeBtn);
            if (view!= null) {
                view.setOnClickListener(new PlaceClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.backOneTextApp);
            if (view!= null) {
                view.setOnClickListener(new BackClickListener(this));
            }
        }
        // initViews runs last so it sees the fields assigned above and the listeners already
        // attached.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // loadExtras runs before super.onCreate, and the layout is set only after the superclass
        // has finished its own creation.
        loadExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Goes through the setContentView(int) override below, which triggers the view binding.
        setContentView(R.layout.system_message_main_layout);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The superclass must install the layout first; binding before this line would find no
        // views.
        super.setContentView(layoutResID);
        showTeamInvites();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Same binding as the layout-id overload, for content passed as a ready view.
        showTeamInvites();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Same binding again; the layout params only affect how the superclass attaches the view.
        showTeamInvites();
    }

}
