/*
 * Abstract data binding base for a file viewer layout. It keeps the layout's views and nested
 * bindings as public final fields, all filled once by the subclass constructor, and the bound
 * variables as protected fields. Every setter is abstract, so a concrete subclass decides how each
 * value reaches the views. Only loading, editing, visible, pageState and file can be read back
 * here.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.pspdfkit.ui.PdfThumbnailBar;
import ch.velsator.boardroom.feature.fileviewer.FileSearchViewModel;
import ch.velsator.boardroom.feature.fileviewer.FileViewerViewModel;

/**
 * Base of the file viewer binding: the views of the layout and the variables it binds.
 */
public abstract class FileViewerBinding extends ViewDataBinding {

  /**
   * The fields from here to backButton are final and set only in the constructor, so they point at
   * the same views for the binding's whole life.
   */
  public final ImageLabelBinding commentBanner;

  public final FrameLayout bottomFrame;

  public final FrameLayout spacer;

  public final ConstraintLayout emptyState;

  public final MotionLayout motionLayout;

  public final FormBinding3 passwordNeededState;

  public final ProgressItemBindingBase searchResults;

  public final PdfThumbnailBar thumbnailBar;

  public final FrameLayout topFrame;

  public final FrameLayout backButton;

  /**
   * The protected variable fields start at Java defaults: false for booleans, 0 for ints and null
   * for references, until a subclass assigns them.
   */
  protected boolean loading;

  protected boolean editing;

  protected boolean visible;

  protected View.OnClickListener previousClickListener;

  protected View.OnClickListener nextClickListener;

  protected View.OnClickListener thumbnailClickListener;

  /**
   * Boxed Integer, so it can hold null, unlike the primitive pageIndex and pageCount.
   */
  protected Integer badgeCount;

  protected boolean hasPrevious;

  /**
   * Raw LiveData, so a value of any type can be bound and no element type is checked when
   * compiling.
   */
  protected LiveData loadingState;

  protected boolean hasNext;

  protected boolean showThumbnails;

  protected LiveData pageState;

  protected int pageIndex;

  protected FileSearchViewModel listener;

  protected int pageCount;

  protected FileViewerViewModel file;

  protected boolean fullscreen;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding, then stores
   * the ten views and nested bindings in the order given. The subclass must pass them matching its
   * layout, since nothing here checks the types or order.
   */
  protected FileViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageLabelBinding commentBanner, FrameLayout bottomFrame, FrameLayout spacer,
      ConstraintLayout emptyState, MotionLayout motionLayout, FormBinding3 passwordNeededState,
      ProgressItemBindingBase searchResults, PdfThumbnailBar thumbnailBar, FrameLayout topFrame,
      FrameLayout backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentBanner = commentBanner;
    this.bottomFrame = bottomFrame;
    this.spacer = spacer;
    this.emptyState = emptyState;
    this.motionLayout = motionLayout;
    this.passwordNeededState = passwordNeededState;
    this.searchResults = searchResults;
    this.thumbnailBar = thumbnailBar;
    this.topFrame = topFrame;
    this.backButton = backButton;
  }

  /**
   * The getters return the protected field as it stands, with no lookup; before any assignment
   * that is false for the booleans and null for pageState and file.
   */
  public boolean getLoading() {
    return loading;
  }

  public boolean getEditing() {
    return editing;
  }

  public boolean getVisible() {
    return visible;
  }

  public LiveData getPageState() {
    return pageState;
  }

  public FileViewerViewModel getFile() {
    return file;
  }

  /**
   * The setters from here on are abstract, and the base stores nothing itself, so a subclass must
   * assign the matching field if the getters are to reflect it.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setEditing(boolean editing);

  public abstract void setVisible(boolean visible);

  public abstract void setPreviousClickListener(View.OnClickListener previousClickListener);

  public abstract void setNextClickListener(View.OnClickListener nextClickListener);

  public abstract void setThumbnailClickListener(View.OnClickListener thumbnailClickListener);

  public abstract void setBadgeCount(Integer badgeCount);

  public abstract void setHasPrevious(boolean hasPrevious);

  public abstract void setLoadingState(LiveData loadingState);

  public abstract void setHasNext(boolean hasNext);

  public abstract void setShowThumbnails(boolean showThumbnails);

  public abstract void setPageState(LiveData pageState);

  public abstract void setPageIndex(int pageIndex);

  public abstract void setListener(FileSearchViewModel listener);

  public abstract void setPageCount(int pageCount);

  public abstract void setFile(FileViewerViewModel file);

  public abstract void setFullscreen(boolean fullscreen);
}
