/*
 * Subclass of PhotoNoteMessage that sets the layout, binds the header button, title, back button
 * and list by id, attaches the back click and list item-click listeners, and then runs init, which
 * needs titleText and listView to be set already.
 */
package com.veltelix.travel.ui.photo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.MessageBackClickListener;
import unnamed.MessageItemClickListener;

public final class PhotoNoteMessage_
  extends PhotoNoteMessage
{
  

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Saved state is ignored, since restoreState is empty.
    restoreState(savedInstanceState);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.photo_note_message_layout);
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
    // addButton is bound here but gets no click listener.
    addButton = ((Button) findViewById(R.id.addTeamOneTextApp));
    titleText = ((TextView) findViewById(R.id.textOneTextApp));
    backButton = ((Button) findViewById(R.id.backOneTextApp));
    listView = ((BaseListView) findViewById(R.id.listView));
    {
      View view = findViewById(R.id.backOneTextApp);
      if (view!= null) {
        view.setOnClickListener(new MessageBackClickListener(this));
      }
    }
    {
      AdapterView view = ((AdapterView) findViewById(R.id.listView));
      if (view!= null) {
        view.setOnItemClickListener(new MessageItemClickListener(this));
      }
    }
    // init runs after binding, and runs again if the content view is set again.
    init();
  }

}
