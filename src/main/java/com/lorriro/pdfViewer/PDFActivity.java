/*
 * Shows a PDF file full screen. The file path comes from the intent extra, and the toolbar title
 * is the file's name. The pages are drawn into the layout's page column by
 * PdfViewerFragment.renderPages. The message view appears instead when there is no path or no page
 * could be rendered.
 */
package com.lorriro.pdfViewer;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

import java.io.File;

/** Opens a downloaded PDF file, named by the extra "net.sf.andpdf.extra.PDFFILENAME". */
public class PDFActivity extends BaseActivity {
    public static final String EXTRA_PDFFILENAME = "net.sf.andpdf.extra.PDFFILENAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        String path = getIntent().getStringExtra(EXTRA_PDFFILENAME);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // With no path the title is empty rather than the text "null".
            getSupportActionBar().setTitle(path == null ? "" : new File(path).getName());
        }
        // renderPages returns 0 for a missing or unreadable file, so a count of 0 covers both a
        // missing extra and a bad file.
        int count = path == null ? 0 : PdfViewerFragment.renderPages(this, new File(path), (LinearLayout) findViewById(R.id.llPdfPages));
        ((TextView) findViewById(R.id.tvPdfMessage)).setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
