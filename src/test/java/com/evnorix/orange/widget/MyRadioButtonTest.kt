/*
 * This test builds a MyRadioButton from an attribute set with a top drawable and checks that the
 * size attributes set the drawable's bounds. A width and height pair gives a 10×20 rectangle; the
 * single size attribute alone gives a 30×30 square.
 */
package com.evnorix.orange.widget

import android.graphics.Rect
import com.evnorix.orange.AppTest
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The tab buttons' drawable size attributes: width, height, or one size for both. */
class MyRadioButtonTest : AppTest() {

    private fun topBounds(vararg sizes: Pair<Int, String>): Rect {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.drawableTopCompat, "@drawable/img_head_default")
        sizes.forEach { (attr, value) -> attrs.addAttribute(attr, value) }
        // compoundDrawables is ordered left, top, right, bottom, so index 1 is the top drawable.
        // The px values make the bounds independent of screen density.
        return MyRadioButton(MyApp.instance, attrs.build()).compoundDrawables[1].bounds
    }

    @Test
    fun drawableSizeAttributesSetTheBoundsOfTheDrawables() {
        assertEquals(Rect(0, 0, 10, 20), topBounds(R.attr.mDrawableWidth to "10px", R.attr.mDrawableHeight to "20px"))
        assertEquals(Rect(0, 0, 30, 30), topBounds(R.attr.mDrawableSize to "30px"))
    }
}
