/*
 * Makes the six note-type views of an AddNewPhotoNote screen act as a single choice. Each click
 * first resets them all through resetNoteTypes, then sets noteType to 1 through 6 from the clicked
 * id and gives that view the checked background.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.AddNewPhotoNote;
import com.lvyou.ba.R;

public class NoteTypeClickListener implements View.OnClickListener {
	

	final AddNewPhotoNote note;
	
	public NoteTypeClickListener(AddNewPhotoNote note){
		this.note = note;
	}
	
	@Override
	public void onClick(View v) {
		// The reset comes first so that only the clicked view ends up checked. An unknown id
		// leaves every view reset and noteType unchanged.
		AddNewPhotoNote.resetNoteTypes(note);
		switch (v.getId()) {
		case R.id.noteType1:
			note.noteType = 1;
			note.noteType1.setBackgroundResource(R.drawable.photo_add_type_checked);
			break;
			
		case R.id.noteType2:
			note.noteType = 2;
			note.noteType2.setBackgroundResource(R.drawable.photo_add_type_checked);
			break;
			
		case R.id.noteType3:
			note.noteType = 3;
			note.noteType3.setBackgroundResource(R.drawable.photo_add_type_checked);
			break;
			
		case R.id.noteType4:
			note.noteType = 4;
			note.noteType4.setBackgroundResource(R.drawable.photo_add_type_checked);
			break;
			
		case R.id.noteType5:
			note.noteType = 5;
			note.noteType5.setBackgroundResource(R.drawable.photo_add_type_checked);
			break;
			
		case R.id.noteType6:
			note.noteType = 6;
			note.noteType6.setBackgroundResource(R.drawable.photo_add_type_checked);
			break;
		}		
	}

}
