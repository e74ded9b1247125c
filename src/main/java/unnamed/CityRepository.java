/*
 * Loads the city list lazily on the first lookup and keeps it for the life of the process. Every
 * query walks that list in file order, so the first match wins and results keep the file's order.
 * getCity and getCityCode return null or 0 on a miss, while findCity falls back to the first city.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The provinces and cities the app knows, with their codes, read once from cities.txt beside this
 * class (one "code,province,city" a line, in order). Publishing a trip picks its cities here, and
 * lists turn the city codes they receive back into names.
 */
public class CityRepository {

	private static List<City> cities;

	/**
	 * Synchronized so that two first calls cannot both read the file. The field is set only after
	 * a full read, so a failed read leaves it null and the next call tries again.
	 */
	private static synchronized List<City> cities() {
		if (cities == null) {
			List<City> read = new ArrayList<City>();
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(
						CityRepository.class.getResourceAsStream("cities.txt"), "UTF-8"));
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					String[] parts = line.split(",");
					// Lines without exactly three comma-separated parts, or starting with #, are
					// skipped. split drops trailing empty parts, so a line like 5,P, counts as two
					// parts.
					if (parts.length == 3 && !line.startsWith("#")) {
						// The first field must be an integer; the second is the province and the
						// third the city name.
						read.add(new City(Integer.parseInt(parts[0].trim()), parts[2].trim(),
								parts[1].trim()));
					}
				}
				in.close();
			} catch (IOException e) {
				// A read failure becomes an unchecked exception, so callers need no try block but
				// still see the message.
				throw new IllegalStateException("cities.txt: " + e.getMessage(), e);
			}
			cities = read;
		}
		return cities;
	}

	/** The city with that code, or null when there is none. */
	public static City getCity(int code) {
		for (City city : cities()) {
			if (city.code == code) {
				return city;
			}
		}
		return null;
	}

	/**
	 * The city with that code; a code that names no city (0 when no position is known) gives the
	 * first city.
	 */
	public static City findCity(int code) {
		City city = getCity(code);
		// The file must list at least one city, or this fallback fails.
		return city != null ? city : cities().get(0);
	}

	/** The code of the city with that name, or 0 when there is none. */
	public static int getCityCode(String name) {
		for (City city : cities()) {
			if (city.name.equals(name)) {
				return city.code;
			}
		}
		return 0;
	}

	/** Every province, in order. */
	public static List<String> getProvinces() {
		List<String> provinces = new ArrayList<String>();
		for (City city : cities()) {
			// contains keeps each province once, at its first appearance; provinces P, Q, P in the
			// file give [P, Q].
			if (!provinces.contains(city.provinceName)) {
				provinces.add(city.provinceName);
			}
		}
		return provinces;
	}

	/** The cities of one province, in order. */
	public static List<String> getCities(String province) {
		List<String> names = new ArrayList<String>();
		for (City city : cities()) {
			if (city.provinceName.equals(province)) {
				names.add(city.name);
			}
		}
		return names;
	}
}
