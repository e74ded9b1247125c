/*
 * Serializable holder with public fields and no logic; user starts as an empty UserModel so its id
 * and name can be set straight away, while the six lists stay null until something assigns them.
 */
package com.veltelix.travel.model;

import java.io.Serializable;
import java.util.List;

import unnamed.EnvironmentItem;
import unnamed.Shop;

/**
 * The hotel that the hotel screens pass to each other: its owner (user, whose userID is the
 * hotel's id and account its name) and the lists each tab loads from the server (rooms on
 * special offer, today's prices, environment photos, and nearby food, sights and other places).
 */
public class BnbCommonModel implements Serializable {

	public UserModel user = new UserModel();
	public List<BnbRoomModel> specialList;
	public List<BnbRoomModel> todayList;
	public List<EnvironmentItem> environmentList;
	public List<Shop> foodList;
	public List<Shop> spotList;
	public List<Shop> otherList;
}
