/*
 * Subclass of PhotoNoteList: onCreate sets the layout, and each setContentView overload binds the
 * view fields by id, attaches click listeners for publish, back and the message tip, attaches the
 * list item-click listener and then calls init. Because init runs from bindViews, its loads start
 * only after listView and publishButton are set.
 */
package com.veltelix.travel.ui.photo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.ListBackClickListener;
import unnamed.MsgTipClickListener;
import unnamed.NoteItemClickListener;
import unnamed.PublishButtonClickListener;

public final class PhotoNoteList_
  extends PhotoNoteList
{
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    restoreState(savedInstanceState);
    // restoreState does nothing, so no saved state is carried over.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.photo_note_main_layout);
  }

  private void restoreState(Bundle savedInstanceState) {
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    bindViews();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    bindViews();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    bindViews();
  }

  private void bindViews() {
    msgTipLayout = ((LinearLayout) findViewById(R.id.msgTipLayout));
    msgTipNum = ((TextView) findViewById(R.id.msgTipNum));
    listView = ((BaseListView) findViewById(R.id.listView));
    backButton = ((Button) findViewById(R.id.backOneTextApp));
    titleText = ((TextView) findViewById(R.id.textOneTextApp));
    // The header's right-hand button id is bound to publishButton; PhotoNoteMessage_ binds the
    // same id to addButton.
    publishButton = ((Button) findViewById(R.id.addTeamOneTextApp));
    {
      View view = findViewById(R.id.addTeamOneTextApp);
      if (view!= null) {
        view.setOnClickListener(new PublishButtonClickListener(this));
      }
    }
    {
      View view = findViewById(R.id.backOneTextApp);
      if (view!= null) {
        view.setOnClickListener(new ListBackClickListener(this));
      }
    }
    {
      // The whole tip layout takes the click, not only the number.
      View view = findViewById(R.id.msgTipLayout);
      if (view!= null) {
        view.setOnClickListener(new MsgTipClickListener(this));
      }
    }
    {
      AdapterView view = ((AdapterView) findViewById(R.id.listView));
      if (view!= null) {
        view.setOnItemClickListener(new NoteItemClickListener(this));
      }
    }
    // init is called after all bindings; setting the content view again would run it a second
    // time.
    init();
  }

}
