/*
 * Lets an implementer supply a customized background image URL.
 */
package unnamed;

public interface BackgroundImageProvider {
    String getCustomizedBackgroundImageUrl();
}
