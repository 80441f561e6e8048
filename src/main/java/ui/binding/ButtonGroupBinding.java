/*
 * Abstract data-binding base for a layout with three material buttons, an image view and two text
 * labels, each held as a final view reference set once in the constructor. It also keeps an
 * enabled flag and a click listener. Concrete subclasses supply the setters for both, while the
 * getters here just read back the stored values.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonGroupBinding extends ViewDataBinding {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final AppCompatImageView iconButtonImage;
    public final MaterialButton thirdButton;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    protected boolean isEnabled;
    protected View.OnClickListener buttonClickListener;

    protected ButtonGroupBinding(Object obj, View view, int i, MaterialButton firstButtonView, MaterialButton secondButtonView, AppCompatImageView iconButtonImageView, MaterialButton thirdButtonView, AppCompatTextView firstLabelView, AppCompatTextView secondLabelView) {
        super(obj, view, i);
        firstButton = firstButtonView;
        secondButton = secondButtonView;
        iconButtonImage = iconButtonImageView;
        thirdButton = thirdButtonView;
        firstLabel = firstLabelView;
        secondLabel = secondLabelView;
    }

    /**
     * Returns the stored flag. It stays false until a subclass or other code in the package
     * assigns it, and getClickListener likewise returns null until then.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    public View.OnClickListener getClickListener() {
        return buttonClickListener;
    }

    public abstract void setEnabled(boolean isEnabled);

    public abstract void setClickListener(View.OnClickListener buttonClickListener);
}
