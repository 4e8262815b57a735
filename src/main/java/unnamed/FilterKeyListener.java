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
  
  public FilterKeyListener(FilterLayout paramFilterLayout)
  {
    this.layout = paramFilterLayout;
  }
  
  // key codes 20, 21 and 22 are D-pad down, left and right
  @Override
  public final boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
  {
    // Action 0 is key down. D-pad down on a RadioButton inside a RadioGroup chooses the group's
    // checked button and consumes the key even when none is checked. Outside a RadioGroup the key
    // passes on.
    if ((paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN) && (paramInt == KeyEvent.KEYCODE_DPAD_DOWN))
    {
      if (!(paramView instanceof RadioButton)) {
        return false;
      }
      RadioGroup localRadioGroup = (paramView.getParent() instanceof RadioGroup) ? (RadioGroup)paramView.getParent() : null;
      if (localRadioGroup == null) {
        return false;
      }
      RadioButton localRadioButton = (RadioButton)localRadioGroup.findViewById(localRadioGroup.getCheckedRadioButtonId());
      if (localRadioButton != null) {
        FilterLayout.chooseRadioButton(layout, localRadioButton);
      }
      return true;
    }
    // For left and right, only key down reaches FilterLayout; key up is always consumed.
    if (paramInt == KeyEvent.KEYCODE_DPAD_LEFT)
    {
      return paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN ? FilterLayout.handleLeftKey(layout, paramView, paramInt, paramKeyEvent) : true;
    }
    if (paramInt == KeyEvent.KEYCODE_DPAD_RIGHT)
    {
      return paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN ? FilterLayout.handleRightKey(layout, paramView, paramInt, paramKeyEvent) : true;
    }
    return false;
  }
}
