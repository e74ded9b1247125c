/*
 * Serializable holder with public fields and no logic; a new one has code 0, which matches none of
 * the codes 1 to 12 that BaseApplication gives, and um stays null.
 */
package com.veltelix.travel.model;

import java.io.Serializable;

/**
 * A want ("I want to ...") that a user publishes: its code and name, the description, where it
 * was published (microdegrees), when, the distance to the viewer in metres and the publisher (um).
 * Lists of wants come from the server; PublishWant fills one to send.
 */
public class WantModel implements Serializable {

	public int code;
	public String name;
	public String describe;
	/**
	 * Whole microdegrees: 30.5 degrees is stored as 30500000.
	 */
	public int latitude;
	public int longitude;
	public String publishTime;
	public double distance;
	public boolean isShow;
	public UserModel um;
}
