/*
 * Abstract binding base with one title string, assigned by subclasses through setTitle.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FileLabelItemBinding extends ViewDataBinding {

    protected FileLabelItemBinding(Object component, View root, int incrementalFlagsCount) {
        super(component, root, incrementalFlagsCount);
    }

    protected String title;

    public abstract void setTitle(String newTitle);
}
