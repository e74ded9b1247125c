/*
 * Plain holder with public fields, not Serializable; location, userWant, tongxing and photoList
 * start as empty objects, so a card without them shows defaults instead of null. Several fields
 * match UserModel's under other names, such as nickname where UserModel has account.
 */
package com.veltelix.travel.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's card as the server sends it for PersonInfoCard: profile, authentication, contact
 * details, hotel name, position, current want, current trip and photos.
 */
public class UserCardModel {

	public long uid;
	public String nickname;
	public String icon;
	public int sex;
	public int auth_type;
	public String auth_url;
	public String auth_desc;
	public String qq;
	public String phone;
	public String email;
	public String hotel_name;
	public LocationModel location = new LocationModel();
	public WantModel userWant = new WantModel();
	public TongxingModel tongxing = new TongxingModel();
	public List<PhotoModel> photoList = new ArrayList<PhotoModel>();
}
