/*
 * Binds two actions, two ints and a title onto a root layout, two image buttons and a text view.
 * The actions serve two roles: taps on the buttons invoke them, and reusable Function0 wrappers
 * pass them to the fling-listener helpers. Each setter stores its value, ORs its own bit into
 * dirtyFlags and requests a rebind. executeBindings then updates only the views whose mask shares
 * a bit with the flags it took. A full-rebind bit makes every view update and is the only bit that
 * attaches the click listeners.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.ext.Action;
import app.view.ext.ViewExtensionsKt;
import callback.ChangeListener;

public class ActionButtonsBinding extends ProgressItemBindingBase implements ChangeListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includedLayout = null;
    /**
     * Maps one view id that has no expression to slot 4, which the constructor casts to the
     * ProgressBar.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Bits: 1 pageCount, 2 primaryImage, 4 secondaryImage, 8 currentPage, 16 title, 32 full
     * rebind. Starting at -1 marks everything pending.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout root;
    // Created lazily; they adapt the bound actions to function callbacks.
    private CallbackAdapter firstCallbackAdapter;
    private CallbackHolder secondCallbackHolder;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;

    static {
        viewIndexes.put(2131362761, 4);
    }

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, includedLayout, viewIndexes));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View rootView, Object[] objectArray) {
        super(bindingComponent, rootView, 0, (ImageButton) objectArray[3], (ImageButton) objectArray[1], (ProgressBar) objectArray[4], (TextView) objectArray[2]);
        this.root = (ConstraintLayout) objectArray[0];
        this.root.setTag(null);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(rootView);
        // Listener ids 2 and 1 are the values onClick switches on. Case 2 invokes primaryImage and
        // case 1 invokes secondaryImage. executeBindings gives id 2 to prevButton and id 1 to
        // nextButton.
        this.secondClickListener = new ChangeListener(this, 2);
        this.firstClickListener = new ChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // Returns false for every field, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean n2 = true;
        // Each variable id goes to a typed setter. The two Integer values are unboxed into int, so
        // passing null for either throws a NullPointerException. An unknown id returns false.
        if (240 == n) {
            setPageCount((Integer) object);
        } else if (182 == n) {
            setPrimaryImage((Action) object);
        } else if (221 == n) {
            setSecondaryImage((Action) object);
        } else if (295 == n) {
            setCurrentPage((Integer) object);
        } else if (63 == n) {
            setTitle((String) object);
        } else {
            n2 = false;
        }
        return n2;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setPrimaryImage(@Nullable Action primaryImage) {
        this.primaryImage = primaryImage;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void setSecondaryImage(@Nullable Action secondaryImage) {
        this.secondaryImage = secondaryImage;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override
    public final void onClick(int n, View view) {
        Action action2;
        // A null action makes the tap do nothing, and ids other than 1 and 2 are ignored.
        switch(n) {
            case 2:
                action2 = this.primaryImage;
                if (action2 != null) {
                    action2.invoke();
                }
                return;
            case 1:
                action2 = this.secondaryImage;
                if (action2 != null) {
                    action2.invoke();
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        int pageCount = this.pageCount;
        Action primaryImage = this.primaryImage;
        Action secondaryImage = this.secondaryImage;
        int currentPage = this.currentPage;
        String title = this.title;
        // Each mask pairs one variable bit with the full-rebind bit 32: 33 pageCount, 34
        // primaryImage, 36 secondaryImage, 40 currentPage, 48 title. Example: after setTitle
        // alone, l = 16, so only 16 & 48 is nonzero and only emptyText's text is set.
        long dirtyFlags2 = 33L & l;
        long dirtyFlags3 = l & 34L;
        CallbackAdapter callbackAdapter = null;
        if (0L == dirtyFlags3 || primaryImage == null) {
            callbackAdapter = null;
        } else {
            // The adapter is created once and then reused. bind swaps in the new action, so the
            // object passed to the fling call keeps the same identity from pass to pass. A null
            // primaryImage leaves callbackAdapter null.
            CallbackAdapter callbackAdapter2 = this.firstCallbackAdapter;
            if (callbackAdapter2 == null) {
                this.firstCallbackAdapter = new CallbackAdapter();
                callbackAdapter2 = this.firstCallbackAdapter;
            }
            callbackAdapter = callbackAdapter2.bind(primaryImage);
        }
        CallbackHolder callbackHolder = null;
        if (0L != (l & 36L) && secondaryImage != null) {
            CallbackHolder callbackHolder2 = this.secondCallbackHolder;
            if (callbackHolder2 == null) {
                this.secondCallbackHolder = new CallbackHolder();
                callbackHolder2 = this.secondCallbackHolder;
            }
            callbackHolder = callbackHolder2.bind(secondaryImage);
        }
        if (0L != dirtyFlags2) {
            // pageCount is used as a color value here and becomes a drawable for the root's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, androidx.databinding.adapters.Converters.convertColorToDrawable(pageCount));
        }
        if (0L != (l & 36L)) {
            // The secondary wrapper, or null when secondaryImage is null, goes to
            // addFlingListener. The primary wrapper goes to removeFlingListener just below.
            ViewExtensionsKt.addFlingListener(this.root, callbackHolder);
        }
        if (0L != dirtyFlags3) {
            ViewExtensionsKt.removeFlingListener(this.root, callbackAdapter);
        }
        // The listener objects never change, so only a full rebind attaches them.
        if (0L != (l & 32L)) {
            this.prevButton.setOnClickListener(this.secondClickListener);
            this.nextButton.setOnClickListener(this.firstClickListener);
        }
        if (0L != (l & 40L)) {
            // setImageTintList exists only from API 21 on. On older builds, currentPage only sets
            // the text color.
            if (getBuildSdkInt() >= 21) {
                this.prevButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(currentPage));
                this.nextButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(currentPage));
            }
            this.emptyText.setTextColor(currentPage);
        }
        if (0L != (l & 48L)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, title);
        }
    }

    /**
     * Wraps an Action for the fling-listener call. bind returns this only for a non-null action,
     * otherwise null.
     */
    public static class CallbackHolder implements kotlin.jvm.functions.Function0 {

        private Action action;

        @Override
        public kotlin.Unit invoke() {
            this.action.invoke();
            return null;
        }

        public CallbackHolder bind(Action action) {
            this.action = action;
            if (action == null) {
                return null;
            }
            return this;
        }
    }

    /**
     * Wraps primaryImage in the same way CallbackHolder wraps secondaryImage, as a separate class
     * and instance. bind stores the action and returns this, or null when the action is null.
     * invoke runs the stored action and returns null instead of Unit.
     */
    public static class CallbackAdapter implements kotlin.jvm.functions.Function0 {

        private Action action;

        @Override
        public kotlin.Unit invoke() {
            this.action.invoke();
            return null;
        }

        public CallbackAdapter bind(Action action) {
            this.action = action;
            if (action == null) {
                return null;
            }
            return this;
        }
    }
}
