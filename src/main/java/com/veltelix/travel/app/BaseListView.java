/*
 * Extends ListView with a pull-to-refresh header and a load-more footer, driven by a small state
 * machine (DONE, PULL_TO_REFRESH, RELEASE, REFRESHING). The header is always in the list but
 * hidden by a top padding equal to minus its own height. onTouchEvent feeds finger positions to
 * onPull, which lowers that padding as the finger moves, and to onRelease, which either hides the
 * header again or fixes it open and calls the refresh listener. The list listens to its own
 * scrolling: onScroll records the first visible position, and onScrollStateChanged starts a
 * load-more when the list stops at its end.
 */
package com.veltelix.travel.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lvyou.ba.R;

import java.util.Date;

import unnamed.DateUtils;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;

/**
 * The app's list: pull it down from its first row and let go to refresh, scroll to its last row to
 * load more.
 * <p>
 * Pulling shows the header (base_list_view_refresh_head) with an arrow and a hint; let go once the
 * header is fully out and it stays shown with a spinner while the OnRefreshListener reloads; the
 * screen then calls onRefreshComplete, which hides it and notes the time. Coming to rest on the last
 * row shows the footer (base_list_view_load_more) and calls the LoadMoreListener once; the screen
 * adds the page's rows to its adapter and calls setLoadingMore(false), which shows them.
 * Positions are the list's own, header included, so getItemAtPosition(position) of a row click
 * gives the row's item.
 */
public class BaseListView extends ListView implements AbsListView.OnScrollListener {

	private final static int DONE = 0;
	private final static int PULL_TO_REFRESH = 1;
	private final static int RELEASE = 2;
	private final static int REFRESHING = 3;

	/** A pull moves the header by a quarter of the finger's way. */
	private final static int PULL_RATIO = 4;

	private View headerView;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView tipsText;
	private TextView lastUpdatedText;
	private int headerHeight;

	private View footerContent;

	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;

	/**
	 * Updated by onScroll; 0 means the header row is the first visible position, the only place a
	 * pull can start.
	 */
	private int firstVisible;
	/**
	 * True from the touch or move that began at the top until onRelease; while false, onPull
	 * ignores moves.
	 */
	private boolean pulling;
	/**
	 * Set only when a pull drops back under the release distance, so the arrow flips down on that
	 * change and never on a first pull.
	 */
	private boolean returningToTop;
	/**
	 * Finger y, in view pixels, where the current pull began.
	 */
	private int startY;
	private int state = DONE;
	/**
	 * Blocks a second load-more until setLoadingMore(false) is called.
	 */
	private boolean loadingMore;

	private OnRefreshListener refreshListener;
	private LoadMoreListener loadMoreListener;

	public BaseListView(Context context) {
		super(context);
		init(context);
	}

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = inflater.inflate(R.layout.base_list_view_refresh_head, this, false);
		arrowImage = (ImageView) headerView.findViewById(R.id.arrowImg);
		progressBar = (ProgressBar) headerView.findViewById(R.id.progressBar);
		tipsText = (TextView) headerView.findViewById(R.id.headTips);
		lastUpdatedText = (TextView) headerView.findViewById(R.id.lastUpdated);
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		// A padding of pulled - headerHeight shows pulled pixels of the header: with a 120-pixel
		// header, a pull of 30 gives -90 and a pull of 120 gives 0, fully shown.
		headerView.setPadding(0, -headerHeight, 0, 0);
		// The false makes the header unselectable, and it takes position 0, which
		// getHeaderViewsCount() counts.
		addHeaderView(headerView, null, false);

		View footerView = inflater.inflate(R.layout.base_list_view_load_more, this, false);
		footerContent = footerView.findViewById(R.id.base_list_view_footer_content);
		// Only the content is hidden; the footer view stays in the list, so the footer always
		// holds the last position, getCount() - 1.
		footerContent.setVisibility(View.GONE);
		addFooterView(footerView, null, false);

