package adapters;

import androidx.databinding.InverseBindingListener;

import ch.velsator.boardroom.core.views.materialspinner.MaterialSpinner;

/**
 * The two-way selectedPosition of a MaterialSpinner: read, write, and the listener that tells the
 * binding when the user picks another item.
 */
public class ViewAdapters {
  public static int getSelectedPosition(MaterialSpinner spinner) {
    return spinner.getSelectedPosition();
  }

  public static void setSelectedPosition(MaterialSpinner spinner, int position) {
    // Writing the same position again would notify the listeners in a loop.
    if (spinner.getSelectedPosition() != position) {
      spinner.setSelectedPosition(position);
    }
  }

  public static void setSelectedPositionListener(MaterialSpinner spinner, InverseBindingListener listener) {
    if (listener != null) {
      spinner.addSelectionListener(position -> {
        listener.onChange();
        return kotlin.Unit.INSTANCE;
      });
    }
  }
}
