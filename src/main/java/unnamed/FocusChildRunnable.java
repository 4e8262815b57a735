/*
 * When run, moves focus to the child at a fixed visible index of a TwoWayView; the label list key
 * listener posts it with a delay after vertical navigation.
 */
package unnamed;

import org.lucasr.twowayview.widget.TwoWayView;

final class FocusChildRunnable
        implements Runnable {
    private LabelListKeyListener owner;
    private TwoWayView list;
    private int position;

    FocusChildRunnable(LabelListKeyListener listener, TwoWayView listView, int targetChildIndex) {
        owner = listener;
        list = listView;
        position = targetChildIndex;
    }

    @Override
    public final void run() {
        list.getChildAt(position).requestFocus();
    }
}
