/*
 * A ListView with a pull-down refresh header. At construction the header is measured, then hidden
 * with a negative top padding. Touch events, handled only once a ChatRefreshListener is set, drive
 * the states DONE, PULL_TO_REFRESH, RELEASE and REFRESHING. Dragging down from the top reveals the
 * header in step with the drag, and releasing past its full height calls the listener's onRefresh.
 * The caller must then call onRefreshComplete to hide the header and return to DONE.
 */
package com.veltelix.travel.ui.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lvyou.ba.R;

import java.util.Date;

import unnamed.ChatRefreshListener;

public class ChatListView extends ListView implements AbsListView.OnScrollListener {

	private View headerView; 

	private TextView tipsText;

	private TextView lastUpdatedText;
	private ImageView arrowImage;

	private ProgressBar progressBar;

	private RotateAnimation flipUpAnimation;

	private RotateAnimation flipDownAnimation;

	private int headerHeight;
	private int headerWidth;

	/**
	 * Index of the first visible row, -1 until onScroll first reports it; a pull can start only
	 * while it is 0.
	 */
	private int firstVisible;

	/**
	 * Set when a drag moves back from RELEASE to PULL_TO_REFRESH, so that setState plays the
	 * arrow's flip-down animation once.
	 */
	private boolean returningToTop; 
	private boolean pulling = false;
	private int startY = 0;
	private int currentY = 0;
	private int state;

	private final static int PULL_TO_REFRESH = 1;  
	private final static int RELEASE = 2;  
	private final static int REFRESHING = 3;  
	private final static int DONE = 0;  

	private ChatRefreshListener refreshListener;

	public ChatListView(Context context) {
		super(context);
		firstVisible = -1;
		state = DONE;
		returningToTop = false;
		pulling = false;
		startY = 0;
		currentY = 0;
		init(context);
	}

