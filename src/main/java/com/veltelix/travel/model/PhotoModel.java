/*
 * Serializable holder of two strings with no logic; both start null, and nothing here checks what
 * they point to.
 */
package com.veltelix.travel.model;

import java.io.Serializable;

/**
 * One photo: the path of the full image and of its thumbnail, as the server sends them in notes,
 * cards, rooms and shops.
 */
public class PhotoModel implements Serializable {

	public String image;
	public String thumbImage;
}
