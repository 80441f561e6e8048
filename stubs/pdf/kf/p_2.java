// Stand-in for the PDF SDK's document (R8 name kf.p_2), the SDK not being served here: one opened PDF
// file, read through android.graphics.pdf.PdfRenderer. Sizes are in PDF points with the origin at the
// page's top left. Made by kf.r_2. It is the document.Document that decompiled files of the tree use.
package kf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.graphics.pdf.models.PageMatchBounds;

import com.pspdfkit.utils.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class p_2 implements document.Document {

    private final File file;
    private final String title;
    private final PdfRenderer renderer;
    private final Size[] pageSizes;

    p_2(File file, String title, PdfRenderer renderer) {
        this.file = file;
        this.title = title;
        this.renderer = renderer;
        this.pageSizes = new Size[renderer.getPageCount()];
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getPageCount() {
        return pageSizes.length;
    }

    public synchronized Size getPageSize(int pageIndex) {
        if (pageSizes[pageIndex] == null) {
            try (PdfRenderer.Page page = renderer.openPage(pageIndex)) {
                pageSizes[pageIndex] = new Size(page.getWidth(), page.getHeight());
            }
        }
        return pageSizes[pageIndex];
    }

    /** PdfRenderer shows no restrictions, so every permission is granted. */
    public EnumSet<b_2> getPermissions() {
        return EnumSet.allOf(b_2.class);
    }

    /**
     * Renders the page into a new bitmap of width by height pixels, the page stretched to fill it,
     * with the configuration's drawables drawn over it.
     */
    public Bitmap renderPageToBitmap(Context context, int pageIndex, int width, int height, df.b_2 configuration) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Size size = getPageSize(pageIndex);
        Matrix matrix = new Matrix();
        matrix.setScale(bitmap.getWidth() / size.width, bitmap.getHeight() / size.height);
        renderPage(pageIndex, bitmap, matrix);
        if (configuration != null) {
            Canvas canvas = new Canvas(bitmap);
            for (Qf.a_2 drawable : configuration.drawables) {
                drawable.b(matrix);
                drawable.draw(canvas);
            }
        }
        return bitmap;
    }

    /** Draws the page on white into the bitmap, mapped by the matrix from page points to pixels. */
    public synchronized void renderPage(int pageIndex, Bitmap bitmap, Matrix pageToBitmap) {
        bitmap.eraseColor(Color.WHITE);
        try (PdfRenderer.Page page = renderer.openPage(pageIndex)) {
            page.render(bitmap, null, pageToBitmap, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        }
    }

    /** The areas of each match of the text on the page, in page points. */
    public synchronized List<List<RectF>> searchText(int pageIndex, String text) {
        List<List<RectF>> matches = new ArrayList<>();
        try (PdfRenderer.Page page = renderer.openPage(pageIndex)) {
            List<PageMatchBounds> bounds = page.searchText(text);
            if (bounds != null) {
                for (PageMatchBounds match : bounds) {
                    matches.add(new ArrayList<>(match.getBounds()));
                }
            }
        }
        return matches;
    }

    @Override
    public String toString() {
        return "PdfDocument(" + title + ", " + getPageCount() + " pages)";
    }
}
