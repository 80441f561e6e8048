// Stand-in for the PDF SDK's document loader (R8 name kf.r_2), the SDK not being served here.
// h() opens a document with Apache PDFBox (org.apache.pdfbox:pdfbox). Unlicensed (Le.b_2) it opens none.
package kf;

import android.content.Context;

import com.pspdfkit.exceptions.InvalidPasswordException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class r_2 {

    private static final int CHUNK = 64 * 1024;

    private r_2() {
    }

    public static p_2 h(Context context, d_2 source) throws IOException {
        if (!Le.b_2.hasValidLicense()) {
            throw new IllegalStateException("The PDF SDK has no valid licence and opens no document");
        }
        PDDocument document;
        try {
            document = Loader.loadPDF(read(context, source), source.password);
        } catch (org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException e) {
            throw new InvalidPasswordException("The document needs a password, or the one given is wrong", e);
        }
        return new p_2(title(source), document);
    }

    private static String title(d_2 source) {
        String name = source.uri != null ? source.uri.getLastPathSegment() : null;
        return name != null ? name : "document.pdf";
    }

    /** The document's bytes, from its data provider or its Uri. */
    private static byte[] read(Context context, d_2 source) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (source.dataProvider != null) {
            long size = source.dataProvider.getSize();
            for (long offset = 0; offset < size; ) {
                byte[] chunk = source.dataProvider.read(Math.min(CHUNK, size - offset), offset);
                if (chunk == null || chunk.length == 0) {
                    throw new IOException("The data provider ended at " + offset + " of " + size + " bytes");
                }
                out.write(chunk);
                offset += chunk.length;
            }
        } else {
            try (InputStream in = context.getContentResolver().openInputStream(source.uri)) {
                if (in == null) {
                    throw new IOException("Cannot open " + source.uri);
                }
                byte[] buffer = new byte[CHUNK];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return out.toByteArray();
    }
}
