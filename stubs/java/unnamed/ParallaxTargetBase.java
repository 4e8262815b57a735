// Stand-in for leanback's ParallaxTarget (no registry serves leanback for the support library): what a scroll moves, as a property of a drawable.
package unnamed;

import android.animation.PropertyValuesHolder;

public class ParallaxTargetBase {
    public static class PropertyTarget extends ParallaxTargetBase {
        public PropertyTarget(Object target, PropertyValuesHolder values) {
        }
    }
}
