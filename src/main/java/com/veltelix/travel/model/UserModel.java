/*
 * Serializable holder with public fields and no logic; building a UserModel also builds a
 * LocationModel and a WantModel, so neither is null until replaced. isCheck is a list-picking flag
 * kept on the model itself, so it is serialized along with the user's data.
 */
package com.veltelix.travel.model;

import java.io.Serializable;

/**
 * One user as the server sends it in lists, messages, notes and groups, and the signed-in user
 * that AppState keeps: id, nickname (account), icon, gender (1 man, 2 woman), authentication
 * type, contact details, position and current want. isCheck marks the user picked in a list.
 */
public class UserModel implements Serializable {

	public long userID;
	public String account;
	public String iconURL;
	public int gender;
	public int auth_type;
	public String autograph;
	public String email;
	public String phoneNum;
	public String passWord;
	public LocationModel location = new LocationModel();
	/** Always present; WantModel.um is left unset so the two do not build each other forever. */
	public WantModel want = new WantModel();
	public boolean isCheck;
}
