/*
 * Draws a text view with three optional effects around its normal text: a filled rectangle behind
 * each line, an offset shadow copy, and an outline stroke on top. Each effect runs only when all
 * of its nullable fields are set. onDraw builds a fresh StaticLayout for each effect through
 * createLayout, so every copy wraps and aligns like the view's own text. Shadow offsets and stroke
 * width are scaled by the ratio of the current text size to a reference size. The setTextSize
 * overrides keep that reference size up to date.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public final class OutlinedTextView extends AppCompatTextView {
  public Integer textColor = null;
  public Float shadowDx = null;
  public Float shadowDy = null;
  public Integer textBackgroundColor = null;
  public Float textBackgroundPadding = null;
  public Integer strokeColor = null;
  public Float strokeWidth = null;
  public float referenceTextSize;

  public OutlinedTextView(final Context context) {
    super(context);
    referenceTextSize = getTextSize();
  }

  /**
   * Lays out the current text with the given paint, the view's width, line spacing and font
   * padding. View-start alignment maps to normal, view-end maps to opposite, and anything else is
   * centered. From API 23 it uses the builder, which also copies the break strategy; older
   * versions use the constructor, which takes no break strategy.
   */
  public final StaticLayout createLayout(final TextPaint paint) {
    final CharSequence text = getText();
    final int width = getWidth();
    final float lineSpacingMultiplier = getLineSpacingMultiplier();
    final float lineSpacingExtra = getLineSpacingExtra();
    final boolean includeFontPadding = getIncludeFontPadding();
    Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    if (getTextAlignment() == TextView.TEXT_ALIGNMENT_VIEW_START) {
      alignment = Layout.Alignment.ALIGN_NORMAL;
    } else if (getTextAlignment() == TextView.TEXT_ALIGNMENT_VIEW_END) {
      alignment = Layout.Alignment.ALIGN_OPPOSITE;
    }

    if (Build.VERSION.SDK_INT >= 23) {
      final StaticLayout.Builder builder =
          StaticLayoutBuilderHelper.obtainBuilder(text, text.length(), paint, width);
      StaticLayoutBuilderHelper.setAlignment(builder, alignment);
      LineSpacingHelper.setLineSpacing(builder, lineSpacingExtra, lineSpacingMultiplier);
      IncludeFontPaddingHelper.setIncludePad(builder, includeFontPadding);
      BreakStrategyHelper.setBreakStrategy(builder, getBreakStrategy());
      return builder.build();
    } else {
      return new StaticLayout(
          text,
          paint,
          width,
          alignment,
          lineSpacingMultiplier,
          lineSpacingExtra,
          includeFontPadding);
    }
  }

  /**
   * Unboxes the field, so a color must have been set before this is called.
   */
  public final int getTextBackgroundColor() {
    return this.textBackgroundColor;
  }

  public final float getTextBackgroundExtraOutsideLength() {
    return this.textBackgroundPadding;
  }

  @Override
  public final void onDraw(final Canvas canvas) {
    final float textSize = getTextSize();
    // Effects are scaled by how far the current size differs from the last size passed to
    // setTextSize. If that was never called, referenceTextSize is the size the view was made with.
    final float transformRatio = textSize / referenceTextSize;
    if (textBackgroundColor != null) {
      final Paint paint = new Paint();
      paint.setColor(textBackgroundColor);
      paint.setAntiAlias(true);
      final StaticLayout layout = this.createLayout(getPaint());
      // Iterates the view's own line count but reads horizontal extents from the separately built
      // layout, so both must wrap the text the same way.
      for (int i = 0; i < getLineCount(); i++) {
        final float leftX = layout.getLineLeft(i);
        final float rightX = layout.getLineRight(i);
        final Rect lineHeightRect = new Rect();
        this.getLineBounds(i, lineHeightRect);
        // The spacing added below each line is removed, except on the last line, which keeps its
        // full bottom. Font metrics then give the top: with bottom 100, spacing extra 10 and
        // metric height 40, the rectangle runs from 50 to 90.
        float lineHeight = (float) lineHeightRect.bottom - this.getLineSpacingExtra();
        if (i == (getLineCount() - 1)) lineHeight = (float) lineHeightRect.bottom;
        final float lineTop = lineHeight - (float) getPaint().getFontMetricsInt(null);

        float leftMargin = leftX;
        float topMargin = lineTop;
        float rightCoord = rightX;
        float bottomMargin = lineHeight;
        // Padding pushes the rectangle outward by the same amount on all four sides.
        if (textBackgroundPadding != null) {
          leftMargin -= textBackgroundPadding;
          topMargin -= textBackgroundPadding;
          rightCoord += textBackgroundPadding;
          bottomMargin += textBackgroundPadding;
        }
        // Empty text draws no background even when a color is set.
        if (getText().length() > 0) {
          canvas.drawRect(new RectF(leftMargin, topMargin, rightCoord, bottomMargin), paint);
        }
      }
    }

    if (shadowDx != null && shadowDy != null && textColor != null) {
      final TextPaint shadowTextPaint = new TextPaint();
      shadowTextPaint.set(getPaint());
      shadowTextPaint.setColor(textColor);
      shadowTextPaint.setAntiAlias(true);
      final StaticLayout shadowTextLayout = createLayout(shadowTextPaint);
      float layoutHeight = shadowTextLayout.getHeight();
      // Centers the layout vertically: a view 200 tall with a 120-tall layout is shifted down by
      // 40.
      float layoutVMargin = (float) getHeight() / 2.0F - layoutHeight / 2.0F;
      // With shadowDx 2 and a text size ratio of 1.5, the shadow moves 3 pixels right.
      float layoutDX = shadowDx * transformRatio;
      float layoutDY = shadowDy * transformRatio;
      canvas.translate(layoutDX, layoutDY + layoutVMargin);
      shadowTextLayout.draw(canvas);
      // Undoes the translation so the normal text and the stroke are not shifted.
      canvas.translate(-layoutDX, -(layoutDY + layoutVMargin));
    }

    // The normal text is drawn after the background and shadow, so they sit beneath it, and before
    // the stroke, so the outline sits on top.
    super.onDraw(canvas);
    if (strokeColor != null && strokeWidth != null) {
      TextPaint strokeTextPaint = new TextPaint();
      strokeTextPaint.set(getPaint());
      strokeTextPaint.setColor(strokeColor);
      strokeTextPaint.setAntiAlias(true);
      strokeTextPaint.setStyle(Paint.Style.STROKE);
      // The stroke thickens in step with the text: width 2 at ratio 1.5 draws 3 pixels wide.
      strokeTextPaint.setStrokeWidth(strokeWidth * transformRatio);
      StaticLayout strokeTextLayout = createLayout(strokeTextPaint);
      float layoutHeight = strokeTextLayout.getHeight();
      float layoutVMargin = (float) getHeight() / 2.0F - layoutHeight / 2.0F;
      canvas.translate(0.0F, layoutVMargin);
      strokeTextLayout.draw(canvas);
      canvas.translate(0.0F, -(layoutVMargin));
    }
  }

  public final void setTextBackgroundColor(final int color) {
    this.textBackgroundColor = color;
  }

  public final void setTextBackgroundExtraOutsideLength(final float backgroundOutsideLength) {
    this.textBackgroundPadding = backgroundOutsideLength;
  }

  @Override
  public void setTextSize(final float size) {
    // Routes through the two-argument override so the reference size is updated too.
    setTextSize(0, size);
  }

  @Override
  public final void setTextSize(final int unit, final float size) {
    // Unit 0 is pixels in TypedValue, so the given unit is ignored and the size is always taken as
    // pixels.
    this.referenceTextSize = size;
    super.setTextSize(0, size);
  }
}
