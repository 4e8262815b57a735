/*
 * Subtype of SerialNumberProvider that adds no methods; StatsConfig and SubtitleConfig implement
 * it.
 */
package unnamed;

public interface StatsSerialProvider extends SerialNumberProvider {
}
