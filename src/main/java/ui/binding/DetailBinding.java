/*
 * Abstract binding for a detail layout with a header, a date, three frames, five numbered text
 * views and two barriers, plus eight bindable values whose setters a subclass implements. The
 * getters here return the stored fields directly, so they see whatever a subclass setter last
 * assigned.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.search.model.SearchResult;
import app.search2.ItemClickListener;

public abstract class DetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout centerFrame;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final Barrier barrierTop;

    @Bindable
    protected SearchResult detailItem;
    @Bindable
    protected String title;
    @Bindable
    protected Integer colorRes;
    @Bindable
    protected Integer count;
    @Bindable
    protected String label;
    /**
     * A raw List, so the element type is not checked at compile time.
     */
    @Bindable
    protected List entries;
    /**
     * Holds an ItemClickListener, assigned through setStatus.
     */
    @Bindable
    protected ItemClickListener status;
    @Bindable
    protected String subtitle;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final TextView fifthText;

    /**
     * Views are taken in a different order from the field declarations; since many parameters
     * share a type (TextView, FrameLayout, Barrier), a subclass passing them in the wrong position
     * still compiles but binds the wrong view.
     */
    protected DetailBinding(Object bindingComponent, View root, int localFieldCount, @NonNull TextView headerText, @NonNull Barrier barrierTop, @NonNull TextView dateText, @NonNull FrameLayout leftFrame, @NonNull FrameLayout centerFrame, @NonNull FrameLayout rightFrame, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull Barrier barrierBottom) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.barrierTop = barrierTop;
        this.dateText = dateText;
        this.leftFrame = leftFrame;
        this.centerFrame = centerFrame;
        this.rightFrame = rightFrame;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.barrierBottom = barrierBottom;
    }

    /**
     * Takes an Integer that may be null; how null is rendered is left to the subclass.
     */
    @NonNull
    public abstract void setColorRes(@Nullable Integer colorRes);

    @NonNull
    public abstract void setTitle(@Nullable String title);

    @NonNull
    public abstract void setEntries(@Nullable List entries);

    @NonNull
    public abstract void setStatus(@Nullable ItemClickListener status);

    @NonNull
    public abstract void setCount(@Nullable Integer icon);

    @NonNull
    public abstract void setDetailItem(@Nullable SearchResult detailItem);

    @NonNull
    public abstract void setLabel(@Nullable String label);

    @NonNull
    public abstract void setSubtitle(@Nullable String subtitle);

    /**
     * These getters do no locking or rebinding; they only read the fields.
     */
    public SearchResult getDetailItem() {
        return detailItem;
    }

    public String getTitle() {
        return title;
    }

    public Integer getColorRes() {
        return colorRes;
    }

    public Integer getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public List getEntries() {
        return entries;
    }

    public ItemClickListener getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
