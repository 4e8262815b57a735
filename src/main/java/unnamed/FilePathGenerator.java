package unnamed;

import java.util.List;
import java.util.Random;

/** Picks pictures for the demo barrage among the images the home page preloaded. */
public final class FilePathGenerator {
    /**
     * One generator shared by all calls.
     */
    private static final Random random = new Random();

    /** A random preloaded image, or "" when none was preloaded. */
    public static String getRandomPath() {
        List<String> files = PathUtils.getList();
        // The empty check is needed because nextInt(0) throws.
        return files.isEmpty() ? "" : files.get(random.nextInt(files.size()));
    }
}
