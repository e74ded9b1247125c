/*
 * Each click calls onJudgeClick on the TodayPrice page this listener was built with.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.TodayPrice;

/**
 * Comment tab of the today's-price screen: opens the hotel's comments.
 */
public class TodayPriceCommentClickListener implements View.OnClickListener {

	final TodayPrice page;

	public TodayPriceCommentClickListener(TodayPrice page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onJudgeClick();
	}
}
