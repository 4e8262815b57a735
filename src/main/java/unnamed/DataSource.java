package unnamed;

/**
 * Selection source that can select a position or be reset.
 */
public interface DataSource {
    public void select(int position);

    public void reset();
}
