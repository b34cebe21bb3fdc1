/*
 * Text view that draws a dashed rounded border behind its text. The border is drawn in two passes
 * over the same rectangle and dash pattern: a black stroke 2dp wide, then a white stroke half as
 * wide on top of it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatTextView;

public final class DashedBorderTextView extends AppCompatTextView {
    public final Integer strokeColor = Color.BLACK;
    public final Integer innerStrokeColor = Color.WHITE;
    public DashedBorderTextView(Context context) {
        super(context);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        if(strokeColor != null && innerStrokeColor != null) {
            float strokeSize = DisplayUtils.dpToPx(getContext(),2F);
            // Corner radius is 2.5% of the width, so a 400px-wide view gets 10px corners.
            float radius = getWidth() * 0.025F;
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            // Dashes and gaps are each 5dp long and start at phase 0. Both passes therefore line
            // up dash for dash.
            paint.setPathEffect(new DashPathEffect(new float[] { DisplayUtils.dpToPx(getContext(), 5F), DisplayUtils.dpToPx(getContext(), 5F) }, 0.0F));
            RectF rectF = new RectF(0.0F, 0.0F, (getWidth() - 0.0F), (getHeight() - 0.0F));

            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeSize);
            canvas.drawRoundRect(rectF, radius, radius, paint);

            // The narrower white pass sits centred on the black one, leaving a thin black edge on
            // each side of every dash.
            paint.setColor(innerStrokeColor);
            paint.setStrokeWidth(strokeSize / 2);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        // The superclass draws the text last, so the text appears over the border.
        super.onDraw(canvas);
    }
}
