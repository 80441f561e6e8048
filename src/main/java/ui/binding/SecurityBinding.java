/*
 * Abstract binding for the security screen. It exposes the back button and the list view, and
 * declares setters for a click listener and the list items that subclasses implement over the
 * protected fields mClickListener and mItems.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.list.decor.DataListItem;
import java.util.List;

/**
 * Base of the security screen binding: a back button and the list of security items.
 */
public abstract class SecurityBinding extends ViewDataBinding {

  public final ImageButton backButton;

  public final RecyclerView itemsList;

  /**
   * Protected so subclass bindings can read it; nothing here assigns it.
   */
  protected View.OnClickListener mClickListener;

  protected List<DataListItem> mItems;

  /**
   * The two views come from the subclass's mapped bindings.
   */
  protected SecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RecyclerView itemsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.itemsList = itemsList;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setItems(List<DataListItem> items);
}
