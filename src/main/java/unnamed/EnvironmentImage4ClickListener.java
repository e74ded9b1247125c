package unnamed;

/**
 * Thumbnail 4 of an environment row: the same as the first (EnvironmentImage1ClickListener).
 */
public class EnvironmentImage4ClickListener extends EnvironmentImage1ClickListener {

	public EnvironmentImage4ClickListener(PhotoListAdapter adapter, int position) {
		super(adapter, position);
	}
}
