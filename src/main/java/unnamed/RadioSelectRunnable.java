package unnamed;

import android.media.view.FilterLayout;
import android.widget.RadioButton;

/**
 * Holds a layout and a button so that FilterLayout.selectRadioButton runs later, when this is
 * posted; the third argument is always null.
 */
public final class RadioSelectRunnable
  implements Runnable
{
  private FilterLayout layout;
  private RadioButton button;
  
  public RadioSelectRunnable(FilterLayout paramFilterLayout, RadioButton paramRadioButton)
  {
    this.layout = paramFilterLayout;
    this.button = paramRadioButton;
  }
  
  @Override
  public final void run()
  {
    FilterLayout.selectRadioButton(layout, button, null);
  }
}
