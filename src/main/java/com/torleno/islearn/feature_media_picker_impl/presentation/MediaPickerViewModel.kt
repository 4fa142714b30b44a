/*
 * Keeps the picker's single state and sends one-off events to the screen. init sets the limit and
 * file types. onAccessResult records permissions and starts loading the device's media the first
 * time access is granted. load fills the private file list and the directories. After each change,
 * updateItems rebuilds the visible grid from that list, the current directory and the selection.
 * pick, confirm and the camera flow end in a Picked event, and a copy failure sends CantGetMedia.
 */
package com.torleno.islearn.feature_media_picker_impl.presentation

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_ui_kit.compose.ComposeSingleStateViewModel
import com.torleno.islearn.feature_media_picker_api.domain.MediaDirectory
import com.torleno.islearn.feature_media_picker_api.domain.PickerItem
import com.torleno.islearn.feature_media_picker_api.domain.PickerType
import com.torleno.islearn.feature_media_picker_impl.utils.CreateCameraUriHelper
import com.torleno.islearn.feature_media_picker_impl.utils.FileHelper
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The picker's logic, shared by the full screen picker and the embedded buttons: the device's
 * photos and videos by folder, the numbered selection up to maxPickCount, the camera, and the
 * copies of what was picked that go to the caller.
 */
class MediaPickerViewModel @Inject constructor(
    private val navigator: IBaseNavigator,
    private val fileHelper: FileHelper,
    private val createCameraUriHelper: CreateCameraUriHelper,
) : ComposeSingleStateViewModel<MediaPickerState, MediaPickerEvent>(MediaPickerState()) {

    /**
     * All loaded media across folders; state.items holds only the filtered view that updateItems
     * derives from it.
     */
    private var mFiles = listOf<PickerItem.MediaFile>()
    /**
     * File for the photo being taken, kept from takePhoto until onPhotoTaken.
     */
    private var mCameraFile: File? = null

    fun init(maxPickCount: Int, fileTypes: List<PickerType>) {
        modifyState { copy(maxPickCount = maxPickCount, fileTypes = fileTypes) }
    }

    fun onAccessResult(isGranted: Boolean, isCameraGranted: Boolean) {
        // Read before the state changes, so load runs only when access goes from not granted to
        // granted and a repeated grant does not reload.
        val hadAccess = currentState().hasAccess == true
        modifyState { copy(hasAccess = isGranted, isCameraGranted = isCameraGranted) }
        // Runs on denial too, so the grid drops the files and keeps only the camera tile.
        updateItems()
        if (isGranted && !hadAccess) load()
    }

    fun onCameraAccessResult(isGranted: Boolean) {
        modifyState { copy(isCameraGranted = isGranted) }
        updateItems()
        // A granted camera permission goes straight on to taking the photo.
        if (isGranted) takePhoto()
    }

    fun selectDirectory(directory: MediaDirectory) {
        modifyState { copy(directory = directory) }
        updateItems()
    }

    fun toggle(file: PickerItem.MediaFile) {
        val selected = currentState().selected
        when {
            // Tapping a selected file removes it, and any other file is added unless the limit is
            // reached. With maxPickCount 3 and three selected, a fourth tap only sends
            // MaxCountReached(3).
            selected.any { it.uri == file.uri } -> modifyState { copy(selected = selected.filterNot { it.uri == file.uri }) }
            selected.size >= currentState().maxPickCount -> event(MediaPickerEvent.MaxCountReached(currentState().maxPickCount))
            else -> modifyState { copy(selected = selected + file) }
        }
        // Rebuilds items so each tile's selectedIndex follows the new selection order.
        updateItems()
    }

    fun takePhoto() {
        val (file, uri) = createCameraUriHelper.create()
        mCameraFile = file
        event(MediaPickerEvent.TakePhoto(uri))
    }

    fun onPhotoTaken(isSaved: Boolean) {
        // Clearing the pending file before acting turns a second call into a no-op.
        val file = mCameraFile ?: return
        mCameraFile = null
        // An empty file counts as no photo and is deleted rather than handed on.
        if (isSaved && file.length() > 0) {
            event(MediaPickerEvent.Picked(listOf(fileHelper.cameraFile(file))))
        } else {
            file.delete()
        }
    }

    /**
     * Files the system's gallery or document picker returned; past maxPickCount the first ones are kept.
     */
    fun pick(uris: List<Uri>) {
        if (uris.isEmpty()) return
        val maxPickCount = currentState().maxPickCount
        // With a limit of 2 and five URIs, the event fires and the first two are still copied.
        if (uris.size > maxPickCount) event(MediaPickerEvent.MaxCountReached(maxPickCount))
        copy(uris.take(maxPickCount))
    }

    fun confirm() {
        // Files without a URI are dropped, and the URI list keeps the selection order.
        copy(currentState().selected.mapNotNull { it.uri })
    }

    fun back() {
        navigator.back()
    }

    private fun copy(uris: List<Uri>) {
        // Nothing to copy sends no event, so confirming an empty selection does nothing.
        if (uris.isEmpty()) return
        viewModelScope.launch {
            // Any failure while copying is logged and reported as CantGetMedia.
            runCatching { fileHelper.copyToCache(uris) }
                .onSuccess { event(MediaPickerEvent.Picked(it)) }
                .onFailure {
                    Timber.e(it)
                    event(MediaPickerEvent.CantGetMedia)
                }
        }
    }

    private fun load() {
        modifyState { copy(isLoading = true) }
        viewModelScope.launch {
            // Uses the file types in the state at this moment, so init should run before the first
            // onAccessResult; the directories are derived from the same list and the first one
            // becomes current.
            mFiles = fileHelper.loadMediaFiles(currentState().fileTypes)
            val directories = fileHelper.directories(currentState().fileTypes, mFiles)
            modifyState { copy(isLoading = false, directories = directories, directory = directories.firstOrNull()) }
            updateItems()
        }
    }

    private fun updateItems() {
        val state = currentState()
        // The camera tile is added only when images are allowed and always comes first; it carries
        // whether camera permission is held.
        val camera = PickerItem.Camera(state.isCameraGranted).takeIf { PickerType.IMAGE in state.fileTypes }
        // Files appear only with read access, and only those that fileHelper places in the current
        // directory.
        val files = if (state.hasAccess == true) mFiles.filter { fileHelper.isIn(it, state.directory) } else emptyList()
        // selectedIndex is the file's position in the selection, or -1 when it is not selected;
        // MediaTile shows the position plus one.
        val items = listOfNotNull(camera) + files.map { file ->
            file.copy(selectedIndex = state.selected.indexOfFirst { it.uri == file.uri })
        }
        modifyState { copy(items = items) }
    }
}
