/*
 * Plain holder with public fields and no logic; the text, link and image all start null and the
 * time at 0.
 */
package com.veltelix.travel.model;

/**
 * A message from the service to the user as the server sends it: text, optional link and image,
 * and its time in seconds.
 */
public class SystemMessageModel {

	public String content;
	public String msg_url;
	public String image_url;
	public long msg_time;
}
