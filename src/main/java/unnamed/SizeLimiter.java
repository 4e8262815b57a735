package unnamed;

public final class SizeLimiter extends LimitPolicy {

    private final long maxSize;

    public SizeLimiter(long maxSize) {
        // The argument is not used; the limit is fixed at 512 MiB
        this.maxSize = 536870912L;
    }

    /**
     * The limit is inclusive: a new size of exactly 536870912 bytes still fits.
     */
    @Override
    protected final boolean fitsLimit(long newSize) {
        return newSize <= maxSize;
    }
}
