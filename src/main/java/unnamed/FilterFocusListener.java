package unnamed;

import android.media.view.FilterLayout;
import android.view.View;

public final class FilterFocusListener
  implements View.OnFocusChangeListener
{
  private FilterLayout layout;
  
  public FilterFocusListener(FilterLayout paramFilterLayout)
  {
    this.layout = paramFilterLayout;
  }
  
  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    // Acts only when the toggle view gains focus; losing focus and focus on other views do
    // nothing.
    if ((paramView == FilterLayout.getToggleView(layout)) && (paramBoolean)) {
      FilterLayout.performToggle(layout);
    }
  }
}
