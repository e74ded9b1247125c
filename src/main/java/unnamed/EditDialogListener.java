/*
 * One callback carries every outcome, so a listener must check resultCode before it reads result.
 */
package unnamed;

/**
 * Hears how an EditDialogOwner's dialog was closed: 1 the OK button with the text typed, 2 the
 * cancel button, 0 the back key or the dialog losing focus (the text is null unless 1).
 */
public interface EditDialogListener {

	void notifyResult(int resultCode, String result);
}
