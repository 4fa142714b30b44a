/*
 * Lets the conversation screen pick images, videos or documents and turns the chosen files into
 * PickedAttachment lists. The pick methods only post a StartPickEvent; the observing fragment runs
 * its lambda, which checks permissions and opens a picker from that fragment. The fragment's
 * activity result must then be passed to handleResult. On RESULT_OK, handleResult sends results
 * with the document request code to the document converters and all other codes to the last used
 * EasyMedia picker, inside the scope given by setScope. The finished list goes to whichever
 * listener is set at that moment, so setScope and setOnResultListener must be called before
 * results arrive.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.filePicker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LiveData
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.easymediapicker.EasyImage
import com.torleno.islearn.easymediapicker.EasyMedia
import com.torleno.islearn.easymediapicker.EasyVideo
import com.torleno.islearn.easymediapicker.MediaFileData
import com.torleno.islearn.easymediapicker.MediaPickerError
import com.torleno.islearn.feature_messaging_api.infrastructure.FilePickerResult
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.app.conversation.AttachmentUploadState
import com.torleno.islearn.feature_messaging_impl.app.conversation.IFilePicker
import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachment
import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachmentSource
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversationList.attachmentType
import com.nbsp.materialfilepicker.MaterialFilePicker
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import permissions.dispatcher.ktx.withPermissionsCheck
import timber.log.Timber

/**
 * The context reads document names through DocumentFile and is handed to the EasyMedia picker when
 * it decodes a result.
 */
class FilePicker(private val context: Context) : IFilePicker {

    /**
     * Stays null until setScope is called, and while it is null the safe call in handleResult
     * drops every result without notice.
     */
    private var mScope: CoroutineScope? = null

    override val startPickFilesEvent: LiveData<StartPickEvent> by uiLazy { mStartPickFilesEvent }
    private val mStartPickFilesEvent = SingleLiveEvent<StartPickEvent>()
    /**
     * Starts as a no-op, so results that arrive before a listener is set are converted and then
     * discarded.
     */
    private var mOnResultListener: (List<PickedAttachment>) -> Unit = {}
    /**
     * Records whether EasyImage or EasyVideo opened the last chooser, so the result goes back to
     * that same picker. It is null until a chooser opens and is never cleared afterwards.
     */
    private var mLastEasyMediaPicker: EasyMedia? = null

    companion object {
        /**
         * Both document pickers use this code, and handleResult sends every other request code to
         * EasyMedia.
         */
        private const val GET_DOCUMENT_REQUEST_CODE = 1
        private const val DOC_PICKER_ROOT_PATH = "/storage/"
        private const val EXTENSION_FILE_DELIMITER = "."
    }

    /**
     * When a fragment runs the posted event, it asks for storage and camera permissions. A
     * rationale is accepted at once, and a denial or a never-ask-again answer shows a short toast.
     */
    override fun pickImage(count: Int) {
        mStartPickFilesEvent.value = StartPickEvent { fragment ->
            fragment.withPermissionsCheck(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                onShowRationale = {
                    it.proceed()
                },
                onPermissionDenied = {
                    Toast.makeText(fragment.requireActivity(), "Denied", Toast.LENGTH_SHORT).show()
                },
                onNeverAskAgain = {
                    Toast.makeText(fragment.requireActivity(), "Never ask", Toast.LENGTH_SHORT)
                        .show()
                },
            ) {
                // If the fragment is detached, the chooser is not opened and the previous picker
                // stays recorded.
                val activity = fragment.activity ?: return@withPermissionsCheck
                val chooserTitle =
                    fragment.resources.getString(R.string.choose_photo)
                // This must be set before the chooser opens, because getEasyMediaAttachments reads
                // it when the result comes back.
                mLastEasyMediaPicker = EasyImage
                EasyImage.openChooserWithGallery(activity, chooserTitle)
            }
        }
    }

