package unnamed;

import android.media.view.FilterLayout;
import android.view.View;
import android.widget.RadioButton;

public final class FilterClickListener
  implements View.OnClickListener
{
  private FilterLayout layout;
  
  public FilterClickListener(FilterLayout paramFilterLayout)
  {
    this.layout = paramFilterLayout;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // The toggle view toggles and returns at once; a RadioButton is chosen; clicks on any other
    // view are ignored.
    if (paramView == FilterLayout.getToggleView(layout))
    {
      FilterLayout.performToggle(layout);
      return;
    }
    if ((paramView instanceof RadioButton)) {
      FilterLayout.chooseRadioButton(layout, (RadioButton)paramView);
    }
  }
}
