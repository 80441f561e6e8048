/*
 * Shows a document's pages as a horizontal strip of small thumbnails, with one enlarged view (two
 * in dual-page mode) placed over the strip at the current page's position. setDocument stores the
 * document, render options and a ThumbnailPageLayout, then waits for the next global layout to
 * call updateStyle, which every style setter also calls: it cancels renders, rebuilds the child
 * views and places the selection. Each thumbnail is rendered asynchronously into a pooled bitmap,
 * bordered and wrapped on the render scheduler, and set on its view on the main thread. Touches
 * and drags along the bar map an x position to a page, move the selection locally and report the
 * page to the listener, while incoming onPageChanged and onPageUpdated calls move the selection or
 * re-render edited pages after a short delay.
 */
package com.pspdfkit.ui.thumbnail;

import res.AttrIds;
import res.DimenIds;
import res.DrawableIds;
import app.res.StringIds;
import res.ViewIds;

import listeners.DocumentListener;
import listeners.VisibilityListener;
import providers.DrawableProvider;
import subscription.RenderSubscription;
import subscription.SubscriptionFactory;
import subscription.SubscriptionGroup;
import transform.BitmapTransformation;
import rendering.RenderOptions;
import config.Configuration;
import pdf.Document;
import pdf.PageBinding;
import schedulers.ThreadSchedulers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.FocusFinder;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.pspdfkit.internal.BitmapPoolHolder;
import com.pspdfkit.internal.DualPageUtils;
import com.pspdfkit.internal.InternalDocument;
import com.pspdfkit.internal.PageBindingUtils;
import com.pspdfkit.internal.PageItem;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.RenderRequest;
import com.pspdfkit.internal.RenderScheduler;
import com.pspdfkit.internal.Renderer;
import com.pspdfkit.internal.SettingsFactory;
import com.pspdfkit.internal.SubscriptionUtils;
import com.pspdfkit.internal.ThemeColors;
import com.pspdfkit.internal.ThumbnailDrawable;
import com.pspdfkit.internal.ThumbnailPageLayout;
import com.pspdfkit.internal.ThumbnailStyle;
import com.pspdfkit.internal.views.utils.BaseThumbnailView;
import com.pspdfkit.ui.PdfThumbnailBar;
import com.pspdfkit.ui.views.ViewInterface;
import com.pspdfkit.ui.views.ViewType;
import com.pspdfkit.utils.PdfLog;
import com.pspdfkit.utils.Size;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Child order is relied on throughout: the first thumbnailCount children are the strip thumbnails
 * in page item order, and the enlarged selected views are appended after them, so onLayout,
 * getPageOffset and getCenteredPageOffset can index strip children by page item position.
 */
