/*
 * Draws one colour swatch as a circle filling the smaller side of the view, with a two-layer check
 * mark when it is built as checked, and reports its colour to the given listener on click. The
 * checked state is fixed at construction, so showing a different selection needs new swatches, as
 * the dialog builds them each time it opens.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * A filled circle of one colour; the selected swatch carries a check mark. A tap reports the
 * colour to the listener.
 */
public class ColorPickerSwatch extends View {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private final int color;
    private final boolean checked;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerSwatch(Context context, final int color, boolean checked, final OnColorSelectedListener listener) {
        super(context);
        this.color = color;
        this.checked = checked;
        fillPaint.setColor(color);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
        markPaint.setStrokeJoin(Paint.Join.ROUND);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onColorSelected(color);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The radius is half the smaller side, so a non-square view gets a centred circle that
        // touches its shorter edges.
        canvas.drawCircle(w / 2, h / 2, Math.min(w, h) / 2, fillPaint);
        if (checked) {
            Path mark = new Path();
            mark.moveTo(w * 0.28f, h * 0.52f);
            mark.lineTo(w * 0.44f, h * 0.68f);
            mark.lineTo(w * 0.74f, h * 0.36f);
            // A dark outline under a white stroke keeps the mark visible on light and dark colours.
            markPaint.setColor(0xFF212121);
            markPaint.setStrokeWidth(w * 0.14f);
            canvas.drawPath(mark, markPaint);
            markPaint.setColor(0xFFFFFFFF);
            markPaint.setStrokeWidth(w * 0.08f);
            canvas.drawPath(mark, markPaint);
        }
    }
}
