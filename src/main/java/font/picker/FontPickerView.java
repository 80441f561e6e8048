/*
 * Shows the chosen font's name in a header row and lets the user change it through a separate
 * detail list. The constructor copies the font list, picks the starting font, fills the header and
 * creates the detail view once. A header click passes the detail view to the bound controller. A
 * pick in the detail list updates the header and reaches the listener. Without a bound controller
 * the header click does nothing. Saved state keeps only whether the controller's visible detail
 * view was this picker's detail view.
 */
package font.picker;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import font.model.Font;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pspdfkit.internal.pk_2;
import com.pspdfkit.internal.qq;
import com.pspdfkit.internal.uf_2;
import com.pspdfkit.internal.ye_2;
import com.pspdfkit.ui.inspector.g_2;
import com.pspdfkit.ui.inspector.l_2;

import java.util.ArrayList;
import java.util.List;

public class FontPickerView extends FrameLayout implements l_2 {
    private g_2 controller;
    private final List fonts;
    private final OnFontSelectedListener listener;
    private FontDetailView detailView;
    private TextView titleView;

    public interface OnFontSelectedListener {
        void onFontSelected(Font font);
    }

    public FontPickerView(Context context, List list, Font font, OnFontSelectedListener onFontSelectedListener) {
        super(context);
        // The list is copied, so appending a font below changes only this picker's list and not
        // the caller's.
        ArrayList arrayList = new ArrayList(list);
        this.fonts = arrayList;
        // A selected font without a typeface is not among the available fonts, so keep it listed.
        if (font != null && font.getTypeface() == null) {
            arrayList.add(font);
        }
        this.listener = onFontSelectedListener;
        initViews(font);
    }

    private void initViews(Font font) {
        Font font2;
        pk_2 pk_2Var = pk_2.a(getContext());
        View viewInflate = View.inflate(getContext(), LayoutIds.layoutFontPickerHeader, null);
        viewInflate.setMinimumHeight(pk_2Var.c());
        this.titleView = (TextView) viewInflate.findViewById(ViewIds.fontNameText);
        // With no font given, the first available font is used both as the header title and as the
        // detail view's starting selection.
        if (font != null) {
            font2 = font;
        } else {
            font2 = (Font) uf_2.t().getAvailableFonts().get(0);
        }
        // Passing false keeps the first display from calling the listener; only picks from the
        // detail view pass true.
        applyFont(font2, false);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the header spans the picker
        // and keeps its own height.
        addView(viewInflate, new FrameLayout.LayoutParams(-1, -2));
        // Built once and reused on every open, so its font list is the copy made in the
        // constructor, including any appended font.
        this.detailView = new FontDetailView(getContext(), this.fonts, font2, font3 -> onDetailFontSelected(font3));
        viewInflate.setOnClickListener(view -> onHeaderClick(view));
    }

    private void onDetailFontSelected(Font font) {
        applyFont(font, true);
    }

    private void onHeaderClick(View view) {
        showDetail(true);
    }

    private void hideDetail() {
        showDetail(false);
    }

    /**
     * A font without a typeface makes setTypeface(null), which falls back to the default typeface,
     * and its name goes through the fallback label string. The listener is told only when the flag
     * is true.
     */
    private void applyFont(Font font, boolean z) {
        this.titleView.setTypeface(font.getTypeface());
        if (font.getTypeface() == null) {
            this.titleView.setText(ye_2.a(getContext(), StringIds.fontFallbackLabel, this.titleView, font.getName()));
        } else {
            this.titleView.setText(font.getName());
        }
        if (z) {
            this.listener.onFontSelected(font);
        }
    }

    private void showDetail(boolean z) {
        g_2 g_2Var = this.controller;
        // Nothing happens until bindController has run, or after unbindController.
        if (g_2Var != null) {
            g_2Var.b(this.detailView, ye_2.a(getContext(), StringIds.fontPickerTitle, null), z);
        }
    }

    @Override
    public void bindController(g_2 g_2Var) {
        this.controller = g_2Var;
    }

    @Override
    public int getPropertyInspectorMaxHeight() {
        // All three height queries return the same measured height, so the minimum, maximum and
        // suggested heights always match, and all are 0 before the first measure pass.
        return getMeasuredHeight();
    }

    @Override
    public int getPropertyInspectorMinHeight() {
        return getMeasuredHeight();
    }

    @Override
    public int getSuggestedHeight() {
        return getMeasuredHeight();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isViewStateRestorationEnabled() {
        return true;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // A state this class did not write goes to the superclass unchanged.
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        if (savedState.detailVisible) {
            qq.a(this, () -> hideDetail());
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        g_2 g_2Var = this.controller;
        boolean z = false;
        // This is an identity check: the flag is true only if the controller's visible detail view
        // is this instance's own detail view.
        if (g_2Var != null && g_2Var.getVisibleDetailView() == this.detailView) {
            z = true;
        }
        savedState.detailVisible = z;
        return savedState;
    }

    @Override
    public void unbindController() {
        this.controller = null;
    }

    /**
     * The flag is written as an int after the superclass state and read back in the same order,
     * where 1 means true.
     */
    private static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        };
        boolean detailVisible;

        SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        private SavedState(Parcel parcel) {
            super(parcel);
            this.detailVisible = parcel.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            parcel.writeInt(this.detailVisible ? 1 : 0);
        }
    }
}
