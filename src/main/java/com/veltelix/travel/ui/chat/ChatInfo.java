/*
 * Shows a group chat's detail screen: a grid of tag buttons built from AppState.wantList plus two
 * fixed tags, and a grid of member cells. onCreate reads the group id and chat name from the
 * intent, creates a GroupService and calls showChatInfo. showChatInfo builds the tags and asks
 * groupApi.getGroup to load the group through loadGroupCallback. addMemberViews lays out
 * group.umList, so group must be set before it is called. Leaving through either back button or
 * the hardware back key ends in finishWithResult.
 */
package com.veltelix.travel.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.GroupModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.model.WantModel;
import com.veltelix.travel.widget.RoundImageView;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.ChatInfoActionCallback;
import unnamed.ChatInfoExitDialogListener;
import unnamed.ChatInfoLoadGroupCallback;
import unnamed.ChatInfoMemberClickListener;
import unnamed.ChatInfoMemberDeleteListener;
import unnamed.ChatInfoRefreshCallback;
import unnamed.ChatInfoTagClickListener;
import unnamed.ChatInfoTagItem;
import unnamed.ConfirmDialog;
import unnamed.GroupService;
import unnamed.LoadCallback;
import unnamed.StringUtils;

@EActivity(R.layout.chat_info_layout)
public class ChatInfo extends Activity {	
    public GroupModel group;
    private String chatName;
    /**
     * Zero means no id was passed, because the intent extra defaults to 0 and showChatInfo treats
     * 0 as missing.
     */
    public long groupId = 0;
    
	@ViewById LinearLayout tagLayout;
	@ViewById public TextView tittleText;
	@ViewById public LinearLayout memberLayout;
	@ViewById TextView countMemberText;

	public GroupService groupApi;
    private ConfirmDialog confirmDialog;
	/**
	 * The group is reloaded only for request code 1 returning result code 2 with
	 * InviteMemberIsRefresh set to true; any other result leaves the screen as it is.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == 2 
				&& data.getBooleanExtra("InviteMemberIsRefresh", false)) {
			loadGroup();
		}
	}
	
	/**
	 * Each callback is created once per activity and reused. loadGroup passes loadGroupCallback;
	 * this class does not reference the other two.
	 */
	private LoadCallback loadGroupCallback = new ChatInfoLoadGroupCallback(this);
	public LoadCallback refreshCallback = new ChatInfoRefreshCallback(this);
	public LoadCallback actionCallback = new ChatInfoActionCallback(this);
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.groupId = this.getIntent().getLongExtra("parameterGroupID", 0);
		this.chatName = this.getIntent().getStringExtra("parameterChatName");	
		
		this.groupApi = new GroupService();
		
