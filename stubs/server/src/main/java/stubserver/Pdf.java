// Stand-in for the app's server: writes the small PDF files that the stand-in serves for its documents.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A valid PDF with one A4 page of Helvetica text per form-feed-separated part of the text. */
final class Pdf {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    final byte[] bytes;
    final int pages;

    private Pdf(byte[] bytes, int pages) {
        this.bytes = bytes;
        this.pages = pages;
    }

    static Pdf fromText(String text) {
        String[] parts = text.split("\f");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < parts.length; i++) kids.append(4 + 2 * i).append(" 0 R ");
        object(out, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(out, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + parts.length + " >>");
        object(out, offsets, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < parts.length; i++) {
            object(out, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            StringBuilder content = new StringBuilder("BT /F1 14 Tf 56 780 Td 18 TL\n");
            for (String line : parts[i].split("\n")) {
                content.append('(').append(escape(line)).append(") Tj T*\n");
            }
            content.append("ET");
            object(out, offsets, "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(offsets.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return new Pdf(out.toString().getBytes(StandardCharsets.ISO_8859_1), parts.length);
    }

    /** Counts the page objects of an uploaded PDF; 0 for files that are not PDFs. */
    static int countPages(byte[] file) {
        Matcher m = PAGE.matcher(new String(file, StandardCharsets.ISO_8859_1));
        int pages = 0;
        while (m.find()) pages++;
        return pages;
    }

    private static void object(StringBuilder out, List<Integer> offsets, String body) {
        offsets.add(out.length());
        out.append(offsets.size()).append(" 0 obj\n").append(body).append("\nendobj\n");
    }

    private static String escape(String line) {
        StringBuilder s = new StringBuilder();
        for (char c : line.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') s.append('\\').append(c);
            else s.append(c < 256 ? c : '?');
        }
        return s.toString();
    }
}
