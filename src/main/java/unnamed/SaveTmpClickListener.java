/*
 * Builds a TempPhotoNoteModel from either a new note writer or a reopened draft, passes it to
 * NoteRequest.saveDraft, then shows a toast and finishes the host activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.veltelix.travel.model.TempPhotoNoteModel;
import com.veltelix.travel.ui.photo.AddNewPhotoNote;
import com.veltelix.travel.ui.photo.LoadTemp;

import java.util.ArrayList;
import java.util.List;

/**
 * The save-draft button of the note writer: keeps the text and the photos on the phone as a draft
 * (a reopened draft is saved in its own place) and closes the writer.
 */
public class SaveTmpClickListener implements View.OnClickListener {

	final AddNewPhotoNote note;
	final LoadTemp temp;

	public SaveTmpClickListener(AddNewPhotoNote note) {
		this.note = note;
		this.temp = null;
	}

	public SaveTmpClickListener(LoadTemp temp) {
		this.note = null;
		this.temp = temp;
	}

	@Override
	public void onClick(View v) {
		// The constructors set exactly one of note and temp, and every read below takes the same
		// side, so host, text and photos always come from one screen.
		Activity host = note != null ? note : temp;
		EditText contentEdit = note != null ? note.noteContentEdit : temp.noteContentEdit;
		List photoPaths = note != null ? note.photoPaths : temp.photoPaths;
		TempPhotoNoteModel draft = new TempPhotoNoteModel();
		// Only a reopened draft that has a tempNote copies its note_id; a new note leaves note_id
		// at the model's default value.
		if (temp != null && temp.tempNote != null) {
			draft.note_id = temp.tempNote.note_id;
		}
		draft.content = contentEdit.getText().toString();
		// The ArrayList constructor copies the paths, so later edits to the screen's photo list do
		// not change the draft being saved.
		draft.photoList = new ArrayList<String>(photoPaths);
		new NoteRequest(host).saveDraft(draft);
		Toast.makeText(host, "已存入草稿箱", Toast.LENGTH_SHORT).show();
		host.finish();
	}
}
