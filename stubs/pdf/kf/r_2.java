// Stand-in for the PDF SDK's document loader (R8 name kf.r_2), the SDK not being served here.
// h() opens a document with android.graphics.pdf.PdfRenderer. Unlicensed (Le.b_2) it opens none.
package kf;

import android.content.Context;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.pspdfkit.exceptions.InvalidPasswordException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class r_2 {

    private static final int CHUNK = 64 * 1024;

    private r_2() {
    }

    public static p_2 h(Context context, d_2 source) throws IOException {
        if (!Le.b_2.hasValidLicense()) {
            throw new IllegalStateException("The PDF SDK has no valid licence and opens no document");
        }
        File file = copyToCache(context, source);
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer;
        try {
            if (source.password != null) {
                renderer = new PdfRenderer(descriptor, new LoadParams.Builder().setPassword(source.password).build());
            } else {
                renderer = new PdfRenderer(descriptor);
            }
        } catch (SecurityException e) {
            descriptor.close();
            throw new InvalidPasswordException("The document needs a password, or the one given is wrong", e);
        } catch (IOException | RuntimeException e) {
            descriptor.close();
            throw e;
        }
        return new p_2(file, title(source), renderer);
    }

    private static String title(d_2 source) {
        String name = source.uri != null ? source.uri.getLastPathSegment() : null;
        return name != null ? name : "document.pdf";
    }

    /** PdfRenderer reads a seekable file, so every source is first copied into the cache. */
    private static File copyToCache(Context context, d_2 source) throws IOException {
        File dir = new File(context.getCacheDir(), "pdf-documents");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = File.createTempFile("document", ".pdf", dir);
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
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
        } catch (IOException | RuntimeException e) {
            file.delete();
            throw e;
        }
        return file;
    }
}
