// Stand-in for the PDF SDK's PdfFragment (com.pspdfkit.ui), the SDK not being served here. It shows
// the pages of a kf.p_2 in a RecyclerView (vertical or horizontal, page by page or continuous, as the
// configuration Xe.c_2 says), draws the drawables of its providers (Qf.c_2) over each page, keeps the
// current page, and reports to its document listeners (Bf.b_2) and scroll listeners (Cf.a_2).
package com.pspdfkit.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PdfFragment extends Fragment implements Qf.c_2.Observer {

    private kf.p_2 document;
    private Xe.c_2 configuration;
    private final List<Bf.b_2> documentListeners = new CopyOnWriteArrayList<>();
    private final List<Cf.a_2> scrollListeners = new CopyOnWriteArrayList<>();
    private final List<Qf.c_2> drawableProviders = new CopyOnWriteArrayList<>();
    private int pageIndex;
    private boolean scrollingEnabled = true;
    private int navigationDepth;
    private int pageAtNavigationStart;
    private RecyclerView pages;
    private LinearLayoutManager layoutManager;
    private Adapter adapter;
    private Throwable loadError;

    public static PdfFragment newInstance(kf.p_2 document, Xe.c_2 configuration) {
        PdfFragment fragment = new PdfFragment();
        fragment.document = document;
        fragment.configuration = configuration;
        return fragment;
    }

    /** Sets the document, opened by PdfUiFragment before this fragment's view is made. */
    void setDocument(kf.p_2 document) {
        this.document = document;
    }

    /** Keeps why the document could not be opened, reported when the view is made. */
    void failLoading(Throwable error) {
        loadError = error;
    }

    @Nullable
    public kf.p_2 getDocument() {
        return document;
    }

    public Xe.c_2 getConfiguration() {
        return configuration;
    }

    public int getPageCount() {
        return document != null ? document.getPageCount() : 0;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        setPageIndex(pageIndex, false);
    }

    public void setPageIndex(int pageIndex, boolean animated) {
        if (pageIndex < 0 || pageIndex >= getPageCount()) {
            throw new IllegalArgumentException("Page " + pageIndex + " is not in the document of " + getPageCount() + " pages");
        }
        if (layoutManager != null) {
            if (animated) {
                pages.smoothScrollToPosition(pageIndex);
            } else {
                layoutManager.scrollToPositionWithOffset(pageIndex, 0);
            }
        }
        changePage(pageIndex);
    }

    /** Page changes between beginNavigation and endNavigation are reported once, at the end. */
    public void beginNavigation() {
        if (navigationDepth++ == 0) {
            pageAtNavigationStart = pageIndex;
        }
    }

    public void endNavigation() {
        if (navigationDepth > 0 && --navigationDepth == 0 && pageIndex != pageAtNavigationStart) {
            notifyPageChanged();
        }
    }

    /** Scrolls so that the rectangle (in page points) of the page is in view. */
    public void scrollTo(RectF rect, int pageIndex, long durationMs, boolean zoom) {
        // The zoom argument is ignored in this stub, and the duration only chooses between a
        // smooth scroll at the RecyclerView's own speed and an instant jump. The SDK zooms to the
        // rectangle when zoom is true and animates over the given duration. The later offset puts
        // the rectangle's top, measured down from the page top, a third of the way down the view,
        // and only in vertical layouts.
        setPageIndex(pageIndex, durationMs > 0);
        if (layoutManager != null && layoutManager.getOrientation() == RecyclerView.VERTICAL && pages.getWidth() > 0) {
            float scale = pages.getWidth() / document.getPageSize(pageIndex).width;
            pages.stopScroll(); // the jump below stands: the smooth scroll's later frames would report the pages passed
            layoutManager.scrollToPositionWithOffset(pageIndex, -(int) (rect.top * scale) + pages.getHeight() / 3);
        }
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    public void addDocumentListener(Bf.b_2 listener) {
        if (!documentListeners.contains(listener)) {
            documentListeners.add(listener);
        }
    }

    public void removeDocumentListener(Bf.b_2 listener) {
        documentListeners.remove(listener);
    }

    public void addDocumentScrollListener(Cf.a_2 listener) {
        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    public void addDrawableProvider(Qf.c_2 provider) {
        if (!drawableProviders.contains(provider)) {
            drawableProviders.add(provider);
            provider.addObserver(this);
            onDrawablesChanged(-1);
        }
    }

    @Override
    public void onDrawablesChanged(int pageIndex) {
        if (adapter == null) {
            return;
        }
        if (pageIndex < 0) {
            adapter.notifyDataSetChanged();
        } else if (pageIndex < getPageCount()) {
            adapter.notifyItemChanged(pageIndex);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        boolean horizontal = configuration != null && configuration.getOrientation() == bf.c_2.HORIZONTAL;
        layoutManager = new LinearLayoutManager(context, horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return scrollingEnabled && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return scrollingEnabled && super.canScrollHorizontally();
            }
        };
        pages = new RecyclerView(context);
        pages.setLayoutManager(layoutManager);
        if (configuration != null && configuration.getScrollMode() == bf.d_2.PER_PAGE) {
            new PagerSnapHelper().attachToRecyclerView(pages);
        }
        adapter = new Adapter();
        pages.setAdapter(adapter);
        pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                Cf.b_2 state = newState == RecyclerView.SCROLL_STATE_DRAGGING ? Cf.b_2.DRAGGED
                        : newState == RecyclerView.SCROLL_STATE_SETTLING ? Cf.b_2.SETTLING : Cf.b_2.IDLE;
                for (Cf.a_2 listener : scrollListeners) {
                    listener.onScrollStateChanged(PdfFragment.this, state);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int x = recyclerView.computeHorizontalScrollOffset();
                int y = recyclerView.computeVerticalScrollOffset();
                for (Cf.a_2 listener : scrollListeners) {
                    listener.onDocumentScrolled(PdfFragment.this, dx, dy, x - dx, y - dy, x, y);
                }
                View center = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, recyclerView.getHeight() / 2f);
                if (center != null) {
                    int position = recyclerView.getChildAdapterPosition(center);
                    if (position != RecyclerView.NO_POSITION) {
                        changePage(position);
                    }
                }
            }
        });
        if (pageIndex > 0 && pageIndex < getPageCount()) {
            layoutManager.scrollToPositionWithOffset(pageIndex, 0);
        }
        return pages;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (document != null) {
            for (Bf.b_2 listener : documentListeners) {
                listener.onDocumentLoaded(document);
            }
            notifyPageChanged();
        } else if (loadError != null) {
            for (Bf.b_2 listener : documentListeners) {
                listener.onDocumentLoadFailed(loadError);
            }
        }
    }

    @Override
    public void onDestroyView() {
        pages = null;
        layoutManager = null;
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        for (Qf.c_2 provider : drawableProviders) {
            provider.removeObserver(this);
        }
        super.onDestroy();
    }

    private void changePage(int newPage) {
        if (newPage == pageIndex) {
            return;
        }
        pageIndex = newPage;
        if (navigationDepth == 0) {
            notifyPageChanged();
        }
    }

    private void notifyPageChanged() {
        if (document == null) {
            return;
        }
        for (Bf.b_2 listener : documentListeners) {
            listener.onPageChanged(document, pageIndex);
        }
    }

    private boolean dispatchPageClick(int page, MotionEvent event, PointF pagePoint) {
        for (Bf.b_2 listener : documentListeners) {
            // The last argument is always null in this stub, which never looks for an annotation
            // under the tap, whereas the SDK passes the annotation that was tapped when there is
            // one.
            if (listener.onPageClick(document, page, event, pagePoint, null)) {
                return true;
            }
        }
        for (Bf.b_2 listener : documentListeners) {
            if (listener.onDocumentClick()) {
                return true;
            }
        }
        return false;
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PageView view = new PageView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((PageView) holder.itemView).bind(position);
        }

        @Override
        public int getItemCount() {
            return getPageCount();
        }
    }

    /** One page: the rendered page, fitted into the view, with the providers' drawables over it. */
    private final class PageView extends View {
        private final Matrix pageToView = new Matrix();
        private final Matrix viewToPage = new Matrix();
        private final List<Qf.a_2> drawables = new ArrayList<>();
        private final GestureDetector gestures;
        private Bitmap bitmap;
        private int page = -1;

        PageView(Context context) {
            super(context);
            gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(@NonNull MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(@NonNull MotionEvent e) {
                    float[] point = {e.getX(), e.getY()};
                    viewToPage.mapPoints(point);
                    // The point is in page points with the origin at the page's top left and y
                    // growing downward, matching how the fitted page is drawn here, whereas the
                    // SDK reports PDF page coordinates, whose origin is the bottom left with y
                    // growing upward.
                    return dispatchPageClick(page, e, new PointF(point[0], point[1]));
                }
            });
        }

        void bind(int page) {
            this.page = page;
            bitmap = null;
            drawables.clear();
            for (Qf.c_2 provider : drawableProviders) {
                List<? extends Qf.a_2> provided = provider.c(getContext(), document, page);
                if (provided != null) {
                    drawables.addAll(provided);
                }
            }
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            boolean continuousVertical = layoutManager != null && layoutManager.getOrientation() == RecyclerView.VERTICAL
                    && (configuration == null || configuration.getScrollMode() == bf.d_2.CONTINUOUS);
            if (continuousVertical && page >= 0) {
                Size size = document.getPageSize(page);
                height = (int) (width * size.height / size.width);
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            bitmap = null;
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            if (page < 0 || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            Size size = document.getPageSize(page);
            // Each page is drawn whole, scaled to fit the view and centred, and this stub offers
            // no pinch zoom, unlike the SDK's fragment.
            float scale = Math.min(getWidth() / size.width, getHeight() / size.height);
            float left = (getWidth() - size.width * scale) / 2f;
            float top = (getHeight() - size.height * scale) / 2f;
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(Math.max(1, (int) (size.width * scale)), Math.max(1, (int) (size.height * scale)), Bitmap.Config.ARGB_8888);
                Matrix toBitmap = new Matrix();
                toBitmap.setScale(scale, scale);
                document.renderPage(page, bitmap, toBitmap);
            }
            canvas.drawBitmap(bitmap, left, top, null);
            pageToView.setScale(scale, scale);
            pageToView.postTranslate(left, top);
            pageToView.invert(viewToPage);
            for (Qf.a_2 drawable : drawables) {
                drawable.b(pageToView);
                drawable.draw(canvas);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return gestures.onTouchEvent(event) || super.onTouchEvent(event);
        }
    }
}
