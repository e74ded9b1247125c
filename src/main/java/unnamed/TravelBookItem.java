/*
 * Plain data holder with two public fields, filled from the server's answer.
 */
package unnamed;

/**
 * One entry of the travel guide ("宝典") as the server sends it: its title and the url of the page
 * that TravelBookMain opens.
 */
public class TravelBookItem {

	public String title;
	public String url;
}
