/*
 * Each callback receives the TeamMessage of the row whose button was pressed.
 */
package unnamed;

/**
 * The answers to a team invitation row of MessageTeamAdapter.
 */
public interface MessageActionListener {

	void accept(TeamMessage message);

	void refuse(TeamMessage message);
}
