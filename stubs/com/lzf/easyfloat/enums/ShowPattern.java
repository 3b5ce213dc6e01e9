// Stand-in for EasyFloat's ShowPattern, written from this app's calls: where a float is shown.
// Only the pattern the app uses exists. Not the library's code.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    /** Inside the activity that built the float, above its content. */
    CURRENT_ACTIVITY
}
