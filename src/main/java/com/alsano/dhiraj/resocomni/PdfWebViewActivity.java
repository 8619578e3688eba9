/*
 * Renders every page of a local PDF into a bitmap as wide as the screen and stacks the pages as
 * ImageViews in a vertical container. All of it runs on the main thread during onCreate. Any error
 * shows a short message, and pages already added stay in place.
 */
package com.alsano.dhiraj.resocomni;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alsano.dhiraj.resocomni.util.Utils;

import java.io.File;
import java.io.IOException;

/**
 * Shows a downloaded PDF, page under page: the file named by the extra "path" in
 * Utils.getRootDirPath.
 */
public class PdfWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_web_view);
        LinearLayout pages = (LinearLayout) findViewById(R.id.pages);
        File file = new File(Utils.getRootDirPath(this), getIntent().getStringExtra("path"));
        int width = getResources().getDisplayMetrics().widthPixels;
        // Try-with-resources closes the renderer once all pages are drawn or an error is thrown.
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed by its
                // own try block before the next one opens.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's aspect ratio, and multiplying before dividing
                    // keeps integer precision: a 612 x 792 page on a 1080-pixel screen gives 1080
                    // * 792 / 612 = 1397.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // A new bitmap is transparent, so without this fill a page with no background
                    // of its own would show through.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView view = new ImageView(this);
                    view.setAdjustViewBounds(true);
                    view.setImageBitmap(bitmap);
                    pages.addView(view);
                }
            }
        } catch (IOException | RuntimeException e) {
            // Catching RuntimeException also covers a missing "path" extra, which makes new File
            // throw NullPointerException.
            Log.e("PdfWebViewActivity", "" + e);
            Toast.makeText(this, R.string.some_error_occurred, Toast.LENGTH_SHORT).show();
        }
    }
}
