/*
 * Caps PublishRoute's description at 120 characters and shows how many remain. onTextChanged
 * stores the current text, and afterTextChanged then trims it and updates the counter.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.veltelix.travel.ui.route.PublishRoute;

public class RouteTextWatcher implements TextWatcher {
	
	
	final PublishRoute route;
	public RouteTextWatcher(PublishRoute route){
		this.route = route;
	}

	private CharSequence text;//记录输入的字符
	private int selectionStart;//光标的开始位置
	private int selectionEnd;//光标的结束位置

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		this.text = s;
	}

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = route.descrEdit.getSelectionStart();
		selectionEnd = route.descrEdit.getSelectionEnd();
		
		// Over the limit, the span from one character before the cursor to the end of the
		// selection is deleted. For example, typing a 121st character at the end with the cursor
		// at 121 deletes index 120, which leaves 120 characters.
		if (text.length() > 120) {
			Toast.makeText(route, "您输入的字数超过了限制，请重新输入！", Toast.LENGTH_SHORT).show();
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			route.descrEdit.setText(s);
			route.descrEdit.setSelection(tempSelection);
		}
		// The remaining count uses the text stored by onTextChanged; for example, 95 characters
		// shows 25.
		int count = 120 - text.length();
		route.wordsNumText.setText(count + "");
	}

}
