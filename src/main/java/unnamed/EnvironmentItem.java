/*
 * Serializable with public fields; serializing it also needs every PhotoGroup in photoGroups to be
 * serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * One part of a hotel's environment (a room, the yard...): its name, description and photos.
 */
public class EnvironmentItem implements Serializable {

	public String name;

	public String describe;

	public List<PhotoGroup> photoGroups;
}
