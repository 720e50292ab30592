// Stands in for the platform's PDF renderer (PdfRenderer draws through the device's native pdfium; under Robolectric its constructor fails): a Robolectric shadow that reads the page count and page size from the PDF file and renders each page as a plain white page.
package campus.shell;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Registered for every run in robolectric.properties (shadows=), with its Page. */
@Implements(PdfRenderer.class)
public class PdfRendererHost {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)");

    @RealObject
    private PdfRenderer renderer;
    private int pageCount;
    private int width = 612;
    private int height = 792;

    /** Reads the file as pdfium opens it: a file without a PDF header or without pages is not a PDF. */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // the stream is left open: the app closes its descriptor
        byte[] pdf = new FileInputStream(input.getFileDescriptor()).readAllBytes();
        String text = readable(pdf);
        for (Matcher page = PAGE.matcher(text); page.find(); ) {
            pageCount++;
        }
        if (!text.startsWith("%PDF") || pageCount == 0) {
            throw new IOException("file not in PDF format or corrupted");
        }
        Matcher box = BOX.matcher(text);
        if (box.find()) {
            width = (int) Math.round(Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1)));
            height = (int) Math.round(Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2)));
        }
    }

    /** The file's text with its compressed (Flate) streams inflated, where newer PDFs keep their page objects. */
    private static String readable(byte[] pdf) {
        String raw = new String(pdf, StandardCharsets.ISO_8859_1);
        StringBuilder text = new StringBuilder(raw);
        for (int at = raw.indexOf("stream"); at >= 0; at = raw.indexOf("stream", at + 6)) {
            int start = at + 6 + (raw.startsWith("\r\n", at + 6) ? 2 : raw.startsWith("\n", at + 6) ? 1 : 0);
            try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(pdf, start, pdf.length - start))) {
                text.append(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            } catch (IOException notFlate) {
                // a plain stream, or "endstream"
            }
        }
        return text.toString();
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= pageCount) {
            throw new IllegalArgumentException("Invalid page index");
        }
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class, ClassParameter.from(PdfRenderer.class, renderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    /** A page of the file: its size from the file, rendered plain white. */
    @Implements(PdfRenderer.Page.class)
    public static class Page {
        private int width;
        private int height;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            PdfRendererHost host = Shadow.extract(renderer);
            width = host.width;
            height = host.height;
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }
}
