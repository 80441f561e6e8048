/*
 * Abstract binding base for an item with previous and next buttons, a progress bar and an
 * empty-state text. It holds those views plus protected page, image and title values, whose
 * abstract setters a concrete binding implements.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.view.ext.Action;

public abstract class ProgressItemBindingBase extends androidx.databinding.ViewDataBinding {
    protected int currentPage;
    public final ImageButton nextButton;
    protected int pageCount;
    protected Action primaryImage;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final ImageButton prevButton;
    protected Action secondaryImage;
    protected String title;

    public abstract void setCurrentPage(int i);

    public abstract void setPageCount(int i);

    public abstract void setPrimaryImage(Action action2);

    public abstract void setSecondaryImage(Action action2);

    public abstract void setTitle(String str);

    /**
     * Views arrive as previous button, next button, progress bar, then empty text. The title, page
     * and image fields keep Java defaults until their setters run.
     */
    protected ProgressItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageButton prevButton2, ImageButton nextButton2, ProgressBar progressBar2, TextView emptyText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prevButton = prevButton2;
        this.nextButton = nextButton2;
        this.progressBar = progressBar2;
        this.emptyText = emptyText2;
    }
}
