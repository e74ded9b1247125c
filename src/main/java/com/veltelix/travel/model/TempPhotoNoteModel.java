/*
 * Serializable holder with public fields; photoList starts empty, so a draft without photos holds
 * zero paths rather than null.
 */
package com.veltelix.travel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A photo note draft kept on the phone until it is sent: its id, its text and the file paths of
 * its photos.
 */
public class TempPhotoNoteModel implements Serializable {

	public long note_id;
	public String content;
	public List<String> photoList = new ArrayList<String>();
}
