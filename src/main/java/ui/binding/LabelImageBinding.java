/*
 * Abstract base for a text and image pair. A subclass's setters store the text and checked state
 * here, and the getters return the last stored values, which may be null.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelImageBinding extends ViewDataBinding {
   public final ImageView imageView;
   protected Boolean mChecked;
   protected String mText;
   public final TextView textView;

   protected LabelImageBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, ImageView imageView) {
      super(bindingComponent, root, localFieldCount);
      this.textView = textView;
      this.imageView = imageView;
   }

   public abstract void setText(String text);

   public abstract void setChecked(Boolean checked);

   public String getText() {
      return mText;
   }

   public Boolean getChecked() {
      return mChecked;
   }
}
