/*
 * Base holder for a settings row with title, subtitle and value text views, a SwitchMaterial
 * toggle and a bindable FingerprintData model. A subclass reads the model to set the toggle and
 * its label, and the views stay public for direct access.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.fingerprint.FingerprintData;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final SwitchMaterial toggle;

  @NonNull
  public final AppCompatTextView valueView;

  @Bindable
  protected FingerprintData model;

  protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView subtitleView, SwitchMaterial toggle,
      AppCompatTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.toggle = toggle;
    this.valueView = valueView;
  }
}
