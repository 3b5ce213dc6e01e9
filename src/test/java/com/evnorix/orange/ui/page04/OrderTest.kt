/*
 * Robolectric tests for the my-orders screen, which is opened from the fourth tab of the main
 * screen. The main test gives a new user three orders: one left unpaid, one marked paid and one
 * closed through serverTest calls. It then checks that each status tab lists the right order ids,
 * that paying opens PayA with the order number, and that deleting a closed order removes it
 * everywhere. It also checks the fields shown by the detail screen. Tab fragments are found by
 * their "type" argument, and ids come from adapter data rather than from laid-out rows. Every
 * check on the lists runs inside a waitFor.
 */
package com.evnorix.orange.ui.page04

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.orange.AppTest
import com.evnorix.orange.R
import com.evnorix.orange.bean.MyOrderBean
import com.evnorix.orange.ui.MainActivity
import com.evnorix.orange.ui.common.PayA
import com.evnorix.orange.widget.MyRadioButton
import com.zhy.adapter.recyclerview.CommonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Job 24: my orders by status, pay, delete and detail. */
class OrderTest : AppTest() {

    /**
     * The fragment transaction started by the tab click must be executed before the "system"
     * fragment can be looked up; otherwise findFragmentByTag gives null and the !! throws. The
     * cast to MyOrderA fails if the order row opened another screen.
     */
    private fun openOrders(): MyOrderA {
        val main = launch<MainActivity>()
        main.findViewById<MyRadioButton>(R.id.rb_main_check_04).performClick()
        main.supportFragmentManager.executePendingTransactions()
        main.supportFragmentManager.findFragmentByTag("system")!!.requireView().findViewById<View>(R.id.tv_order).performClick()
        return follow(main) as MyOrderA
    }

    private fun tab(orders: MyOrderA, status: String): Fragment {
        // This waits until all four MyOrderFG tabs are attached, because single() below throws if
        // none or more than one fragment matches. In these tests "" is all orders, "1" to pay, "2"
        // completed and "3" closed.
        waitFor("tab $status") { orders.supportFragmentManager.fragments.filterIsInstance<MyOrderFG>().size == 4 }
        return orders.supportFragmentManager.fragments.filterIsInstance<MyOrderFG>()
            .single { it.requireArguments().getString("type") == status }
    }

    private fun list(fg: Fragment) = fg.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * This reads the adapter's backing list, so it also counts rows that are scrolled off or not
     * yet laid out.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ids(fg: Fragment) = (list(fg).adapter as CommonAdapter<MyOrderBean.DataBeanX>).datas.map { it.order_id }

