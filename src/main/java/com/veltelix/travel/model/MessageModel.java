/*
 * Plain holder with public fields, not Serializable; msgFromUser starts null, leaving msgFromID
 * the only sender information until it is set.
 */
package com.veltelix.travel.model;

/**
 * One chat message: who sent it (msgFromID, and msgFromUser when known), whether it was received
 * or sent by the signed-in user, its text and its time in milliseconds.
 */
public class MessageModel {

	public long msgFromID;
	public UserModel msgFromUser;
	public boolean isReceive;
	public String msgBody;
	public long createTime;
}
