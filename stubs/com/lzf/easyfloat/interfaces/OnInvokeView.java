// Stand-in for EasyFloat's OnInvokeView, written from this app's calls: hands the inflated float
// layout to the caller once, so it can find views and wire clicks. Not the library's code.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
