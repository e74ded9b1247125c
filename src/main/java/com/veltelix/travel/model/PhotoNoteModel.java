/*
 * Serializable holder with public fields; userInfo and photoInfo start as an empty user and an
 * empty list, and parseType turns the numeric type into its label.
 */
package com.veltelix.travel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A photo note (travel diary entry) as the server sends it: id, author (uid and userInfo), text,
 * type (1 to 6, see parseType), city, time in seconds, number of comments and its photos.
 * PhotoShow and ImageShow also get one that only wraps a list of photos.
 */
public class PhotoNoteModel implements Serializable {

	public long note_id;
	public long uid;
	public UserModel userInfo = new UserModel();
	public String content;
	public int type;
	public int cityID;
	public long time;
	public int comment_num;
	public List<PhotoModel> photoInfo = new ArrayList<PhotoModel>();

	/** The label of a note type, as the type buttons of the note form name them. */
	public static String parseType(int type) {
		switch (type) {
		case 1:
			return "美食";
		case 2:
			return "风景";
		case 3:
			return "住宿";
		case 4:
			return "交通";
		case 5:
			return "购物";
		case 6:
			return "其他";
		default:
			// Any type outside 1 to 6, including the 0 of a new note, gives an empty label rather
			// than an error.
			return "";
		}
	}
}
