package unnamed;

/**
 * Thumbnail 3 of an environment row: the same as the first (EnvironmentImage1ClickListener).
 */
public class EnvironmentImage3ClickListener extends EnvironmentImage1ClickListener {

	public EnvironmentImage3ClickListener(PhotoListAdapter adapter, int position) {
		super(adapter, position);
	}
}
