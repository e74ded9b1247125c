/*
 * Shows a paged list of comments for one hotel user, lets the user post a comment or vote, and
 * opens the sibling tab screens. setUp merges the intent extras into commonModel and then requests
 * the account details and the first page. Each request carries a callback object built with this
 * activity, and the static accessors give code outside the class access to page, helper,
 * loadingMore and renderList. renderList is where a page is shown: it builds the adapter on the
 * first non-empty page, replaces the rows on a refresh and appends them on a load-more.
 */
package com.veltelix.travel.ui.bnb;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.BnbCommonModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.PersonInfoCard;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.ActivityClassMapper;
import unnamed.BnbHelper;
import unnamed.CommentItem;
import unnamed.CommentListAdapter;
import unnamed.EmptyViewCallback;
import unnamed.HotelService;
import unnamed.JudgeLoadCallback;
import unnamed.LoadCallback;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RefreshView;
import unnamed.StringUtils;
import unnamed.SubmitCommentCallback;
import unnamed.UserInfoCallback;

@EActivity(R.layout.bnb_judge_main_layot)
public class BnbJudge extends BaseActivity implements LoadMoreListener, OnRefreshListener {

    @ViewById public EditText contentEdit;
    @ViewById Button backOneTextApp;
    @ViewById Button arroundTab;
    @ViewById Button todayTab;
    @ViewById Button environmentTab;
    @ViewById Button specialTab;
    @ViewById Button sendButton;
    @ViewById TextView timeTitle;
    @ViewById public BaseListView listView;
    @ViewById LinearLayout commentGoodLayout;
    @ViewById LinearLayout commentBadLayout;
    @ViewById public TextView goodNumText;
    @ViewById public TextView badNumText;
    @ViewById TextView accountText;

    @ViewById Button commentTab;
    @ViewById Button rightTitleButton;
    /**
     * Holds the hotel data and its user, filled by setUp from the intent; its user's userID keys
     * every service request and the user card.
     */
    public BnbCommonModel commonModel;

    /**
     * 1-based page number: onRefresh resets it to 1 and onLoadMore advances it before the request,
     * so loadPage always asks for the current value.
     */
    private int page = 1;
    private final int pageSize = 20;

    private CommentListAdapter adapter;
    private HotelService service;
    private BnbHelper helper;

    /**
     * Row that onResume scrolls back to; it starts at 0, the top of the list.
     */
    public int listPosition = 0;

    /**
     * True while a load-more request is pending; renderList and showEmpty read it to choose
     * between appending and replacing, and renderList resets it.
     */
    private boolean loadingMore = false;

    @ViewById public RelativeLayout loadMoreView;

    /**
     * Built during field initialisation, so it already holds this activity before setUp has run.
     */
    private LoadCallback loadCallback = new JudgeLoadCallback(this);

    private LoadCallback detailCallback = new UserInfoCallback(this);

    // Static accessors to the private state
    public static int getPage(BnbJudge judge) {
        return judge.page;
    }

    public static BnbHelper getHelper(BnbJudge judge) {
        return judge.helper;
    }

    /**
     * Hands a loaded page to renderList from outside the class; a null or empty list is treated as
     * no comments.
     */
    public static void showComments(BnbJudge judge, List<CommentItem> list) {
        judge.renderList(list);
    }

    public static void setLoadingMore(BnbJudge judge, boolean loadingMore) {
        judge.loadingMore = loadingMore;
    }

    public static boolean isLoadingMore(BnbJudge judge) {
        return judge.loadingMore;
    }

    /**
     * Example: with an adapter set and loadingMore true, a page of 20 items is added one by one
     * below the existing rows, while with loadingMore false the same page replaces them and the
     * refresh indicator is closed. The first non-empty page creates the adapter and only then
     * registers this activity for refresh and load-more, so neither listener is set until a page
     * with comments has arrived.
     */
    private void renderList(List<CommentItem> list_comment){
        if(list_comment!=null&&!list_comment.isEmpty()){ //有评论
            if(adapter!=null&&listView!=null){
                if(loadingMore){
                    for(int index=0;index<list_comment.size();index++){
                        adapter.addComment(list_comment.get(index));
                    }
                } else{
                    adapter.setData(list_comment);
                    listView.onRefreshComplete();
                }
            }else{
                adapter = new CommentListAdapter(this,list_comment);//初始化adapter
                listView.setAdapter(adapter);
                listView.setOnRefreshListener(this);
                listView.setOnLoadMoreListener(this);
            }
        } else {//无评论
            // During a load-more an empty page leaves the rows as they are, because showEmpty acts
            // only when loadingMore is false; the toast shows either way.
            showEmpty();
            Toast.makeText(this,"没有数据",Toast.LENGTH_SHORT).show();
        }
        // Runs for every outcome, so a later scroll can start another load-more.
        loadingMore = false;
        listView.setLoadingMore(false);
    }

    private void loadPage() {
        // Sends the user's ID with the current page and the fixed page size of 20, with
        // loadCallback as the receiver.
        service.loadComments(commonModel.user.userID,page,pageSize,loadCallback);
    }


