/*
 * Drives PhotoPicker through a real navigation controller and an ActionViewModel, inside an
 * AppData that the use block closes afterwards. The first test checks which way submit and
 * showForAction go: with no photos the picker becomes visible and the form stays current,
 * otherwise the photos route is pushed with the item's id and type as arguments. The second test
 * feeds device photos through GalleryResultCallback from streams the test controls. It watches the
 * picker's enabled state, shared with the dialog through busyState, turn off during the copy and
 * back on after a success or a read failure.
 */
package com.bumptech.glide.c

import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.action.ActionViewModel
import app.cache.AppData
import app.navigation.createNavController
import app.place.viewModel
import com.google.gson.Gson
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import android.net.Uri
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import photopick.GalleryResultCallback
import photopick.PickerDialogState

/** The photo button's choice: the picker while an item has no photos, else the item's photos screen. */
@RunWith(RobolectricTestRunner::class)
class PhotoPickerTest {
    @Test
    fun thePickerOpensWhileThereAreNoPhotosElseThePhotosScreen() {
        AppData().use { app ->
            val photos = PhotoPicker.PHOTOS
            // The graph needs a composable for the photos route, or navigating there would have no
            // destination.
            val nav = app.context.createNavController().apply {
                graph = createGraph("form") { composable("form") {}; composable(photos) {} }
            }
            val vm = app.viewModel(::ActionViewModel)
            val picker = PhotoPicker(vm, null, nav, "event_action", false)
            picker.submit(null, emptyList<File>())
            assertTrue(picker.isCameraPickerVisible())
            assertEquals("form", nav.currentDestination?.route)

            // The picker is hidden first so that the next assertion shows only what the one-file
            // submit does.
            picker.setCameraPickerVisible(false)
            picker.submit(null, listOf(File("taken.png")))
            assertFalse(picker.isCameraPickerVisible())
            // A null item id reaches the back-stack arguments as the string "null".
            assertEquals("null" to "event_action", nav.currentBackStackEntry!!.arguments!!.let { it.getString("objectId") to it.getString("type") })

            // An edited event with stored photos opens its photos; without any, the picker.
            val stored = Gson().fromJson("""{"event_action": {"id": 7, "gallery": [{"id": 1}]}}""", ActionDetailRequestResponse::class.java)
            PhotoPicker(vm, 7, nav, "event_action", false).showForAction(nav, 7, stored)
            assertEquals("7", nav.currentBackStackEntry!!.arguments!!.getString("objectId"))
            val bare = Gson().fromJson("""{"event_action": {"id": 7}}""", ActionDetailRequestResponse::class.java)
            val another = PhotoPicker(vm, 7, nav, "event_action", false).apply { showForAction(nav, 7, bare) }
            assertTrue(another.isCameraPickerVisible())
        }
    }

    @Test
    fun thePickersButtonsStayOffWhileTheDevicesPhotosAreCopied() {
        AppData().use { app ->
            val edit = PhotoPicker.PHOTOS_EDIT
            val nav = app.context.createNavController().apply {
                graph = createGraph("form") { composable("form") {}; composable(edit) {} }
            }
            val vm = app.viewModel(::ActionViewModel)
            val dialog = PickerDialogState()
            val picker = PhotoPicker(vm, null, nav, "event_action", false, dialog.busyState)
            // The device's photo gives its byte only once the test opens the gate, so the copy is still running below.
            val gate = CountDownLatch(1)
            val photo = Uri.parse("content://device/photo.png")
            shadowOf(app.context.contentResolver).registerInputStream(photo, object : InputStream() {
                var sent = false
                // Blocks until the gate opens, then yields a single 0 byte followed by
                // end-of-stream.
                override fun read(): Int { gate.await(); return if (sent) -1 else 0.also { sent = true } }
            })
            // Polls for up to 10 seconds and idles the main looper each round, so that results
            // posted there can run.
            fun awaitEnabled() {
                val end = System.currentTimeMillis() + 10_000
                while (!picker.isEnabled() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            }
            GalleryResultCallback(vm, "event_action", nav, false, null, dialog)(listOf(photo))
            // read blocks until countDown, so if the copy ran on this thread the call above would
            // never return; here the copy is still pending and the buttons must be off.
            assertFalse(picker.isEnabled())
            gate.countDown()
            awaitEnabled()
            assertTrue(picker.isEnabled())
            assertEquals(edit, nav.currentDestination?.route)

            // A photo that can't be read turns them on again too, and the form stays.
            nav.popBackStack()
            val revoked = Uri.parse("content://device/revoked.png")
            shadowOf(app.context.contentResolver).registerInputStream(revoked, object : InputStream() {
                // Every read fails at once.
                override fun read(): Int = throw IOException("revoked")
            })
            GalleryResultCallback(vm, "event_action", nav, false, null, dialog)(listOf(revoked))
            awaitEnabled()
            assertTrue(picker.isEnabled())
            assertEquals("form", nav.currentDestination?.route)
        }
    }
}
