/*
 * Serializable holder with public fields and no logic; the numbers start at 0 and the strings at
 * null until filled.
 */
package com.veltelix.travel.model;

import java.io.Serializable;

/**
 * One destination city in the route lists as the server sends it: the city's name and code, the
 * places named for it and the number of routes going there.
 */
public class CityRouteModel implements Serializable {

	public String destinCity;
	public int destinCityCode;
	public String place;
	public int allNum;
}