		// Half a turn about the arrow's centre; fillAfter keeps the final angle until
		// clearAnimation resets it.
		flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);
		flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);

		// A screen that sets its own OnScrollListener replaces this one, which stops both the
		// firstVisible updates and load-more.
		setOnScrollListener(this);
	}

	/** The header has no parent yet: measured by hand to know how far to hide it. */
	private void measureView(View child) {
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
		// A fixed layout height is used exactly; otherwise the header is measured UNSPECIFIED, at
		// its content's natural height.
		int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(widthSpec, heightSpec);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnLoadMoreListener(LoadMoreListener listener) {
		loadMoreListener = listener;
	}

	/** Ends a refresh: hides the header and notes the time of this update under it. */
	public void onRefreshComplete() {
		headerView.setPadding(0, -headerHeight, 0, 0);
		lastUpdatedText.setText("最后更新: " + DateUtils.format(new Date().getTime()));
		// Leaving REFRESHING lets pulls and load-more start again.
		setState(DONE);
	}

	/**
	 * true: a further page is being loaded, the footer shows and no other load-more starts;
	 * false: the page is in, the rows the screen added to its adapter show, the footer hides and
	 * the next rest on the last row loads again.
	 */
	public void setLoadingMore(boolean loading) {
		loadingMore = loading;
		if (!loading) {
			// Only on false; a true call leaves the adapter alone.
			showAddedRows();
		}
		footerContent.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	/**
	 * The screens add a page's rows to their adapter one by one (addItem, add, addUser) without
	 * telling it, then end the load: the list tells the adapter here, once for all of them.
	 */
	private void showAddedRows() {
		ListAdapter adapter = getAdapter();
		// Once headers are added, getAdapter returns the header and footer wrapper, so the
		// screen's adapter is unwrapped first; an adapter that is not a BaseAdapter is never
		// notified here.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		if (adapter instanceof BaseAdapter) {
			((BaseAdapter) adapter).notifyDataSetChanged();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		firstVisible = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires once per stop when a listener is set, no load or refresh is running, at least one
		// real row lies between header and footer, and the footer's position is visible. Example:
		// a header, 10 rows and the footer make getCount() 12, so stopping with position 11 shown
		// starts a load; an empty list counts 2 and never loads.
		if (scrollState == SCROLL_STATE_IDLE && loadMoreListener != null && !loadingMore
				&& state != REFRESHING
				&& getCount() > getHeaderViewsCount() + getFooterViewsCount()
				&& getLastVisiblePosition() == getCount() - 1) {
			// Flagged before the call, so a listener that finishes at once with
			// setLoadingMore(false) leaves the list ready for the next load.
			setLoadingMore(true);
			loadMoreListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no refresh listener the list behaves as a plain ListView.
		if (refreshListener != null) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Starts a pull only when the header row is first; otherwise onPull can start one
				// on a later move, once the list has reached the top.
				if (firstVisible == 0) {
					startY = (int) event.getY();
					pulling = true;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				onPull((int) event.getY());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				onRelease();
				break;
			}
		}
		// Always passed on, so the list still scrolls and handles clicks during a pull.
		return super.onTouchEvent(event);
	}

	private void onPull(int y) {
		// Covers a gesture that began lower down: the first move seen at the top becomes the start
		// point.
		if (!pulling && firstVisible == 0) {
			startY = y;
			pulling = true;
		}
		// While refreshing, the header stays fixed at padding 0 and moves are ignored.
		if (!pulling || state == REFRESHING) {
			return;
		}
		// Divided by PULL_RATIO: a finger move of 400 pixels pulls 100, integer division drops the
		// remainder, and an upward move gives a negative value.
		int pulled = (y - startY) / PULL_RATIO;
		switch (state) {
		case DONE:
			if (pulled > 0) {
				// In DONE only a downward pull does anything; a zero or negative pull leaves the
				// header hidden.
				headerView.setPadding(0, pulled - headerHeight, 0, 0);
				setState(PULL_TO_REFRESH);
			}
			break;
		case PULL_TO_REFRESH:
			// Keeps position 0, the header, at the top while it grows, so the rows do not scroll
			// under the finger.
			setSelection(0);
			headerView.setPadding(0, pulled - headerHeight, 0, 0);
			if (pulled <= 0) {
				setState(DONE);
			} else if (pulled > headerHeight) {
				setState(RELEASE);
			}
			break;
		case RELEASE:
			setSelection(0);
			headerView.setPadding(0, pulled - headerHeight, 0, 0);
			if (pulled <= 0) {
				setState(DONE);
			} else if (pulled <= headerHeight) {
				returningToTop = true;
				setState(PULL_TO_REFRESH);
			}
			break;
		}
	}

	private void onRelease() {
		pulling = false;
		// A pull that never passed the header's height snaps the header shut without refreshing;
		// in REFRESHING a release changes nothing and the header stays open.
		if (state == PULL_TO_REFRESH || state == DONE) {
			headerView.setPadding(0, -headerHeight, 0, 0);
			setState(DONE);
		} else if (state == RELEASE) {
			// Padding 0 shows exactly the whole header, however far it was pulled, until
			// onRefreshComplete hides it.
			headerView.setPadding(0, 0, 0, 0);
			setState(REFRESHING);
			// Never null here, since onRelease is reached only through onTouchEvent's
			// refreshListener check.
			refreshListener.onRefresh();
		}
	}

	private void setState(int newState) {
		// Changes only the arrow, spinner and hint; each caller sets the header's padding itself.
		switch (newState) {
		case DONE:
			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			tipsText.setText("下拉可以刷新");
			break;
		case PULL_TO_REFRESH:
			progressBar.setVisibility(View.GONE);
			arrowImage.setVisibility(View.VISIBLE);
			tipsText.setText("下拉可以刷新");
			arrowImage.clearAnimation();
			// The arrow flips down only when coming back from RELEASE; entering from DONE leaves
			// it as drawn.
			if (returningToTop) {
				returningToTop = false;
				arrowImage.startAnimation(flipDownAnimation);
			}
			break;
		case RELEASE:
			progressBar.setVisibility(View.GONE);
			arrowImage.setVisibility(View.VISIBLE);
			tipsText.setText("松开即可刷新");
			arrowImage.clearAnimation();
			// Every entry into RELEASE turns the arrow up half a turn, and fillAfter holds it
			// there.
			arrowImage.startAnimation(flipUpAnimation);
			break;
		case REFRESHING:
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			tipsText.setText("正在刷新...");
			break;
		}
		state = newState;
	}
}
