/*
 * Keeps one GalleryState in a StateFlow that the screen renders: the image list with at most one
 * entry flagged selected, the current position and the screen mode. The init block follows the
 * image source held by ImageSourceProvider. The gesture methods change the mode or the position,
 * and failed saves leave through a buffered channel as one-shot events.
 */
package com.torleno.islearn.feature_image_viewer_impl.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.GetAttachmentError
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.feature_image_viewer_api.Image
import com.torleno.islearn.feature_image_viewer_impl.domain.DownloadToGalleryUseCase
import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryState.ScreenMode
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Pages through the images of the source the viewer was opened on, starting at the chosen one; as
 * the source changes, the same image stays shown.
 */
class GalleryViewModel @Inject constructor(
    initialState: GalleryState,
    private val imageSourceProvider: ImageSourceProvider,
    private val downloadToGallery: DownloadToGalleryUseCase,
    private val navigator: IBaseNavigator,
) : ViewModel() {

    private val mState = MutableStateFlow(initialState)
    /**
     * Errors sent while nobody collects wait in the buffer; read as a flow, each one goes to a
     * single collector once and is not replayed.
     */
    private val mDownloadErrors = Channel<GetAttachmentError>(Channel.BUFFERED)

    val state: StateFlow<GalleryState> = mState.asStateFlow()

    /**
     * Why saving an image failed, for the screen to say.
     */
    val downloadErrors: Flow<GetAttachmentError> = mDownloadErrors.receiveAsFlow()

    init {
        viewModelScope.launch {
            val source = imageSourceProvider.source ?: return@launch
            // The first emission is placed at the image the viewer was opened on. Each later one
            // is placed at the image shown at that moment, so a refreshed source keeps the same
            // picture.
            var shownId = imageSourceProvider.selectedImageId
            var received = false
            source.observe().collect { images ->
                if (received) shownId = mState.value.currentImage?.id?.value
                received = true
                // For ids a, b, c and shownId b the position is 1. If b is gone or the id is null,
                // indexOfFirst gives -1 and coerceAtLeast turns it into 0, the first image.
                val position = images.indexOfFirst { it.id.value == shownId }.coerceAtLeast(0)
                mState.update { it.copy(images = images.select(position), currentPosition = position) }
            }
        }
    }

    fun selectImage(position: Int) {
        val state = mState.value
        // Repeating the shown position does nothing and emits no new state, and so does a position
        // outside the list, such as a fling past the last image.
        if (position == state.currentPosition || position !in state.images.indices) return
        mState.value = state.copy(images = state.images.select(position), currentPosition = position)
    }

    fun onClick() = mState.update {
        it.copy(screenMode = if (it.screenMode == ScreenMode.GALLERY) ScreenMode.FULL_SCREEN else ScreenMode.GALLERY)
    }

    fun onScale() = mState.update { it.copy(screenMode = ScreenMode.ZOOM) }

    fun onDoubleTap() = mState.update {
        it.copy(screenMode = if (it.screenMode == ScreenMode.ZOOM) ScreenMode.GALLERY else ScreenMode.ZOOM)
    }

    /**
     * In zoom, a fling to the left shows the next image and one to the right the previous.
     */
    fun onFling(toNext: Boolean) = selectImage(mState.value.currentPosition + if (toNext) 1 else -1)

    fun downloadToGallery() {
        val image = mState.value.currentImage ?: return
        viewModelScope.launch {
            // Only Error states reach the screen; every other DownloadState is dropped here.
            downloadToGallery(image).collect { state ->
                if (state is DownloadState.Error) mDownloadErrors.send(state.errorType)
            }
        }
    }

    fun close() = navigator.back()

    /**
     * Flags only the image at position: for position 2 of four images the flags read false, false,
     * true, false. GalleryImageDiffUtil turns this into SELECTED payloads for the old and the new
     * selection.
     */
    private fun List<Image>.select(position: Int) = mapIndexed { index, image -> image.copy(isSelected = index == position) }
}
