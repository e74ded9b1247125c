/*
 * Plain data holder with public fields. time is in seconds, so it needs times 1000 to be used as
 * Java milliseconds.
 */
package unnamed;

/**
 * A team invitation waiting for the user's answer, as the server lists it: the invitation's id,
 * the group (team) it is for, its text and when it was sent (epoch seconds).
 */
public class TeamMessage {
	public long id;
	public long groupID;
	public String teamName;
	public String content;
	public long time;
}
