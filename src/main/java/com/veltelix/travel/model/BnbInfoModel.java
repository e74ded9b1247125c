/*
 * Serializable holder with public fields; location starts as an empty LocationModel, so it is
 * never null unless replaced.
 */
package com.veltelix.travel.model;

import java.io.Serializable;

/**
 * A hotel (inn) as the server lists it: its owner's user id (uid), name, picture, lowest price
 * and position.
 */
public class BnbInfoModel implements Serializable {

	public long uid;
	public String hotelName;
	public String imageUrl;
	public int minPrice;
	public LocationModel location = new LocationModel();
}
