package com.evnorix.orange.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.arialyy.aria.core.Aria
import com.evnorix.orange.AppTest
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.constants.Const
import com.evnorix.orange.widget.dialog.SimpleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 2: the version check at start-up. A newer release is published on the server replacement
 * (test-only /test/version) just long enough for MainActivity to read it.
 */
class UpdateTest : AppTest() {

    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun updateDialog() = ShadowDialog.getShownDialogs().filterIsInstance<SimpleDialog>().lastOrNull()

    private fun <T> withRelease(version: String, force: String, block: () -> T): T {
        serverTest("version?device_version=$version&is_force_update=$force", post = true)
        try {
            return block()
        } finally {
            serverTest("version?device_version=0.9&is_force_update=0", post = true)
        }
    }

    @Test
    fun anOlderServerVersionShowsNoDialog() {
        Const.downLoadUrl = ""
        val main = launch<MainActivity>()
        waitUntil("version reply") { Const.downLoadUrl.isNotEmpty() }
        settle(300)
        assertNull(shadowOf(main).lastRequestedPermission)
        assertNull(updateDialog())
    }

    @Test
    fun aForcedUpdateCannotBeDismissedAndConfirmStartsTheDownload() {
        // INTERNET is granted at install on a device; Aria checks it before it starts a task.
        shadowOf(MyApp.instance).grantPermissions(Manifest.permission.INTERNET, *storage)
        withRelease("2.0", "1") {
            launch<MainActivity>()
            waitUntil("update dialog") { updateDialog()?.isShowing == true }
        }
        val dialog = updateDialog()!!
        assertEquals("发现新版本,是否现在更新?", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.no).visibility)
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.yes).performClick()
        val task = Aria.download(MyApp.instance).getDownloadEntity(Const.downLoadID)
        assertEquals("https://app.example/files/orange.apk", task.url)
        assertEquals(Const.data_APK, task.filePath)
    }

    @Test
    fun anOptionalUpdateWithoutStorageAccessOpensTheBrowser() {
        val main = withRelease("2.0", "0") {
            launch<MainActivity>().also { m -> waitUntil("permission request") { shadowOf(m).lastRequestedPermission != null } }
        }
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitUntil("update dialog") { updateDialog()?.isShowing == true }
        val dialog = updateDialog()!!
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.no).visibility)
        assertTrue(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.yes).performClick()
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://app.example/files/orange.apk", browser.dataString)
    }
}
