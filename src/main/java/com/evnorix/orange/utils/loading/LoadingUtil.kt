package com.evnorix.orange.utils.loading

import android.app.Activity
import android.content.Context

import java.lang.ref.WeakReference

/**
 * 加载圈显示/隐藏工具
 */
object LoadingUtil {
    private var mThreadActivityRef: WeakReference<Context>? = null

    /**
     * Weak references let the dialog and activity be collected once the activity goes away,
     * without this object keeping them alive.
     */
    private var waitDialog: WeakReference<WaitDialog?>? = null

    fun showLoading(activity: Activity?, message: String?) {
        var dlg =
            waitDialog?.get()
        // Any dialog already showing is dismissed first, so at most one loading dialog is shown at
        // a time.
        if (dlg != null && dlg.isShowing())
            dlg.dismiss()
        // Nothing is shown for a null or finishing activity, since a dialog cannot be attached to
        // it.
        if (null == activity || activity.isFinishing())
            return
        mThreadActivityRef = WeakReference<Context>(activity)
        dlg = WaitDialog.setDialog(mThreadActivityRef?.get(), message, null)
        waitDialog = WeakReference(dlg)
        if (null != waitDialog?.get()) {
            val dialog = waitDialog?.get()!!
            // The dialog cannot be dismissed by the user; only dismissLoading or a later
            // showLoading closes it. setDialog has already shown it, so this is set either way.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            if (!dialog.isShowing()) {
                dialog.show()
            }

        }
    }

    fun dismissLoading() {
        val dialog =
            waitDialog?.get()
        if (dialog != null && dialog.isShowing())
            dialog.dismiss()
    }
}
