/*
 * Implements ControlHost while only holding a reference to the fragment.
 */
package unnamed;

final class ControlCallback implements ControlHost {
    private VodPlayFragment fragment;

     ControlCallback(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

}
