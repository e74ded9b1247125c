/*
 * Plain holder, not Serializable; post_user and photoNote start as empty objects, so neither is
 * null until replaced.
 */
package com.veltelix.travel.model;

/**
 * A message about one of the user's photo notes (a comment or reply) as the server sends it: who
 * posted it, its text, its time in seconds and the note it is about.
 */
public class PhotoNoteMsgModel {

	public UserModel post_user = new UserModel();
	public String content;
	public long msg_time;
	public PhotoNoteModel photoNote = new PhotoNoteModel();
}
