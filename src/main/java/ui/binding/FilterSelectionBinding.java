package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.sync5.ProfilePictureViewModel;

/**
 * Abstract data binding for a layout with a toolbar, a footer, and cancel, next and done buttons.
 * The constructor hands the root and binding component to ViewDataBinding and stores twelve view
 * references. Ten protected fields hold the layout variables; a concrete subclass implements their
 * abstract setters, while the getters here only read the fields. The lifecycle owner field, typed
 * as LiveData, is the one variable without a getter.
 */
public abstract class FilterSelectionBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView backImage;

    public final ImageView nextImage;

    /**
     * A nested binding for an included layout rather than a plain view.
     */
    public final IconItemBinding toolbarContent;

    public final ConstraintLayout contentLayout;

    public final ImageButton cancelButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageButton nextButton;

    public final ImageButton doneButton;

    public final Toolbar toolbar;

    public final ConstraintLayout footerLayout;

    /**
     * Constraint barrier that only positions other views and shows no content of its own.
     */
    public final Barrier barrier;

    protected androidx.lifecycle.LiveData mLifecycleOwner;

    protected ProfilePictureViewModel mViewModel;

    protected String mTitle;

    protected String mSubtitle;

    /**
     * Boxed Boolean that stays null until something assigns it, so unboxing the getter result
     * before then throws.
     */
    protected Boolean mIsVisible;

    protected android.view.View.OnClickListener mOnCancelClick;

    protected android.view.View.OnClickListener mOnNextClick;

    protected android.view.View.OnClickListener mOnDoneClick;

    protected Boolean mIsEnabled;

    protected Boolean mIsLoading;

    /**
     * localFieldCount is passed straight to ViewDataBinding, and the views arrive already looked
     * up, so they are only stored here.
     */
    protected FilterSelectionBinding(Object bindingComponent, View root, int localFieldCount, ImageView backImage, ImageView nextImage, IconItemBinding toolbarContent, ConstraintLayout contentLayout, ImageButton cancelButton, TextView titleText, TextView subtitleText, ImageButton nextButton, ImageButton doneButton, Toolbar toolbar, ConstraintLayout footerLayout, Barrier barrier) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.nextImage = nextImage;
        this.toolbarContent = toolbarContent;
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nextButton = nextButton;
        this.doneButton = doneButton;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
        this.barrier = barrier;
    }

    public abstract void setLifecycleOwner(androidx.lifecycle.LiveData lifecycleOwner);

    /**
     * The setters are abstract, so whether a value reaches its protected field, and from there its
     * getter, depends on the subclass.
     */
    public abstract void setViewModel(ProfilePictureViewModel viewModel);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setIsVisible(Boolean isVisible);

    public abstract void setOnCancelClick(android.view.View.OnClickListener onCancelClick);

    public abstract void setOnNextClick(android.view.View.OnClickListener onNextClick);

    public abstract void setOnDoneClick(android.view.View.OnClickListener onDoneClick);

    public abstract void setIsEnabled(Boolean isEnabled);

    public abstract void setIsLoading(Boolean isLoading);


    // Getters of the variables (as data binding generates them), for Kotlin callers' property syntax (app.main.ToolbarController).
    public ProfilePictureViewModel getViewModel() { return mViewModel; }

    public String getTitle() { return mTitle; }

    public String getSubtitle() { return mSubtitle; }

    public Boolean getIsVisible() { return mIsVisible; }

    public Boolean getIsEnabled() { return mIsEnabled; }

    public Boolean getIsLoading() { return mIsLoading; }

    public android.view.View.OnClickListener getOnCancelClick() { return mOnCancelClick; }

    public android.view.View.OnClickListener getOnNextClick() { return mOnNextClick; }

    /**
     * Listeners are returned as stored, and null means no listener has been assigned.
     */
    public android.view.View.OnClickListener getOnDoneClick() { return mOnDoneClick; }
}
