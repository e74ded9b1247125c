/*
 * Supplies the rows of a feed of photo notes, one PhotoNoteModel per row. getView inflates a row
 * once and caches its views in a holder kept as the view's tag. On every bind it rewrites the
 * avatar, year, day, time, city, gender, nickname, auth badge, up to six thumbnails, content,
 * comment count and tag label. Values that can be missing are reset or given an else branch, so a
 * recycled row doesn't carry over the previous note's city, photos, gender icon or label. The
 * avatar listener is created per bind with this adapter and the row position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.PhotoModel;
import com.veltelix.travel.model.PhotoNoteModel;
import com.lvyou.ba.R;

import java.util.ArrayList;
import java.util.List;

public class NoteMainAdapter extends BaseAdapter {

	/**
	 * The empty list from the initializer is always replaced in the constructor, so the adapter
	 * works on the caller's list by reference.
	 */
	List notes = new ArrayList();
	
	private Context context;
	/**
	 * Kept from the constructor; none of this class's own methods call it.
	 */
	NoteAdapterCallback listener;

	public NoteMainAdapter(Context context, List notes, NoteAdapterCallback listener) {
		super();
		this.notes = notes;
		this.context = context;
		this.listener = listener;
	}
	
	/**
	 * Empties the held list itself, which is also the caller's list, then redraws.
	 */
	public void clear() {
		notes.clear();
		NoteMainAdapter.this.notifyDataSetChanged();
	}

	/**
	 * Appends without notifying; call notifyDataSetChanged afterward to redraw.
	 */
	public void addNote(PhotoNoteModel note) {
		notes.add(note);
	}
	
	/**
	 * Replaces the reference rather than copying, then redraws every row.
	 */
	public void setNotes(List notes) {
		this.notes = notes;
		NoteMainAdapter.this.notifyDataSetChanged();
	}
	
	public int getCount() {
		return notes.size();
	}

	public Object getItem(int position) {
		return notes.get(position);
	}

	/**
	 * All rows report ID 0; use positions to tell them apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		NoteMainHolder holder;
		// A missing view or one without a holder tag gets a fresh inflation and lookup; others
		// reuse the cached holder.
		if (convertView == null || convertView.getTag() == null) {
			LayoutInflater inflater = LayoutInflater.from(this.context);
			convertView = inflater.inflate(R.layout.photo_note_main_list_item, null);
			holder = new NoteMainHolder(NoteMainAdapter.this);
			
			holder.nicknameText = (TextView)convertView.findViewById(R.id.nicknameText);
			holder.sexImage = (ImageView)convertView.findViewById(R.id.sexImage);
			holder.iconImage = (ImageView)convertView.findViewById(R.id.userIconView);
			holder.yearText = (TextView)convertView.findViewById(R.id.yearText);
			holder.monthText = (TextView)convertView.findViewById(R.id.monthText);
			holder.timeText = (TextView)convertView.findViewById(R.id.timeText);
			holder.cityText = (TextView)convertView.findViewById(R.id.cityText);
			holder.authIcon = (ImageView)convertView.findViewById(R.id.authIcon);
			holder.photo1 = (ImageView)convertView.findViewById(R.id.photoImage1);
			holder.photo2 = (ImageView)convertView.findViewById(R.id.photoImage2);
			holder.photo3 = (ImageView)convertView.findViewById(R.id.photoImage3);
			holder.photo4 = (ImageView)convertView.findViewById(R.id.photoImage4);
			holder.photo5 = (ImageView)convertView.findViewById(R.id.photoImage5);
			holder.photo6 = (ImageView)convertView.findViewById(R.id.photoImage6);
			holder.contentText = (TextView)convertView.findViewById(R.id.contentText);
			holder.commentCountText = (TextView)convertView.findViewById(R.id.commentNumberText);
			holder.typeText = (TextView)convertView.findViewById(R.id.typeText);
			
			convertView.setTag(holder);
		} else {
			holder = (NoteMainHolder)convertView.getTag();
		}
		// 用户头像
		if (StringUtils.isNotEmpty(((PhotoNoteModel)notes.get(position)).userInfo.iconURL)) {
			// Icon paths are relative and get the image host prepended; an empty path loads
			// nothing and clears the icon that a recycled row showed.
			BaseApplication.imageLoader.display(holder.iconImage,"http://image.photoapp.example"+((PhotoNoteModel)notes.get(position)).userInfo.iconURL);
		} else {
			ImageLoader.getInstance().display(holder.iconImage, null);
		}
		// A new listener per bind carries this row's position, replacing the one a recycled row
		// held.
		holder.iconImage.setOnClickListener(new UserIconClickListener(this, position));
		// 年份
		holder.yearText.setText(DateUtils.format(((PhotoNoteModel)notes.get(position)).time*1000L,"yyyy"));
		// 日期
		if (DateUtils.format(((PhotoNoteModel)notes.get(position)).time*1000L, "yyyy-MM-dd").equals(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"))) {
			// The note's time and the device clock are compared as yyyy-MM-dd strings, so 今天
			// appears only for the same calendar day: a note from 23:50 the day before still shows
			// MM-dd an hour later.
			holder.monthText.setText("今天");
		} else {
			// Times are stored in seconds and multiplied by 1000L into milliseconds before
			// formatting.
			holder.monthText.setText(DateUtils.format(((PhotoNoteModel)notes.get(position)).time*1000L, "MM-dd"));
		}
		//** 时间
		holder.timeText.setText(DateUtils.format(((PhotoNoteModel)notes.get(position)).time*1000L, "HH:mm"));

		// 显示城市名
		holder.cityText.setVisibility(View.GONE);
		// The city view was hidden just above; it returns only for a nonzero ID whose lookup gives
		// a city with a non-empty name.
		if (((PhotoNoteModel)notes.get(position)).cityID != 0) {
			City city = CityRepository.getCity(((PhotoNoteModel)notes.get(position)).cityID);
			if (city != null && StringUtils.isNotEmpty(city.name)) {
				holder.cityText.setVisibility(View.VISIBLE);
				holder.cityText.setText(city.name);
			}
		}
		// 设置性别图标
		if (((PhotoNoteModel)notes.get(position)).userInfo.gender == 1) {
			holder.sexImage.setImageResource(R.drawable.gender_man);
		} else if (((PhotoNoteModel)notes.get(position)).userInfo.gender == 2) {
			holder.sexImage.setImageResource(R.drawable.gender_woman);
		} else {
			// Genders other than 1 and 2 clear the image so a recycled row drops the old icon.
			holder.sexImage.setImageDrawable(null);
		}
		
		//** 用户昵称
		holder.nicknameText.setText(((PhotoNoteModel)notes.get(position)).userInfo.account);
		// All six slots are hidden first; the photo loop below re-shows only as many as this note
		// has.
		holder.photo1.setVisibility(View.GONE);
		holder.photo2.setVisibility(View.GONE);
		holder.photo3.setVisibility(View.GONE);
		holder.photo4.setVisibility(View.GONE);
		holder.photo5.setVisibility(View.GONE);
		holder.photo6.setVisibility(View.GONE);
		//** 用户认证类型图标
		if (((PhotoNoteModel)notes.get(position)).userInfo.auth_type > 0) {
			// Types 1 to 4 set the badge as a background; other positive values show the view
			// without setting one.
			holder.authIcon.setVisibility(View.VISIBLE);
			switch (((PhotoNoteModel)notes.get(position)).userInfo.auth_type) {
			case 1:
				holder.authIcon.setBackgroundResource(R.drawable.user_auth_type_1);
				break;
			case 2:
				holder.authIcon.setBackgroundResource(R.drawable.user_auth_type_2);
				break;
			case 3:
				holder.authIcon.setBackgroundResource(R.drawable.user_auth_type_3);
				break;
			case 4:
				holder.authIcon.setBackgroundResource(R.drawable.user_auth_type_4);
				break;
			default:
				break;
			}
		} else {
			holder.authIcon.setVisibility(View.GONE);
		}
		//** 图片
		for (int i = 0;i<((PhotoNoteModel)notes.get(position)).photoInfo.size();i++) {
			// Photo i fills slot i+1: a note with three photos shows slots one to three, leaves
			// four to six hidden from the reset, and any photo past the sixth hits the default
			// case.
			switch (i) {
			case 0:
				holder.photo1.setVisibility(View.VISIBLE);
				BaseApplication.imageLoader.display(holder.photo1,"http://image.photoapp.example"+((PhotoModel)((PhotoNoteModel)notes.get(position)).photoInfo.get(i)).thumbImage);
				break;
			case 1:
				holder.photo2.setVisibility(View.VISIBLE);
				BaseApplication.imageLoader.display(holder.photo2,"http://image.photoapp.example"+((PhotoModel)((PhotoNoteModel)notes.get(position)).photoInfo.get(i)).thumbImage);
				break;
			case 2:
				holder.photo3.setVisibility(View.VISIBLE);
				BaseApplication.imageLoader.display(holder.photo3,"http://image.photoapp.example"+((PhotoModel)((PhotoNoteModel)notes.get(position)).photoInfo.get(i)).thumbImage);
				break;
			case 3:
				holder.photo4.setVisibility(View.VISIBLE);
				BaseApplication.imageLoader.display(holder.photo4,"http://image.photoapp.example"+((PhotoModel)((PhotoNoteModel)notes.get(position)).photoInfo.get(i)).thumbImage);
				break;
			case 4:
				holder.photo5.setVisibility(View.VISIBLE);
				BaseApplication.imageLoader.display(holder.photo5,"http://image.photoapp.example"+((PhotoModel)((PhotoNoteModel)notes.get(position)).photoInfo.get(i)).thumbImage);
				break;
			case 5:
				holder.photo6.setVisibility(View.VISIBLE);
				BaseApplication.imageLoader.display(holder.photo6,"http://image.photoapp.example"+((PhotoModel)((PhotoNoteModel)notes.get(position)).photoInfo.get(i)).thumbImage);
				break;

			default:
				break;
			}
		}
		//** 动态内容
		holder.contentText.setText(((PhotoNoteModel)notes.get(position)).content);
		//** 评论数
		holder.commentCountText.setText(((PhotoNoteModel)notes.get(position)).comment_num + "");
		// 标签
		if (((PhotoNoteModel)notes.get(position)).type != 0) {
			// Any nonzero type, negative ones included, gets a label from parseType.
			holder.typeText.setText("标签：" + PhotoNoteModel.parseType(((PhotoNoteModel)notes.get(position)).type));
		} else {
			// Type 0 clears the text so a recycled row loses its old label.
			holder.typeText.setText("");
		}
		
		return convertView;
	}

}
