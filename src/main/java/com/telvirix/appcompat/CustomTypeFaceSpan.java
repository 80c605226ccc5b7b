/*
 * Applies a fixed typeface and colour to spanned text. Drawing goes through updateMeasureState
 * first, so text is measured and drawn with the same typeface, while the colour is set only when
 * drawing.
 */
package com.telvirix.appcompat;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/** Draws the spanned text with the given typeface and colour. */
public class CustomTypeFaceSpan extends TypefaceSpan {
    private final Typeface typeface;
    private final int color;

    public CustomTypeFaceSpan(String family, Typeface typeface, int color) {
        super(family);
        this.typeface = typeface;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
        paint.setColor(color);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // A null typeface leaves the paint's current typeface unchanged.
        if (typeface != null) paint.setTypeface(typeface);
    }
}
