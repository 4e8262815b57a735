/*
 * Treats focus arriving on the FilterLayout's toggle view like a click on it by calling
 * performToggle; losing focus, or focus on other views, does nothing.
 */
package unnamed;

import android.media.view.FilterLayout;
import android.view.View;

public final class FilterFocusListener
  implements View.OnFocusChangeListener
{
  private FilterLayout layout;
  
  public FilterFocusListener(FilterLayout filterLayout)
  {
    this.layout = filterLayout;
  }
  
  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if ((view == FilterLayout.getToggleView(layout)) && (hasFocus)) {
      FilterLayout.performToggle(layout);
    }
  }
}
