/*
 * Robolectric tests for the FAQ screen, opened from the fourth tab of the main screen. The first
 * test expects a first page of 10 entries and checks that tapping a row toggles its answer. It
 * then loads more: the list must grow to 12 entries, after which the layout must refuse to load
 * further. The second test rebinds an expanded row's holder to another position and checks it
 * shows that entry's collapsed state. It then checks that a refresh empties the list at once and
 * that the first page loads again afterwards.
 */
package com.evnorix.orange.ui.page04

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.orange.AppTest
import com.evnorix.orange.R
import com.evnorix.orange.ui.MainActivity
import com.evnorix.orange.widget.MyRadioButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 34: the FAQ — list, expand an entry, load the next page. */
class ProblemTest : AppTest() {

    private fun openFaq(): ProblemA {
        val main = launch<MainActivity>()
        main.findViewById<MyRadioButton>(R.id.rb_main_check_04).performClick()
        main.supportFragmentManager.executePendingTransactions()
        main.findViewById<View>(R.id.tv_problem).performClick()
        return follow(main) as ProblemA
    }

    @Test
    fun faqListExpandsAnEntryAndLoadsTheLastPage() {
        val faq = openFaq()
        val list = faq.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("first page") { list.adapter!!.itemCount == 10 }

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val answer = row.findViewById<TextView>(R.id.content)
        assertEquals("如何购买课程？", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.GONE, answer.visibility)
        row.performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        assertEquals("进入课程详情页，点击“立即购买”，选择支付方式完成支付。", answer.text.toString())
        row.performClick()
        assertEquals(View.GONE, answer.visibility)

        val refresh = faq.findViewById<SmartRefreshLayout>(R.id.refresh)
        refresh.autoLoadMore()
        waitUntil("second page") {
            // Idling inside the wait lets the layout's delayed load-more work run on the main
            // looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            list.adapter!!.itemCount == 12
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After the two-second idle, autoLoadMore must return false, because the 12-entry page was
        // the last one.
        assertFalse(refresh.autoLoadMore())
    }

    @Test
    fun aRowBoundAgainShowsItsOwnEntrysStateAndPullToRefreshEmptiesTheListAtOnce() {
        val faq = openFaq()
        val list = faq.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("first page") { list.adapter!!.itemCount == 10 }
        val expanded = list.findViewHolderForAdapterPosition(0)!!
        expanded.itemView.performClick()
        // RecyclerView hands a row's holder to another position when it reuses it.
        list.adapter!!.bindViewHolder(expanded, 1)
        // The holder must take position 1's state, which is collapsed, and not keep the answer it
        // showed for position 0.
        assertEquals(View.GONE, expanded.itemView.findViewById<View>(R.id.content).visibility)

        // The pull's end: the layout hands the refresh to the screen's listener.
        val refresh = faq.findViewById<SmartRefreshLayout>(R.id.refresh)
        // The private listener is read by reflection, so the screen's refresh handler is called
        // without driving a pull gesture.
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
        (listener.get(refresh) as OnRefreshListener).onRefresh(refresh)
        // The list must be empty before the server replies, not only after the new page arrives.
        assertEquals(0, list.adapter!!.itemCount)
        // Scrolling before the reply binds nothing of the old page.
        list.scrollBy(0, 3000)
        waitUntil("first page again") { list.adapter!!.itemCount == 10 }
    }
}
