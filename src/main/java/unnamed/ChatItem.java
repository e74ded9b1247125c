/*
 * Holds one chat row: three texts, each with its own visibility flag, plus a time in milliseconds.
 */
package unnamed;

public class ChatItem {
    public boolean titleVisible;

    public String title;

    public long timeMillis;

    public boolean subtitleVisible;

    public String subtitle;

    public boolean summaryVisible;

    public String summary;
}
