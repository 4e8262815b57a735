/*
 * Passes clicks in a FilterLayout onward: the toggle view goes to performToggle, any RadioButton
 * goes to chooseRadioButton, and other views are ignored.
 */
package unnamed;

import android.media.view.FilterLayout;
import android.view.View;
import android.widget.RadioButton;

public final class FilterClickListener
  implements View.OnClickListener
{
  private FilterLayout layout;
  
  public FilterClickListener(FilterLayout filterLayout)
  {
    this.layout = filterLayout;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (view == FilterLayout.getToggleView(layout))
    {
      FilterLayout.performToggle(layout);
      // Returning here keeps the toggle view from also being handled as a radio button.
      return;
    }
    if ((view instanceof RadioButton)) {
      FilterLayout.chooseRadioButton(layout, (RadioButton)view);
    }
  }
}
