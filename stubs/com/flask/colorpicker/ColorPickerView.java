/*
 * Stand-in for the colour picker library com.flask.colorpicker (no registry here serves it):
 * a wheel of `density` rings of round colour swatches. Hue runs around the wheel, saturation
 * grows from the centre to the rim, brightness is full. Touching a swatch selects its colour
 * and tells the listener; the selected swatch is outlined.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    /**
     * Only FLOWER is here; the library also offers CIRCLE.
     */
    public enum WHEEL_TYPE {
        /** Swatches grow from the centre to the rim, like petals. */
        FLOWER(0.5f);

        final float growth;

        WHEEL_TYPE(float growth) {
            this.growth = growth;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density;
    private int selectedColor;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = resolveSize(Math.round(240 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(size, resolveSize(size, heightMeasureSpec));
    }

    /** Distance between rings: the wheel fills the view with half a step to spare at the rim. */
    private float step() {
        return Math.min(getWidth(), getHeight()) / 2f / (density + 0.5f);
    }

    private static int count(int ring) {
        return 6 * (ring + 1);
    }

    private int colorAt(int ring, int i) {
        return Color.HSVToColor(new float[]{360f * i / count(ring), (ring + 1f) / density, 1f});
    }

    private float x(int ring, int i) {
        return getWidth() / 2f + step() * (ring + 1) * (float) Math.cos(2 * Math.PI * i / count(ring));
    }

    private float y(int ring, int i) {
        return getHeight() / 2f - step() * (ring + 1) * (float) Math.sin(2 * Math.PI * i / count(ring));
    }

    private float radius(int ring) {
        return step() * 0.45f * (1 - wheelType.growth + wheelType.growth * (ring + 1f) / density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int ring = 0; ring < density; ring++) {
            for (int i = 0; i < count(ring); i++) {
                int color = colorAt(ring, i);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawCircle(x(ring, i), y(ring, i), radius(ring), paint);
                if (color == selectedColor) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(step() * 0.1f);
                    paint.setColor(0xFF333333);
                    canvas.drawCircle(x(ring, i), y(ring, i), radius(ring), paint);
                }
            }
        }
    }

    /** Selects the swatch nearest the lifted finger, if one lies within a ring's step. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Selection happens only when the finger lifts; the library also follows the finger while
        // it moves.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float best = step();
            Integer touched = null;
            for (int ring = 0; ring < density; ring++) {
                for (int i = 0; i < count(ring); i++) {
                    float d = (float) Math.hypot(event.getX() - x(ring, i), event.getY() - y(ring, i));
                    if (d <= best) {
                        best = d;
                        touched = colorAt(ring, i);
                    }
                }
            }
            if (touched != null) {
                setSelectedColor(touched);
                listener.onColorSelected(touched);
            }
        }
        return true;
    }
}
