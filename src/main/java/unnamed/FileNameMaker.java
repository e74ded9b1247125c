package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * Names a cached picture's file by the MD5 of its address.
 */
public class FileNameMaker extends Md5FileNameGenerator {
}
