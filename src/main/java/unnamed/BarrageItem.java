package unnamed;

/** One barrage (danmu) line of the V2 home: its picture, its sending time and its text. */
public class BarrageItem {
    public String imagePath;
    /**
     * Kept as text; no time format is checked here.
     */
    public String sendingTime;
    public String content;

    public BarrageItem(String imagePath, String sendingTime, String content) {
        this.imagePath = imagePath;
        this.sendingTime = sendingTime;
        this.content = content;
    }
}
