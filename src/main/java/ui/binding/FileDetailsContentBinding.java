/*
 * Declares the view fields and bindable values of the file details screen, which
 * FileDetailsBindingImpl fills from its mapped bindings array and reads during executeBindings.
 * The public final fields hold the views and the two included layout bindings and are set once in
 * the constructor. The protected m-prefixed fields hold the latest values passed to the abstract
 * setters, which the subclass implements by storing the value and scheduling a rebind.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.view.ext.Action;
import ch.velsator.boardroom.feature.library.filedetails.LibraryFileDetailsViewModel;
import com.google.android.material.button.MaterialButton;
import model.document.DocumentDetails;

public abstract class FileDetailsContentBinding extends ViewDataBinding {
  public final MaterialButton moreButton;

  public final ImageButton shareButton;

  public final ImageButton downloadButton;

  public final ImageButton deleteButton;

  public final FrameLayout thumbnailContainer;

  public final FrameLayout detailsContainer;

  public final ImageButton renameButton;

  public final LinearLayout actionsLayout;

  public final ConstraintLayout bodyLayout;

  public final IconLabelBinding2 toolbar;

  public final ScrollView scrollView;

  public final ImageView thumbnail;

  public final ToolbarBinding4 toolbarEmpty;

  /**
   * Invoked by FileDetailsBindingImpl when either the more button or the card view is clicked;
   * while null, those clicks do nothing.
   */
  protected Action mOnAction;

  protected boolean mSelected;

  protected DocumentDetails mFile;

  protected LibraryFileDetailsViewModel.FileStatus mPermissionState;

  /**
   * Boxed, so it can be null; FileDetailsBindingImpl unboxes it with safeUnbox, so null behaves as
   * false.
   */
  protected Boolean mEnabled;

  protected String mTitle;

  /**
   * _localFieldCount is the number of observed fields; FileDetailsBindingImpl passes 2, one for
   * each included binding.
   */
  protected FileDetailsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton moreButton, ImageButton shareButton, ImageButton downloadButton,
      ImageButton deleteButton, FrameLayout thumbnailContainer, FrameLayout detailsContainer,
      ImageButton renameButton, LinearLayout actionsLayout, ConstraintLayout bodyLayout,
      IconLabelBinding2 toolbar, ScrollView scrollView, ImageView thumbnail,
      ToolbarBinding4 toolbarEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
    this.shareButton = shareButton;
    this.downloadButton = downloadButton;
    this.deleteButton = deleteButton;
    this.thumbnailContainer = thumbnailContainer;
    this.detailsContainer = detailsContainer;
    this.renameButton = renameButton;
    this.actionsLayout = actionsLayout;
    this.bodyLayout = bodyLayout;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.thumbnail = thumbnail;
    this.toolbarEmpty = toolbarEmpty;
  }

  public abstract void setOnAction(Action onAction);

  public abstract void setFile(DocumentDetails file);

  public abstract void setPermissionState(
      LibraryFileDetailsViewModel.FileStatus permissionState);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setSelected(boolean selected);
}
