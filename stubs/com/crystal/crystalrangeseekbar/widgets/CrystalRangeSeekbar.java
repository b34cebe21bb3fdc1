/*
 * Stand-in for com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar (the range seek bar
 * library is not served). A small replacement written for this project: a two-thumb bar with
 * only the members the app uses.
 */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.RangeValueListener;

public class CrystalRangeSeekbar extends View {
    /** Lowest value of the bar. Callers write the four values directly; draw and touch read them. */
    public float j = 0f;
    /** Highest value of the bar. */
    public float k = 100f;
    /** Selected minimum (left thumb). */
    public float l = 0f;
    /** Selected maximum (right thumb). */
    public float m = 100f;

    private RangeValueListener changeListener;
    private RangeValueListener finalValueListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;
    /** 0 = none, 1 = left thumb, 2 = right thumb, 3 = both on one spot (the first move decides). */
    private int pressedThumb;

    /**
     * Only hands attrs to View and reads none of the bar's own XML attributes, unlike the library,
     * which applies values such as min, max and colours from them; here the range comes only from
     * the public fields, and onDraw uses fixed colours.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10f * density;
        barHeight = 4f * density;
    }

    /** Called while a thumb is dragged, and once right away with the current values. */
    public void setOnRangeSeekbarChangeListener(RangeValueListener listener) {
        changeListener = listener;
        if (listener != null) {
            listener.onRangeChanged(selectedMin(), selectedMax());
        }
    }

    /** Called when a thumb is released. */
    public void setOnRangeSeekbarFinalValueListener(RangeValueListener listener) {
        finalValueListener = listener;
    }

    private float clamp(float value) {
        float lo = Math.min(j, k);
        float hi = Math.max(j, k);
        return Math.max(lo, Math.min(hi, value));
    }

    private Number selectedMin() {
        return Math.round((double) clamp(Math.min(l, m)));
    }

    private Number selectedMax() {
        return Math.round((double) clamp(Math.max(l, m)));
    }

    private float valueToX(float value) {
        float usable = getWidth() - 2 * thumbRadius;
        if (k == j || usable <= 0) {
            return thumbRadius;
        }
        return thumbRadius + (clamp(value) - j) / (k - j) * usable;
    }

    private float xToValue(float x) {
        float usable = getWidth() - 2 * thumbRadius;
        if (usable <= 0) {
            return j;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - thumbRadius) / usable));
        return clamp(j + fraction * (k - j));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(200 * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float left = valueToX(Math.min(l, m));
        float right = valueToX(Math.max(l, m));

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(thumbRadius, cy - barHeight / 2, getWidth() - thumbRadius, cy + barHeight / 2, paint);

        paint.setColor(0xFF1E88E5);
        canvas.drawRect(left, cy - barHeight / 2, right, cy + barHeight / 2, paint);

        paint.setColor(pressedThumb == 1 ? 0xFF0D47A1 : 0xFF1565C0);
        canvas.drawCircle(left, cy, thumbRadius, paint);
        paint.setColor(pressedThumb == 2 ? 0xFF0D47A1 : 0xFF1565C0);
        canvas.drawCircle(right, cy, thumbRadius, paint);
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        float lo = clamp(Math.min(l, m));
        float hi = clamp(Math.max(l, m));
        if (pressedThumb == 3) {
            if (value == lo) {
                return;
            }
            pressedThumb = value < lo ? 1 : 2;
        }
        if (pressedThumb == 1) {
            l = Math.min(value, hi);
            m = hi;
        } else if (pressedThumb == 2) {
            m = Math.max(value, lo);
            l = lo;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float leftX = valueToX(Math.min(l, m));
                float rightX = valueToX(Math.max(l, m));
                if (Math.abs(rightX - leftX) < 1f) {
                    pressedThumb = 3;
                } else if (x <= leftX) {
                    pressedThumb = 1;
                } else if (x >= rightX) {
                    pressedThumb = 2;
                } else {
                    pressedThumb = Math.abs(x - leftX) <= Math.abs(rightX - x) ? 1 : 2;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                moveThumb(x);
                if (changeListener != null) {
                    changeListener.onRangeChanged(selectedMin(), selectedMax());
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != 0) {
                    moveThumb(x);
                    if (changeListener != null) {
                        changeListener.onRangeChanged(selectedMin(), selectedMax());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != 0) {
                    moveThumb(x);
                    pressedThumb = 0;
                    setPressed(false);
                    invalidate();
                    if (changeListener != null) {
                        changeListener.onRangeChanged(selectedMin(), selectedMax());
                    }
                    if (finalValueListener != null) {
                        finalValueListener.onRangeChanged(selectedMin(), selectedMax());
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = 0;
                setPressed(false);
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
