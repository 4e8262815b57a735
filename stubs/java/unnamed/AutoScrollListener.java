// Stand-in for the listener slot of leochuan's AutoPlaySnapHelper (served by no registry); the app never sets one.
package unnamed;

public interface AutoScrollListener {
}
