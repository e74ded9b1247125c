/*
 * Caches the views of one note detail row, looked up once on inflation and reused through the
 * view's tag. The first group fills the note header section and the second fills the comment
 * section of the same layout.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class NoteDetailHolder {
	
	final NoteDetailAdapter adapter;
	
	// 动态用户信息
	LinearLayout userInfoLayout;
	ImageView hostUserIcon;
	ImageView sexImage;
	ImageView authIcon;
	TextView hostNickname;
	TextView cityText;
	TextView timeText;
	ImageView photo1;
	ImageView photo2;
	ImageView photo3;
	ImageView photo4;
	ImageView photo5;
	ImageView photo6;
	TextView hostContent;
	TextView noteType;
	TextView commentCount;

	// 动态评论
	LinearLayout commentLayout;
	ImageView userIcon;
	TextView commentUserNickname;
	ImageView commentUserAuth;
	TextView commentContent;
	TextView commentTime;
	ImageView commentUserSex;
	
	NoteDetailHolder(NoteDetailAdapter adapter) {
		this.adapter = adapter;
	}

}
