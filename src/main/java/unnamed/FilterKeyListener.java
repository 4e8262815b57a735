/*
 * Handles D-pad keys for views in a FilterLayout: pressing down on a RadioButton inside a
 * RadioGroup re-chooses that group's checked button, and left and right presses go to
 * FilterLayout's own key handlers.
 */
package unnamed;

import android.media.view.FilterLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class FilterKeyListener
  implements View.OnKeyListener
{
  private FilterLayout layout;
  
  public FilterKeyListener(FilterLayout filterLayout)
  {
    this.layout = filterLayout;
  }
  
  // key codes 20, 21 and 22 are D-pad down, left and right
  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event)
  {
    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN))
    {
      if (!(view instanceof RadioButton)) {
        return false;
      }
      // A RadioButton whose parent is not a RadioGroup leaves the key to default handling.
      RadioGroup group = (view.getParent() instanceof RadioGroup) ? (RadioGroup)view.getParent() : null;
      if (group == null) {
        return false;
      }
      RadioButton checkedButton = (RadioButton)group.findViewById(group.getCheckedRadioButtonId());
      if (checkedButton != null) {
        FilterLayout.chooseRadioButton(layout, checkedButton);
      }
      // The press is consumed even when no button in the group is checked.
      return true;
    }
    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
    {
      // Releases of left and right are consumed too, so only presses reach the handlers; the
      // release of down falls through to false.
      return event.getAction() == KeyEvent.ACTION_DOWN ? FilterLayout.handleLeftKey(layout, view, keyCode, event) : true;
    }
    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
    {
      return event.getAction() == KeyEvent.ACTION_DOWN ? FilterLayout.handleRightKey(layout, view, keyCode, event) : true;
    }
    return false;
  }
}
