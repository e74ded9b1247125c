package unnamed;

/**
 * Thumbnail 2 of an environment row: the same as the first (EnvironmentImage1ClickListener).
 */
public class EnvironmentImage2ClickListener extends EnvironmentImage1ClickListener {

	public EnvironmentImage2ClickListener(PhotoListAdapter adapter, int position) {
		super(adapter, position);
	}
}
