package labelfilter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.decor.AutoFactory;
import app.ui.holders.BindingViewHolder;
import app.ui.items.LabelListener;

import javax.inject.Provider;

/**
 * Builds the label filter's "add new label" row (layout item_label_add_new, keyed in the graph's
 * label filter map): a tap asks the label filter sheet to show its add-label dialog.
 */
public final class LabelFilterViewHolderFactory implements AutoFactory {
    private final Provider clickHandlerProvider;

    public LabelFilterViewHolderFactory(Provider clickHandlerProvider) {
        this.clickHandlerProvider = clickHandlerProvider;
    }

    @Override
    public AddLabelViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return new AddLabelViewHolder(viewType, inflater, parent, (LabelListener) clickHandlerProvider.get());
    }

    /** The row carries no data of its own. */
    public static final class AddLabelViewHolder extends BindingViewHolder {
        AddLabelViewHolder(int layoutId, LayoutInflater inflater, ViewGroup parent, LabelListener listener) {
            super(layoutId, inflater, parent);
            itemView.setOnClickListener(view -> listener.showAddLabelDialog());
        }

        @Override
        public void bindData(Object data) {
        }
    }
}
