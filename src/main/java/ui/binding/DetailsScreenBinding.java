/*
 * Holds the views of a details screen with a toolbar, a scroll area, a save button and show/hide
 * groups, including three nested bindings for included rows. It also holds seven variables: a
 * click listener, four Boolean flags and two Actions. Each variable has a getter here and an
 * abstract setter that a concrete subclass implements to store it and schedule a rebind.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.view.ext.Action;

public abstract class DetailsScreenBinding extends ViewDataBinding {

    public final MaterialButton saveButton;
    /**
     * This field, toolbarItemB and itemRow are bindings of included layouts, each with its own
     * variables and binding pass.
     */
    public final SettingsItemBinding2 toolbarItemA;
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconA;
    public final ItemJoinAmbassadorProgramBinding itemRow;
    /**
     * A ConstraintLayout Group lets one visibility change show or hide several views together.
     */
    public final Group groupA;
    public final AppCompatImageView iconB;
    public final SettingsItemBinding2 toolbarItemB;
    public final ScrollView scrollView;
    public final View divider;
    public final Group groupB;
    public final Toolbar toolbar;
    public final FrameLayout container;
    protected View.OnClickListener mClickListener;
    /**
     * Boxed, so each flag reads as null rather than false until its setter runs.
     */
    protected Boolean mFlagA;
    protected Boolean mFlagB;
    protected Action mActionA;
    protected Action mActionB;
    protected Boolean mFlagC;
    protected Boolean mFlagD;

    protected DetailsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton saveButton, SettingsItemBinding2 toolbarItemA, AppCompatTextView titleView, AppCompatImageView iconA, ItemJoinAmbassadorProgramBinding itemRow, Group groupA, AppCompatImageView iconB, SettingsItemBinding2 toolbarItemB, ScrollView scrollView, View divider, Group groupB, Toolbar toolbar, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.toolbarItemA = toolbarItemA;
        this.titleView = titleView;
        this.iconA = iconA;
        this.itemRow = itemRow;
        this.groupA = groupA;
        this.iconB = iconB;
        this.toolbarItemB = toolbarItemB;
        this.scrollView = scrollView;
        this.divider = divider;
        this.groupB = groupB;
        this.toolbar = toolbar;
        this.container = container;
    }

    /**
     * The getters return the stored values without locking or rebinding.
     */
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public Boolean getFlagA() {
        return mFlagA;
    }

    public Boolean getFlagB() {
        return mFlagB;
    }

    public Boolean getFlagC() {
        return mFlagC;
    }

    public Boolean getFlagD() {
        return mFlagD;
    }

    public Action getActionA() {
        return mActionA;
    }

    public Action getActionB() {
        return mActionB;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public abstract void setFlagA(Boolean FlagA);

    public abstract void setFlagB(Boolean FlagB);

    public abstract void setFlagC(Boolean FlagC);

    public abstract void setFlagD(Boolean FlagD);

    public abstract void setActionA(Action ActionA);

    public abstract void setActionB(Action ActionB);

}
