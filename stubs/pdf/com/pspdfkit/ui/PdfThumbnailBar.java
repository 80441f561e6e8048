// Stand-in for the PDF SDK's PdfThumbnailBar (com.pspdfkit.ui), the SDK not being served here: a row
// of page thumbnails, rendered from the document with the drawables of its providers, the current
// page framed. A tap reports the page to the PageChangedListener; its document listener follows the
// page that the PdfFragment shows.
package com.pspdfkit.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.List;

public class PdfThumbnailBar extends FrameLayout implements Qf.c_2.Observer {

    /** Told which page was tapped in a thumbnail bar. */
    public interface PageChangedListener {
        void onPageChanged(View thumbnailBar, int pageIndex);
    }

    private final RecyclerView thumbnails;
    private final List<Qf.c_2> drawableProviders = new ArrayList<>();
    private final Paint border = new Paint();
    private kf.p_2 document;
    private int selectedPage;
    private PageChangedListener pageChangedListener;
    private final Adapter adapter = new Adapter();

    private final Bf.b_2 documentListener = new Bf.b_2() {
        @Override
        public void onPageChanged(kf.p_2 changed, int pageIndex) {
            if (changed == document) {
                select(pageIndex);
            }
        }

        @Override
        public void onPageUpdated(kf.p_2 changed, int pageIndex) {
            if (changed == document) {
                adapter.notifyItemChanged(pageIndex);
            }
        }
    };

    public PdfThumbnailBar(Context context) {
        this(context, null);
    }

    public PdfThumbnailBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2f * density);
        border.setColor(Color.BLACK);
        thumbnails = new RecyclerView(context);
        thumbnails.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        thumbnails.setAdapter(adapter);
        addView(thumbnails, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setThumbnailBarMode(Ye.e_2.THUMBNAIL_BAR_MODE_FLOATING);
    }

    public void setThumbnailBarMode(Ye.e_2 mode) {
        // In this stub the mode only sets the elevation: floating lifts the bar and any other mode
        // leaves it flat, while the bar is always one scrolling row, unlike the SDK, where the
        // mode also changes how the thumbnails are laid out.
        setElevation(mode == Ye.e_2.THUMBNAIL_BAR_MODE_FLOATING ? 4f * getResources().getDisplayMetrics().density : 0f);
    }

    public void setSelectedThumbnailBorderColor(int color) {
        border.setColor(color);
        adapter.notifyDataSetChanged();
    }

    public Bf.b_2 getDocumentListener() {
        return documentListener;
    }

    public void setOnPageChangedListener(PageChangedListener listener) {
        pageChangedListener = listener;
    }

    public void setDocument(kf.p_2 document, Xe.c_2 configuration) {
        // The configuration is ignored in this stub, and the selection goes back to the first page
        // until the fragment's document listener reports a page.
        this.document = document;
        selectedPage = 0;
        adapter.notifyDataSetChanged();
    }

    /** Adds a provider whose drawables are drawn over the thumbnails too. */
    public void e(Qf.c_2 provider) {
        if (!drawableProviders.contains(provider)) {
            drawableProviders.add(provider);
            provider.addObserver(this);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDrawablesChanged(int pageIndex) {
        if (pageIndex < 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(pageIndex);
        }
    }

    private void select(int pageIndex) {
        int previous = selectedPage;
        selectedPage = pageIndex;
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(pageIndex);
        thumbnails.scrollToPosition(pageIndex);
    }

    private Bitmap render(int page, int height) {
        Size size = document.getPageSize(page);
        int width = Math.max(1, (int) (height * size.width / size.height));
        List<Qf.a_2> drawables = new ArrayList<>();
        for (Qf.c_2 provider : drawableProviders) {
            List<? extends Qf.a_2> provided = provider.c(getContext(), document, page);
            if (provided != null) {
                drawables.addAll(provided);
            }
        }
        Bitmap bitmap = document.renderPageToBitmap(getContext(), page, width, height, new df.b_2.b_3().g(drawables).a());
        if (page == selectedPage) {
            new Canvas(bitmap).drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), border);
        }
        return bitmap;
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            int gap = (int) (4 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(gap, gap, gap, gap);
            view.setAdjustViewBounds(true);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            int height = thumbnails.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
            if (height <= 0) {
                height = (int) (48 * getResources().getDisplayMetrics().density);
            }
            view.setImageBitmap(render(position, height));
            view.setContentDescription(String.valueOf(position + 1));
            view.setOnClickListener(v -> {
                int page = holder.getBindingAdapterPosition();
                if (page != RecyclerView.NO_POSITION && pageChangedListener != null) {
                    pageChangedListener.onPageChanged(PdfThumbnailBar.this, page);
                }
            });
        }

        @Override
        public int getItemCount() {
            return document != null ? document.getPageCount() : 0;
        }
    }
}
