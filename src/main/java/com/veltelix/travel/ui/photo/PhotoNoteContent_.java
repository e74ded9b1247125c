/*
 * Subclass of PhotoNoteContent that sets the layout, finds each view field by id, attaches the
 * click and item-click listeners, and then runs init. The order is onCreate, setContentView,
 * bindViews, init, so every view field is set by the time init loads comments. All three
 * setContentView overloads go through bindViews, so setting any content view binds again and runs
 * init again.
 */
package com.veltelix.travel.ui.photo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseListView;
import com.lvyou.ba.R;

import unnamed.BackClickListener;
import unnamed.CommentItemClickListener;
import unnamed.HostUserIconClickListener;
import unnamed.Image1ClickListener;
import unnamed.Image2ClickListener;
import unnamed.Image3ClickListener;
import unnamed.Image4ClickListener;
import unnamed.Image5ClickListener;
import unnamed.Image6ClickListener;
import unnamed.SendButtonClickListener;

public final class PhotoNoteContent_
  extends PhotoNoteContent
{
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // restoreState is empty, so nothing from the saved bundle is restored.
    restoreState(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Setting the layout here is what triggers bindViews and, through it, init.
    setContentView(R.layout.photo_note_detail_layout);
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
    timeText = ((TextView) findViewById(R.id.timeText));
    image1 = ((ImageView) findViewById(R.id.imageView1));
    hostUserIcon = ((ImageView) findViewById(R.id.hostUserIcon));
    noteTypeText = ((TextView) findViewById(R.id.noteTypeText));
    // Field names and layout ids differ in several places; for example, contentText is bound to
    // hostContentText and commentEdit to contentEdit.
    contentText = ((TextView) findViewById(R.id.hostContentText));
    commentListView = ((BaseListView) findViewById(R.id.listView));
    nicknameText = ((TextView) findViewById(R.id.hostNicknameText));
    imageLayout1 = ((LinearLayout) findViewById(R.id.imageLayout1));
    image5 = ((ImageView) findViewById(R.id.imageView5));
    commentNumber = ((TextView) findViewById(R.id.commentNumber));
    commentEdit = ((EditText) findViewById(R.id.contentEdit));
    cityText = ((TextView) findViewById(R.id.cityText));
    image6 = ((ImageView) findViewById(R.id.imageView6));
    image4 = ((ImageView) findViewById(R.id.imageView4));
    image3 = ((ImageView) findViewById(R.id.imageView3));
    sendButton = ((Button) findViewById(R.id.sendButt));
    backButton = ((Button) findViewById(R.id.backOneTextApp));
    imageLayout2 = ((LinearLayout) findViewById(R.id.imageLayout2));
    sexImage = ((ImageView) findViewById(R.id.sexImgView));
    loadMoreView = ((RelativeLayout) findViewById(R.id.base_list_view_load_more_view));
    image2 = ((ImageView) findViewById(R.id.imageView2));
    {
      // Each block looks the view up again and attaches a listener built with this activity only
      // when the id exists in the layout; a missing view simply gets no listener.
      View view = findViewById(R.id.hostUserIcon);
      if (view!= null) {
        view.setOnClickListener(new HostUserIconClickListener(this));
      }
    }
    {
      View view = findViewById(R.id.sendButt);
      if (view!= null) {
        view.setOnClickListener(new SendButtonClickListener(this));
      }
    }
    {
      View view = findViewById(R.id.imageView5);
      if (view!= null) {
        view.setOnClickListener(new Image5ClickListener(this));
      }
    }
    {
      View view = findViewById(R.id.imageView2);
      if (view!= null) {
        view.setOnClickListener(new Image2ClickListener(this));
      }
    }
    {
      View view = findViewById(R.id.imageView3);
      if (view!= null) {
        view.setOnClickListener(new Image3ClickListener(this));
      }
    }
    {
      View view = findViewById(R.id.imageView6);
      if (view!= null) {
        view.setOnClickListener(new Image6ClickListener(this));
      }
    }
    {
      View view = findViewById(R.id.imageView1);
      if (view!= null) {
        view.setOnClickListener(new Image1ClickListener(this));
      }
    }
    {
      View view = findViewById(R.id.backOneTextApp);
      if (view!= null) {
        view.setOnClickListener(new BackClickListener(this));
      }
    }
    {
      View view = findViewById(R.id.imageView4);
      if (view!= null) {
        view.setOnClickListener(new Image4ClickListener(this));
      }
    }
    {
      // The list is cast to AdapterView so that an item-click listener can be attached for taps on
      // comment rows.
      AdapterView view = ((AdapterView) findViewById(R.id.listView));
      if (view!= null) {
        view.setOnItemClickListener(new CommentItemClickListener(this));
      }
    }
    // init runs last, once every field and listener is in place; it registers the activity in the
    // app list and starts the first comment load.
    init();
  }

}
