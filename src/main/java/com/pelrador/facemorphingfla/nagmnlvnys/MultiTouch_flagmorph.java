/*
 * Touch listener that moves and scales the view it is set on. DOWN stores the offset between the
 * view and the finger in screen coordinates. POINTER_DOWN stores the finger spacing and the
 * current scale. Each MOVE then applies a drag or a pinch from those saved values.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view it is set on; two fingers pinch to scale it.
 */
public class MultiTouch_flagmorph implements View.OnTouchListener {

    private float dX, dY, startSpacing, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // The scale is relative to the start of the pinch: from scale 1 with the
                    // fingers 20 apart, moving them to 40 apart gives scale 2.
                    float scale = startScale * spacing(event) / startSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else {
                    view.setX(event.getRawX() + dX);
                    view.setY(event.getRawY() + dY);
                }
                break;
        }
        // Consuming every event keeps the view receiving the rest of the gesture.
        return true;
    }

    private float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
