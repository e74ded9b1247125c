/*
 * Subclass of MyHotel that looks up each form view by id, attaches seven click listeners and then
 * calls initViews. onCreate sets the layout, and every setContentView overload runs bindViews
 * after the parent call. initViews therefore runs each time content is set, always after the
 * fields are assigned.
 */
package com.veltelix.travel.ui.bnb;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.MyHotelBackClickListener;
import unnamed.MyHotelCancelClickListener;
import unnamed.MyHotelGetPositionClickListener;
import unnamed.MyHotelSelectLocalClickListener;
import unnamed.MyHotelSubmitClickListener;
import unnamed.MyHotelTakePhotoClickListener;
import unnamed.MyHotelUploadImageClickListener;

/**
 * 为 MyHotel 绑定控件和事件监听的子类.
 */
public final class MyHotel_
		extends MyHotel {

	public MyHotel_() {
	}

	private void restoreState(Bundle savedInstanceState) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		restoreState(savedInstanceState);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.bnb_my_hotel_layout);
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
		// Ids differ from field names: positionText is getPositionText, hotelNameEdit is
		// hotelNameText, submitButton is myHotelSubmit, cancelButton is cancelButt.
		positionText = ((TextView) (findViewById(R.id.getPositionText)));
		hotelNameEdit = ((EditText) (findViewById(R.id.hotelNameText)));
		submitButton = ((Button) (findViewById(R.id.myHotelSubmit)));
		addTeamButton = ((Button) (findViewById(R.id.addTeamOneTextApp)));
		cancelButton = ((Button) (findViewById(R.id.cancelButt)));
		titleText = ((TextView) (findViewById(R.id.textOneTextApp)));
		uploadImageText = ((TextView) (findViewById(R.id.uploadImageText)));
		// uploadLayout has to be bound before any key or click handler reads its visibility.
		uploadLayout = ((LinearLayout) (findViewById(R.id.uploadImgLayout)));
		backButton = ((Button) (findViewById(R.id.backOneTextApp)));
		{
			View view = findViewById(R.id.myHotelSubmit);
			if (view != null) {
				view.setOnClickListener(new MyHotelSubmitClickListener(this));
			}
		}
		{
			// The upload text view itself is the tap target that opens the panel.
			View view = findViewById(R.id.uploadImageText);
			if (view != null) {
				view.setOnClickListener(new MyHotelUploadImageClickListener(this));
			}
		}
		{
			// takePhotoButt and selectlocalButt have no fields; only their listeners are attached.
			View view = findViewById(R.id.takePhotoButt);
			if (view != null) {
				view.setOnClickListener(new MyHotelTakePhotoClickListener(this));
			}
		}
		{
			View view = findViewById(R.id.backOneTextApp);
			if (view != null) {
				view.setOnClickListener(new MyHotelBackClickListener(this));
			}
		}
		{
			View view = findViewById(R.id.cancelButt);
			if (view != null) {
				view.setOnClickListener(new MyHotelCancelClickListener(this));
			}
		}
		{
			View view = findViewById(R.id.selectlocalButt);
			if (view != null) {
				view.setOnClickListener(new MyHotelSelectLocalClickListener(this));
			}
		}
		{
			// positionText doubles as the tap target for fetching the position.
			View view = findViewById(R.id.getPositionText);
			if (view != null) {
				view.setOnClickListener(new MyHotelGetPositionClickListener(this));
			}
		}
		// initViews comes last because it fills the views bound above.
		initViews();
	}

}
