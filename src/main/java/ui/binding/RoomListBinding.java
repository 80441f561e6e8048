/*
 * Abstract binding for a room list screen. It holds a frame layout, a recycler view, an included
 * header row binding and an included toolbar binding, plus a view model that subclasses store
 * through setViewModel.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ch.velsator.boardroom.feature.roomlist.RoomSelectorViewModel;

public abstract class RoomListBinding extends ViewDataBinding {

  public final FrameLayout emptyContainer;
  public final RecyclerView roomRecyclerView;

  protected RoomSelectorViewModel.MyRoomsData viewModel;

  protected RoomListBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableRowBinding header, FrameLayout frameLayout, RecyclerView recyclerView, NavToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    emptyContainer = frameLayout;
    roomRecyclerView = recyclerView;
    footerBinding = viewToolbar;
    headerBinding = header;
  }

  public abstract void setViewModel(@Nullable RoomSelectorViewModel.MyRoomsData ViewModel);

  @Nullable
  public RoomSelectorViewModel.MyRoomsData getViewModel() {
    return viewModel;
  }

  /**
   * Returns the same view as roomRecyclerView, under another name.
   */
  public RecyclerView getRoomList() {
    return roomRecyclerView;
  }

  /**
   * Returns emptyContainer, so callers asking for the tooltip wrapper get that frame layout.
   */
  public FrameLayout getContentWrapperForTooltips() {
    return emptyContainer;
  }

  @NonNull
  public final NavToolbarBinding footerBinding;

  @NonNull
  public final ExpandableRowBinding headerBinding;

}
