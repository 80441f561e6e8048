/*
 * Base holder for a chat input layout: it keeps final references to its buttons, list, text input
 * and other views, plus a bindable hint and two click listeners. Only the hint and the send
 * listener have abstract setters here, which a subclass implements to push them into views. The
 * static inflate methods build the binding by inflating one fixed layout resource, and the
 * three-argument form delegates to the four-argument one with the default binding component.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ChatInputBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton attachButton;

  @NonNull
  public final ImageView attachImage;

  @NonNull
  public final FrameLayout attachContainer;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextView sendLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText messageInput;

  @Bindable
  protected String hint;

  @Bindable
  protected View.OnClickListener backClickListener;

  @Bindable
  protected View.OnClickListener sendClickListener;

  /**
   * The views arrive in a different order from the field declarations; each parameter is stored in
   * the field of the same name, so the caller must pass them in this parameter order.
   */
  protected ChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton attachButton, RecyclerView recyclerView, TextView sendLabel,
      MaterialButton sendButton, TextInputEditText messageInput, TextInputLayout inputLayout,
      ImageView attachImage, FrameLayout attachContainer, TextView counterText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachButton = attachButton;
    this.recyclerView = recyclerView;
    this.sendLabel = sendLabel;
    this.sendButton = sendButton;
    this.messageInput = messageInput;
    this.inputLayout = inputLayout;
    this.attachImage = attachImage;
    this.attachContainer = attachContainer;
    this.counterText = counterText;
    this.divider = divider;
  }

  public abstract void setHint(@Nullable String hint);

  public abstract void setSendClickListener(@Nullable View.OnClickListener sendClickListener);

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding that ViewDataBinding.inflateInternal builds for the layout, cast to this
   * type; root and attachToRoot have the same meaning as in LayoutInflater.inflate.
   */
  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ChatInputBinding)ViewDataBinding.<ChatInputBinding>inflateInternal(inflater, 2131558501, root, attachToRoot, component));
  }
}
