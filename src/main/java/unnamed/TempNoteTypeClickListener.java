/*
 * Makes the six note-type views of a LoadTemp screen act as a single choice. Each click first
 * applies the note-type style through accessApplyNoteTypeStyle, then records the clicked type in
 * host.noteType and gives that view the checked background.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.LoadTemp;
import com.lvyou.ba.R;

public class TempNoteTypeClickListener implements View.OnClickListener {

	final LoadTemp host;
	
	public TempNoteTypeClickListener(LoadTemp host){
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		// This runs before the switch, so the checked background set below is the last style
		// applied to the clicked view.
		LoadTemp.accessApplyNoteTypeStyle(host);
		switch (v.getId()) {
		// Ids noteType1 to noteType6 set noteType 1 to 6. Other ids leave noteType unchanged.
		case R.id.noteType1:
			host.noteType = 1;
			host.noteType1.setBackgroundResource(R.drawable.photo_add_type_checked);
			break;
			
		case R.id.noteType2:
			host.noteType = 2;
			host.noteType2.setBackgroundResource(R.drawable.photo_add_type_checked);
			break;
			
		case R.id.noteType3:
			host.noteType = 3;
			host.noteType3.setBackgroundResource(R.drawable.photo_add_type_checked);
			break;
			
		case R.id.noteType4:
			host.noteType = 4;
			host.noteType4.setBackgroundResource(R.drawable.photo_add_type_checked);
			break;
			
		case R.id.noteType5:
			host.noteType = 5;
			host.noteType5.setBackgroundResource(R.drawable.photo_add_type_checked);
			break;
			
		case R.id.noteType6:
			host.noteType = 6;
			host.noteType6.setBackgroundResource(R.drawable.photo_add_type_checked);
			break;
		}				
	}

}
