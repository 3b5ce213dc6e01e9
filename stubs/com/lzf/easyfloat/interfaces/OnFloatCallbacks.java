// Stand-in for EasyFloat's OnFloatCallbacks, written from this app's calls: told about the float's
// creation, showing, hiding, removal and the touches and drags on it. Not the library's code.
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnFloatCallbacks {
    /** Whether the float was created; msg says why not, and view is null then. */
    void createdResult(boolean isCreated, String msg, View view);

    void show(View view);

    void hide(View view);

    void dismiss();

    void touchEvent(View view, MotionEvent event);

    void drag(View view, MotionEvent event);

    void dragEnd(View view);
}
