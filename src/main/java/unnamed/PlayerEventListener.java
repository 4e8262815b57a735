package unnamed;

/** What the VOD fragment reports of its player beyond MediaEvents: a set (not an ad) starts playing. */
interface PlayerEventListener {
    /**
     * time is when the set started; it stamps the play log intervals.
     */
    void onPlayStart(long time);
}