		this.showChatInfo();	
		BaseApplicationList.getInstance().addActivity(this);
	}

	@UiThread
	void showChatInfo() {
		
		// Both a non-zero id and a non-empty chat name are required; otherwise only a short toast
		// is shown, and neither tags nor the group are loaded.
		if (this.groupId != 0 && StringUtils.isNotEmpty(this.chatName)) {
			this.addTagButtons(this.buildTagItems());
			this.loadGroup();  
		} else {
			Toast.makeText(this, "没有传入群聊ID", Toast.LENGTH_SHORT).show();
		}
	}
  
    /*
     * 显示退出群聊对话框
     */
    @Click
    public void showExitDialog() {   
    	
    	// The dialog is kept in a field, and ChatInfoExitDialogListener handles the answer.
    	confirmDialog = new ConfirmDialog(this, new ChatInfoExitDialogListener(this), "是否退出该群？", null, null);
        confirmDialog.show();
    }
    
    @Click 
    public void onBackClick() {
    	this.finishWithResult();
    }
    
    @Click 
    public void onBackGroupChatClick() {
    	this.finishWithResult();
    }

	/*
	 * 构建标签数据
	 */
	private List<ChatInfoTagItem> buildTagItems() {
		List<ChatInfoTagItem> tagItems = new ArrayList<ChatInfoTagItem>();	
		
		for (int i=0; i<AppState.wantList.size(); i++) {
			ChatInfoTagItem item = new ChatInfoTagItem(this);
			item.code = ((WantModel) AppState.wantList.get(i)).code;
			item.name = ((WantModel) AppState.wantList.get(i)).name;
			tagItems.add(item);
		}		
		
		ChatInfoTagItem companionItem = new ChatInfoTagItem(this);
		// The two fixed tags take codes just past the list size: with five wants, the companion
		// tag gets 6 and the contact tag gets 7.
		companionItem.code = (AppState.wantList.size() + 1);
		companionItem.name = "同行";
		ChatInfoTagItem contactItem = new ChatInfoTagItem(this);
		contactItem.code = (AppState.wantList.size() + 2);
		contactItem.name = "联系人";
		
		tagItems.add(companionItem);
		tagItems.add(contactItem);
				
		return tagItems;
	}	
	
	/*
	 * 添加标签按钮
	 */
	private void addTagButtons(List<ChatInfoTagItem> items) {
		
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;		
		
		// One LayoutParams object is shared by every button: a fifth of the screen wide and an
		// eighth high. setMargins in the loop sets the same object again each time.
		LayoutParams buttonLp = new LayoutParams(AppState.screenWidth/5, 
				AppState.screenWidth/8);
        // k counts rows starting from 2 and, together with j, picks green or blue like a
        // checkerboard. Row k=2 colours j 0 to 3 green, blue, green, blue; row k=3 starts with
        // blue.
        int k=1;
        
		for(int i=0; i<items.size(); i++) {
			k++;
			LinearLayout temp=new LinearLayout(this);
			temp.setOrientation(LinearLayout.HORIZONTAL); 
			
			// up to four buttons per row
			for(int j=0;j<4 && (i+j)<items.size();j++) {
				 Button btnTag = new Button(this);
				 btnTag.setText(items.get(i+j).name);
				 btnTag.setTextColor(Color.WHITE);	
				 btnTag.setTextSize(12);
				 if((StringUtils.isEven(k) && StringUtils.isEven(j)) || !StringUtils.isEven(k) && !StringUtils.isEven(j)){
					 btnTag.setBackgroundResource(
							R.drawable.home_page_btn_green_bg);
				 }else{
					 btnTag.setBackgroundResource(
								R.drawable.home_page_btn_blue_bg);
				 }
		
				 btnTag.setOnClickListener(new ChatInfoTagClickListener(this, items, i, j));			   
				 buttonLp.setMargins(1, 1, 1, 1);
				 temp.addView(btnTag,buttonLp);
				if(i + j + 1 == items.size()){
					break;
				}
			}
			// Together with the loop's own i++, this moves i forward by four, matching the row
			// just filled. For six items, rows start at 0 and 4, and the second row holds two
			// buttons.
			i = i + 3;
			tagLayout.addView(temp, lp);
		}
	}	
    
	/*
	 * 加载群聊信息
	 */
	private void loadGroup() {		
		// Nothing is returned here; the loaded group is handled by loadGroupCallback.
		this.groupApi.getGroup(this.groupId, this.loadGroupCallback);    	
    }    

	private void finishWithResult() {
		// Every exit path (back button, back-to-group-chat button, hardware back) returns result 4
		// with parameterIsDelete false.
		this.setResult(4, this.getIntent().putExtra("parameterIsDelete", false));
		this.finish();
	}
	
    /*
     * 绘制群聊成员
     */
    public void addMemberViews() {	
    	LayoutInflater inflater;
    	LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	lp.gravity = Gravity.CENTER;	    	
    	    	
    	// Member cells are a fifth of the screen wide and a quarter high, with a margin of one
    	// eightieth of the width on each side. A 1080 px width gives 216 by 270 cells with 13 px
    	// margins.
    	LayoutParams buttonLp = new LayoutParams(AppState.screenWidth/5, 
    			AppState.screenWidth/4);
    	
    	buttonLp.setMargins(AppState.screenWidth/80, AppState.screenWidth/80, AppState.screenWidth/80, AppState.screenWidth/80);
    	
		
    	for (int i=0; i<this.group.umList.size(); i++) {
    		LinearLayout temp = new LinearLayout(this);
    		temp.setOrientation(LinearLayout.HORIZONTAL);
    		
    		// up to four members per row
    		for (int j=0; j<4 && (i+j)<this.group.umList.size(); j++) {
   			   	
    			View view = new View(this);   
    			inflater = LayoutInflater.from(this);
    			// The freshly inflated chat_info_member_item replaces the plain View created just
    			// above, so each member gets its own cell.
    			view = inflater.inflate(R.layout.chat_info_member_item, null);
    			
    			RoundImageView headImgView = (RoundImageView)view.findViewById(R.id.headImgChatInfoItem);
    			ImageView deleteImgView = (ImageView)view.findViewById(R.id.deleteImgChatInfoItem);
    			TextView nameTextView = (TextView)view.findViewById(R.id.nameTextChatInfoItem);
    			BaseApplication.imageLoader.display(headImgView, ((UserModel) this.group.umList.get(i+j)).iconURL);
    			nameTextView.setText(((UserModel) this.group.umList.get(i+j)).account);
    			
    			view.setOnClickListener(new ChatInfoMemberClickListener(this));
    			deleteImgView.setOnClickListener(new ChatInfoMemberDeleteListener(this, i, j));
    			
    			temp.addView(view, buttonLp);
    			
    			
    			if((i+j+1) == this.group.umList.size()){
    				break;
	 			}
    		}
    		// Same stride as addTagButtons: i moves four per row, and the break above ends the
    		// last partial row.
    		i=i+3;
    		memberLayout.addView(temp, lp);
    		// The count is written on every row with the same total. With an empty member list the
    		// loop never runs, so the count text is left unchanged.
    		this.countMemberText.setText("(" + this.group.umList.size() + ")");
    	}		
    } 
    
    /*
     * 处理虚拟键盘返回键
     */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		
		// Returning true consumes the back key, so the default back handling, which finishes
		// without this result, does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
            this.finishWithResult();
            ret = true;
        } 
		else {
            ret = super.onKeyDown(keyCode, event);
        }	
		
		return ret;
	}    
}
