package server;

import java.util.HashMap;
import java.util.Map;

/** The form parameters and uploaded files of one request. */
public class Request {
	public final Map<String, String> params = new HashMap<String, String>();
	public final Map<String, byte[]> files = new HashMap<String, byte[]>();

	/** The parameter, or "" when absent. */
	public String str(String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}

	/** The parameter, refused when absent or empty. */
	public String need(String name) throws Refused {
		String value = str(name);
		if (value.trim().isEmpty()) {
			throw new Refused(1, name + " is required");
		}
		return value;
	}

	public int num(String name, int otherwise) {
		try {
			return Integer.parseInt(str(name).trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	public long id(String name) throws Refused {
		try {
			return Long.parseLong(need(name).trim());
		} catch (NumberFormatException e) {
			throw new Refused(1, name + " is not a number");
		}
	}

	/** An optional id: 0 when absent or empty. */
	public long optId(String name) throws Refused {
		return str(name).trim().isEmpty() ? 0 : id(name);
	}

	public double real(String name, double otherwise) {
		try {
			return Double.parseDouble(str(name).trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}
}
