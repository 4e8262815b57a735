package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Leanback template catalogue: five placeholder movies shown in six categories. The template has
 * no media of its own, so the image and video addresses are empty.
 */
public final class MovieList {
    /**
     * Six category names, while listMovies makes five movies.
     */
    public static final String[] categories = {
            "Category Zero", "Category One", "Category Two", "Category Three", "Category Four", "Category Five"
    };

    private MovieList() {
    }

    /**
     * Same as listMovies. Each call builds new Movie objects.
     */
    public static List<Movie> setupMovies() {
        return listMovies();
    }

    public static List<Movie> listMovies() {
        List<Movie> list = new ArrayList<Movie>();
        for (int i = 0; i < 5; i++) {
            Movie movie = new Movie();
            // Ids run 0 to 4, while titles, descriptions and studios are numbered 1 to 5.
            movie.id = i;
            movie.title = "Movie " + (i + 1);
            movie.description = "Description of movie " + (i + 1);
            movie.studio = "Studio " + (i + 1);
            movie.videoUrl = "";
            movie.cardImageUrl = "";
            movie.backgroundImageUrl = "";
            list.add(movie);
        }
        return list;
    }
}
