/*
 * Binds CommentItem entries into rows showing the commenter's avatar, account name, comment text
 * and an optional badge for the user's auth_type. Views are found once per inflated row and kept
 * in a CommentViewHolder tag, so a recycled row only rebinds data.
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
import com.lvyou.ba.R;

import java.util.List;

public class CommentListAdapter extends BaseAdapter {
	private Context context;

	private List comments;

	public CommentListAdapter(Context context, List comments) {
		this.comments = comments;
		this.context = context;
	}

	/**
	 * Empties the same list object that was passed in, then redraws.
	 */
	public void clear() {
		this.comments.clear();
		this.notifyDataSetChanged();
	}

	public void setData(List comments) {
		this.comments = comments;
		this.notifyDataSetChanged();
	}

	public void addComment(CommentItem comment) {
		// Adds without notifying, so the list redraws only after notifyDataSetChanged or setData.
		this.comments.add(comment);
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder vh = null;
		if (convertView != null && convertView.getTag() != null) {
			vh = (CommentViewHolder) convertView.getTag();
		} else {
			vh = new CommentViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.bnb_comment_list_item, null);
			vh.nicknameText = (TextView) convertView.findViewById(R.id.nicknameText);
			vh.authTypeIcon = (ImageView) convertView.findViewById(R.id.authTypeIcon);
			vh.iconImage = (ImageView) convertView.findViewById(R.id.iconImage);
			vh.contentText = (TextView) convertView.findViewById(R.id.contentText);
			convertView.setTag(vh);
		}
		// The avatar URL is the fixed image host followed by iconURL, so a path of /a.jpg gives
		// the host plus /a.jpg.
		BaseApplication.imageLoader.display(vh.iconImage,
				"http://image.tripshare.example" + ((CommentItem) comments.get(position)).user.iconURL);
		vh.nicknameText.setText(((CommentItem) comments.get(position)).user.account);
		vh.contentText.setText(((CommentItem) comments.get(position)).content);

		// Values 1 to 4 each pick their own badge drawable, and 0 or less hides the badge with
		// GONE so it takes no space.
		if (((CommentItem) comments.get(position)).user.auth_type > 0) {
			vh.authTypeIcon.setVisibility(View.VISIBLE);
			switch (((CommentItem) comments.get(position)).user.auth_type) {
			case 1:
				vh.authTypeIcon.setImageResource(R.drawable.user_auth_type_1);
				break;
			case 2:
				vh.authTypeIcon.setImageResource(R.drawable.user_auth_type_2);
				break;
			case 3:
				vh.authTypeIcon.setImageResource(R.drawable.user_auth_type_3);
				break;
			case 4:
				vh.authTypeIcon.setImageResource(R.drawable.user_auth_type_4);
				break;
			}
		} else {
			vh.authTypeIcon.setVisibility(View.GONE);
		}

		return convertView;
	}
}
