/*
 * Library stand-in for loading-button-android's CircularProgressButton, which no registry serves:
 * only the members that the app calls. Compiled with the app.
 */
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button that shows a turning arc while it loads, and the given colour and image once done.
 */
public class CircularProgressButton extends Button {
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loading;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Shows the loading arc. */
    public void startAnimation() {
        loading = true;
        invalidate();
    }

    /** Ends the loading: fills the button with the colour and shows the image in it. */
    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        loading = false;
        setBackground(new ColorDrawable(fillColor));
        setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), bitmap), null, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loading) {
            float inset = arc.getStrokeWidth();
            arc.setColor(getCurrentTextColor());
            canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset,
                    (System.currentTimeMillis() / 2) % 360, 270, false, arc);
            postInvalidateDelayed(50);
        }
    }
}
