// Stand-in for the city-picker wheel's OnWheelChangedListener, written from this app's calls:
// told each time a WheelView's current item changes. Not the library's code.
package com.lljjcoder.style.citypickerview.widget.wheel;

public interface OnWheelChangedListener {
    /** The wheel's current item went from oldValue to newValue (both item indexes). */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
