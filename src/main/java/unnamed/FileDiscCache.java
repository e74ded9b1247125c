package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

/**
 * Keeps loaded pictures as files in one folder, named by FileNameMaker, without a size limit.
 */
public class FileDiscCache extends UnlimitedDiskCache {

	public FileDiscCache(File cacheDir) {
		super(cacheDir, null, new FileNameMaker());
	}
}
