/*
 * Forwards each click to BnbMain.openJudge on the screen passed at construction. The clicked view
 * is not read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbMain;

/**
 * Comment tab of a hotel's main screen: opens the hotel's comments.
 */
public class MainCommentClickListener implements View.OnClickListener {

	final BnbMain main;

	public MainCommentClickListener(BnbMain main) {
		this.main = main;
	}

	@Override
	public void onClick(View v) {
		main.openJudge();
	}
}
