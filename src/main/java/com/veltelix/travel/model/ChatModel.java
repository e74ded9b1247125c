/*
 * Serializable holder with public fields and no logic; isGroup decides whether gm or
 * singleTargetUM is read, and both start null.
 */
package com.veltelix.travel.model;

import java.io.Serializable;

/**
 * One conversation in the message list: a group chat (isGroup, groupID, gm) or a chat with one
 * user (singleTargetUM), with the age of its last message as text and the count of unread ones.
 */
public class ChatModel implements Serializable {

	public boolean isGroup;
	public long groupID;
	public GroupModel gm;
	public UserModel singleTargetUM;
	public String lastTimeAgo;
	public int newMesageNum;
}
