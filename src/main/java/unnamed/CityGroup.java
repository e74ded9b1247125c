/*
 * A plain mutable holder; its fields start at 0 or null until they are set.
 */
package unnamed;

/**
 * One group of a destination's routes: the departure city they share (code, cityName) and how
 * many routes it holds.
 */
public class CityGroup {

	public int code;
	public String cityName;
	public int peopleCount;
}
