/*
 * Drives the avatar change screen: choosing a gallery image or camera photo, decoding it into a
 * thumbnail bitmap, then saving or deleting the avatar through use cases and refreshing the
 * profile. Lasting UI data goes through modifyState, while one-off actions such as opening the
 * picker or camera are sent with event. Errors are emitted into a shared flow and throttled by
 * ERROR_DELAY before they become ShowError events. A LOADING picker type marks a running decode
 * and blocks new thumbnail or camera requests until createBitmap sets CONTENT.
 */
package com.torleno.islearn.feature_avatar_change_impl.presentation

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.extensions.throttleFirst
import com.torleno.islearn.feature_avatar_change_impl.domain.AvatarError
import com.torleno.islearn.feature_avatar_change_impl.domain.AvatarResult
import com.torleno.islearn.feature_avatar_change_impl.domain.DeleteUserAvatarUseCase
import com.torleno.islearn.feature_avatar_change_impl.domain.UpdateAvatarUseCase
import com.torleno.islearn.feature_avatar_change_impl.presentation.state.AvatarChangeState
import com.torleno.islearn.feature_avatar_change_impl.presentation.state.AvatarPickerState
import com.torleno.islearn.feature_avatar_change_impl.presentation.state.ThumbnailState
import com.torleno.islearn.feature_avatar_change_impl.ui.PermissionService
import com.torleno.islearn.feature_avatar_change_impl.utils.CreateUriHelper
import com.torleno.islearn.feature_avatar_change_impl.utils.FileHelper
import com.torleno.islearn.feature_profile_api.IRefreshProfileUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AvatarChangeViewModel @Inject internal constructor(
    initialState: AvatarChangeState,
    private val deleteAvatar: DeleteUserAvatarUseCase,
    private val updateAvatar: UpdateAvatarUseCase,
    private val refreshAvatar: IRefreshProfileUseCase,
    private val permissionService: PermissionService,
    private val createUriHelper: CreateUriHelper,
    internal val fileHelper: FileHelper,
    private val coroutineContextProvider: CoroutineContextProvider,
) : SingleStateViewModel<AvatarChangeState, AvatarChangeEvent>(initialState) {
    companion object {
        /**
         * Throttle window for error events, in milliseconds (3 seconds).
         */
        private const val ERROR_DELAY = 3_000L
    }

    /**
     * Latest decode job, kept so setDefaultState can cancel it; each createThumbnail call replaces
     * it.
     */
    private var mCreateBitmapJob: Job? = null

    /**
     * Has no replay, so only the collector started in init receives errors.
     */
    private val mErrorFlow = MutableSharedFlow<AvatarChangeEvent.ShowError>()

    init {
        // Collected for the lifetime of viewModelScope, so every sendError passes through this
        // throttle.
        mErrorFlow
            .throttleFirst(ERROR_DELAY)
            .onEach { event(it) }
            .launchIn(viewModelScope)
    }

    /**
     * A false flag leaves the screen unchanged.
     */
    fun initArgs(showPicker: Boolean) {
        if (showPicker) openPicker()
    }

    /**
     * Builds the thumbnail from the saved camera photo uri, if there is one.
     */
    fun createThumbnail(): Unit? = CurrentState.cameraPhotoUriDraft?.let { createThumbnail(it) }

    /**
     * Returns early while a decode is running. A Hidden screen switches to Thumbnail at once; any
     * other type, such as Menu(true), stays until createBitmap sets Thumbnail.
     */
    fun createThumbnail(uri: Uri) {
        if (CurrentState.pickerState.type == AvatarPickerState.Type.LOADING) return
        val type = if (CurrentState.type == AvatarChangeState.Type.Hidden) {
            AvatarChangeState.Type.Thumbnail
        } else {
            CurrentState.type
        }

        modifyState {
            it.copy(
                pickerState = it.pickerState.copy(type = AvatarPickerState.Type.LOADING),
                type = type,
            )
        }

        createBitmap(uri)
    }

    fun openMenu(canDeleteAvatar: Boolean) {
        modifyState { it.copy(type = AvatarChangeState.Type.Menu(canDeleteAvatar)) }
    }

    fun setDefaultState() {
        // Cancelling first stops a pending decode from writing its bitmap into the fresh default
        // state.
        mCreateBitmapJob?.cancel()
        modifyState { AvatarChangeState.default() }
    }

    fun setHiddenState() {
        modifyState { it.copy(type = AvatarChangeState.Type.Hidden) }
    }

    fun openDialog() {
        modifyState { it.copy(type = AvatarChangeState.Type.AskToDeleteDialog) }
    }

    fun openPicker() {
        event { AvatarChangeEvent.OpenImagePicker }
    }

    fun openCamera() {
        val state = CurrentState
        // Same loading guard as createThumbnail, so the camera cannot open during a decode.
        if (state.pickerState.type == AvatarPickerState.Type.LOADING) return
        if (permissionService.isCameraPermissionGranted()) {
            // The uri is saved as cameraPhotoUriDraft so the no-argument createThumbnail can
            // decode the photo once the camera returns.
            val uri = createUriHelper.createUri()
            modifyState {
                it.copy(
                    thumbnailState = it.thumbnailState.copy(uri = uri),
                    cameraPhotoUriDraft = uri,
                )
            }
            event { AvatarChangeEvent.OpenCamera(uri) }
        } else {
            event { AvatarChangeEvent.RequestCameraPermission }
        }
    }

    fun onPermissionGranted() {
        // Checks the permission again, so a denied request opens nothing and asks no second time.
        if (permissionService.isCameraPermissionGranted()) openCamera()
    }

    /**
     * The state is reset after both results. refreshUserAvatar runs in its own coroutine, so the
     * reset does not wait for the profile refresh.
     */
    fun deleteUserAvatar() = viewModelScope.launch {
        when (val result = deleteAvatar()) {
            is AvatarResult.Error -> sendError(result.error)
            is AvatarResult.Success -> refreshUserAvatar()
        }
        setDefaultState()
    }

    fun isThumbnailOpened(): Boolean {
        return CurrentState.type == AvatarChangeState.Type.Thumbnail
    }

    fun saveAvatar(bitmap: Bitmap) = viewModelScope.launch {
        setButtonProgress(isProgress = true)

        when (val result = updateAvatar(bitmap)) {
            is AvatarResult.Error -> sendError(result.error)
            is AvatarResult.Success -> {
                // Only success leaves the thumbnail; after an error it stays open so the user can
                // retry.
                setDefaultState()
                refreshUserAvatar()
            }
        }

        // Runs after either result; on success it clears progress on the default thumbnail state.
        setButtonProgress(isProgress = false)
    }

    private fun createBitmap(uri: Uri) {
        mCreateBitmapJob = viewModelScope.launch {
            // Decoding runs on the io context. If the job is cancelled meanwhile, withContext
            // throws on return and the state is not modified.
            val bitmap = withContext(coroutineContextProvider.io) { fileHelper.createBitmapFromUri(uri) }

            modifyState {
                // The uri is set here as well because gallery uris are not stored before decoding.
                val thumbnailState = it.thumbnailState.copy(bitmap = bitmap, uri = uri)
                val pickerState = it.pickerState.copy(type = AvatarPickerState.Type.CONTENT)
                it.copy(
                    pickerState = pickerState,
                    thumbnailState = thumbnailState,
                    type = AvatarChangeState.Type.Thumbnail,
                )
            }
        }
    }

    /**
     * emit is a suspend call, so it is launched here and callers need not suspend.
     */
    private fun sendError(error: AvatarError) = viewModelScope.launch {
        mErrorFlow.emit(AvatarChangeEvent.ShowError(error))
    }

    private fun refreshUserAvatar() = viewModelScope.launch {
        // The refresher is shown before refreshAvatar and hidden once it returns.
        event(AvatarChangeEvent.ShowRefresher(show = true))
        refreshAvatar()
        event(AvatarChangeEvent.ShowRefresher(show = false))
    }

    /**
     * Changes only the progress flag and keeps the bitmap and uri.
     */
    private fun setButtonProgress(isProgress: Boolean) {
        modifyState {
            val thumbnailState = it.thumbnailState.copy(isProgress = isProgress)
            it.copy(thumbnailState = thumbnailState)
        }
    }
}
