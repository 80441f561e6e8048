/*
 * Base binding for a titled list section: it holds a title text view, a RecyclerView and one
 * bindable section object, which a generated subclass binds to both views.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    /**
     * Nullable; the subclass treats null as an empty section.
     */
    @Bindable
    protected app.calsavo.ListSection mData;

    protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , androidx.recyclerview.widget.RecyclerView list
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.list = list;
    }
    public abstract void setData(@Nullable app.calsavo.ListSection data);

}
