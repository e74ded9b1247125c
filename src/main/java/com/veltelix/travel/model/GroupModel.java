/*
 * Serializable holder with public fields; umList starts empty rather than null, so a group without
 * members loops over nothing.
 */
package com.veltelix.travel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group chat (team) as the server sends it: its id, name and members.
 */
public class GroupModel implements Serializable {

	public long groupID;
	public String groupName;
	public List<UserModel> umList = new ArrayList<UserModel>();
}
