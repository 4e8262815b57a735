/*
 * Serializable movie record, sent as the "Movie" intent extra and bound into cards, descriptions
 * and playback.
 */
package unnamed;

import java.io.Serializable;

public final class Movie implements Serializable {
    long id;
    String title;
    String description;
    String studio;
    String videoUrl;
    public String backgroundImageUrl;
    public String cardImageUrl;

    /**
     * The description and studio are left out of this text.
     */
    @Override
    public final String toString() {
        return "Movie{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", backgroundImageUrl='" + backgroundImageUrl + '\'' +
                ", cardImageUrl='" + cardImageUrl + '\'' +
                '}';
    }
}
