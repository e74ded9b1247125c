/*
 * Only onTextChanged does work: it passes the new text, the box given at construction and the
 * change's start, before and count to the page. The before and after callbacks are left empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.veltelix.travel.ui.ContactsMain;

/**
 * Hands each change of the friend search box to ContactsMain.onSearchTextChanged.
 */
public class ContactsSearchTextWatcher implements TextWatcher {

	final ContactsMain page;
	final TextView textView;

	public ContactsSearchTextWatcher(ContactsMain page, TextView textView) {
		this.page = page;
		this.textView = textView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		page.onSearchTextChanged(s, textView, start, before, count);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
