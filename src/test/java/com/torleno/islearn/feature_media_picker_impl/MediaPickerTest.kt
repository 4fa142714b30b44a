/*
 * Drives the media picker end to end under Robolectric and checks what reaches the screen that
 * asked for files. Gallery is registered as the MediaStore provider, so every gallery query and
 * file read the picker makes is answered from PHOTOS. CallerFragment feeds both result listeners
 * into one list, `picked`, which each test polls after driving the UI. Property initializers and
 * the init block run in declaration order, so `graph.launch()` at the `controller` field has
 * already run when the init block registers Gallery and opens CallerScreen. The provider is in
 * place before the caller screen, and before any picker, is opened.
 */
package com.torleno.islearn.feature_media_picker_impl

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.app.LearnApplication
import com.torleno.islearn.feature_media_picker_api.domain.PickerType
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.infrastructure.setEmbeddedMediaPickerResultListener
import com.torleno.islearn.feature_media_picker_api.infrastructure.setMediaPickerResultListener
import com.torleno.islearn.feature_media_picker_impl.di.MediaPickerEmbeddedFragmentProvider
import com.torleno.islearn.utils.clickCompose
import com.torleno.islearn.utils.composeTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.torleno.islearn.coreui.R as CoreUiR

/**
 * The picker as the app opens it, through the app's graph (LearnApplication): the full screen through the app's
 * navigator (openMediaPicker) in AppActivity, the embedded buttons through MediaPickerEmbeddedFragmentProvider, with
 * the feature's component as ModulesInitializer joins it. The device's gallery is a MediaStore provider holding three
 * photos; the camera and the system pickers are answered as their apps would answer.
 */
internal class MediaPickerTest : AppTest() {

    /** A screen that asks for files: it keeps what the picker hands back. */
    class CallerFragment : Fragment(CoreUiR.layout.layout_container) {
        /**
         * Filled in arrival order from both listeners and never cleared, so a test that picks
         * twice reads the second result at index 1.
         */
        val picked = mutableListOf<MediaFileData>()

        /**
         * Both listeners are set here so that the full-screen picker and the embedded picker both
         * deliver into the same list.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setMediaPickerResultListener { picked += it }
            setEmbeddedMediaPickerResultListener { picked += it }
        }
    }

    /**
     * Builds a fresh CallerFragment each time the navigator opens this screen.
     */
    object CallerScreen : IAppFragmentScreen { override val fragmentFactory = { CallerFragment() } }

    /** The device's photos, as MediaStore serves them. */
    class Gallery : ContentProvider() {
        /**
         * Returning true tells the platform the provider loaded.
         */
        override fun onCreate() = true
        /**
         * The cursor carries exactly the requested columns, or only DISPLAY_NAME when no
         * projection is given; columns the switch below doesn't know stay null.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection ?: arrayOf(OpenableColumns.DISPLAY_NAME)).apply {
                // A URI ending in "media" lists all photos, and any other URI is read as a single
                // photo id. For example, ".../images/media/2" gives [2]. A non-numeric last
                // segment throws from toLong.
                val photos = if (uri.lastPathSegment == "media") PHOTOS.keys.toList() else listOf(uri.lastPathSegment!!.toLong())
                // Any URI whose path holds "/video/" gets an empty cursor, so the gallery has no
                // videos.
                if ("/video/" in uri.path!!) return@apply
                photos.forEach { id ->
                    addRow(columnNames.map { column ->
                        when (column) {
                            // DATE_ADDED reuses the id, which gives each photo a distinct value
                            // that grows with its id.
                            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATE_ADDED -> id
                            MediaStore.MediaColumns.DISPLAY_NAME -> "photo$id.jpg"
                            // SIZE is the byte count of the photo, so photo 2 reports 3.
                            MediaStore.MediaColumns.SIZE -> PHOTOS.getValue(id).size.toLong()
                            // Only photo 3 is in bucket "2" (Screenshots). Photos 1 and 2 share
                            // bucket "1" (DCIM), which is what the album filter in the first test
                            // relies on.
                            MediaStore.MediaColumns.BUCKET_ID -> if (id == 3L) "2" else "1"
                            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> if (id == 3L) "Screenshots" else "DCIM"
                            else -> null
                        }
                    })
                }
            }

        /**
         * Each open writes the photo's bytes to a new temp file and returns it read-only, whatever
         * mode is asked for. An id that isn't in PHOTOS throws from getValue.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = File.createTempFile("photo", ".jpg").apply { writeBytes(PHOTOS.getValue(uri.lastPathSegment!!.toLong())) }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }

        /**
         * Every URI counts as a JPEG, including the one handed back through the system document
         * picker.
         */
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Writes are ignored: insert yields no URI, and delete and update change no rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        /**
         * Photos keyed by id. Their contents differ in length (2, 3 and 1 bytes), so reading a
         * picked file back tells which photo it was.
         */
        val PHOTOS = mapOf(1L to byteArrayOf(1, 1), 2L to byteArrayOf(2, 2, 2), 3L to byteArrayOf(3))
    }

