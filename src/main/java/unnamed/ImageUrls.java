package unnamed;

/** The BitmapFun screens' images: full-size pictures and their thumbnails, by index. */
public final class ImageUrls {
    public static final String[] primaryUrls = new String[24];
    public static final String[] secondaryUrls = new String[24];

    static {
        // Both arrays use the same index. Example: index 3 gives sample3.png and
        // sample3_thumb.png.
        for (int i = 0; i < primaryUrls.length; i++) {
            primaryUrls[i] = "http://img.example/img/sample" + i + ".png";
            secondaryUrls[i] = "http://img.example/img/sample" + i + "_thumb.png";
        }
    }

    /** Thumbnails for the grid. */
    public static final ImageWorker.ItemSource gridSource = new SecondaryStringSource();
    /** Full-size pictures for the detail pager. */
    public static final ImageWorker.ItemSource detailSource = new PrimaryStringSource();
}