	public ChatListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		firstVisible = -1;
		state = DONE;
		returningToTop = false;
		pulling = false;
		startY = 0;
		currentY = 0;
		init(context);
	}

	private void init(Context context) {
		this.initHeader(context);
		
		this.setOnScrollListener(this);
	}

	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		firstVisible = firstVisibleItem;
	}

	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (refreshListener != null) {
			switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					this.onActionDown(event);
				break;
	
				case MotionEvent.ACTION_UP:
					this.onActionUp(event);
				break;
	
				case MotionEvent.ACTION_MOVE:
					this.onActionMove(event);
				break;
			}
		}
		// The base class always handles the event as well, so the list keeps scrolling normally
		// while the refresh tracking only watches.
		return super.onTouchEvent(event);
	}


	/*
	 * 按下事件
	 */
	private void onActionDown(MotionEvent event) {

		if (!pulling && firstVisible == 0) {
			startY = (int) event.getY();
			pulling = true;
		}
	}


	/*
	 * 抬起事件
	 */
	private void onActionUp(MotionEvent event) {

		pulling = false;
		returningToTop = false;

		// pull state
		if (state != REFRESHING) {
			switch (state) {

				// Released before reaching full height: the header is hidden again and the state
				// drops back to DONE without a refresh. A release during REFRESHING changes
				// nothing.
				case PULL_TO_REFRESH:
					headerView.setPadding(0, headerHeight * (-1), 0, 0);
					setState(DONE);
				break;
				case RELEASE:
					headerView.setPadding(0, 0, 0, 0);
					setState(REFRESHING);
					triggerRefresh();
				break;
				case DONE:
				break;
			}
		}
	}


	/*
	 * 移动事件
	 */
	private void onActionMove(MotionEvent event) {

		currentY = (int) event.getY(); 

		// A pull can also start partway through a move, when the list reaches the top during the
		// gesture; that point becomes the start.
		if (!pulling && firstVisible == 0) {
			startY = (int) event.getY();
			pulling = true;
		}

		if (pulling && state != REFRESHING) {

			// The header moves a quarter of the finger travel. With a 60 px header, a 200 px drag
			// gives 50, so the padding is -10 and the state stays pulling; a 280 px drag gives 70,
			// past 60, so the state becomes RELEASE.
			int changeHeight = (currentY - startY)/4;

			switch (state) {
				case DONE: 
						if (changeHeight > 0) {
							headerView.setPadding(0, changeHeight-headerHeight, 0, 0);
							setState(PULL_TO_REFRESH);
						}
				break;
				case PULL_TO_REFRESH: 
						// Keeps the list pinned at the top while the header is being pulled.
						setSelection(0);

						headerView.setPadding(0, changeHeight-headerHeight, 0, 0);
						if (changeHeight < 0) {
							setState(DONE);
						}
						else if (changeHeight > headerHeight) {
							setState(RELEASE);
						}
				break;
				case RELEASE:
						setSelection(0);

						headerView.setPadding(0, changeHeight-headerHeight, 0, 0);
						// Dragging back to within the header height returns to PULL_TO_REFRESH
						// with the flip-down flag set; dragging above the starting point cancels
						// to DONE.
						if (changeHeight >= 0 && changeHeight <= headerHeight) {
							returningToTop = true;
							setState(PULL_TO_REFRESH);
						}
						else if (changeHeight < 0) {
							setState(DONE);
						}
				break;
				
			}
		}
	}


	/*
	 * 设置状态
	 */
	private void setState(int state) {

		switch (state) {
			case DONE:
					arrowImage.clearAnimation();
					arrowImage.setImageResource(R.drawable.base_list_view_refresh_arrows);
			break;
			case REFRESHING:	
					progressBar.setVisibility(View.VISIBLE);
					arrowImage.clearAnimation();
					arrowImage.setVisibility(View.GONE);
					tipsText.setText("载入中...");
			break;
			case PULL_TO_REFRESH:	
					progressBar.setVisibility(View.GONE);
					arrowImage.setVisibility(View.VISIBLE);
					tipsText.setText("下拉可以加载更多");
					arrowImage.clearAnimation();
					if (returningToTop) {
						returningToTop = false;
						arrowImage.clearAnimation();
						arrowImage.startAnimation(flipDownAnimation);
					}
			break;
			
			case RELEASE:	
					progressBar.setVisibility(View.GONE);
					arrowImage.setVisibility(View.VISIBLE);
					tipsText.setText("松开查看更多");
					arrowImage.clearAnimation();
					arrowImage.startAnimation(flipUpAnimation);
			break;
			
			// Unknown values return before the assignment below, so state only ever holds the four
			// defined values.
			default:
			return;
		}

		this.state = state;
	}


	/*
	 * 测量视图
	 */
	private void measureView(View child) {

		// The header is measured before it has a parent, so its height is known for hiding it. A
		// positive layout height is used exactly; otherwise the height is measured unbounded to
		// get its natural size.
		ViewGroup.LayoutParams lp = child.getLayoutParams();

		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
		int childHeightSpec;

		if (lp.height > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
		} 
		else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}

		child.measure(childWidthSpec, childHeightSpec);
	}


	public void setRefreshListener(ChatRefreshListener refreshListener)
	{
		this.refreshListener = refreshListener;
	}


	/**
	 * 通知监听事件
	 */
	private void triggerRefresh()
	{
		if (refreshListener != null)
		{
			refreshListener.onRefresh();
		}
	}



	/**
	 * 刷新完成后操作
	 */
	public void onRefreshComplete()
	{
		// Must be called after onRefresh has been handled. Until then state stays REFRESHING, and
		// touches cannot start another pull.
		headerView.setPadding(0, headerHeight * (-1), 0, 0);

		lastUpdatedText.setText("最后加载: " + new Date().toLocaleString());

		setState(DONE);
	}



	/**
	 * 初始化头部
	 */
	private void initHeader(Context context)
	{
		headerView = LayoutInflater.from(context).inflate(R.layout.base_list_view_refresh_head, null);

		arrowImage = (ImageView) headerView.findViewById(R.id.arrowImg);
		arrowImage.setMinimumWidth(60);
		progressBar = (ProgressBar) headerView.findViewById(R.id.progressBar);
		tipsText = (TextView) headerView.findViewById(R.id.headTips);
		lastUpdatedText = (TextView) headerView.findViewById(R.id.lastUpdated);

		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();

		headerView.setPadding(0, headerHeight*(-1), 0, 0);
		headerView.invalidate();

		// Added as a header with no data that cannot be selected.
		addHeaderView(headerView, null, false);

		// Flip-up turns the arrow 180 degrees about its centre in 250 ms and holds the end
		// position; flip-down turns it back in 200 ms.
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);

		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);
	}

}
