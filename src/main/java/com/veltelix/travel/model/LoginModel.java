/*
 * Plain holder with public fields and no logic; it is not Serializable, so it cannot go into an
 * Intent as a Serializable extra.
 */
package com.veltelix.travel.model;

/**
 * What the registration and sign-in forms collect: email, nickname (account), password (twice on
 * the Weibo bind form) and gender (1 man, 2 woman, 4 unknown).
 */
public class LoginModel {

	public String email;
	public String account;
	public String passWord;
	public String passwordAgain;
	public int gender;
}
