/*
 * Robolectric tests for the settings screen, opened from the fourth tab of the main screen. The
 * first test writes an 8 KB file into the cache folder so the shown size is not "0K". It then
 * checks that clearing deletes the file and resets the size, and that a second clear only reports
 * there is nothing to clean. The second test checks that the privacy and about rows open web pages
 * with their titles and with document_type 2 and 3. The third test checks that logging out removes
 * the stored user and token, posts EB_ExitLogin on EventBus and starts LoginA.
 */
package com.evnorix.orange.ui.page04

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.evnorix.orange.AppTest
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.ui.MainActivity
import com.evnorix.orange.ui.login.LoginA
import com.evnorix.orange.utils.SpUtil
import com.evnorix.orange.widget.MyRadioButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Job 33: settings — clear the cache, privacy and about pages, log out. */
class SettingTest : AppTest() {

    private fun settings(): SettingA {
        val main = launch<MainActivity>()
        main.findViewById<MyRadioButton>(R.id.rb_main_check_04).performClick()
        main.supportFragmentManager.executePendingTransactions()
        main.findViewById<View>(R.id.tv_setting).performClick()
        return follow(main) as SettingA
    }

    /**
     * This confirms the most recent dialog by clicking its yes button; clearing the cache and
     * logging out both ask first.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()

    /**
     * This subscriber records every String event posted on the default EventBus, so the test can
     * check which ones logout sends.
     */
    class StringEvents {
        val seen = mutableListOf<String>()
        @Subscribe fun on(event: String) { seen += event }
    }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        newUser()
        val junk = File(MyApp.instance.cacheDir, "junk.bin").apply { writeBytes(ByteArray(8192)) }
        val setting = settings()
        val size = setting.findViewById<TextView>(R.id.tv_cache)
        assertNotEquals("0K", size.text.toString())
        setting.findViewById<View>(R.id.cache).performClick()
        confirm()
        assertFalse(junk.exists())
        assertEquals("0K", size.text.toString())
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已清理缓存"))
        // With the folder now empty, a second click must not clear anything and only shows the
        // nothing-to-clean toast.
        setting.findViewById<View>(R.id.cache).performClick()
        assertEquals("暂无缓存可清理", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacyAndAboutOpenTheirArticles() {
        newUser()
        val setting = settings()
        for ((row, title, type) in listOf(Triple(R.id.privacy, "隐私政策", 2), Triple(R.id.about, "关于我们", 3))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            setting.findViewById<View>(row).performClick()
            val web = follow(setting)
            assertEquals(title, web.findViewById<TextView>(R.id.tv_base_title).text.toString())
            // The loaded URL must end with the article request for this row's document type: 2 for
            // privacy, 3 for about.
            assertTrue(shadowOf(web.findViewById<WebView>(R.id.web_base)).lastLoadedUrl.endsWith("articleInfo?document_type=$type"))
        }
    }

    @Test
    fun logoutClearsTheUserAndOpensLogin() {
        newUser()
        val setting = settings()
        // The subscriber is registered before the exit click so the event posted during logout is
        // recorded.
        val events = StringEvents().also { EventBus.getDefault().register(it) }
        setting.findViewById<View>(R.id.tv_exit).performClick()
        confirm()
        assertFalse(SpUtil.getInstance().existKey("UserInfo"))
        assertFalse(SpUtil.getInstance().existKey("Token"))
        assertTrue("EB_ExitLogin" in events.seen)
        assertEquals(LoginA::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
    }
}
