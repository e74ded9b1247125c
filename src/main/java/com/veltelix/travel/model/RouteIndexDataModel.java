/*
 * Serializable holder with public fields and no logic; type is a free string, so a value other
 * than the two named ones is kept unchanged.
 */
package com.veltelix.travel.model;

import java.io.Serializable;

/**
 * One hot city on the route index: its code and name, how many people travel from or to it, and
 * type, "now_city" (routes leaving it) or "target_city" (routes going there).
 */
public class RouteIndexDataModel implements Serializable {

	public int cityID;
	public String cityName;
	public int peopleNum;
	public String type;
}
