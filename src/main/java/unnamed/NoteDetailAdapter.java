/*
 * Supplies the rows of a list that shows one photo note followed by its comments. The list holds
 * comment objects. The entry whose comment ID is 0 is drawn as the note header, using the separate
 * note field, and every other entry is drawn as a comment from its own data. Each row inflates one
 * layout holding both a header section and a comment section, and getView shows one and hides the
 * other. A new row's views are looked up once and cached in a holder kept as the view's tag. Click
 * listeners are created during binding with this adapter, plus the row position for comment icons.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.PhotoCommentModel;
import com.veltelix.travel.model.PhotoModel;
import com.veltelix.travel.model.PhotoNoteModel;
import com.lvyou.ba.R;

import java.util.List;

public class NoteDetailAdapter extends BaseAdapter {

	/**
	 * Only used to get a layout inflater in getView.
	 */
	private Context context;
	
	/**
	 * Kept from the constructor; none of this class's own methods call it.
	 */
	CommentActionListener callback;
	
	/**
	 * Source of every header field; when null the header section is still made visible, but none
	 * of its views are bound.
	 */
	PhotoNoteModel note;
	
	/**
	 * Untyped list of PhotoCommentModel entries, cast in getView; the caller's list is held by
	 * reference, so changes made through either side are seen by both.
	 */
	List comments;

	public NoteDetailAdapter(Context context, List comments, CommentActionListener callback, PhotoNoteModel note) {
		super();
		this.context = context;
		this.comments = comments;
		this.note = note;
		this.callback = callback;
	}
	
	/**
	 * Appends without notifying; call notifyDataSetChanged afterward for the list to redraw with
	 * the new row.
	 */
	public void addComment(PhotoCommentModel co) {
		comments.add(co);
	}

	/**
	 * Swaps the list reference, leaving the old list untouched, then notifies so every row is
	 * rebound.
	 */
	public void setComments(List comments) {
		this.comments = comments;
		NoteDetailAdapter.this.notifyDataSetChanged();
	}
	
	public int getCount() {
		return comments.size();
	}

	public Object getItem(int position) {
		return comments.get(position);
	}

	/**
	 * Every row reports ID 0, so IDs can't tell rows apart; go by position instead.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		NoteDetailHolder holder;
		// Inflation and lookups run for a new row or a recycled one with no tag; otherwise the
		// cached holder is reused.
		if (convertView == null || convertView.getTag() == null) {
			LayoutInflater inflater = LayoutInflater.from(this.context);
			convertView = inflater.inflate(R.layout.photo_note_comment_item, null);
			holder = new NoteDetailHolder(NoteDetailAdapter.this);
			
			//** 一条评论
			holder.commentLayout = (LinearLayout)convertView.findViewById(R.id.commentLayout);
			holder.userIcon = (ImageView)convertView.findViewById(R.id.commentUserIcon);
			holder.commentUserNickname = (TextView)convertView.findViewById(R.id.commentUserNickname);
			holder.commentUserAuth = (ImageView)convertView.findViewById(R.id.commentUserAuth);
			holder.commentContent = (TextView)convertView.findViewById(R.id.commentContent);
			holder.commentTime = (TextView)convertView.findViewById(R.id.commentTime);
			holder.commentUserSex = (ImageView)convertView.findViewById(R.id.commentUserSex);
			//** 结束-一条评论
			//** 动态信息
			holder.userInfoLayout = (LinearLayout)convertView.findViewById(R.id.userInfoLayout);
			holder.hostUserIcon = (ImageView)convertView.findViewById(R.id.hostUserIcon);
			holder.sexImage = (ImageView)convertView.findViewById(R.id.sexImgView);
			holder.authIcon = (ImageView)convertView.findViewById(R.id.authIcon);
			holder.hostNickname = (TextView)convertView.findViewById(R.id.hostNicknameText);
			holder.cityText = (TextView)convertView.findViewById(R.id.cityText);
			holder.timeText = (TextView)convertView.findViewById(R.id.timeText);
			holder.photo1 = (ImageView)convertView.findViewById(R.id.imageView1);
			holder.photo2 = (ImageView)convertView.findViewById(R.id.imageView2);
			holder.photo3 = (ImageView)convertView.findViewById(R.id.imageView3);
			holder.photo4 = (ImageView)convertView.findViewById(R.id.imageView4);
			holder.photo5 = (ImageView)convertView.findViewById(R.id.imageView5);
			holder.photo6 = (ImageView)convertView.findViewById(R.id.imageView6);
			holder.hostContent = (TextView)convertView.findViewById(R.id.hostContentText);
			holder.noteType = (TextView)convertView.findViewById(R.id.noteTypeText);
			holder.commentCount = (TextView)convertView.findViewById(R.id.commentNumber);
			//** 结束-动态信息
			
			convertView.setTag(holder);
		} else {
			holder = (NoteDetailHolder)convertView.getTag();
		}
		
		// An entry that isn't a PhotoCommentModel fails this cast with a ClassCastException.
		PhotoCommentModel comment = (PhotoCommentModel)comments.get(position);
		
		if (comment.commentID == 0) {
			// 0号评论作为动态信息
			holder.userInfoLayout.setVisibility(View.VISIBLE);
			// Both sections live in the same row layout, so a recycled row switches between header
			// and comment purely by these visibility flips.
			holder.commentLayout.setVisibility(View.GONE);
			if (null != note) {
				//** 用户昵称
				holder.hostNickname.setText(note.userInfo.account);
				// 显示性别
				if (note.userInfo.gender == 1) {
					// Gender 1 and 2 pick an icon; any other value leaves the background as it
					// was.
					holder.sexImage.setBackgroundResource(R.drawable.gender_man);
				} else if (note.userInfo.gender == 2) {
					holder.sexImage.setBackgroundResource(R.drawable.gender_woman);
				}
				
				//** 用户头像
				if (note.userInfo.iconURL.indexOf("photoapp.example") > 0) {
					// indexOf returns -1 when the host name is absent and 0 when the URL starts
					// with it, so only a match past the first character, as in a full URL with a
					// scheme, is used as is; every other case gets the host prepended.
					BaseApplication.imageLoader.display(holder.hostUserIcon,note.userInfo.iconURL);
				} else {
					BaseApplication.imageLoader.display(holder.hostUserIcon,"http://image.photoapp.example"+note.userInfo.iconURL);
				}
				// Any nonzero type shows the auth view, but only types 1 to 4 set its image.
				if (note.userInfo.auth_type != 0) {
					//** 用户认证类型图标
					holder.authIcon.setVisibility(View.VISIBLE);
					switch (note.userInfo.auth_type) {
					case 1:
						holder.authIcon.setImageResource(R.drawable.user_auth_type_1);
						break;
					case 2:
						holder.authIcon.setImageResource(R.drawable.user_auth_type_2);
						break;
					case 3:
						holder.authIcon.setImageResource(R.drawable.user_auth_type_3);
						break;
					case 4:
						holder.authIcon.setImageResource(R.drawable.user_auth_type_4);
						break;
					default:
						break;
					}
				} else {
					holder.authIcon.setVisibility(View.GONE);
				}
				//** 用户头像绑定监听
				holder.hostUserIcon.setOnClickListener(new HostIconClickListener(this));
				// 照片
				if (note.photoInfo.size() > 0) {
					// Photo i fills slot i+1: with eight photos, slots one to six get the first
					// six thumbnails and the default case skips the rest; thumbnail paths always
					// get the image host prepended.
					for (int i = 0;i<note.photoInfo.size();i++) {
						switch (i) {
						case 0:
							//** 第一张图片显示
							holder.photo1.setVisibility(View.VISIBLE);
							BaseApplication.imageLoader.display(holder.photo1,"http://image.photoapp.example" +((PhotoModel)note.photoInfo.get(i)).thumbImage);
							break;
						case 1:
							//** 第二张图片显示
							holder.photo2.setVisibility(View.VISIBLE);
							BaseApplication.imageLoader.display(holder.photo2,"http://image.photoapp.example" +((PhotoModel)note.photoInfo.get(i)).thumbImage);
							break;
						case 2:
							//** 第三张图片显示
							holder.photo3.setVisibility(View.VISIBLE);
							BaseApplication.imageLoader.display(holder.photo3,"http://image.photoapp.example" +((PhotoModel)note.photoInfo.get(i)).thumbImage);
							break;
						case 3:
							//** 第四张图片显示
							holder.photo4.setVisibility(View.VISIBLE);
							BaseApplication.imageLoader.display(holder.photo4,"http://image.photoapp.example" +((PhotoModel)note.photoInfo.get(i)).thumbImage);
							break;
						case 4:
							//** 第五张图片显示
							holder.photo5.setVisibility(View.VISIBLE);
							BaseApplication.imageLoader.display(holder.photo5,"http://image.photoapp.example" +((PhotoModel)note.photoInfo.get(i)).thumbImage);
							break;
						case 5:
							//** 第六张图片显示
							holder.photo6.setVisibility(View.VISIBLE);
							BaseApplication.imageLoader.display(holder.photo6,"http://image.photoapp.example" +((PhotoModel)note.photoInfo.get(i)).thumbImage);
							break;
						default:
							break;
						}
					}
				}
				//** 照片绑定监听
				holder.photo1.setOnClickListener(new Photo1ClickListener(this));
				// Listeners go on all six slots whether or not they show a photo, replacing any a
				// recycled row held.
				holder.photo2.setOnClickListener(new Photo2ClickListener(this));
				holder.photo3.setOnClickListener(new Photo3ClickListener(this));
				holder.photo4.setOnClickListener(new Photo4ClickListener(this));
				holder.photo5.setOnClickListener(new Photo5ClickListener(this));
				holder.photo6.setOnClickListener(new Photo6ClickListener(this));

				//** 动态标签
				if (note.type > 0) {
					// Only types above 0 get the label, built from parseType after the Chinese
					// "tag:" prefix.
					holder.noteType.setText("标签：" + PhotoNoteModel.parseType(note.type));
				}
				
				//** 动态内容
				holder.hostContent.setText(note.content);
				// Times are in seconds; the 1000L factor gives milliseconds in long arithmetic, so
				// a value above 2,147,483 seconds, which times 1000 would pass the int maximum,
				// still converts correctly.
				holder.timeText.setText(DateUtils.format(note.time*1000L, "yyyy-MM-dd HH:mm:ss"));
				// 显示城市名
				if (note.cityID != 0) {
					// A city ID of 0 skips the lookup; the city view becomes visible only for a
					// found city with a non-empty name.
					City city = CityRepository.getCity(note.cityID);
					if (city != null && StringUtils.isNotEmpty(city.name)) {
						holder.cityText.setVisibility(View.VISIBLE);
						holder.cityText.setText(city.name);
					}
				}
				//** 评论数量
				holder.commentCount.setText(note.comment_num+"");
			}
		} else {
			// 非0号评论
			holder.commentLayout.setVisibility(View.VISIBLE);
			holder.userInfoLayout.setVisibility(View.GONE);
			holder.commentUserNickname.setText(comment.commentUserInfo.account);
			
			// 用户头像
			if (StringUtils.isNotEmpty(comment.commentUserInfo.iconURL)) {
				// Unlike the header icon, comment icon paths always get the image host prepended;
				// an empty path loads nothing and clears the icon that a recycled row showed.
				BaseApplication.imageLoader.display(holder.userIcon,"http://image.photoapp.example"+comment.commentUserInfo.iconURL);
			} else {
				ImageLoader.getInstance().display(holder.userIcon, null);
			}
			// Each bind builds a new listener with this adapter and the row's current position,
			// replacing the one a recycled row carried.
			holder.userIcon.setOnClickListener(new CommentUserIconClickListener(this, position));
			// 用户性别
			if (comment.commentUserInfo.gender == 1) {
				holder.commentUserSex.setBackgroundResource(R.drawable.gender_man);
			} else if (comment.commentUserInfo.gender == 2) {
				holder.commentUserSex.setBackgroundResource(R.drawable.gender_woman);
			} else {
				// Resource 0 clears the background, so a recycled row drops the previous author's
				// gender icon.
				holder.commentUserSex.setBackgroundResource(0);
			}
			// Only types above 0 show the auth view; as in the header, types 1 to 4 set its image.
			if (comment.commentUserInfo.auth_type > 0) {
				// 有用户认证类型图标
				holder.commentUserAuth.setVisibility(View.VISIBLE);
				switch (comment.commentUserInfo.auth_type) {
				case 1:
					holder.commentUserAuth.setImageResource(R.drawable.user_auth_type_1);
					break;
				case 2:
					holder.commentUserAuth.setImageResource(R.drawable.user_auth_type_2);
					break;
				case 3:
					holder.commentUserAuth.setImageResource(R.drawable.user_auth_type_3);
					break;
				case 4:
					holder.commentUserAuth.setImageResource(R.drawable.user_auth_type_4);
					break;
				default:
					break;
				}
			} else {
				holder.commentUserAuth.setVisibility(View.GONE);
			}
			// 评论内容
			holder.commentContent.setText(comment.content);
			// 评论时间
			holder.commentTime.setText(DateUtils.format(comment.time*1000L, "MM-dd HH:mm"));
		}
		
		return convertView;
	}
	
}
