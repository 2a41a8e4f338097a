/*
 * Paints a solid color over the whole view except one rectangular hole. The constructor and
 * setBackgroundColor capture the color and keep the real background transparent, setHole stores
 * the rectangle, and onDraw clips it out before filling.
 */
package com.landelor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class ViewWithAHole extends View {

    /**
     * Fill color for onDraw; stays 0, fully transparent, unless the XML background is a
     * ColorDrawable.
     */
    int backgroundColor;

    float top;
    float left;
    float right;
    float bottom;


    public ViewWithAHole(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = getBackground();
        if(background != null && background instanceof ColorDrawable ) {
            backgroundColor = ((ColorDrawable) background).getColor();
        }
        super.setBackgroundColor(Color.TRANSPARENT);
    }

    // keep the color for onDraw and leave the real background transparent
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        super.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Edges come in left, top, right, bottom order, and the new hole appears only on the next
     * draw.
     */
    public void setHole(float l, float t, float r, float b) {
        top = t;
        left = l;
        right = r;
        bottom = b;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // draw in a software layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // if left/right top/bottom aren't set, just draw the background.
        canvas.clipRect(left, top, right, bottom, Region.Op.DIFFERENCE);
        // With a hole of (10, 10, 50, 50) on a 100 by 100 view, this fills all but that 40 by 40
        // square.
        canvas.drawColor(backgroundColor);
    }
}
