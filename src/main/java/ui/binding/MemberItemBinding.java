/*
 * Binds one member row whose views, model and click listener fields come from AbstractStepBinding.
 * Setters store into those fields, set a dirty bit and request a rebind. executeBindings snapshots
 * the bits, rereads the model only for model or full changes, and reinstalls the click handler
 * only for listener or full changes. It then runs the avatar include's pending bindings. The
 * avatar is observed as local field 0, and invalidation and the lifecycle owner are forwarded to
 * it.
 */
package ui.binding;

import ch.velsator.boardroom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.agenda.Member;
import adapters.TextBindingAdapter;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

/**
 * Binds one Member row: the name goes into primaryText, the role drives secondaryText's text and
 * visibility, a click listener goes on the root layout, and the avatar is an included binding.
 */
public class MemberItemBinding extends AbstractStepBinding {

    /**
     * Four slots: the root at 0, the two texts at 1 and 2, and the avatar include at 3. No other
     * views carry ids, so sViewsWithIds is null.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes.setIncludes(0,
                new String[] {"member_avatar"},
                new int[] {3},
                new int[] {R.layout.member_avatar});
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first non-null listener and then reused, so rebinding with a new listener
     * does not allocate a new handler.
     */
    @Nullable
    private MemberItemBinding.ClickHandler clickHandler;

    // dirty flags: 0x1 avatar, 0x2 model, 0x4 clickListener, 0x8 full rebind
    private long dirtyFlags = -1L;

    public MemberItemBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MemberItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // One observed local field, the avatar include, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (ClickableCardBinding) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        setContainedBinding(this.avatarLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both masks tested in executeBindings, 0xa and 0xc.
                dirtyFlags = 0x8L;
        }
        avatarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (avatarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both values may be null. Any other id returns false without storing anything.
        if (176 == variableId) {
            setModel((Member) variable);
        }
        else if (192 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable Member Model) {
        this.stepModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Example: setClickListener(l) sets 0x4. 0x4 fails the model mask 0xa and passes 0xc, so
        // the model is not reread and only the root's listener is replaced.
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.avatarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMemberAvatar((ClickableCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberAvatar(ClickableCardBinding ViewBinding, int fieldId) {
        // Field id 0 of the avatar sets 0x1, which neither mask tests. It only leads to the
        // avatar's own pending bindings running.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListenerGetClickEvent = null;
        boolean roleShowRole = false;
        Member model = this.stepModel;
        View.OnClickListener clickListener = this.clickListener;
        String roleName = null;
        Integer modelRole = null;

        if ((dirtyFlags & 0xaL) != 0) {
                // A null model passes a null name and a null role on and sets showRole to false,
                // which hides secondaryText.
                if (model != null) {
                    // read model.showRole
                    roleShowRole = model.getShowRole();
                    // read model.role
                    modelRole = model.getRole();
                    // read model.name
                    roleName = model.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null listener skips the handler, so the root receives null below and loses its
                // click listener. A non-null listener is wrapped in the reused handler.
                if (clickListener != null) {
                    clickListenerGetClickEvent = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setListener(clickListener));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rootLayout.setOnClickListener(clickListenerGetClickEvent);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextBindingAdapter.setText(this.primaryText, roleName);
            // The role is an Integer passed to setTitleRes. Whether the role line shows depends on
            // showRole alone, not on whether the role is null.
            CommonBindingAdapters.setTitleRes(this.secondaryText, modelRole);
            ViewExtensionsKt.setVisibleOrGone(this.secondaryText, roleShowRole);
        }
        executeBindingsOn(avatarLayout);
    }

    // Reused across rebinds; forwards clicks to the currently bound listener
    public static class ClickHandler implements View.OnClickListener{
        /**
         * The listener that clicks are forwarded to; it is replaced each time the binding pass
         * runs with a non-null listener.
         */
        private View.OnClickListener listener;
        public ClickHandler setListener(View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener so the caller installs no handler; otherwise it
            // returns itself so the result can go straight into setOnClickListener.
            return this.listener == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The binding pass installs this handler only after giving it a non-null listener.
            this.listener.onClick(arg0);
        }
    }
}