public class StaticThumbnailBar extends BaseThumbnailView
        implements ViewInterface, VisibleItemsTracker {

    /**
     * FLOATING gives a tinted background drawable with elevation and lets onMeasure shrink the
     * width to the content; PINNED uses a flat background colour, keeps the full offered width and
     * adds the bottom padding to the measured height.
     */
    public enum LayoutStyle {
        FLOATING,
        PINNED
    }

    /**
     * Consulted on every render through loadDrawables; the list is replaced as a whole by
     * setDrawableProviders.
     */
    @NonNull
    private final List<DrawableProvider> drawableProviders = new ArrayList<>();
    /**
     * Fed from both onInterceptTouchEvent and onTouchEvent; long press detection is turned off in
     * init.
     */
    @NonNull private GestureDetector gestureDetector;
    /**
     * Enlarged view for the selected page, or for the sibling page in right-to-left spreads;
     * recreated on every rebuildThumbnails and null before the first one.
     */
    private ImageView leftSelectedImage;
    /**
     * Second enlarged view, created only in dual-page mode and null otherwise.
     */
    ImageView siblingImage;
    /**
     * Holds the colours and thumbnail size; the public setters write into it and then call
     * updateStyle to apply it.
     */
    @NonNull private ThumbnailStyle style;
    @Nullable private InternalDocument document;
    private boolean redactionPreviewEnabled = false;
    /**
     * Copied from style in updateStyle; it sets the bitmap height of every render and the height
     * of the strip row.
     */
    private int thumbnailHeight;
    /**
     * Copied from style in updateStyle; onMeasure uses it for its first width estimate.
     */
    private int thumbnailWidth;
    /**
     * Margin drawn around the enlarged views: added on both sides of their size and subtracted
     * from their x offset.
     */
    private int pageSpacing;
    /**
     * Inset at the strip's left, right and top; the measured height includes it twice.
     */
    private int edgePadding;

    /**
     * Shared 1dp stroke used by BorderTransformation on rendered bitmaps and by the
     * ThumbnailDrawable placeholders; its colour follows style.borderColor.
     */
    private Paint borderPaint;
    /**
     * Holds the strip thumbnails' render subscriptions, including refreshPage re-renders; cleared
     * by clearThumbnails and on detach.
     */
    @NonNull private final SubscriptionGroup disposables = new SubscriptionGroup();
    @Nullable private PdfThumbnailBar.PageChangedListener pageChangedListener;
    private BitmapTransformation borderTransformation;
    /**
     * Number of page items counted by the last addThumbnails; onLayout and the touch mapping read
     * the last page item at thumbnailCount - 1.
     */
    private int thumbnailCount = 0;
    /**
     * -1 means no selection and makes updateSelection return early; in dual-page mode it holds the
     * first page of the spread.
     */
    int selectedPage = -1;
    /**
     * Second page of the spread, or -1 when the spread has a single page or dual-page mode is off.
     */
    private int siblingPage = -1;
    /**
     * Set while a drag has reported a page to the listener; incoming onPageChanged calls are
     * dropped until one carries lastScrollPage.
     */
    private boolean ignoringPageChange = false;
    /**
     * Last page reported from a drag, so repeated moves over the same page are not reported again;
     * -1 when none is pending.
     */
    private int lastScrollPage = -1;
    /**
     * Built from the configuration in setDocument; while null, no thumbnail is added and renders
     * return an empty subscription.
     */
    @Nullable private RenderOptions settings;
    /**
     * Annotation types copied from the configuration and passed to every render request.
     */
    private ArrayList annotationTypes;
    private boolean dualPageMode = false;
    private boolean hasCover = false;
    /**
     * Placeholder for the left enlarged view, created on first use in the paper colour and
     * afterwards only resized to the current page.
     */
    @Nullable private ThumbnailDrawable selectedDrawable;
    /**
     * Placeholder for the sibling view, created and reused under the same rule as
     * selectedDrawable.
     */
    @Nullable private ThumbnailDrawable siblingDrawable;
    /**
     * Renders of the enlarged views, kept apart from disposables so cancelRenders can stop only
     * them when the selection moves.
     */
    @Nullable private RenderSubscription leftDisposable;
    @Nullable private RenderSubscription siblingDisposable;
    /**
     * Pages reported by onPageUpdated that still wait for a re-render; it survives detach so
     * onAttachedToWindow can flush it.
     */
    @NonNull private final Set<Integer> pendingPages = new HashSet<>();
    /**
     * Every runnable posted for a delayed flush, so the first flush can remove the rest and detach
     * can remove them all.
     */
    @NonNull private final List<Runnable> pendingUpdates = new ArrayList<>();
    /**
     * Delayed job from updateSelection that starts the enlarged renders; disposed when the page or
     * document changes.
     */
    @Nullable private RenderSubscription renderSubscription;
    /**
     * True when the document is bound on the right edge; mirrors the touch mapping, the offsets
     * and the order of a spread.
     */
    private boolean rightToLeft = false;
    /**
     * Chosen with setLayoutStyle; read by updateStyle and onMeasure.
     */
    @NonNull private LayoutStyle layoutStyle = LayoutStyle.FLOATING;
    /**
     * Created per setDocument; supplies page items, their offsets and sizes, and the page
     * positions used to find offsets.
     */
    private ThumbnailPageLayout pageLayout;

    /**
     * Uses the thumbnailBarStyle theme attribute as default style; all setup happens in init.
     */
    public StaticThumbnailBar(@NonNull Context context) {
        super(context, null, AttrIds.thumbnailBarStyle);
        init(context);
    }

    /**
     * Concatenates, in provider order, every non-empty list the providers return for the page;
     * returns an empty list when no document is set.
     */
    @NonNull
    private List<Drawable> loadDrawables(final @NonNull Context context, final int pageIndex) {
        final List<Drawable> drawables = new ArrayList<>();

        if (document != null) {
            for (final DrawableProvider drawableProvider : drawableProviders) {
                final List<Drawable> newDrawables =
                        drawableProvider.getDrawables(context, document, pageIndex);

                if (newDrawables != null && !newDrawables.isEmpty()) {
                    drawables.addAll(newDrawables);
                }
            }
        }

        return drawables;
    }

    /**
     * Scales the page uniformly to fit width by height. Example: a 600x800 page in a 100x100 box
     * takes min(100/600, 100/800) = 0.125 and yields 75x100. Returns null with no document or an
     * out-of-range page, which callers treat as a zero centring shift.
     */
    @Nullable
    private Size fitPageSize(int page, int width, int height) {
        if (document == null || page < 0 || page >= document.getPageCount()) {
            return null;
        }
        final Size pageSize = document.getPageSize(page);

        final float scaleFactor = Math.min(width / pageSize.width, height / pageSize.height);
        return new Size(pageSize.width * scaleFactor, pageSize.height * scaleFactor);
    }

    /**
     * Height of an enlarged view: the page's thumbnail height from the layout plus pageSpacing
     * above and below, e.g. 60 + 2 x 4 = 68; 0 before a layout exists.
     */
    private int getPageHeight(final int page) {
        if (pageLayout == null) {
            return 0;
        }

        return (int) (pageLayout.getThumbnailSize(page).height + pageSpacing * 2);
    }

    /**
     * Width of an enlarged view, built the same way with spacing on the left and right.
     */
    private int getPageWidth(final int page) {
        if (pageLayout == null) {
            return 0;
        }

        return (int) (pageLayout.getThumbnailSize(page).width + pageSpacing * 2);
    }

    /**
     * Order matters: borderPaint must exist before BorderTransformation and updateStyle use it.
     * With no document yet, updateStyle only applies the background, since rebuildThumbnails and
     * updateSelection return early.
     */
    private void init(@NonNull final Context context) {
        setId(ViewIds.thumbnail_bar);
        gestureDetector = new GestureDetector(context, new PageTouchListener());
        gestureDetector.setIsLongpressEnabled(false);

        final float density = context.getResources().getDisplayMetrics().density;
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is scaled by display density so the border is 1dp on any screen.
        borderPaint.setStrokeWidth(1f * density);

        pageSpacing = getResources().getDimensionPixelSize(DimenIds.page_spacing);
        edgePadding = getResources().getDimensionPixelSize(DimenIds.edge_padding);

        setClipToPadding(false);

        borderTransformation = new BorderTransformation(borderPaint);
        style = new ThumbnailStyle(getContext());
        updateStyle();
    }

    /**
     * Reports the tapped page only; the selection is not moved here but when onPageChanged is
     * called.
     */
    private void onThumbnailClick(final PageItem pageItem, final View v) {
        if (pageChangedListener != null) {
            pageChangedListener.onPageChanged(this, pageItem.getPageIndex());
        }
    }

    /**
     * Re-renders each collected page once, then removes every posted flush runnable, since several
     * onPageUpdated calls may each have posted one and the first to run has already done all the
     * work.
     */
    private void flushPendingUpdates() {
        for (final int page : pendingPages) {
            refreshPage(page);
        }
        pendingPages.clear();
        for (final Runnable pendingUpdate : pendingUpdates) {
            removeCallbacks(pendingUpdate);
        }
        pendingUpdates.clear();
    }

    /**
     * The view is held weakly, so a render finishing after the view was dropped is discarded. When
     * animate is set (only for the enlarged views), the view is moved to the selected page's
     * offset and pushed toward the spine by half the slack between its slot and the fitted page: a
     * slot 80 wide with a fitted page 60 wide gives 10, so the left view shifts right by 10 and
     * the sibling view left by 10. Then the view fades to full opacity over 100 ms.
     */
    private void applyRenderedThumbnail(
            final WeakReference<ImageView> targetReference,
            final boolean animate,
            final Drawable drawable) {
        final ImageView target = targetReference.get();
        if (target != null) {
            target.setImageDrawable(drawable);

            if (animate) {
                final float translationX =
                        dualPageMode
                                ? getCenteredPageOffset(selectedPage)
                                : getPageOffset(selectedPage);

                if (target == leftSelectedImage) {
                    final Size size =
                            fitPageSize(
                                    selectedPage,
                                    getSelectedThumbnailWidth(),
                                    getSelectedThumbnailHeight());
                    // A single page without sibling keeps the plain offset; the centring shift
                    // applies only inside a two-page spread.
                    final float offset =
                            siblingPage != -1 && size != null && dualPageMode
                                    ? (getSelectedThumbnailWidth() - size.width) / 2
                                    : 0;
                    target.setTranslationX(translationX + offset);
                } else {
                    final Size size =
                            fitPageSize(
                                    siblingPage,
                                    getSiblingSelectedThumbnailWidth(),
                                    getSiblingSelectedThumbnailHeight());
                    final float offset =
                            size != null && dualPageMode
                                    ? (getSiblingSelectedThumbnailWidth() - size.width) / 2
                                    : 0;
                    target.setTranslationX(translationX - offset);
                }

                ViewCompat.animate(target).alpha(1.0f).setDuration(100).setInterpolator(new AccelerateDecelerateInterpolator());
            }
        }
    }

    /**
     * Render failures are only logged; the view keeps whatever drawable it showed before.
     */
    private static void logRenderError(final Throwable throwable) {
        PdfLog.e("PSPDFKit.StaticThumbnailBar", throwable, "Failed to render thumbnail image!");
    }

    /**
     * Runs once the 200 ms delay set in updateSelection has elapsed. In right-to-left spreads the
     * left view shows siblingPage and the sibling view selectedPage. The sibling is rendered only
     * when its view exists and its index is within the document. The returned value only gives the
     * deferred Observable something to emit.
     */
    private Observable<Object> renderVisiblePages() {
        final boolean canShowSiblingImage =
                siblingImage != null
                        && siblingPage != -1
                        && siblingPage < document.getPageCount();
        final int firstPage;
        final int secondPage;
        if (rightToLeft && canShowSiblingImage) {
            firstPage = siblingPage;
            secondPage = selectedPage;
        } else {
            firstPage = selectedPage;
            secondPage = siblingPage;
        }
        leftDisposable = this.renderThumbnail(leftSelectedImage, firstPage, false, true);
        if (canShowSiblingImage) {
            siblingDisposable = this.renderThumbnail(siblingImage, secondPage, false, true);
        }

        return Observable.just(new Object());
    }

    /**
     * Matches children by the page index tag that addThumbnail and renderThumbnail set, so both
     * the strip thumbnail and an enlarged view showing the page are re-rendered; firstLoad is
     * false, so no view is moved. Every child is cast to ImageView, which holds because only
     * ImageViews are added.
     */
    private void refreshPage(final int pageIndex) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final ImageView imageView = (ImageView) getChildAt(i);
            final Object tag = imageView.getTag(ViewIds.thumbnail_page_index_tag);
            if (tag != null && (Integer) tag == pageIndex) {
                disposables.add(renderThumbnail(imageView, pageIndex, false, false));
            }
        }
    }

    /**
     * Central refresh reached from init, every style setter, size changes and the first layout
     * after setDocument: it stops the enlarged renders, applies the background for the layout
     * style, copies the border colour and sizes, rebuilds all child views and places the
     * selection.
     */
    @UiThread
    private void updateStyle() {
        cancelRenders();
        if (layoutStyle == LayoutStyle.FLOATING) {
            Drawable backgroundDrawable =
                    ContextCompat.getDrawable(
                            getContext(), DrawableIds.thumbnail_bar_background);
            if (backgroundDrawable != null) {
                final int color = style.backgroundColor;
                backgroundDrawable = DrawableCompat.wrap(backgroundDrawable);
                DrawableCompat.setTint(backgroundDrawable, color);
            }
            super.setBackground(backgroundDrawable);

            ViewCompat.setElevation(this, getResources().getDimension(DimenIds.elevation));
        } else {
            super.setBackgroundColor(style.backgroundColor);
        }

        borderPaint.setColor(style.borderColor);
        thumbnailWidth = style.thumbnailWidth;
        thumbnailHeight = style.thumbnailHeight;
        rebuildThumbnails();
        updateSelection();
    }

    /**
     * Strip renders are disposed first, then each view's image is cleared, its pooled bitmap
     * returned to the pool and its page tag set to -1 so refreshPage no longer matches it. Views
     * are removed without a layout request; rebuildThumbnails requests one after refilling.
     */
    private void clearThumbnails() {
        disposables.clear();
        for (int i = 0; i < getChildCount(); i++) {
            final View view = getChildAt(i);
            if (view instanceof ImageView) {
                final ImageView childView = ((ImageView) view);
                childView.setImageDrawable(null);
                final Bitmap thumbnail =
                        (Bitmap) view.getTag(ViewIds.thumbnail_bitmap_tag);
                if (thumbnail != null) {
                    BitmapPoolHolder.getBitmapPool().release(thumbnail);
                }
                view.setTag(ViewIds.thumbnail_page_index_tag, -1);
            }
        }
        removeAllViewsInLayout();
    }

    /**
     * Bitmap size follows the page's aspect ratio at the current thumbnailHeight, at least 1 pixel
     * wide: a 600x800 page at height 80 gives 0.75 x 80, so 60x80. The view's previous pooled
     * bitmap is released before a new one is acquired, and the new bitmap and page index are
     * stored as tags. The rendered bitmap is bordered and wrapped into a drawable on the render
     * scheduler, then applied on the main thread. Without document or settings an empty
     * subscription is returned.
     */
    @NonNull
    private RenderSubscription renderThumbnail(
            final @NonNull ImageView thumbnailView,
            final int pageIndex,
            final boolean animate,
            final boolean firstLoad) {
        if (document != null && settings != null) {

            final Size pageSize = document.getPageSize(pageIndex);
            final double aspectRatio = (double) pageSize.width / (double) pageSize.height;
            final int thumbnailHeight = this.thumbnailHeight;
            final int thumbnailWidth = Math.max((int) (aspectRatio * thumbnailHeight), 1);

            final long startUptimeMs = SystemClock.uptimeMillis();

            final Drawable loadingDrawable =
                    thumbnailView.getDrawable();

            BitmapPoolHolder.getBitmapPool()
                    .release(
                            (Bitmap) thumbnailView.getTag(ViewIds.thumbnail_bitmap_tag));
            final Bitmap bitmap =
                    BitmapPoolHolder.getBitmapPool().acquire(thumbnailWidth, thumbnailHeight);

            thumbnailView.setTag(ViewIds.thumbnail_bitmap_tag, bitmap);
            thumbnailView.setTag(ViewIds.thumbnail_page_index_tag, pageIndex);

            final RenderRequest renderRequest =
                    new RenderRequest.RenderRequestBuilder(document, pageIndex)
                            .setPriority(3)
                            .setRenderOptions(settings)
                            .setBitmap(bitmap)
                            .setWidth(bitmap.getWidth())
                            .setHeight(bitmap.getHeight())
                            .setRotation(0)
                            .setAnnotationTypes(annotationTypes)
                            .setDrawableProviders(
                                    loadDrawables(getContext(), pageIndex))
                            .setRedactionPreviewEnabled(redactionPreviewEnabled)
                            .build();

            final WeakReference<ImageView> imageViewWeakReference =
                    new WeakReference<ImageView>(thumbnailView);
            return Renderer.render(renderRequest)
                    .observeOn(((RenderScheduler) BitmapPoolHolder.getRenderScheduler()).getScheduler(5))
                    .map(borderTransformation)
                    .map(
                            new PdfThumbnailBar.ThumbnailRenderCallback(
                                    thumbnailView.getResources(),
                                    animate,
                                    startUptimeMs,
                                    loadingDrawable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            drawable -> applyRenderedThumbnail(imageViewWeakReference, firstLoad,
                                    (Drawable) drawable),
                            throwable -> logRenderError((Throwable) throwable));
        } else {
            return SubscriptionFactory.empty();
        }
    }

    /**
     * Blocks focus moving backward from the page 0 thumbnail and forward from the last page's
     * thumbnail, reading the focused view's page index tag; focusSearch hands such moves to the
     * default search.
     */
    private boolean isFocusAllowed(final View source, final int direction) {
        if (direction == View.FOCUS_BACKWARD && source.getTag(ViewIds.thumbnail_page_index_tag).equals(0)) {
            return false;
        }
        return !(direction == View.FOCUS_FORWARD
                && source.getTag(ViewIds.thumbnail_page_index_tag)
                .equals(document.getPageCount() - 1));
    }

    /**
     * Other moves are searched among this bar's children first, falling back to the default search
     * when none is found.
     */
    @Override
    public View focusSearch(View v, final int direction) {
        if (!isFocusAllowed(v, direction)) {
            return super.focusSearch(v, direction);
        }
        View nextFocus = FocusFinder.getInstance().findNextFocus(this, v, direction);
        if (nextFocus != null) {
            return nextFocus;
        }
        return super.focusSearch(v, direction);
    }

    /** Updates which thumbnail is selected. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void updateSelection() {
        // Returns until a document, settings, children and a selected page all exist; init and
        // onAttachedToWindow can call this earlier.
        if (document == null
                || leftSelectedImage == null
                || getChildCount() == 0
                || selectedPage == -1
                || settings == null) {
            return;
        }

        // Running fades, the pending delayed render and the enlarged renders are all stopped so
        // results for the old selection are dropped.
        ViewCompat.animate(leftSelectedImage).cancel();
        if (siblingImage != null) {
            ViewCompat.animate(siblingImage).cancel();
        }
        SubscriptionUtils.dispose(renderSubscription);

        cancelRenders();

        final Size pageSize = document.getPageSize(selectedPage);
        final Size siblingPageSize =
                siblingPage != -1 && siblingPage < document.getPageCount()
                        ? document.getPageSize(siblingPage)
                        : null;

        // Placeholders use the paper colour, resolved through ThemeColors when transformPaperColor
        // is set, the same rule addThumbnail applies.
        final boolean hasFillColor = settings.transformPaperColor;
        final int accentColor = settings.paperColor;
        if (selectedDrawable == null) {
            final int color = hasFillColor ? ThemeColors.resolve(accentColor) : accentColor;
            selectedDrawable =
                    new ThumbnailDrawable(color, (int) pageSize.width, (int) pageSize.height, borderPaint);
        }
        selectedDrawable.setBounds(0, 0, (int) pageSize.width, (int) pageSize.height);
        leftSelectedImage.setImageDrawable(selectedDrawable);

        if (siblingImage != null && siblingPageSize != null) {
            if (siblingDrawable == null) {
                final int color =
                        hasFillColor ? ThemeColors.resolve(accentColor) : accentColor;
                siblingDrawable =
                        new ThumbnailDrawable(
                                color,
                                (int) siblingPageSize.width,
                                (int) siblingPageSize.height,
                                borderPaint);
            }
            siblingDrawable.setBounds(
                    0, 0, (int) siblingPageSize.width, (int) siblingPageSize.height);
            siblingImage.setImageDrawable(siblingDrawable);
        }

        // Render the visible pages delayed and in the background.
        renderSubscription =
                Observable.defer(
                                () -> StaticThumbnailBar.this.renderVisiblePages())
                        .delaySubscription(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribeOn(ThreadSchedulers.io())
                        .subscribe();

        // Both views start at the spread's or page's offset; applyRenderedThumbnail adds the
        // centring shift once their images arrive.
        final float translationX =
                dualPageMode
                        ? getCenteredPageOffset(selectedPage)
                        : getPageOffset(selectedPage);
        // Content descriptions use one-based page numbers.
        leftSelectedImage.setContentDescription(
                getResources().getString(StringIds.page_number, selectedPage + 1));
        leftSelectedImage.setTranslationX(translationX);
        // Hidden while the offset is negative; onLayout calls updateSelection again as long as the
        // view stays hidden.
        leftSelectedImage.setVisibility(selectedPage < 0 || translationX < 0 ? View.INVISIBLE : View.VISIBLE);
        // Dimmed until the rendered image arrives and applyRenderedThumbnail fades it to full
        // opacity.
        leftSelectedImage.setAlpha(0.4f);

        if (siblingImage != null) {
            siblingImage.setContentDescription(
                    getResources().getString(StringIds.page_number, siblingPage + 1));
            siblingImage.setTranslationX(translationX);
            siblingImage.setVisibility(siblingPage == -1 ? View.INVISIBLE : View.VISIBLE);
            siblingImage.setAlpha(0.4f);
        }
    }

    private int getSelectedThumbnailHeight() {
        return getPageHeight(selectedPage);
    }

    private int getSelectedThumbnailWidth() {
        return getPageWidth(selectedPage);
    }

    /**
     * Falls back to the selected page's height when there is no sibling, so the sibling view keeps
     * a usable size.
     */
    private int getSiblingSelectedThumbnailHeight() {
        return siblingPage != -1
                ? getPageHeight(siblingPage)
                : getPageHeight(selectedPage);
    }

    private int getSiblingSelectedThumbnailWidth() {
        return siblingPage != -1 ? getPageWidth(siblingPage) : getPageWidth(selectedPage);
    }

    /**
     * Builds one strip view: a page-sized placeholder in paper colour, a one-based content
     * description, focusability for key navigation, the page index and PageItem tags (onLayout
     * reads the PageItem, refreshPage and focus search read the index) and a click listener. It is
     * added without a layout request and rendered at once; nothing is added while settings is
     * null.
     */
    private void addThumbnail(
            @NonNull final Context context, @NonNull final PageItem pageItem, final Size pageSize) {
        if (settings == null) {
            return;
        }
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        final boolean hasFillColor = settings.transformPaperColor;
        final int accentColor = settings.paperColor;
        final int color = hasFillColor ? ThemeColors.resolve(accentColor) : accentColor;
        final ThumbnailDrawable previewDrawable =
                new ThumbnailDrawable(color, (int) pageSize.width, (int) pageSize.height, borderPaint);
        previewDrawable.setBounds(0, 0, (int) pageSize.width, (int) pageSize.height);
        imageView.setImageDrawable(previewDrawable);

        imageView.setContentDescription(
                getResources().getString(StringIds.page_number, pageItem.getPageIndex() + 1));

        imageView.setFocusable(true);

        imageView.setTag(ViewIds.thumbnail_page_index_tag, pageItem.getPageIndex());
        imageView.setTag(ViewIds.thumbnail_page_item_tag, pageItem);
        imageView.setOnClickListener(v -> onThumbnailClick(pageItem, v));

        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) pageItem.getSize().width, (int) pageItem.getSize().height);
        addViewInLayout(imageView, getChildCount(), layoutParams);
        disposables.add(renderThumbnail(imageView, pageItem.getPageIndex(), true, false));
    }

    /**
     * Resets and recounts thumbnailCount per page item, in layout order, which fixes the child
     * index of each strip view.
     */
    private void addThumbnails(@NonNull final Context context) {
        if (document != null) {
            if (pageLayout != null) {
                thumbnailCount = 0;
                for (final PageItem pageItem : pageLayout.getPageItems()) {
                    addThumbnail(context, pageItem, document.getPageSize(pageItem.getPageIndex()));
                    thumbnailCount++;
                }
            }
        }
    }

    /**
     * Stops only the enlarged views' renders; strip renders live in disposables.
     */
    private void cancelRenders() {
        SubscriptionUtils.dispose(leftDisposable);
        leftDisposable = null;
        SubscriptionUtils.dispose(siblingDisposable);
        siblingDisposable = null;
    }

    /**
     * Clears the children, hands the layout the current width less both edge paddings, adds the
     * strip views and then appends the enlarged views last, so they draw above the strip. One
     * requestLayout follows all the in-layout additions. Nothing happens without a document and
     * page layout.
     */
    private void rebuildThumbnails() {
        if (document != null && pageLayout != null) {
            clearThumbnails();

            final int widthStep =
                    getWidth()
                            - edgePadding * 2;

            pageLayout.configure(pageSpacing, dualPageMode, rightToLeft, hasCover, style);
            pageLayout.setAvailableWidth(widthStep);

            final Context context = getContext();
            addThumbnails(context);

            final ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            leftSelectedImage = createImageView(context, layoutParams);
            if (dualPageMode) {
                siblingImage = createImageView(context, layoutParams);
            } else {
                siblingImage = null;
            }

            requestLayout();
        }
    }

    /**
     * Enlarged views start invisible until updateSelection places them, keep the image's aspect
     * ratio through adjustViewBounds, show the paper colour until rendered, and are not focusable
     * so key navigation visits only strip thumbnails.
     */
    private ImageView createImageView(
            final @NonNull Context context, final ViewGroup.LayoutParams layoutParams) {
        final ImageView siblingImage = new ImageView(context);
        siblingImage.setVisibility(INVISIBLE);
        siblingImage.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        siblingImage.setAdjustViewBounds(true);
        siblingImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (settings != null) {
            siblingImage.setImageDrawable(new ColorDrawable(settings.paperColor));
        }
        siblingImage.setFocusable(false);
        siblingImage.setFocusableInTouchMode(false);

        addViewInLayout(siblingImage, getChildCount(), layoutParams);
        return siblingImage;
    }

    /**
     * Returns the x offset of a page in the strip, less pageSpacing so the enlarged view's margin
     * sits around it. A page with no position of its own is interpolated between its shown
     * neighbours. Example: positions [0, 5, 10] and page 7: the search misses with -3, childIndex
     * = 1, and the result is left(child 1) + (left(child 2) - left(child 1)) / 5 x 2 -
     * pageSpacing. Returns 0 when nothing is laid out.
     */
    public int getPageOffset(final int pageIndex) {
        if (pageLayout == null
                || pageLayout.getPageItems().size() == 0
                || getChildCount() == 0) {
            return 0;
        }

        final ArrayList<PageItem> pageItems = new ArrayList<>(pageLayout.getPageItems());
        final List<Integer> positions = pageLayout.getPagePositions();

        if (rightToLeft) {
            Collections.reverse(positions);
        }

        final int index = Collections.binarySearch(positions, pageIndex);
        // An exact hit uses that child's left edge; in right-to-left mode the index in the
        // reversed list is mirrored back to a child index.
        if (index >= 0) {
            final int position = rightToLeft ? positions.size() - 1 - index : index;
            return getChildAt(position).getLeft() - pageSpacing;
        } else {
            // It's between two thumbnails.
            final int childIndex =
                    rightToLeft ? positions.size() - 1 - (-index - 2) - 1 : -index - 2;
            // Before the first position the offset is 0; past the last one it is that child's left
            // edge.
            if (childIndex < 0) {
                return 0;
            } else if (childIndex + 1 < pageItems.size()) {
                final int start = getChildAt(childIndex).getLeft();
                final int end = getChildAt(childIndex + 1).getLeft();
                final int startIndex = pageItems.get(childIndex + 1).getPageIndex() - pageItems.get(childIndex).getPageIndex();
                final float indexInRange =
                        (float) (pageIndex - pageItems.get(childIndex).getPageIndex());
                return start + (int) (((float) (end - start)) / startIndex * indexInRange)
                        - pageSpacing;
            } else {
                return getChildAt(childIndex).getLeft() - pageSpacing;
            }
        }
    }

    /**
     * Only a fully transparent ColorDrawable counts as a transparent background.
     */
    @Override
    public boolean isBackgroundTransparent() {
        final Drawable background = getBackground();
        return (background instanceof ColorDrawable)
                && ((ColorDrawable) background).getColor() == Color.TRANSPARENT;
    }

    /**
     * Visibility listeners are not kept; show and hide are ignored as well.
     */
    @Override
    @UiThread
    public void addOnVisibilityChangedListener(@NonNull final VisibilityListener listener) {
    }

    /**
     * Disposes the delayed render, drops the document, stops the enlarged renders, returns pooled
     * bitmaps through clearThumbnails and then removes the views with a layout request. Settings
     * and page layout stay until the next setDocument.
     */
    @Override
    public void clearDocument() {
        SubscriptionUtils.dispose(renderSubscription);
        document = null;
        cancelRenders();
        clearThumbnails();
        removeAllViews();
    }

    public int getBackgroundColor() {
        return style.backgroundColor;
    }

    /**
     * Document events reach this bar's own onPageChanged and onPageUpdated.
     */
    @Override
    public DocumentListener getDocumentListener() {
        return this;
    }

    @NonNull
    public LayoutStyle getLayoutStyle() {
        return layoutStyle;
    }

    /**
     * Null until the first rebuild.
     */
    @Nullable
    public ImageView getLeftSelectedImage() {
        return leftSelectedImage;
    }

    @NonNull
    @Override
    public ViewType getPSPDFViewType() {
        return ViewType.VIEW_THUMBNAIL_BAR;
    }

    /**
     * Fixed to transparent; setSelectedThumbnailBorderColor ignores its argument.
     */
    @Override
    public int getSelectedThumbnailBorderColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public int getThumbnailBorderColor() {
        return style.borderColor;
    }

    public int getThumbnailHeight() {
        return style.thumbnailHeight;
    }

    /**
     * With usePageAspectRatio and a non-empty layout, reports the first page item's width instead
     * of the configured width.
     */
    @Override
    public int getThumbnailWidth() {
        if (style.usePageAspectRatio && pageLayout != null && pageLayout.getPageItems().size() > 0) {
            return (int) pageLayout.getPageItems().get(0).getSize().width;
        }
        return style.thumbnailWidth;
    }

    @Override
    @UiThread
    public void hide() {
        // Ignored.
    }

    /**
     * Always false, matching show and hide being ignored.
     */
    @Override
    public boolean isDisplayed() {
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes the thumbnail renders, the overlay renders and the pending page updates when
        // the view leaves the window.
        disposables.clear();
        SubscriptionUtils.dispose(leftDisposable);
        leftDisposable = null;
        SubscriptionUtils.dispose(siblingDisposable);
        siblingDisposable = null;
        SubscriptionUtils.dispose(renderSubscription);
        // Only the posted runnables are dropped; pendingPages is kept for onAttachedToWindow.
        for (final Runnable pendingUpdate : pendingUpdates) {
            removeCallbacks(pendingUpdate);
        }
        pendingUpdates.clear();
    }

    /**
     * Places the selection again, which restarts the enlarged renders disposed on detach, and
     * schedules a flush, 100 ms later, of any pages still pending.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateSelection();
        if (!pendingPages.isEmpty()) {
            final Runnable runnable = this::flushPendingUpdates;
            pendingUpdates.add(runnable);
            postDelayed(runnable, 100);
        }
    }

    /**
     * Asks the parent not to intercept, so drags along the bar stay here. The gesture is taken
     * from the child thumbnails whenever the detector's onDown finds the touch inside the bar's
     * band.
     */
    @Override
    @SuppressWarnings("WrongCall")
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return gestureDetector.onTouchEvent(ev);
    }

    /**
     * Lays out strip children centred in the width between the edge paddings: for a width of 400,
     * padding 8 and a last item at offset 300 with width 40, the centring is (384 - 340) / 2 = 22,
     * so an item at offset 100 gets left 8 + 22 + 100 = 130. Enlarged views are laid out at x = 0
     * and positioned by translationX. Skipped until document, layout and thumbnails exist.
     */
    @Override
    protected void onLayout(
            final boolean changed, final int left, final int top, final int right, final int bottom) {
        if (document == null || pageLayout == null || pageLayout.getPageItems().isEmpty() || thumbnailCount == 0) {
            return;
        }

        boolean updateForSiblingPage = false;
        final int totalWidth = right - left - edgePadding * 2;

        final List<PageItem> pageItems = pageLayout.getPageItems();
        final int finalVisibleIndex = thumbnailCount - 1;
        final PageItem visiblePage = pageItems.get(finalVisibleIndex);
        final int documentWidth = (int) (visiblePage.getOffset() + visiblePage.getSize().width);
        final int centerAdjustment = (totalWidth - documentWidth) / 2;

        for (int i = 0; i < thumbnailCount; i++) {
            final View child = getChildAt(i);
            if (child != leftSelectedImage && child != siblingImage) {
                final PageItem pageItem =
                        (PageItem) child.getTag(ViewIds.thumbnail_page_item_tag);
                final int updatedLeft = edgePadding + centerAdjustment + pageItem.getOffset();
                final int updatedRight = (int) (updatedLeft + pageItem.getSize().width);
                child.layout(updatedLeft, edgePadding, updatedRight, edgePadding + thumbnailHeight);
            }
        }

        // Enlarged views sit pageSpacing above the strip row so their margin surrounds it, the
        // sibling directly right of the left view and sharing its bottom. If the left view is
        // hidden, or a sibling exists but its view is hidden, updateSelection runs again now that
        // the children have positions.
        if (leftSelectedImage != null) {
            leftSelectedImage.getLayoutParams().width = getSelectedThumbnailWidth();
            leftSelectedImage.getLayoutParams().height = getSelectedThumbnailHeight();

            // We add the white margin to the "selected" view.
            final int selectedTop = edgePadding - pageSpacing;

            final int selectedLeft = 0;
            final int selectedRight = getSelectedThumbnailWidth();
            final int selectedBottom = selectedTop + getSelectedThumbnailHeight();
            leftSelectedImage.layout(selectedLeft, selectedTop, selectedRight, selectedBottom);
            final boolean selectedVisible = leftSelectedImage.getVisibility() == View.VISIBLE;

            if (siblingImage != null) {
                siblingImage.getLayoutParams().width = getSiblingSelectedThumbnailWidth();
                siblingImage.getLayoutParams().height = getSiblingSelectedThumbnailHeight();

                final int siblingLeft = selectedRight;
                final int siblingRight = siblingLeft + getSiblingSelectedThumbnailWidth();
                siblingImage.layout(siblingLeft, selectedTop, siblingRight, selectedBottom);
                final boolean siblingVisible = siblingImage.getVisibility() == View.VISIBLE;
                updateForSiblingPage = !siblingVisible && siblingPage != -1;
            }

            if (!selectedVisible || updateForSiblingPage) {
                updateSelection();
            }
        }
    }

    /**
     * With no document the bar measures 0 wide, bottom padding included. Otherwise the height is
     * the thumbnail height plus both edge paddings, with bottom padding added only for PINNED.
     * FLOATING caps the width at the strip's extent, estimated from the page count and then taken
     * from the last page item's end plus both paddings: offered 1080, last item at 500 with width
     * 40, padding 8 gives 556. The layout's available width is updated here as a side effect.
     */
    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec) {
        final int measuredHeight = thumbnailHeight + edgePadding * 2;
        setMeasuredDimension(0, measuredHeight + getPaddingBottom());

        if (document == null) {
            return;
        }

        int measuredWidth = MeasureSpec.getSize(widthSpec);
        if (layoutStyle == LayoutStyle.FLOATING) {
            int fullMeasuredWidth =
                    edgePadding
                            + document.getPageCount() * (thumbnailWidth + pageSpacing)
                            - pageSpacing
                            + edgePadding;

            if (pageLayout != null) {
                pageLayout.setAvailableWidth(measuredWidth - edgePadding * 2);
                if(!pageLayout.getPageItems().isEmpty()) {
                    final PageItem visiblePage = pageLayout.getPageItems().get(pageLayout.getPageItems().size() - 1);
                    fullMeasuredWidth = (int) (visiblePage.getOffset() + edgePadding * 2 + visiblePage.getSize().width);
                }
            }

            if (fullMeasuredWidth < measuredWidth) {
                measuredWidth = fullMeasuredWidth;
            }
        }

        final int finalMeasuredHeight = edgePadding + thumbnailHeight + edgePadding;
        setMeasuredDimension(
                measuredWidth,
                layoutStyle == LayoutStyle.PINNED
                        ? finalMeasuredHeight + getPaddingBottom()
                        : finalMeasuredHeight);
    }

    /**
     * In dual-page mode maps any page to its spread: with a cover page 0 stands alone and spreads
     * are (1,2), (3,4); without one they are (0,1), (2,3). Example with a cover: page 4 is even,
     * even ^ false is true, so the selection becomes 3 with sibling 4; page 3 gives selection 3
     * with sibling 4 if the document has a page 4.
     */
    @Override
    public void onPageChanged(@NonNull final Document pdfDocument, final int pageIndex) {

        if (this.ignoringPageChange) {
            // Page changes caused by our own touch selection are ignored until the target page is reached.
            if (lastScrollPage == pageIndex) {
                this.ignoringPageChange = false;
                lastScrollPage = -1;
            }
            return;
        }
        // The old delayed render is dropped before the selection moves.
        if (renderSubscription != null) {
            renderSubscription.dispose();
        }

        if (dualPageMode) {
            if (pageIndex == 0) {
                this.selectedPage = 0;
                // Without a cover, a multi-page document pairs page 0 with page 1.
                this.siblingPage =
                        hasCover || pdfDocument.getPageCount() <= 1 ? -1 : pageIndex + 1;
            } else if (pageIndex == 1 && !hasCover) {
                this.selectedPage = 0;
                this.siblingPage = pdfDocument.getPageCount() > 1 ? 1 : -1;
            } else {
                final boolean pageIndexIsEven = pageIndex % 2 == 0;
                if (pageIndexIsEven ^ !hasCover) {
                    // page index is even and has cover or page index is odd and has no cover.
                    this.selectedPage = pageIndex - 1;
                    this.siblingPage = pageIndex;
                } else {
                    this.selectedPage = pageIndex;
                    this.siblingPage =
                            pdfDocument.getPageCount() - 1 > this.selectedPage
                                    ? this.selectedPage + 1
                                    : -1;
                }
            }
        } else {
            this.selectedPage = pageIndex;
            this.siblingPage = -1;
        }

        updateSelection();
    }

    /**
     * Collects the page and posts a flush; with three updates inside 100 ms the first flush
     * re-renders all three pages and removes the other two posted runnables.
     */
    @Override
    public void onPageUpdated(@NonNull final Document document, final int pageIndex) {
        pendingPages.add(pageIndex);
        final Runnable runnable = this::flushPendingUpdates;
        pendingUpdates.add(runnable);
        // We delay the rendering a bit in case editing triggers more immediate updates.
        postDelayed(runnable, 100);
    }

    /**
     * A new size changes the width handed to the page layout, so the strip is rebuilt; zero sizes
     * and a missing document are ignored.
     */
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        if (document == null || w <= 0 || h <= 0) {
            return;
        }
        if (oldw != w || oldh != h) {
            // The View size has changed: we need to reload the images with a different
            // size.
            updateStyle();
        }
    }

    /**
     * Same handling as interception: the parent is kept from intercepting and the detector
     * decides.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    @UiThread
    public void removeOnVisibilityChangedListener(@NonNull final VisibilityListener listener) {
    }

    /**
     * Overrides View's method so the colour goes into style; in FLOATING mode it tints the
     * background drawable instead of replacing it.
     */
    @Override
    public void setBackgroundColor(final int color) {
        style.backgroundColor = color;
        updateStyle();
    }

    /**
     * Does nothing while the bar is GONE. The document must be an InternalDocument, as it is cast.
     * The selection resets only for a different document instance, to page 0 plus page 1 when
     * there is no cover and more than one page. Child views are removed now and rebuilt by
     * updateStyle on the next global layout, when the bar has a width.
     */
    @Override
    public void setDocument(
            @NonNull final Document pdfDocument, @NonNull final Configuration configuration) {
        Preconditions.checkNotNull(pdfDocument, "document");
        Preconditions.checkNotNull(configuration, "configuration");

        if (getVisibility() == View.GONE) {
            return;
        }

        final boolean newDocument = this.document != pdfDocument;

        this.document = (InternalDocument) pdfDocument;
        this.settings = SettingsFactory.createRenderOptions(configuration, pdfDocument);
        rightToLeft = pdfDocument.getPageBinding() == PageBinding.RIGHT_EDGE;
        annotationTypes = new ArrayList(configuration.getAnnotationTypes());
        hasCover = configuration.hasCoverPage();
        dualPageMode =
                DualPageUtils.isDualPageMode(getContext(), pdfDocument, configuration);

        if (newDocument) {
            this.selectedPage = 0;
            this.siblingPage = !hasCover && pdfDocument.getPageCount() > 1 ? 1 : -1;
        }
        removeAllViews();
        thumbnailCount = 0;
        pageLayout = new ThumbnailPageLayout(pdfDocument);
        pageLayout.configure(pageSpacing, dualPageMode, rightToLeft, hasCover, style);

        // The listener removes itself first, so updateStyle runs once per setDocument call.
        getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            @SuppressWarnings("deprecation")
                            public void onGlobalLayout() {
                                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                StaticThumbnailBar.this.updateStyle();
                            }
                        });
    }

    /**
     * Copies the list, then rebuilds so every thumbnail is rendered again with the new providers'
     * drawables.
     */
    @Override
    public void setDrawableProviders(@NonNull final List<DrawableProvider> drawableProviders) {
        this.drawableProviders.clear();
        this.drawableProviders.addAll(drawableProviders);
        updateStyle();
    }

    /**
     * Sets the layout style of the thumbnail bar, either {@link LayoutStyle#FLOATING} or
     * {@link LayoutStyle#PINNED}.
     *
     * @param newLayout The thumbnail bar's new layout.
     */
    public void setLayoutStyle(final LayoutStyle newLayout) {
        // updateStyle re-applies the background and rebuilds; onMeasure reads the new style on the
        // next measure.
        this.layoutStyle = newLayout;
        updateStyle();
    }

    @Override
    public void setOnPageChangedListener(
            @Nullable final PdfThumbnailBar.PageChangedListener listener) {
        pageChangedListener = listener;
    }

    /**
     * Only stores the flag: it affects renders started afterwards, not thumbnails already shown.
     */
    @Override
    public void setRedactionAnnotationPreviewEnabled(final boolean enabled) {
        if (redactionPreviewEnabled == enabled) {
            return;
        }

        redactionPreviewEnabled = enabled;
    }

    @Override
    public void setSelectedThumbnailBorderColor(final int color) {
        // Ignored.
    }

    @Override
    public void setThumbnailBorderColor(final int color) {
        // Each style setter writes the value into style and triggers a full rebuild through
        // updateStyle.
        style.borderColor = color;
        updateStyle();
    }

    @Override
    public void setThumbnailHeight(final int height) {
        style.thumbnailHeight = height;
        updateStyle();
    }

    @Override
    public void setThumbnailWidth(final int width) {
        style.thumbnailWidth = width;
        updateStyle();
    }

    @Override
    public void setUsePageAspectRatio(final boolean enabled) {
        style.usePageAspectRatio = enabled;
        updateStyle();
    }

    @Override
    @UiThread
    public void show() {
        // Ignored.
    }

    /**
     * Turns down and drag positions into page selections.
     */
    private class PageTouchListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Accepts touches whose y lies between 0 and edgePadding x 2 + thumbnailHeight and maps x
         * linearly over the strip: a strip 500 wide with 100 pages in a bar 600 wide gives
         * centring 50 and 5 px per page, so x = 173 maps to (173 - 50) / 5 = 24.6, truncated to
         * page 24, clamped to the last page. Returns true for every touch in the band, even when
         * the page is unchanged.
         */
        private boolean isTouchOnPage(final int x, final int y) {
            if (document != null
                    && getChildCount() != 0
                    && pageLayout != null
                    && y >= 0
                    && y <= edgePadding * 2 + thumbnailHeight) {

                final PageItem visiblePage = pageLayout.getPageItems().get(thumbnailCount - 1);
                final int documentWidth = (int) (visiblePage.getOffset() + visiblePage.getSize().width);
                final int centerAdjustment = (getWidth() - documentWidth) / 2;
                final int pageCount = document.getPageCount();

                int pageNumber =
                        (int) Math.min(
                                Math.max(x - centerAdjustment, 0)
                                        / ((float) documentWidth / pageCount),
                                pageCount - 1);

                // Right-to-left mirrors the index; dual-page mode then steps back to the spread
                // start.
                if (rightToLeft) {
                    pageNumber = document.getPageCount() - pageNumber - 1;
                }

                if (dualPageMode
                        && !PageBindingUtils.isSpreadStart(pageNumber, hasCover, false)
                        && pageNumber > 0) {
                    pageNumber--;
                }

                // The bar moves its own selection first with ignoring off, then turns ignoring on
                // before telling the listener, so echoing onPageChanged calls are dropped until
                // one reports this page. With no listener only lastScrollPage is updated.
                if (pageNumber != selectedPage && lastScrollPage != pageNumber) {
                    // Only react when the touch has reached a new page.
                    lastScrollPage = pageNumber;
                    if (pageChangedListener != null) {
                        ignoringPageChange = false;
                        onPageChanged(document, pageNumber);
                        // Let the listener arrive at the pageNumber before we start reacting to
                        // page changes again.
                        ignoringPageChange = true;
                        pageChangedListener.onPageChanged(StaticThumbnailBar.this, pageNumber);
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * Returning true lets the detector follow the gesture into onScroll; touches outside the
         * band return false.
         */
        @Override
        public boolean onDown(final MotionEvent e) {
            return isTouchOnPage((int) e.getX(), (int) e.getY());
        }

        /**
         * Uses the current point e2, not the gesture start.
         */
        @Override
        public boolean onScroll(
                final MotionEvent e1,
                final MotionEvent e2,
                final float distanceX,
                final float distanceY) {
            return isTouchOnPage((int) e2.getX(), (int) e2.getY());
        }
    }

    /**
     * Draws the shared border stroke onto the rendered bitmap in place and returns the same
     * bitmap. The stroke is centred on the bitmap's edge, so only its inner half lands inside.
     */
    private static final class BorderTransformation implements BitmapTransformation {

        private final Paint paint;

        BorderTransformation(final Paint paint) {
            this.paint = paint;
        }

        @NonNull
        public Bitmap drawBorder(final Bitmap source) {
            final Canvas canvas = new Canvas(source);
            canvas.drawRect(0f, 0f, source.getWidth(), source.getHeight(), paint);
            return source;
        }

        /**
         * Entry point for the map step in renderThumbnail; the value must be a Bitmap.
         */
        @Override
        public Object apply(final Object source) {
            return drawBorder((Bitmap) source);
        }
    }

    /**
     * Like getPageOffset, but aligned to the start of the spread containing leftPage: when
     * isSpreadStart reports false the page before is used, and spacing is subtracted twice. A page
     * without its own position is interpolated between the child before it and the one two
     * children later. Example with positions [0, 4, 8] and a left page of 6 that isSpreadStart
     * accepts: the search misses with -3, childIndex = 0, and the result is left(child 0) +
     * (left(child 2) - left(child 0)) / 8 x 6 - 2 x pageSpacing.
     */
    int getCenteredPageOffset(final int leftPage) {
        if (pageLayout == null
                || pageLayout.getPageItems().size() == 0
                || getChildCount() == 0) {
            return 0;
        }

        int left = PageBindingUtils.isSpreadStart(leftPage, hasCover, false) ? leftPage : leftPage - 1;

        final ArrayList<PageItem> pageItems = new ArrayList<>(pageLayout.getPageItems());
        final List<Integer> positions = pageLayout.getPagePositions();

        if (rightToLeft) {
            Collections.reverse(positions);
        }

        final int index = Collections.binarySearch(positions, left);
        // An exact hit is moved back one child when isSpreadStart rejects the child position.
        if (index >= 0) {
            final int position = rightToLeft ? positions.size() - 1 - index : index;
            final int newIndex =
                    PageBindingUtils.isSpreadStart(position, hasCover, false) ? position : position - 1;
            return getChildAt(newIndex).getLeft() - pageSpacing;
        } else {
            // It's between two thumbnails.
            final int childIndex =
                    rightToLeft
                            ? positions.size() - 1 + index
                            : -index - 3;
            // Pages before the first position give 0; childIndex -1 interpolates between children
            // 0 and 1; when two children further do not exist, the left edge of finalLeft is used.
            if (childIndex < -1) {
                return 0;
            }
            final int rightPageIndex = childIndex == -1 ? 1 : childIndex + 2;
            final int finalLeft = childIndex == -1 ? 0 : childIndex;

            if (finalLeft + 2 < pageItems.size()) {
                final int start = getChildAt(finalLeft).getLeft();
                final int end = getChildAt(rightPageIndex).getLeft();

                final int startIndex =
                        pageItems.get(rightPageIndex).getPageIndex() - pageItems.get(finalLeft).getPageIndex();
                final float indexInRange = (float) (left - pageItems.get(finalLeft).getPageIndex());

                final int finalWidth = end - start;

                return start + (int) (((float) (finalWidth)) / startIndex * indexInRange)
                        - pageSpacing * 2;
            } else {
                return getChildAt(finalLeft).getLeft() - pageSpacing * 2;
            }
        }
    }
}
