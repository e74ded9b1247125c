/*
 * Completes creation of the photo pager screen. onCreate sets the layout, and each setContentView
 * overload calls setupViews right after the content is attached, so the pager lookup in setupViews
 * finds its view.
 */
package com.veltelix.travel.ui.photo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lvyou.ba.R;

public final class PhotoShow_ extends PhotoShow {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    readSavedState(savedInstanceState);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.photo_note_image_pager);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Runs setup after every content change, not only the first.
    afterViewsInit();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    afterViewsInit();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    afterViewsInit();
  }

  private void afterViewsInit() {
    setupViews();
  }

  private void readSavedState(Bundle savedInstanceState) {
  }
}
