/*
 * Lets an activity offer one chooser that combines camera capture apps with a gallery picker, then
 * turns the result into local files handed to a Callbacks object. Before the chooser opens, an
 * empty capture file is created, and both its content Uri and its path are stored in default
 * shared preferences. handleActivityResult later reads these values back to tell a camera result
 * from a gallery one. Gallery picks are size-checked and copied into a cache directory through
 * EasyMediaFiles, while subclasses supply the capture action, filename parts, gallery Uri, media
 * type and path lookup. openChooserWithGallery must run before handleActivityResult for the stored
 * keys to exist.
 */
package com.torleno.islearn.easymediapicker

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Parcelable
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.text.format.DateFormat
import androidx.core.content.FileProvider
import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.coreutils.time.DateUtils
import java.io.File
import java.io.IOException

/**
 * Subclasses fill in the abstract getters; the state passed between launching and handling a
 * result lives in shared preferences, not in fields of this object.
 */
abstract class EasyMedia {

    companion object {
        /**
         * Every stored key starts with this prefix, so KEY_MEDIA_URI becomes
         * "easymedia.easyphotopicker.media_uri".
         */
        private const val KEY_PREFIX = "easymedia.easyphotopicker."

        private const val KEY_MEDIA_URI = "${KEY_PREFIX}media_uri"

        // Needed when we want to take media capture, but the user cancels the creation of media
        // so we can delete the created empty file
        private const val KEY_LAST_CAMERA_MEDIA = "${KEY_PREFIX}last_media"

        // 500 MB
        private const val DEFAULT_MAX_MEDIA_FILE_SIZE: Long = 500 * 1024 * 1024
    }

    /**
     * Helper that creates the capture file, copies picked media into the cache directory and wraps
     * single results in a list.
     */
    protected val mEasyMediaFiles: EasyMediaFiles = EasyMediaFiles()

