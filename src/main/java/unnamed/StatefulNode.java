/*
 * A node holding an int state, where 1 means active, and a set of children. resetAll zeroes state
 * through the whole subtree; activateAll sets only this node to 1 and calls each direct child's
 * onActivated hook, which does nothing unless overridden.
 */
package unnamed;

import java.util.HashSet;

public class StatefulNode {

    public int state = 0;
    /**
     * A HashSet, so adding the same child twice keeps one entry.
     */
    public HashSet<StatefulNode> children = new HashSet<>(2);

    public void reset() {
        state = 0;
        children.clear();
    }

    public void addChild(StatefulNode child) {
        children.add(child);
    }

    public void resetAll() {
        state = 0;
        for(StatefulNode sf : children) {
            sf.resetAll();
        }
    }

    public void activateAll() {
        state = 1;
        for(StatefulNode sf: children) {
            sf.onActivated();
        }
    }

    public boolean isActive() {
        return state == 1;
    }

    public void onActivated() {}
}
