/*
 * An immutable record that CityRepository builds from one line of its file; code is the value
 * looked up by number.
 */
package unnamed;

/**
 * One city of CityRepository: its code (the number that trips, notes and locations carry), its
 * name and the name of its province.
 */
public class City {

	public final int code;
	public final String name;
	public final String provinceName;

	public City(int code, String name, String provinceName) {
		this.code = code;
		this.name = name;
		this.provinceName = provinceName;
	}
}
