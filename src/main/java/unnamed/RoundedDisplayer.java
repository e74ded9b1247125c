package unnamed;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Shows a loaded picture with its corners rounded by the given radius in pixels.
 */
public class RoundedDisplayer extends RoundedBitmapDisplayer {

	public RoundedDisplayer(int cornerRadiusPixels) {
		super(cornerRadiusPixels);
	}
}
