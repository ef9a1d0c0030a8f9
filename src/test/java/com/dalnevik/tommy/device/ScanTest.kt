/*
 * Tests the QR scan page (ScanActivity) along two routes: a picture picked from the album, and a
 * code from the camera. Each route ends by opening the page that suits the device the server
 * finds. The RealPictures shadow makes MediaStore decode the real picture stream, so a PNG written
 * by the test can be decoded as a QR code. The camera route sets its code through the
 * RemoteView.CODE_PROPERTY system property. stop clears that property so it cannot carry into the
 * next test. The needed permissions are granted up front.
 */
package com.dalnevik.tommy.device

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.net.Uri
import android.view.View
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.ui.activity.device.DeviceActivity
import com.dalnevik.tommy.ui.activity.device.DeviceConfigActivity
import com.dalnevik.tommy.ui.activity.device.ScanActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.huawei.hms.hmsscankit.RemoteView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The platform's own decode of a gallery picture (Robolectric's default hands back a blank bitmap). */
@Implements(MediaStore.Images.Media::class)
class RealPictures {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(cr: ContentResolver, url: Uri): Bitmap = cr.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
    }
}

/** Scanning a device's QR code: a picture from the album, or the camera, then routing by the device found. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RealPictures::class])
class ScanTest {
    /**
     * JUnit creates a fresh temporary folder for each test and deletes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private var uid = 0L

    @Before
    fun start() {
        Harness.start()
        uid = (Harness.signIn()["uid"] as Number).toLong()
        // Granted before any ScanActivity is built, so no permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES)
    }

    @After
    fun stop() {
        // Cleared before Harness stops, so a camera code from one test is never scanned by
        // another.
        System.clearProperty(RemoteView.CODE_PROPERTY)
        Harness.stop()
    }

    private fun scan(): ScanActivity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()

    /**
     * Waits until the activity has asked to start something. nextStartedActivity then removes that
     * intent from the queue and returns it.
     */
    private fun opened(activity: Activity): Intent {
        assertTrue(Harness.until { shadowOf(activity).peekNextStartedActivity() != null })
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun albumPictureOfAQrCodeOpensTheDevicePage() {
        Harness.backend.cloud.addDevice(uid, "TM5501", 2, true)
        // A 300×300 QR matrix of the serial. Set modules are painted black and the rest white,
        // then the bitmap is saved as PNG.
        val matrix = QRCodeWriter().encode("TM5501", BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val file = folder.newFile("qr.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val activity = scan()
        activity.findViewById<View>(R.id.album).performClick()
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        // the gallery hands back a content address of the picture
        val picture = Uri.parse("content://media/external/images/media/41")
        // Registers the PNG behind the content uri the gallery would return, so opening that uri
        // yields the test picture.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(picture) { file.inputStream() }
        // Delivers the pick result as the gallery would. This starts the decode, the queryBySn.do
        // lookup and the switch to DeviceActivity.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture))
        val next = opened(activity)
        assertEquals(DeviceActivity::class.java.name, next.component!!.className)
        assertTrue(Harness.backend.calls.contains("fragrance/queryBySn.do"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cameraCodeOfAnOfflineDualModeDeviceOpensTheBlePage() {
        // A mode-7 device that is offline sends the scan to DeviceConfigActivity with the device
        // attached, rather than to the device page.
        Harness.backend.cloud.addDevice(uid, "TM7701", 7, false)
        System.setProperty(RemoteView.CODE_PROPERTY, "TM7701")
        val next = opened(scan())
        assertEquals(DeviceConfigActivity::class.java.name, next.component!!.className)
        assertTrue(next.hasExtra("DEVICE"))
    }

    @Test
    fun anUnknownCodeShowsTheServersMessage() {
        // The server knows no device with this code, so its error text is shown and no page is
        // started.
        System.setProperty(RemoteView.CODE_PROPERTY, "NOPE0001")
        val activity = scan()
        assertTrue(Harness.until { Harness.allTexts().any { it.contains("device does not exist") } })
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null)
    }
}