    private fun row(fg: Fragment, index: Int): View {
        // findViewHolderForAdapterPosition gives null until the row has been laid out, so the test
        // waits for it before taking itemView.
        waitFor("row $index") { list(fg).findViewHolderForAdapterPosition(index) != null }
        return list(fg).findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun ordersListByStatusPayDeleteAndDetail() {
        // buy returns the order id that the lists report as order_id. Lesson l3 stays unpaid, l5
        // is marked paid with pay_type 2, and l9 is closed.
        newUser()
        val unpaid = buy("l3")
        val paid = buy("l5").also { serverTest("markPaid?order_id=$it&pay_type=2", post = true) }
        val closed = buy("l9").also { serverTest("closeOrder?order_id=$it", post = true) }
        val orders = openOrders()
        val all = tab(orders, "")
        val toPay = tab(orders, "1")
        val done = tab(orders, "2")
        val shut = tab(orders, "3")
        // The all tab is compared as a set because its order is not pinned. Each status tab must
        // hold exactly its one order.
        waitFor("orders by status") {
            ids(all).toSet() == setOf(unpaid, paid, closed) && ids(toPay) == listOf(unpaid) &&
                ids(done) == listOf(paid) && ids(shut) == listOf(closed)
        }

        // On an unpaid row, tv_pay is the pay button. On a closed row the same view is the delete
        // button.
        val payButton = row(toPay, 0).findViewById<TextView>(R.id.tv_pay)
        assertEquals("立即支付", payButton.text.toString())
        payButton.performClick()
        val pay = follow(orders) as PayA
        // The pay screen must receive the unpaid order's number, with tag "order" telling it the
        // payment comes from an existing order.
        assertEquals(unpaid, pay.intent.getStringExtra("order_no"))
        assertEquals("order", pay.intent.getStringExtra("tag"))
        assertEquals("价值投资实战训练营", text(pay.window.decorView, R.id.tv_lesson_title))

        val deleteButton = row(shut, 0).findViewById<TextView>(R.id.tv_pay)
        assertEquals("删除订单", deleteButton.text.toString())
        deleteButton.performClick()
        // Deleting asks for confirmation first. Only the dialog's yes button sends the request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        waitFor("deleted order gone from the lists") {
            ShadowToast.getTextOfLatestToast() == "删除成功" && ids(all).toSet() == setOf(unpaid, paid) && ids(shut).isEmpty()
        }

        // This is the row of the order marked paid with pay_type 2, which the detail screen must
        // show as the pay_way text asserted below, with its price of 199.00.
        val paidRow = row(done, 0)
        assertEquals("已完成", text(paidRow, R.id.tv_state))
        paidRow.performClick()
        val detail = follow(orders) as OrderDetailA
        waitFor("order detail") { text(detail.window.decorView, R.id.order_no) == paid }
        assertEquals("已完成", text(detail.window.decorView, R.id.tv_status))
        assertEquals("期货交易系统构建", text(detail.window.decorView, R.id.title))
        assertEquals("¥199.00", text(detail.window.decorView, R.id.tv_real_price))
        assertEquals("支付宝支付", text(detail.window.decorView, R.id.pay_way))
        // For a completed order the pay-way row is visible and the pay/delete button is hidden.
        assertTrue(detail.findViewById<View>(R.id.container_pay_way).isShown)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.pay).visibility)
    }

    @Test
    fun orderDetailOffersPayForUnpaidAndDeleteForClosed() {
        newUser()
        val unpaid = buy("l3")
        val closed = buy("l9").also { serverTest("closeOrder?order_id=$it", post = true) }
        val orders = openOrders()
        val all = tab(orders, "")
        waitFor("orders") { ids(all).size == 2 }

        // The row index comes from the adapter data, because the all tab's order is not fixed.
        row(all, ids(all).indexOf(unpaid)).performClick()
        val unpaidDetail = follow(orders) as OrderDetailA
        waitFor("unpaid detail") { text(unpaidDetail.window.decorView, R.id.tv_status) == "待付款" }
        // In the detail screen, one button does both jobs: pay for an unpaid order, delete for a
        // closed one.
        assertEquals("立即支付", text(unpaidDetail.window.decorView, R.id.pay))
        unpaidDetail.findViewById<View>(R.id.pay).performClick()
        val pay = follow(unpaidDetail) as PayA
        assertEquals(unpaid, pay.intent.getStringExtra("order_no"))
        assertEquals("order", pay.intent.getStringExtra("tag"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row(all, ids(all).indexOf(closed)).performClick()
        val closedDetail = follow(orders) as OrderDetailA
        waitFor("closed detail") { text(closedDetail.window.decorView, R.id.tv_status) == "已关闭" }
        assertTrue(closedDetail.findViewById<View>(R.id.container_close_time).isShown)
        assertEquals("删除订单", text(closedDetail.window.decorView, R.id.pay))
        closedDetail.findViewById<View>(R.id.pay).performClick()
        // Deleting from the detail screen finishes it with RESULT_OK instead of refreshing a list.
        waitFor("closed order deleted") { closedDetail.isFinishing }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(closedDetail).resultCode)
        // Robolectric does not deliver activity results by itself. receiveResult matches the
        // detail intent to the list screen's request and hands over RESULT_OK, which must make the
        // tabs reload.
        shadowOf(orders).receiveResult(closedDetail.intent, Activity.RESULT_OK, null)
        waitFor("lists reloaded without the deleted order") { ids(all) == listOf(unpaid) }
    }

    /**
     * A recreated list screen must still reload its tabs when a result arrives. Otherwise a result
     * could reach the tabs of the destroyed instance.
     */
    @Test
    fun aRecreatedOrdersScreenReloadsTheTabsItShowsOnAResult() {
        newUser()
        val first = buy("l3")
        // The orders screen is built directly, without going through MainActivity, so the test can
        // call recreate on it.
        val controller = Robolectric.buildActivity(MyOrderA::class.java).setup()
        waitFor("orders") { ids(tab(controller.get(), "")) == listOf(first) }
        controller.recreate()
        val orders = controller.get()
        val all = tab(orders, "")
        waitFor("orders after recreation") { ids(all) == listOf(first) }

        // The second order is bought after the list has loaded, so it only appears if the result
        // below triggers a reload.
        val second = buy("l5")
        row(all, 0).performClick()
        val detail = follow(orders) as OrderDetailA
        shadowOf(orders).receiveResult(detail.intent, Activity.RESULT_OK, null)
        waitFor("lists reloaded with the new order") { ids(all).toSet() == setOf(first, second) }
    }
}
