/*
 * Drives PersonalActivity, reached from the Me header. Each test signs in a fresh user, and the
 * backend changes that user's map in place, so assertions read nickname, email, avatar or password
 * straight from it. Native graphics mode makes Bitmap encode real image bytes for the avatar
 * uploads. Taps go through Me.click so the app's tap guard accepts them, and verification codes
 * are read from the backend's codes map, keyed by where they were sent.
 */
package com.dalnevik.tommy.me

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.ui.activity.user.PersonalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Random

/** Personal info, binding an email, changing the password with a code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalTest {
    /**
     * The backend's own map for this user, so later changes it makes show here.
     */
    private lateinit var user: Map<String, Any>

    @Before
    fun start() {
        Harness.start()
        user = Harness.signIn("13800000003")
    }

    @After
    fun stop() = Harness.stop()

    private fun personal(): PersonalActivity {
        val main = Me.open()
        Me.click(Me.fragment(main).requireView().findViewById(R.id.personal_view))
        val activity = Robolectric.buildActivity(PersonalActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Waits until the profile has loaded the phone number before any test touches the screen.
        assertTrue(Harness.until { activity.findViewById<TextView>(R.id.phone_number).text.toString() == "13800000003" })
        return activity
    }

    /**
     * Lets the tests look up views with the type inferred from the call site.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    @Test
    fun nicknameLeftEmptyIsRefusedAndANewOneIsSaved() {
        val activity = personal()
        Me.click(activity.view(R.id.nickname))
        val dialog = ShadowDialog.getLatestDialog()
        Me.type(dialog.findViewById(R.id.edit_input), "")
        Me.click(dialog.findViewById(R.id.btn_confirm))
        // An empty nickname keeps the dialog open and shows its hint, and no request goes out.
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_point).visibility)
        assertFalse(Harness.backend.calls.contains("user/nickname.do"))

        Me.type(dialog.findViewById(R.id.edit_input), "Aroma Fan")
        Me.click(dialog.findViewById(R.id.btn_confirm))
        assertTrue(Harness.until { activity.view<TextView>(R.id.nickname).text.toString() == "Aroma Fan" })
        assertEquals("Aroma Fan", user["nickname"])
    }

    /** A large photo, well over the 100 KB the app uploads uncompressed. */
    private fun photo(out: java.io.OutputStream) {
        // A fixed seed makes the photo the same on every run, and random noise on every fourth
        // pixel keeps the PNG from compressing small.
        val random = Random(7)
        val bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888)
        for (y in 0 until 1200 step 4) for (x in 0 until 1600 step 4) bitmap.setPixel(x, y, random.nextInt())
        // use closes the stream after writing.
        out.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Picks avatar source [choice] (0 album, 1 camera); [answer] plays the picker or camera app. */
    private fun avatar(choice: Int, answer: (Intent) -> Intent?): Long {
        // Granting both permissions up front keeps a permission prompt from blocking the picker or
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES)
        val activity = personal()
        Me.click(activity.view(R.id.personal_avatar))
        Me.click(Harness.viewWithText(activity.resources.getStringArray(R.array.photo_array)[choice])!!)
        val started = shadowOf(activity).nextStartedActivityForResult
        // Delivers answer's result as though the picker or camera returned it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, answer(started.intent))
        assertTrue(Harness.until { user["avatar"].toString().isNotEmpty() })
        assertTrue(Harness.backend.calls.contains("user/avatar.do"))
        // The stored avatar name ends in -<number>.jpg, and this returns that number, which the
        // album test treats as the uploaded byte count.
        return Regex("-(\\d+)\\.jpg$").find(user["avatar"].toString())!!.groupValues[1].toLong()
    }

    @Test
    fun avatarFromTheAlbumIsCompressedAndUploaded() {
        val album = File(RuntimeEnvironment.getApplication().filesDir, "album.png")
        photo(album.outputStream())
        val uploaded = avatar(0) { intent ->
            assertEquals(Intent.ACTION_GET_CONTENT, intent.action)
            Intent().setData(Uri.fromFile(album))
        }
        // The upload must be non-empty and smaller than the source PNG, which shows it was
        // compressed.
        assertTrue("uploaded $uploaded of ${album.length()} bytes", uploaded in 1 until album.length())
    }

    @Test
    fun avatarFromTheCameraIsUploaded() {
        avatar(1) { intent ->
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
            val output = intent.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
            // The camera app writes into the file behind the app's FileProvider uri.
            val app = RuntimeEnvironment.getApplication()
            // The first path segment names the FileProvider root, so external_cache maps to
            // externalCacheDir and anything else to cacheDir.
            val dir = if (output.pathSegments[0] == "external_cache") app.externalCacheDir else app.cacheDir
            photo(File(dir, output.lastPathSegment!!).outputStream())
            // The camera returns no data, because the image is already in the output file.
            null
        }
    }

    @Test
    fun emailIsBoundWithTheCodeSentToIt() {
        val activity = personal()
        // With no email bound, the field shows the unbind label.
        assertEquals(activity.getString(R.string.unbind), activity.view<TextView>(R.id.email_number).text.toString())
        Me.click(activity.view(R.id.email_number))
        Harness.until(300) { false }
        Me.type(activity.view(R.id.edit_account), "fan@example.com")
        Me.click(activity.view(R.id.bt_verification))
        // The code is stored under the email address it was sent to.
        assertTrue(Harness.until { Harness.backend.codes.containsKey("fan@example.com") })
        Me.type(activity.view(R.id.edit_verification), Harness.backend.codes["fan@example.com"]!!)
        Me.click(activity.view(R.id.btn_bind))
        assertTrue(Harness.until { activity.view<TextView>(R.id.email_number).text.toString() == "fan@example.com" })
        assertEquals("fan@example.com", user["email"])
    }

    @Test
    fun passwordIsChangedWithTheCodeSentToThePhone() {
        val activity = personal()
        Me.click(activity.view(R.id.password))
        Harness.until(300) { false }
        assertEquals("13800000003", activity.view<TextView>(R.id.edit_account).text.toString())
        Me.pickArea(activity, activity.view(R.id.login_area_code), "CN")
        Me.click(activity.view(R.id.bt_verification))
        // After picking CN, the code is keyed by the dialing code and phone number joined by a
        // space.
        assertTrue(Harness.until { Harness.backend.codes.containsKey("86 13800000003") })
        Me.type(activity.view(R.id.edit_verification), Harness.backend.codes["86 13800000003"]!!)
        Me.type(activity.view(R.id.edit_password), "newpass1")
        Me.click(activity.view(R.id.btn_submit))
        assertTrue(Harness.until { user["password"] == "newpass1" })
    }

    @Test
    fun noCodeIsRequestedForAnUnboundEmail() {
        val activity = personal()
        Me.click(activity.view(R.id.password))
        Harness.until(300) { false }
        Me.click(activity.view(R.id.radio_email))
        // Switching to email leaves the account empty because this user has none bound.
        assertEquals("", activity.view<TextView>(R.id.edit_account).text.toString())
        Me.click(activity.view(R.id.bt_verification))
        // An empty account must send no code request and must show the email tip instead.
        assertFalse(Harness.backend.calls.contains("code.do"))
        assertNotNull(Harness.viewWithText(activity.getString(R.string.login_email_tips)))
    }
}