    /**
     * Follows the same flow as pickImage, but there are no denial callbacks, so a refused
     * permission shows nothing.
     */
    override fun pickVideo(count: Int) {
        mStartPickFilesEvent.value = StartPickEvent { fragment ->
            fragment.withPermissionsCheck(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                onShowRationale = {
                    it.proceed()
                },
            ) {
                val activity = fragment.activity ?: return@withPermissionsCheck
                val chooserTitle =
                    fragment.resources.getString(R.string.choose_photo)
                mLastEasyMediaPicker = EasyVideo
                EasyVideo.openChooserWithGallery(activity, chooserTitle)
            }
        }
    }

    /**
     * On API 29 and above, the system document picker is started without any permission request.
     * Below that, MaterialFilePicker starts after storage permission is granted. Both paths share
     * one request code, and getMaterialFilePickerAttachments applies the same version test to
     * choose the matching decoder.
     */
    override fun pickDocs(count: Int) {
        mStartPickFilesEvent.value = StartPickEvent { fragment ->
            if (Build.VERSION.SDK_INT >= 29) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra("android.provider.extra.INITIAL_URI", DOC_PICKER_ROOT_PATH)
                fragment.startActivityForResult(intent, GET_DOCUMENT_REQUEST_CODE)
            } else {
                fragment.withPermissionsCheck(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    onShowRationale = {
                        it.proceed()
                    },
                ) {
                    // The library picker is started from the fragment with the root path, a title,
                    // a close menu and the shared request code.
                    MaterialFilePicker()
                        .withSupportFragment(fragment)
                        .withFilterDirectories(false)
                        .withRootPath(DOC_PICKER_ROOT_PATH)
                        .withTitle(fragment.resources.getString(R.string.doc_picker_title))
                        .withCloseMenu(true)
                        .withRequestCode(GET_DOCUMENT_REQUEST_CODE)
                        .start()
                }
            }
        }
    }

    override fun setOnResultListener(listener: (List<PickedAttachment>) -> Unit) {
        mOnResultListener = listener
    }

    override fun removeOnResultListener() {
        // Results that arrive after this call reach a no-op and are lost.
        mOnResultListener = {}
    }

    /**
     * A result that is not RESULT_OK, such as a cancel, ends the coroutine without calling the
     * listener at all, rather than passing it an empty list.
     */
    override fun handleResult(result: FilePickerResult) {
        mScope?.launch {
            val requestCode = result.requestCode
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode != Activity.RESULT_OK) {
                return@launch
            }
            val mediaAttachments = if (requestCode == GET_DOCUMENT_REQUEST_CODE) {
                getMaterialFilePickerAttachments(requestCode, data)
            } else {
                getEasyMediaAttachments(requestCode, resultCode, data)
            }
            // The listener is read only after conversion finishes, so a listener replaced during
            // the suspension receives the result.
            mOnResultListener.invoke(mediaAttachments.toMutableList())
        }
    }

    /**
     * This is not part of IFilePicker, so the owner must call it on the concrete class before any
     * result is handled.
     */
    fun setScope(scope: CoroutineScope) {
        mScope = scope
    }

    // Suspends until the last used EasyMedia picker reports the outcome through its callbacks
    private suspend fun getEasyMediaAttachments(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): List<PickedAttachment> = withContext(Dispatchers.IO) {
        // Bridges EasyMedia's callback API to a suspension. The coroutine waits until one of the
        // callbacks below resumes or cancels it.
        suspendCancellableCoroutine { continuation ->
            val picker = mLastEasyMediaPicker
            // If no chooser was ever opened, the function returns an empty list instead of
            // suspending forever.
            if (picker != null) {
                picker.handleActivityResult(
                    requestCode,
                    resultCode,
                    data,
                    context,
                    object : EasyMedia.Callbacks {
                        override fun onMediaPicked(
                            mediaFiles: ArrayList<MediaFileData>,
                            source: EasyMedia.ImageSource
                        ) {
                            Timber.d("onMediaPicked")
                            // Each picked file becomes a local attachment. The File helpers split
                            // the name at the last dot, so "img.photo.jpg" gives "img.photo" and
                            // "jpg".
                            continuation.resume(mediaFiles.map { mediaFile ->
                                PickedAttachment(
                                    source = PickedAttachmentSource.Local(mediaFile.file.path),
                                    type = mediaFile.file.name.attachmentType(),
                                    state = AttachmentUploadState.NotStarted,
                                    fileName = mediaFile.file.name,
                                    nameWithoutExtension = mediaFile.file.nameWithoutExtension,
                                    extension = mediaFile.file.extension
                                )
                            })
                        }

                        override fun onMediaPickerError(
                            error: MediaPickerError,
                            source: EasyMedia.ImageSource?
                        ) {
                            Timber.d("onMediaPickerError")
                            continuation.resume(emptyList())
                        }

                        override fun onCanceled() {
                            Timber.d("onCanceled")
                            // Delete last taken picture
                            picker.lastlyTakenButCanceledMedia(context)?.delete()
                            continuation.resume(emptyList())
                        }

                        override fun onStartPickMedia() {}

                        override fun onFinishPickMedia() {
                            Timber.d("onFinishPickMedia")
                            // If this fires before any resume, it cancels the coroutine started by
                            // handleResult, so the listener is not called. If it fires after a
                            // resume, the continuation has already completed and the cancel has no
                            // effect.
                            continuation.cancel()
                        }
                    })
            } else {
                Timber.d("mLastEasyMediaPicker is null")
                continuation.resume(emptyList())
            }
        }
    }

    /**
     * Called from handleResult, the request code always matches, so the empty branch only applies
     * to other callers.
     */
    private fun getMaterialFilePickerAttachments(requestCode: Int, data: Intent?) =
        if (requestCode != GET_DOCUMENT_REQUEST_CODE) {
            emptyList()
        } else {
            if (Build.VERSION.SDK_INT >= 29)
                getMaterialFilePickerAttachmentsForScopedStorage(data)
            else
                getMaterialFilePickerAttachmentsForLegacyStorage(data)
        }

    private fun getMaterialFilePickerAttachmentsForScopedStorage(data: Intent?): List<PickedAttachment> {
        // A missing Intent or missing data URI yields an empty list.
        val fileAttachmentUri = data?.data ?: return emptyList()

        val documentFile =
            DocumentFile.fromSingleUri(context, fileAttachmentUri) ?: return emptyList()

        // A document with no name gives no attachment, because the name is needed for the type and
        // extension.
        val fileName = documentFile.name ?: return emptyList()
        return listOf(
            PickedAttachment(
                source = PickedAttachmentSource.Local(fileAttachmentUri.toString()),
                type = fileName.attachmentType(),
                state = AttachmentUploadState.NotStarted,
                fileName = fileName,
                nameWithoutExtension = fileName.substringBeforeLast(EXTENSION_FILE_DELIMITER),
                extension = fileName.substringAfterLast(EXTENSION_FILE_DELIMITER)
            )
        )
    }

    private fun getMaterialFilePickerAttachmentsForLegacyStorage(data: Intent?): List<PickedAttachment> {
        // MaterialFilePicker returns the chosen path in this extra, and without it there is no
        // attachment.
        val filePath = data?.getStringExtra("result_file_path")
            ?: return emptyList()
        // Constructing the File only parses the path. Its extension is "" when the name has no
        // dot, for example "notes" gives "notes" and "".
        val file = File(filePath)
        return listOf(
            PickedAttachment(
                source = PickedAttachmentSource.Local(file.path),
                type = file.name.attachmentType(),
                state = AttachmentUploadState.NotStarted,
                fileName = file.name,
                nameWithoutExtension = file.nameWithoutExtension,
                extension = file.extension
            )
        )
    }
}
