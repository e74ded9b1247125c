/*
 * Plain holder with public fields and no logic; it is not Serializable.
 */
package com.veltelix.travel.model;

/**
 * One member of a team as the server lists them: user id, nickname and distance in metres.
 */
public class TeamUserModel {

	public long userID;
	public String account;
	public int distance;
}
