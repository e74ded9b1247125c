/*
 * Serializable so a group can be put into an Intent or Bundle; photos starts null.
 */
package unnamed;

import com.veltelix.travel.model.PhotoModel;

import java.io.Serializable;
import java.util.List;

/**
 * A group of photos of one part of a hotel's environment.
 */
public class PhotoGroup implements Serializable {

	public List<PhotoModel> photos;
}
