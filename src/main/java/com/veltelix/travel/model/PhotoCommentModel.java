/*
 * Plain holder with public fields; commentUserInfo starts as an empty UserModel, so it is never
 * null unless replaced.
 */
package com.veltelix.travel.model;

/**
 * One comment on a photo note as the server sends it: id, author, text and time in seconds.
 */
public class PhotoCommentModel {

	public long commentID;
	public UserModel commentUserInfo = new UserModel();
	public String content;
	public long time;
}
