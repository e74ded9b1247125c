package server;

/** A request that the server turns down: answered with this code (never 0) and message. */
public class Refused extends Exception {
	public final int code;

	public Refused(int code, String message) {
		super(message);
		this.code = code;
	}
}
