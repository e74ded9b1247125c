/*
 * Serializable holder with public fields and no logic; photoInfo starts as an empty list, so a
 * room without photos loops over nothing instead of failing.
 */
package com.veltelix.travel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One room of a hotel as the server sends it: the hotel's id, name, prices, photos, meals (each
 * 1 when included), floor, rooms left and a note on what is near.
 */
public class BnbRoomModel implements Serializable {

	public long bnb_id;
	public String roomName;
	public int specialPrice;
	public int normalPrice;
	public List<PhotoModel> photoInfo = new ArrayList<PhotoModel>();
	/**
	 * A count of its own; nothing here ties it to photoInfo.size().
	 */
	public int pictrueNum;
	public int hasNoneFood;
	public int hasBreakFast;
	public int hasLunch;
	public int hasDinner;
	public int hasNightFood;
	public String floor;
	public int roomLessNum;
	public String nearDescibe;
}
