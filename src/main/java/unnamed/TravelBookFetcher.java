/*
 * Makes one POST with no parameters and gives the callback the server's answer as it comes.
 */
package unnamed;

/**
 * Asks the server for the travel guide's entries (/book/list); the answer is a TravelDataHolder.
 */
public class TravelBookFetcher {

	public void fetch(LoadCallback callback) {
		ApiClient.post("/book/list", ApiClient.params(), callback);
	}
}