    /**
     * Only for a first load or a refresh: it empties the adapter if one exists, ends the refresh
     * indicator and shows the empty-state view.
     */
    private void showEmpty(){
        if(!loadingMore){
            //当数据为空切不是加载更多的时候
            if(adapter!=null){
                adapter.clear();
            }
            listView.onRefreshComplete();
            RefreshView.showView(this,new EmptyViewCallback(this));
        }
    }

    private void loadUserInfo() {
        service.loadAccount(commonModel.user.userID, new UserInfoCallback(this));
    }

    @Override
    public void onLoadMore() {
        // The flag is set before the request so that renderList appends the new page instead of
        // replacing the rows.
        loadingMore = true;
        page++;
        loadPage();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes renderList replace the existing rows with the new first page
        // when no load-more is pending.
        page = 1;
        loadPage();
    }

    @AfterViews
    void setUp(){
        BaseApplicationList.getInstance().addActivity(this);
        service = new HotelService(this);
        helper = new BnbHelper();
        if(commonModel == null){
            commonModel = new BnbCommonModel();
        }
        BnbCommonModel bnbTypeHotelData = new BnbCommonModel();
        // getExtras() returns null when the intent has no extras, so this screen must be started
        // with a bundle; if the hotel-data entry is missing, the model from above is kept.
        bnbTypeHotelData = (BnbCommonModel) getIntent().getExtras().getSerializable("parameterCommonHotelData");
        if(bnbTypeHotelData != null ){
            commonModel = bnbTypeHotelData;
        }
        UserModel mUser = new UserModel();
        // Applied after the hotel data, so a user passed here replaces the user carried inside
        // that data.
        mUser = (UserModel) getIntent().getExtras().getSerializable("parameterFromHotelList");
        if(mUser != null){
            commonModel.user = mUser;
        }
        // The account label stays unchanged when neither source has a non-empty account.
        if(StringUtils.isNotEmpty(commonModel.user.account)){
            accountText.setText(commonModel.user.account);
        }else if(bnbTypeHotelData != null && StringUtils.isNotEmpty(bnbTypeHotelData.user.account)){
            accountText.setText(bnbTypeHotelData.user.account);
        }

        // Marks the comment tab as the selected one.
        commentTab.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
        rightTitleButton.setVisibility(View.VISIBLE);
        rightTitleButton.setBackgroundResource(R.drawable.bnb_title_right_btn);

        // Both requests start here, one after the other, once the views are bound and the model is
        // filled.
        loadUserInfo();
        loadPage();
    }

    @Click
    public void voteGood(){
        // The good vote sends 2 and the bad vote sends 1. The two calls differ only in that code.
        service.voteComment(commonModel.user.userID, 2, new UserInfoCallback(this));

    }

    @Click
    public void voteBad(){
        service.voteComment(commonModel.user.userID, 1, new UserInfoCallback(this));
    }

    @Click
    public void openBnbMain(){
        Bundle b = new Bundle();
        // Passes the whole model on under the same key that this class and BnbMain read in setUp,
        // so the next screen keeps the same hotel and user.
        b.putSerializable("parameterCommonHotelData", commonModel);
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(BnbMain.class)).putExtras(b);
        openActivity(intent);
    }

    @Click
    public void openTodayPrice(){
        Bundle b = new Bundle();
        b.putSerializable("parameterCommonHotelData", commonModel);
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(TodayPrice.class)).putExtras(b);
        openActivity(intent);
    }

    @Click
    public void openEnvironment(){
        Bundle b = new Bundle();
        b.putSerializable("parameterCommonHotelData", commonModel);
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(BnbEnvironment.class)).putExtras(b);
        openActivity(intent);
    }

    @Click
    public void openArround(){
        Bundle b = new Bundle();
        b.putSerializable("parameterCommonHotelData", commonModel);
        Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(BnbArround.class)).putExtras(b);
        openActivity(intent);
    }

    @Click
    public void openUserCard(){
        Intent intent = new Intent();
        intent.setClass(this, ActivityClassMapper.getActivityClass(PersonInfoCard.class));
        Bundle b = new Bundle();
        // The user card receives only the numeric user ID, as a long.
        b.putLong("DBW_USERCARD_UID", commonModel.user.userID);
        intent.putExtras(b);
        openActivity(intent);
    }

    @Click
    public void submitComment(){
        // Blank text never reaches the service, and the edit box is not cleared here.
        if (StringUtils.isNotEmpty(contentEdit.getText().toString())) {
            service.postComment(commonModel.user.userID, contentEdit.getText().toString(), new SubmitCommentCallback(this));
        }else {
            Toast.makeText(this,"不能什么都不说哦。",Toast.LENGTH_SHORT).show();
        }
    }

    @Click
    public void goBack(){
        closeActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Back closes through closeActivity instead of super.onKeyDown and reports false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
    @Override
    protected void onResume() {
        // Restores the scroll position each time the screen returns to the front, before
        // super.onResume.
        listView.setSelection(listPosition);
        listView.requestFocus();
        super.onResume();
    }
}
