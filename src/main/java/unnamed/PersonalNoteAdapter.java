/*
 * Supplies the rows of a list of one user's photo notes, each row bound from a PhotoNoteModel in
 * the held list. getView inflates a row once and caches its views in a holder kept as the view's
 * tag. On every bind it sets the year, day, content, comment count, city, up to six thumbnails and
 * tag label. Every row gets a delete listener built with this adapter and its position, while the
 * delete button is made visible only for notes whose uid passes the check near the end.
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

import java.util.List;

public class PersonalNoteAdapter extends BaseAdapter {

	/**
	 * Held by reference; clear and addNote change the caller's list too.
	 */
	List notes;
	
	private Context context;
	
	/**
	 * Kept from the constructor; none of this class's own methods call it.
	 */
	PersonalNoteListener listener;

	public PersonalNoteAdapter(Context context, List notes, PersonalNoteListener listener) {
		super();
		this.context = context;
		this.notes = notes;
		this.listener = listener;
	}
	
	/**
	 * Empties the shared list in place, then redraws.
	 */
	public void clear() {
		notes.clear();
		PersonalNoteAdapter.this.notifyDataSetChanged();
	}
	
	/**
	 * Appends without notifying; call notifyDataSetChanged afterward to redraw.
	 */
	public void addNote(PhotoNoteModel note) {
		notes.add(note);
	}
	
	/**
	 * Swaps in a new list reference, leaving the old one untouched, and redraws.
	 */
	public void setNotes(List notes) {
		this.notes = notes;
		PersonalNoteAdapter.this.notifyDataSetChanged();
	}
	
	public int getCount() {
		return notes.size();
	}

	public Object getItem(int position) {
		return notes.get(position);
	}

	/**
	 * Every row reports ID 0; rows are told apart by position.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		PersonalNoteHolder holder;
		// Only a new view or one without a holder tag is inflated and looked up.
		if (convertView == null || convertView.getTag() == null) {
			LayoutInflater inflater = LayoutInflater.from(this.context);
			convertView = inflater.inflate(R.layout.photo_personal_list_item, null);
			holder = new PersonalNoteHolder(PersonalNoteAdapter.this);
			
			holder.city = (TextView)convertView.findViewById(R.id.cityText);
			holder.deleteButton = (TextView)convertView.findViewById(R.id.delBtn);
			holder.month = (TextView)convertView.findViewById(R.id.monthText);
			holder.content = (TextView)convertView.findViewById(R.id.noteContentText);
			holder.photo1 = (ImageView)convertView.findViewById(R.id.tmpImageview1);
			holder.photo2 = (ImageView)convertView.findViewById(R.id.tmpImageview2);
			holder.photo3 = (ImageView)convertView.findViewById(R.id.tmpImageview3);
			holder.photo4 = (ImageView)convertView.findViewById(R.id.tmpImageview4);
			holder.photo5 = (ImageView)convertView.findViewById(R.id.tmpImageview5);
			holder.photo6 = (ImageView)convertView.findViewById(R.id.tmpImageview6);
			holder.year = (TextView)convertView.findViewById(R.id.yearText);
			holder.commentCount = (TextView)convertView.findViewById(R.id.commentNumberText);
			holder.type = (TextView)convertView.findViewById(R.id.noteTypeText);
			
			convertView.setTag(holder);
		} else {
			holder = (PersonalNoteHolder)convertView.getTag();
		}
		//** 年份
		holder.year.setText(DateUtils.format(((PhotoNoteModel)notes.get(position)).time*1000L, "yyyy"));
		//** 日期
		holder.month.setText(DateUtils.format(((PhotoNoteModel)notes.get(position)).time*1000L, "MM-dd"));
		//** 动态内容
		holder.content.setText(((PhotoNoteModel)notes.get(position)).content);
		//** 评论数量
		holder.commentCount.setText(((PhotoNoteModel)notes.get(position)).comment_num + "");
		// 显示城市名
		holder.city.setVisibility(View.GONE);
		// The city view was just hidden; it shows again only when the ID is nonzero and the lookup
		// returns a city with a non-empty name.
		if (((PhotoNoteModel)notes.get(position)).cityID != 0) {
			City city = CityRepository.getCity(((PhotoNoteModel)notes.get(position)).cityID);
			if (city != null && StringUtils.isNotEmpty(city.name)) {
				holder.city.setVisibility(View.VISIBLE);
				holder.city.setText(city.name);
			}
		}
		//** 删除动态按钮
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
		// All six slots are hidden first so a recycled row that showed more photos doesn't keep
		// them.
		for (ImageView photo : new ImageView[] { holder.photo1, holder.photo2, holder.photo3, holder.photo4, holder.photo5, holder.photo6 }) {
			photo.setVisibility(View.GONE);
		}
		//** 若有图片则显示图片
		if (((PhotoNoteModel)notes.get(position)).photoInfo.size() > 0) {
			// Photo i fills slot i+1: five photos show slots one to five, the sixth stays hidden
			// from the reset above, and any past the sixth hit the default case.
			for (int i =0;i<((PhotoNoteModel)notes.get(position)).photoInfo.size();i++) {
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
		}
		//** 是否显示删除动态按钮
		if (((PhotoNoteModel)notes.get(position)).uid == AppState.currentUser.userID || ((PhotoNoteModel)notes.get(position)).uid == 10100 || ((PhotoNoteModel)notes.get(position)).uid == 7 || ((PhotoNoteModel)notes.get(position)).uid == 5) {
			// Reached when the note's uid equals the current user's userID or one of three fixed
			// IDs; the delete listener set above is attached to every row either way.
			holder.deleteButton.setVisibility(View.VISIBLE);
		}
		//** 标签
		if (((PhotoNoteModel)notes.get(position)).type > 0) {
			// Only types above 0 get a label from parseType.
			holder.type.setText("标签：" + PhotoNoteModel.parseType(((PhotoNoteModel)notes.get(position)).type));
		} else {
			// Other types clear the text so a recycled row loses its old label.
			holder.type.setText("");
		}
		
		return convertView;
	}

}
