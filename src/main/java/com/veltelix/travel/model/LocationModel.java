/*
 * Serializable holder with public fields and no logic; a new one sits at latitude 0, longitude 0
 * with city code 0 and no city name until filled.
 */
package com.veltelix.travel.model;

import java.io.Serializable;

/**
 * Where a user or a hotel is: latitude and longitude in degrees, the city's name and its Baidu
 * city code. Comes from the server inside a user or hotel, or from the phone's last position.
 */
public class LocationModel implements Serializable {

	public double locLatitude;
	public double locLongitude;
	public String locCity;
	public int locBaiDuCityCode;
}
