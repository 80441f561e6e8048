/*
 * Builds MessageViewHolder rows through AutoFactory with no injected dependencies. createHolder
 * forwards to createRow, which rejects a null inflater or parent before it constructs the holder.
 */
package app.search2;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class SimpleRowFactory implements AutoFactory {
  private static Object requireNonNull(Object object, int index) {
    if (object == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + index);
    }
    return object;
  }

  public MessageViewHolder createRow(int viewType, LayoutInflater inflater, ViewGroup parent) {
    // Indexes start at 2 here: a null inflater reports index 2 and a null parent reports index 3.
    return new MessageViewHolder(viewType, (LayoutInflater) requireNonNull(inflater, 2), (ViewGroup) requireNonNull(parent, 3));
  }

  @Override
  public MessageViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
    return this.createRow(viewType, inflater, parent);
  }
}
