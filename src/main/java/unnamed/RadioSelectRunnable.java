/*
 * Holds a FilterLayout and a RadioButton so that, whenever it runs, it calls
 * FilterLayout.selectRadioButton with them and null as the third argument.
 */
package unnamed;

import android.media.view.FilterLayout;
import android.widget.RadioButton;

public final class RadioSelectRunnable
  implements Runnable
{
  private FilterLayout layout;
  private RadioButton button;
  
  public RadioSelectRunnable(FilterLayout filterLayout, RadioButton radioButton)
  {
    this.layout = filterLayout;
    this.button = radioButton;
  }
  
  @Override
  public final void run()
  {
    FilterLayout.selectRadioButton(layout, button, null);
  }
}
