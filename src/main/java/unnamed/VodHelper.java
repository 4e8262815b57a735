package unnamed;

/** The type of a field the VOD fragment declares and never assigns; nothing of it is used. */
final class VodHelper {
}
