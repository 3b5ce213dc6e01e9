/*
 * This Robolectric test opens lesson l1, waits for its title, opens the share dialog and chooses
 * the WeChat item. The dialog must close at once, and the error arrives later as a toast reading
 * "错误".
 */
package com.evnorix.orange.widget.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evnorix.orange.AppTest
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.ui.page01.video.VideoDetailA
import com.evnorix.orange.ui.page01.video.VideoDetailFG
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Job 21: sharing a lesson; no share platform is available here, so the app reports the error. */
class BottomShareDialogTest : AppTest() {

    @Test
    fun sharingALessonToWechatReportsTheUnavailablePlatform() {
        val lesson = launch<VideoDetailA>(Intent(MyApp.context, VideoDetailA::class.java).putExtra("id", "l1"))
        // The lesson screen must hold exactly one VideoDetailFG, otherwise single() throws.
        val details = lesson.supportFragmentManager.fragments.filterIsInstance<VideoDetailFG>().single().requireView()
        waitUntil("lesson detail") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            details.findViewById<TextView>(R.id.tv_title).text.isNotEmpty()
        }
        // Old toasts are cleared here so the wait below only ends on the toast produced by this
        // share.
        ShadowToast.reset()
        details.findViewById<View>(R.id.share).performClick()
        val dialog = ShadowDialog.getLatestDialog() as BottomShareDialog
        dialog.findViewById<View>(R.id.ll_wwx).performClick()
        assertFalse(dialog.isShowing)
        // The share result is delivered later on the main looper, so the test waits for a toast
        // instead of checking it right away.
        waitUntil("share answered") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("错误", ShadowToast.getTextOfLatestToast())
    }
}