    private val app = RuntimeEnvironment.getApplication()
    private val navigator get() = graph.component.navigator
    private val controller = graph.launch()
    /**
     * Read on each access, so it always follows the activity that is current at that moment.
     */
    private val activity get() = graph.app.current!!
    private val caller: CallerFragment

    init {
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        navigator.openScreen(CallerScreen)
        caller = graph.app.await()
    }

    @Test
    fun `photos picked in the full screen picker reach the screen that opened it, at most as many as it asked for`() {
        // The permission is granted up front, so the picker goes straight to the photos.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        navigator.openMediaPicker(2, listOf(PickerType.IMAGE, PickerType.FILE))
        idleUntil { texts().contains("photo3.jpg") }
        // The album filters come in this order: all photos first, then Screenshots, then DCIM.
        assertEquals(listOf("All photos", "Screenshots", "DCIM"), texts().filter { it in setOf("All photos", "DCIM", "Screenshots") })

        // The limit is 2, so the third pick (photo2) is refused with a toast, and the two earlier
        // picks stay selected.
        click("photo3.jpg")
        click("photo1.jpg")
        click("photo2.jpg")
        assertEquals("You can attach no more than 2 files", ShadowToast.getTextOfLatestToast())
        click("Screenshots")
        // Filtering by Screenshots leaves only photo3, the one photo in bucket "2".
        assertEquals(listOf("photo3.jpg"), texts().filter { it.startsWith("photo") })
        click("Add attachments (2)")

        idleUntil { caller.picked.isNotEmpty() }
        // Results keep the order of picking: photo3, then photo1.
        assertEquals(listOf("photo3.jpg", "photo1.jpg"), caller.picked.map { it.name })
        assertEquals(listOf(listOf<Byte>(3), listOf<Byte>(1, 1)), caller.picked.map { it.file.readBytes().toList() })
        // Each file handed back is marked temporary, and its file name equals the display name.
        assertTrue(caller.picked.all { it.isTmp && it.file.name == it.name })
        // Once the picker closes, the calling screen is on top again.
        assertEquals(caller, graph.app.shown())
    }

    @Test
    fun `a refused access to the gallery shows its message, and the photos once access is given in the settings`() {
        // READ_MEDIA_IMAGES is not granted here, so the picker has to request it.
        navigator.openMediaPicker(1, listOf(PickerType.IMAGE))
        idleUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        // The denial is delivered by hand through the activity, using the request code the
        // activity itself recorded.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        idleUntil { "Allow access" in texts() }
        assertTrue(texts().any { it.startsWith("The app has no access to your photos") })

        click("Allow access")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Access is granted while the app is away in settings. Pausing and resuming the activity
        // is what brings the photos back.
        controller.pause().resume()
        idleUntil { "photo2.jpg" in texts() }
    }

    @Test
    fun `the embedded picker hands on a photo from the camera and files from the system's picker`() {
        // Only the camera permission is granted here. The file route goes through the system
        // document picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        caller.childFragmentManager.beginTransaction()
            .add(CoreUiR.id.container, MediaPickerEmbeddedFragmentProvider().get(2, listOf(PickerType.IMAGE, PickerType.FILE)))
            .commitNow()
        val view = caller.requireView()
        // VIDEO is not among the requested types, so the embedded picker hides its video button.
        assertEquals(View.GONE, view.findViewById<View>(R.id.videoButton).visibility)

        view.findViewById<View>(R.id.cameraButton).performClick()
        idle()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Acts as the camera app: it writes the captured bytes to the URI the picker passed in
        // EXTRA_OUTPUT.
        app.contentResolver.openOutputStream(output)!!.use { it.write(byteArrayOf(9, 9)) }
        // The result carries no data intent, so the photo has to come from the EXTRA_OUTPUT URI.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        idleUntil { caller.picked.size == 1 }
        assertEquals(listOf<Byte>(9, 9), caller.picked[0].file.readBytes().toList())
        // A camera shot is named with the "IMG_" prefix.
        assertTrue(caller.picked[0].name.startsWith("IMG_"))

        view.findViewById<View>(R.id.fileButton).performClick()
        idle()
        val documents = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, documents.intent.action)
        // This URI's authority is MediaStore's, so Gallery serves the chosen document: photo 2,
        // which is 3 bytes.
        val chosen = Intent().apply { data = Uri.parse("content://media/external/images/media/2") }
        shadowOf(activity).receiveResult(documents.intent, Activity.RESULT_OK, chosen)
        // `picked` still holds the camera photo, so the chosen document becomes the second entry.
        idleUntil { caller.picked.size == 2 }
        assertEquals("photo2.jpg", caller.picked[1].name)
        assertEquals(listOf<Byte>(2, 2, 2), caller.picked[1].file.readBytes().toList())
    }

    /**
     * Runs the main looper once through the tasks it has queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(done: () -> Boolean) = graph.app.idleUntil(done)

    private fun texts() = activity.window.decorView.composeTexts()

    private fun click(label: String) = activity.window.decorView.clickCompose(label)
}
