// Stand-in for the PDF SDK's document (R8 name kf.p_2), the SDK not being served here: one opened PDF,
// read, rendered and searched with Apache PDFBox. Sizes are in PDF points with the origin at the page's
// top left. Made by kf.r_2. It is the document.Document that decompiled files of the tree use.
package kf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.pspdfkit.utils.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

public class p_2 implements document.Document {

    private final String title;
    private final PDDocument document;
    private final PDFRenderer renderer;

    p_2(String title, PDDocument document) {
        this.title = title;
        this.document = document;
        this.renderer = new PDFRenderer(document);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getPageCount() {
        return document.getNumberOfPages();
    }

    public synchronized Size getPageSize(int pageIndex) {
        PDRectangle box = document.getPage(pageIndex).getCropBox();
        int rotation = document.getPage(pageIndex).getRotation() % 180;
        return rotation == 0 ? new Size(box.getWidth(), box.getHeight()) : new Size(box.getHeight(), box.getWidth());
    }

    /** Copying content out is allowed unless the document's permissions forbid extracting it. */
    public EnumSet<b_2> getPermissions() {
        return document.getCurrentAccessPermission().canExtractContent() ? EnumSet.allOf(b_2.class) : EnumSet.noneOf(b_2.class);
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
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, width, height);
        graphics.setBackground(Color.WHITE); // PDFBox clears the page with the background colour (black unless set)
        float[] m = new float[9];
        pageToBitmap.getValues(m);
        graphics.transform(new AffineTransform(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y], m[Matrix.MSKEW_X],
                m[Matrix.MSCALE_Y], m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]));
        try {
            renderer.renderPageToGraphics(pageIndex, graphics);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            graphics.dispose();
        }
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** The area of each match of the text on the page (case ignored), in page points. */
    public synchronized List<List<RectF>> searchText(int pageIndex, String text) {
        StringBuilder chars = new StringBuilder();
        List<TextPosition> positions = new ArrayList<>();
        try {
            PDFTextStripper stripper = new PDFTextStripper() {
                @Override
                protected void writeString(String string, List<TextPosition> textPositions) {
                    for (TextPosition position : textPositions) {
                        for (int i = 0; i < position.getUnicode().length(); i++) {
                            chars.append(position.getUnicode().charAt(i));
                            positions.add(position);
                        }
                    }
                }

                @Override
                protected void writeWordSeparator() {
                    chars.append(' ');
                    positions.add(null);
                }

                @Override
                protected void writeLineSeparator() {
                    writeWordSeparator();
                }
            };
            stripper.setStartPage(pageIndex + 1);
            stripper.setEndPage(pageIndex + 1);
            stripper.getText(document);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<List<RectF>> matches = new ArrayList<>();
        String haystack = chars.toString().toLowerCase(Locale.ROOT);
        String needle = text.toLowerCase(Locale.ROOT);
        for (int at = haystack.indexOf(needle); at >= 0 && !needle.isEmpty(); at = haystack.indexOf(needle, at + needle.length())) {
            RectF area = null;
            for (TextPosition position : positions.subList(at, at + needle.length())) {
                if (position == null) {
                    continue;
                }
                RectF box = new RectF(position.getXDirAdj(), position.getYDirAdj() - position.getHeightDir(),
                        position.getXDirAdj() + position.getWidthDirAdj(), position.getYDirAdj());
                if (area == null) {
                    area = box;
                } else {
                    area.union(box);
                }
            }
            if (area != null) {
                List<RectF> match = new ArrayList<>();
                match.add(area);
                matches.add(match);
            }
        }
        return matches;
    }

    @Override
    public String toString() {
        return "PdfDocument(" + title + ", " + getPageCount() + " pages)";
    }
}
