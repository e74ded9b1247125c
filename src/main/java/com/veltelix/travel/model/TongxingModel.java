/*
 * Plain holder with public fields, not Serializable, kept in UserCardModel.tongxing.
 */
package com.veltelix.travel.model;

/**
 * The trip ("tongxing", travelling together) shown on a user's card: the route's id and title.
 */
public class TongxingModel {

	public long routeId;
	public String title;
}
