/*
 * Binds a card with a title, description, body text and secondary button to six variables kept in
 * the AbstractFormBinding base. Each setter stores its value, sets one bit in dirtyFlags,
 * announces its property id and requests a rebind. executeBindings later takes and clears the bits
 * and updates only the views those bits touch. The body view's visibility is animated from the
 * state kept in hasLastVisible, and button clicks pass through one reused DelegatingClickListener.
 * Setter names and fields differ: for example setTitle fills the footer field, which becomes the
 * button text.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

public class FeedbackCardBinding extends AbstractFormBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewIdToIndex = new SparseIntArray();

    /**
     * Visibility last passed to animateVisibility for the body view; it starts false, so the first
     * pass reports the body as previously hidden.
     */
    private boolean hasLastVisible;

    /**
     * Created on the first non-null listener and reused afterwards, so the button keeps the same
     * wrapper object across rebinds.
     */
    private DelegatingClickListener clickHandler;

    /**
     * One bit per input: 1 label, 2 subtitle, 4 enabled, 8 title, 16 click listener, 32 footer, 64
     * everything. Holds -1 only until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // Six views are located by id into slots 6 to 11; the other slots are filled from the
        // views' binding tags.
        sViewIdToIndex.put(2131362537, 6);
        sViewIdToIndex.put(2131362416, 7);
        sViewIdToIndex.put(2131362521, 8);
        sViewIdToIndex.put(2131363600, 9);
        sViewIdToIndex.put(2131363417, 10);
        sViewIdToIndex.put(2131362657, 11);
    }

    public FeedbackCardBinding(DataBindingComponent component, View view) {
        // mapBindings fills a 12-slot array of the layout's views, which the private constructor
        // casts and hands to the base.
        this(component, view, mapBindings(component, view, 12, sIncludes, sViewIdToIndex));
    }

    private FeedbackCardBinding(DataBindingComponent component, View view, Object[] binding) {
        super(component, view, 0, (CardView) binding[4], (TextView) binding[2],
                (Space) binding[7], (ImageView) binding[8], (ConstraintLayout) binding[6], (MaterialButton) binding[11], (MaterialButton) binding[5],
                (TextView) binding[3], (ScrollView) binding[0], (FrameLayout) binding[10], (TextView) binding[1], (Barrier) binding[9]);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.secondaryButton.setTag(null);
        this.descriptionView.setTag(null);
        this.scrollView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(view);
        // Sets only bit 64, so the first executeBindings pushes every value into every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id goes to its setter and returns true, an unknown id returns false. Id 254
        // is unboxed, so passing null for it throws a NullPointerException.
        if (287 == variableId) {
            setFooter((String) variable);
            return true;
        }
        if (184 == variableId) {
            setHeaderText((String) variable);
            return true;
        }
        if (254 == variableId) {
            setEnabled((Boolean) variable);
            return true;
        }
        if (80 == variableId) {
            setFooterText((String) variable);
            return true;
        }
        if (173 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        if (174 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener footerClickListener) {
        this.clickListener = footerClickListener;
        // The lock keeps a concurrent executeBindings from reading and clearing the flags between
        // this read and write, which would lose the bit.
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setTitle(String footer) {
        // Fills the footer field, which executeBindings writes as the secondary button text when
        // bit 32 is set.
        this.footer = footer;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public void setFooter(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    public void setFooterText(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public void setHeaderText(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String footer;
        String subTitle;
        boolean enabled;
        String title;
        View.OnClickListener listener;
        String buttonText;

        synchronized (this) {
            // Takes and clears the pending bits together, so a setter called during the pass sets
            // a fresh bit and requests another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        footer = this.label;
        subTitle = this.subtitle;
        enabled = this.enabled;
        title = this.title;
        listener = this.clickListener;
        buttonText = this.footer;
        // Mask 66 is subtitle (2) or all (64); outside it the flag stays false and is recomputed
        // below only when the title is null.
        boolean subTitleIsNotEmpty = (dirtyFlags & 66L) != 0L && subTitle != null;
        int cardBgColor = 0;
        // Mask 68 is enabled (4) or all (64): enabled picks one color resource and disabled
        // another, resolved against the card view. Bits 512 and 1024 only record the branch within
        // this pass.
        if ((dirtyFlags & 68L) != 0L) {

            if ((dirtyFlags & 68L) != 0L) {
                if (enabled) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            int intBgRes;
            if (enabled) {
                intBgRes = 2131099733;
            } else {
                intBgRes = 17170445;
            }
            cardBgColor = getColorFromResource(this.cardView, intBgRes);

        }

        // Mask 74 covers title (8), subtitle (2) and all (64); a null title sets local bit 128, a
        // non-null one bit 256.
        long flag = dirtyFlags & 74L;
        boolean titleIsNotEmpty;
        if (flag != 0L) {
            if (title == null) {
                titleIsNotEmpty = false;
            } else {
                titleIsNotEmpty = true;
            }
            if (flag != 0L) {
                if (titleIsNotEmpty) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
        } else {
            titleIsNotEmpty = false;
        }
        long listenerFlag = dirtyFlags & 80L;
        DelegatingClickListener listenerWrapper = null;
        // With a null listener the wrapper stays null and the button's listener is cleared;
        // otherwise the cached wrapper is pointed at the new listener.
        if (listenerFlag != 0L && listener != null) {
            listenerWrapper = this.clickHandler;
            if (listenerWrapper == null) {
                listenerWrapper = new DelegatingClickListener();
                this.clickHandler = listenerWrapper;
            }

            listenerWrapper = listenerWrapper.wrap(listener);
        }

        long buttonTextFlag = dirtyFlags & 96L;
        // When the title is null, subtitle presence decides the body's visibility even if bit 2
        // was not set. For example, changing only the title to null while a subtitle is present
        // gives bodyVisible true.
        if ((dirtyFlags & 128L) != 0L) {
            subTitleIsNotEmpty = subTitle != null;
        }

        // The body is shown when either the title or the subtitle is present
        long visibilityFlag = dirtyFlags & 74L;
        boolean bodyVisible;
        if (visibilityFlag != 0L) {
            bodyVisible = titleIsNotEmpty || subTitleIsNotEmpty;
        } else {
            bodyVisible = false;
        }
        if ((dirtyFlags & 68L) != 0L) {
            this.cardView.setCardBackgroundColor(cardBgColor);
        }
        // Mask 72 is title or all; the title view is gone whenever the title is null.
        if ((72L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.titleView, title);
            ViewExtensionsKt.setVisibleOrGone(this.titleView, titleIsNotEmpty);
        }
        if (listenerFlag != 0L) {
            this.secondaryButton.setOnClickListener(listenerWrapper);
        }
        // Mask 96 is the footer field (32) or all; that text comes from setTitle.
        if (buttonTextFlag != 0L) TextBindingAdapter.setText(this.secondaryButton, buttonText);
        if ((66L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.descriptionView, subTitle);
            ViewExtensionsKt.setVisibleOrGone(this.descriptionView, subTitleIsNotEmpty);
        }
        if ((65L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.bodyView, footer);
        }
        if (visibilityFlag != 0L) {
            // Passes both the previously bound and the new visibility, then stores the new one for
            // the next pass.
            CommonBindingAdapters.animateVisibility(this.bodyView, hasLastVisible, bodyVisible);
            hasLastVisible = bodyVisible;
        }

    }

    /**
     * A fixed View.OnClickListener whose target wrap can swap. wrap returns null for a null
     * listener, and onClick forwards to the listener most recently wrapped.
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        public DelegatingClickListener wrap(View.OnClickListener listener) {
            this.delegate = listener;
            if (listener == null) {
                return null;
            }

            return this;
        }

        @Override
        public void onClick(View v) {
            this.delegate.onClick(v);
        }
    }
}
