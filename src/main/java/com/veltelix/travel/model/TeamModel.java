/*
 * Serializable holder with public fields; unlike the users inside other models, createUser starts
 * null.
 */
package com.veltelix.travel.model;

import java.io.Serializable;

/**
 * A team as the server sends it: its id and the user who created it.
 */
public class TeamModel implements Serializable {

	public long id;
	public UserModel createUser;
}
