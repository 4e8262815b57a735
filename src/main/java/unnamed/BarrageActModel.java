package unnamed;

/** One open red-envelope-rain activity; its key is the one the activity answers with. */
public class BarrageActModel {
    /**
     * Stored as given; it is neither checked nor copied.
     */
    public String key;

    public BarrageActModel(String key) {
        this.key = key;
    }
}
