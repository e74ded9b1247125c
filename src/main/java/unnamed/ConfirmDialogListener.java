package unnamed;

/**
 * Hears how a ConfirmDialog was closed: 1 the OK button, 2 the cancel button, 0 the back key or
 * the dialog losing focus.
 */
public interface ConfirmDialogListener {

	/**
	 * Receives one of the three codes above.
	 */
	void notifyResult(int resultCode);
}