    /**
     * Launches the combined chooser with request code 21356, the value handleActivityResult checks
     * for. If creating the capture file throws IOException, the error is only printed and nothing
     * is started.
     */
    fun openChooserWithGallery(activity: Activity, chooserTitle: String?) {
        try {
            activity.startActivityForResult(
                    createChooserIntent(activity, chooserTitle), 21356
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun createChooserIntent(context: Context, chooserTitle: String?): Intent {
        // The capture file is created and its keys saved even if the user then picks from the
        // gallery, so an empty file can remain; lastlyTakenButCanceledMedia can find it.
        val mediaUri = createCameraMediaFile(context)

        val intentList: MutableList<Intent> = ArrayList()
        val intent = Intent(getIntentAction())
        // Every activity that answers the subclass's capture action gets its own explicit copy of
        // the intent, so each shows as a separate entry in the chooser.
        val listCam = context.packageManager.queryIntentActivities(intent, 0)
        for (res in listCam) {
            val packageName = res.activityInfo.packageName
            val newIntent = Intent(intent)
            newIntent.component = ComponentName(
                    res.activityInfo.packageName, res.activityInfo.name
            )
            newIntent.setPackage(packageName)
            // Capture apps write into this content Uri instead of returning data, which is why an
            // empty result is treated as camera output later.
            newIntent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri)
            // The Uri belongs to this app's FileProvider, so each capture app needs read and write
            // grants before it can fill the file.
            grantWritePermission(context, newIntent, mediaUri)
            intentList.add(newIntent)
        }

        // The gallery pick intent is the chooser's main target; the capture intents are added as
        // extra initial entries beside it.
        val chooserIntent = Intent.createChooser(createGalleryIntent(), chooserTitle)
        chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>()
        )

        return chooserIntent
    }

    private fun createCameraMediaFile(context: Context): Uri {
        val destinationLocation = mEasyMediaFiles.getCameraMediaLocation(
                context, getCameraFilenamePrefix(), getCameraFilenameSuffix()
        )
        val uri = getFileUri(context, destinationLocation)

        // Saving camera media uri to read it back when the result arrives
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = prefs.edit()
        editor.putString(KEY_MEDIA_URI, uri.toString())
        // Also saving File location so a cancelled capture can be found
        editor.putString(KEY_LAST_CAMERA_MEDIA, destinationLocation.toString())
        // apply() writes to disk asynchronously, but the in-memory preferences change at once, so
        // a later read in the same process sees both values.
        editor.apply()

        return uri
    }

    private fun getFileUri(context: Context, file: File): Uri {
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for this app whose paths cover the cache directory, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(
                context, context.packageName + ".provider", file
        )
    }

    private fun grantWritePermission(context: Context, intent: Intent, uri: Uri) {
        // Grants read and write on the capture Uri to every package this intent resolves to; the
        // grants last until revokeWritePermission runs after a camera result.
        val resInfoList = context.packageManager
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(
                    packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    private fun createGalleryIntent(): Intent {
        val galleryIntent = plainGalleryPickerIntent()
        // Allowing several selections is what can make the result arrive as clipData instead of a
        // single data Uri.
        galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        return galleryIntent
    }

    private fun plainGalleryPickerIntent(): Intent {
        // Also used by canDeviceHandleGallery, without the multiple-selection extra.
        return Intent(Intent.ACTION_PICK, getGalleryUri())
    }

    /**
     * If the request code matches, one of onMediaPicked, onMediaPickerError or onCanceled is
     * called; onStartPickMedia and onFinishPickMedia fire around it even when the request code
     * does not match.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, context: Context, callbacks: Callbacks) {
        try {
            callbacks.onStartPickMedia()
            // Picker request code, with or without the 0x4000 bit
            if (requestCode and 0x36c > 0 &&
                    requestCode and 0x4000.inv() == 4972
            ) {
                // Infix and binds tighter than > and ==, so the test above is (requestCode and
                // 0x36c) > 0 and (requestCode and 0x4000.inv()) == 4972; for 21356, clearing
                // 0x4000 (16384) leaves 4972, so it passes. Any result code other than RESULT_OK
                // ends in onCanceled, and the saved camera keys are not removed on that path.
                if (resultCode == Activity.RESULT_OK) {
                    if (isMediaFromCamera(data, context)) {
                        onMediaReturnedFromCamera(context, callbacks)
                    } else {
                        onMediaReturnedFromGallery(data, context, callbacks)
                    }
                } else {
                    callbacks.onCanceled()
                }
            }
        } catch (e: Exception) {
            // Exceptions reaching here, including ones thrown by a callback, are reported as
            // Undefined with no source; onFinishPickMedia still runs afterward.
            callbacks.onMediaPickerError(MediaPickerError.Undefined(e), null)
            e.printStackTrace()
        }
        callbacks.onFinishPickMedia()
    }

    private fun isMediaFromCamera(data: Intent?, context: Context): Boolean {
        // No data Uri and no clipData is what a capture app writing to EXTRA_OUTPUT returns, so
        // that case counts as camera.
        if (data == null || data.data == null && data.clipData == null) {
            return true
        }

        // If the saved image Uri contains the data returned in data
        val lastImageUri = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_MEDIA_URI, null)
        // A data Uri counts as camera only if the subclass's path for it and the saved Uri string
        // contain one another; with clipData but no data Uri the answer is false, so multiple
        // selections go to the gallery branch.
        val isFromCamera = lastImageUri != null &&
                if (data.data != null) {
                    getFilePathFromContentUri(data.data!!, context)?.let { selectedURIFilePath ->
                        lastImageUri.contains(selectedURIFilePath) ||
                                selectedURIFilePath.contains(lastImageUri)
                    } ?: false
                } else {
                    false
                }
        return isFromCamera
    }

    private fun onMediaReturnedFromGallery(data: Intent?, context: Context, callbacks: Callbacks) {
        if (data == null) {
            callbacks.onMediaPickerError(MediaPickerError.CantGetMedia, ImageSource.GALLERY)
            return
        }
        try {
            val onMediaPicked = ArrayList<MediaFileData>()
            // A single pick arrives as data; multiple picks arrive as clipData, and then data is
            // ignored.
            if (data.clipData == null) {
                // A missing Uri throws, and the catch below turns it into an Undefined error.
                val fileUri = data.data ?: throw IllegalArgumentException("File uri is null")
                val fileData = getFileDataFromURI(context, fileUri)
                // The size comes from the provider's SIZE column before any bytes are copied, so
                // an oversized file is never copied.
                if (fileData.size > DEFAULT_MAX_MEDIA_FILE_SIZE) {
                    callbacks.onMediaPickerError(MediaPickerError.MaxSizeReached, ImageSource.GALLERY)
                    return
                }
                onMediaPicked.add(
                        mEasyMediaFiles.pickedExistingMedia(
                                context, fileData, fileUri, getMediaType()
                        )
                )
            } else { // Multiple files returned, if allowed
                for (i in 0 until data.clipData!!.itemCount) {
                    val fileUri = data.clipData!!.getItemAt(i).uri
                    val fileData = getFileDataFromURI(context, fileUri)
                    // The first oversized item stops the whole pick with MaxSizeReached; items
                    // copied before it stay in the cache directory and are not delivered.
                    if (fileData.size > DEFAULT_MAX_MEDIA_FILE_SIZE) {
                        callbacks.onMediaPickerError(MediaPickerError.MaxSizeReached, ImageSource.GALLERY)
                        return
                    }
                    onMediaPicked.add(
                            mEasyMediaFiles.pickedExistingMedia(
                                    context, fileData, fileUri, getMediaType()
                            )
                    )
                }
            }

            callbacks.onMediaPicked(onMediaPicked, ImageSource.GALLERY)
        } catch (e: Exception) {
            e.printStackTrace()
            callbacks.onMediaPickerError(MediaPickerError.Undefined(e), ImageSource.GALLERY)
        }
    }

    private fun onMediaReturnedFromCamera(context: Context, callbacks: Callbacks) {
        try {
            // A missing stored Uri throws and is reported as CantGetMedia through the catch, which
            // also skips the preference cleanup below.
            val lastImageURI = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(KEY_MEDIA_URI, null)
                    ?: throw IllegalArgumentException("lastImageUri is null")

            if (lastImageURI.isNotEmpty()) {
                val uri = Uri.parse(lastImageURI)

                // Drops the grants given to every capture app in createChooserIntent, now that the
                // file has been written.
                revokeWritePermission(context, uri)

                // Load file object from the path saved before capture
                val lastImagePath = PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(KEY_LAST_CAMERA_MEDIA, null)
                // A missing path makes File throw NullPointerException, reported as CantGetMedia.
                // The captured file is used in place, not copied, and is marked temporary since it
                // sits in the cache directory.
                val uriFile = File(lastImagePath)
                val mediaFileData = MediaFileData(
                        uriFile.name, uriFile, getMediaType(), true
                )

                callbacks.onMediaPicked(mEasyMediaFiles.singleFileList(mediaFileData), ImageSource.CAMERA)
            } else {
                callbacks.onMediaPickerError(MediaPickerError.CantGetMedia, ImageSource.CAMERA)
            }
            // Once both keys are cleared after a handled result, lastlyTakenButCanceledMedia
            // returns null.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .remove(KEY_LAST_CAMERA_MEDIA)
                    .remove(KEY_MEDIA_URI)
                    .apply()
        } catch (e: Exception) {
            e.printStackTrace()
            callbacks.onMediaPickerError(MediaPickerError.CantGetMedia, ImageSource.CAMERA)
        }
    }

    private fun revokeWritePermission(context: Context, uri: Uri) {
        context.revokeUriPermission(
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
    }

    /**
     * Removes three settings keys that are not among the KEY_PREFIX keys, so a pending capture Uri
     * or path stays stored.
     */
    fun clearConfiguration(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove("com.torleno.islearn.folder_name")
                .remove("com.torleno.islearn.easymedia.copy_taken_media")
                .remove("com.torleno.islearn.easymedia.copy_picked_media")
                .apply()
    }

    fun canDeviceHandleGallery(context: Context): Boolean {
        // True when some activity can handle the plain gallery pick intent for this subclass's
        // Uri.
        return plainGalleryPickerIntent().resolveActivity(context.packageManager) != null
    }

    /**
     * Returns the capture file saved by the last chooser launch if it still exists on disk; it
     * neither deletes the file nor clears the key. After a cancel the keys remain, so this finds
     * the empty file.
     */
    fun lastlyTakenButCanceledMedia(context: Context): File? {
        val lastMediaPath = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_LAST_CAMERA_MEDIA, null)
        val lastMedia = if (lastMediaPath != null) File(lastMediaPath) else null
        return if (lastMedia?.exists() == true) lastMedia else null
    }

    /**
     * Reads the display name and size for this Uri.
     *
     * @return The file data
     */
    private fun getFileDataFromURI(context: Context, contentUri: Uri): UriFileData {
        // If the query returns null, the defaults stay: an empty name and a size of 10, which
        // passes the size limit.
        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DISPLAY_NAME
        val columnSize = MediaStore.Images.Media.SIZE

        var name = ""
        var size: Long = 10
        try {
            cursor = context.contentResolver.query(
                    contentUri, null, null, null, null
            )
            if (cursor != null) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
                // display name or size column, and the gallery handler reports that as Undefined.
                val column_index = cursor.getColumnIndexOrThrow(column)
                val index_size = cursor.getColumnIndexOrThrow(columnSize)
                // The result of moveToFirst is not checked; on an empty cursor the reads that
                // follow throw.
                cursor.moveToFirst()
                name = cursor.getString(column_index)
                size = cursor.getLong(index_size)
            }
        } finally {
            cursor?.close()
        }
        return UriFileData(
                name, size
        )
    }

    protected fun currentTimeToFilename(): String {
        // hh is a 12-hour field, so times twelve hours apart format alike; createTempFile adds its
        // own random digits, so capture files still get distinct names.
        return DateFormat.format("yyyyMMdd_hhmmss", DateUtils.now.toInstant().toEpochMilli()).toString()
    }

    abstract fun getCameraFilenamePrefix(): String

    abstract fun getCameraFilenameSuffix(): String

    abstract fun getIntentAction(): String

    abstract fun getIntentType(): String

    abstract fun getGalleryUri(): Uri

    abstract fun getMediaType(): MediaType

    /**
     * Used only to decide whether a returned single Uri is the capture file, by substring match
     * against the stored Uri string.
     */
    abstract fun getFilePathFromContentUri(uri: Uri, context: Context): String?

    /**
     * Callbacks for delivering the results for easyphotos
     */
    interface Callbacks {
        // Called at the start of every handleActivityResult, before the request code is checked.
        fun onStartPickMedia()
        // Receives files already created or copied locally; source tells camera from gallery.
        fun onMediaPicked(mediaFiles: ArrayList<MediaFileData>, source: ImageSource)
        // source is null only for errors caught at the top level of handleActivityResult.
        fun onMediaPickerError(error: MediaPickerError, source: ImageSource?)
        fun onCanceled()
        // Called last in every handleActivityResult, after any result or error.
        fun onFinishPickMedia()
    }

    enum class ImageSource {
        GALLERY,
        DOCUMENTS,
        CAMERA
    }

    /**
     * Display name and byte size read from the provider's cursor; the name becomes the
     * MediaFileData name of a gallery pick.
     */
    data class UriFileData(val name: String, val size: Long)

}
