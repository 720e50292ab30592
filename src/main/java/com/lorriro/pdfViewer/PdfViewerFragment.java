/*
 * Renders the PDF at the "filePath" argument into the layout's page column and shows the message
 * view when nothing was rendered. The static renderPages is shared with PDFActivity. It opens the
 * file read-only, draws each page into a bitmap as wide as the screen, appends each bitmap as an
 * ImageView and returns the page count. It returns 0 when the file is missing or reading throws.
 */
package com.lorriro.pdfViewer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.myclasscampus.lorriro.R;

import java.io.File;
import java.io.IOException;

/**
 * Shows the pages of the PDF file at the "filePath" argument (a test paper or its solutions,
 * "purpose" "quiz") one under the other, rendered with the platform's PdfRenderer.
 */
public class PdfViewerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf_viewer, container, false);
        LinearLayout pages = view.findViewById(R.id.llPdfPages);
        TextView message = view.findViewById(R.id.tvPdfMessage);
        // Without arguments or without a "filePath" entry, nothing is rendered and the message
        // shows.
        String filePath = getArguments() != null ? getArguments().getString("filePath") : null;
        int count = filePath == null ? 0 : renderPages(getActivity(), new File(filePath), pages);
        message.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        return view;
    }

    /** Adds one ImageView per page of the file to pages and returns the page count (0 when it cannot be read). */
    static int renderPages(android.content.Context context, File file, LinearLayout pages) {
        if (!file.exists()) {
            return 0;
        }
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // The height keeps the page's aspect ratio at screen width. For example, a 612x792
                // page on a 1080-pixel screen gives 1080*792/612 = 1397 by integer division. The
                // inner max guards against a zero page width, and the outer max keeps the bitmap
                // at least 1 pixel high.
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // PdfRenderer draws only the page content, so the bitmap is filled white first.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // A PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close();
                ImageView imageView = new ImageView(context);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                pages.addView(imageView);
            }
            return renderer.getPageCount();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
