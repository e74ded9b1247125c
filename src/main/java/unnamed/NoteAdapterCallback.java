/*
 * Lets note rows ask for a writer's card by uid without holding the screen.
 */
package unnamed;

/**
 * What the rows of the notes list ask of their screen: the card of a note's writer.
 */
public interface NoteAdapterCallback {

	void openUser(long uid);
}
