/*
 * Runs the full-screen picker in Compose on top of MediaPickerViewModel, whose state drives both
 * the content and the permission checks. On its first creation it sets the view model up from the
 * arguments. On its first view creation it either reports current media and camera access or
 * requests the media permissions, and onResume reports access again later. Taps reach the view
 * model or a system contract through onItemClick and allowAccess. Events come back as a fragment
 * result on the activity's manager followed by back(), a camera launch or a toast. A null
 * hasAccess marks the state before the first access check and gates both setup steps.
 */
package com.torleno.islearn.feature_media_picker_impl.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.OpenMultipleDocuments
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.compose.runtime.Composable
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_ui_kit.fragments.BaseComposeFragment
import com.torleno.islearn.coreui.extensions.openSettings
import com.torleno.islearn.coreui.extensions.showUnknownErrorToast
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.feature_media_picker_api.domain.PickerItem
import com.torleno.islearn.feature_media_picker_api.domain.PickerType
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaPickerResult
import com.torleno.islearn.feature_media_picker_impl.R
import com.torleno.islearn.feature_media_picker_impl.di.IMediaPickerComponent
import com.torleno.islearn.feature_media_picker_impl.presentation.MediaPickerEvent
import com.torleno.islearn.feature_media_picker_impl.presentation.MediaPickerViewModel

/**
 * The full screen picker: the device's photos and videos by folder, the camera and the system's
 * document picker. What is picked goes to the opening screen (setMediaPickerResultListener) and the
 * picker closes.
 */
class MediaPickerFragment : BaseComposeFragment() {

    companion object {
        private const val ARG_MAX_PICK_COUNT = "max_pick_count"
        private const val ARG_FILE_TYPES = "file_types"

        fun newInstance(maxPickCount: Int, fileTypes: List<PickerType>) = MediaPickerFragment().apply {
            arguments = bundleOf(ARG_MAX_PICK_COUNT to maxPickCount, ARG_FILE_TYPES to fileTypes.map { it.name }.toTypedArray())
        }
    }

    private val mViewModel: MediaPickerViewModel by viewModels { IMediaPickerComponent.get().viewModelFactory }

    /**
     * Computed on every read from the view model's file types, so it must not be read before init.
     * Before Android 13, one storage permission covers everything; from 13 on there is one
     * permission per media type and FILE needs none. For example [IMAGE, FILE] gives
     * [READ_MEDIA_IMAGES], and [FILE] alone gives an empty list.
     */
    private val mMediaPermissions
        get() = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> mViewModel.state.value.fileTypes.mapNotNull {
                when (it) {
                    PickerType.IMAGE -> Manifest.permission.READ_MEDIA_IMAGES
                    PickerType.VIDEO -> Manifest.permission.READ_MEDIA_VIDEO
                    PickerType.FILE -> null
                }
            }
        }

    /**
     * Whatever the dialog returns, updateAccess reads the real grant state again instead of using
     * the returned map.
     */
    private val mAccess = registerForActivityResult(RequestMultiplePermissions()) { updateAccess() }
    /**
     * The camera answer goes to the view model, which decides what follows.
     */
    private val mCameraPermission = registerForActivityResult(RequestPermission()) { mViewModel.onCameraAccessResult(it) }
    private val mTakePicture = registerForActivityResult(TakePicture()) { mViewModel.onPhotoTaken(it) }
    private val mOpenDocuments = registerForActivityResult(OpenMultipleDocuments()) { mViewModel.pick(it) }
    /**
     * Only opens the settings page; onResume picks up any change made there.
     */
    private val mSettings = registerForActivityResult(StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hasAccess is still null only before the first access report, so a view model kept across
        // recreation is not initialised twice.
        if (mViewModel.state.value.hasAccess == null) {
            val fileTypes = requireArguments().getStringArray(ARG_FILE_TYPES)!!.map(PickerType::valueOf)
            mViewModel.init(requireArguments().getInt(ARG_MAX_PICK_COUNT), fileTypes)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is MediaPickerEvent.Picked -> {
                    // Set on the activity's supportFragmentManager, so the listener has to be
                    // registered there; back() then closes the picker through the view model.
                    requireActivity().supportFragmentManager.setFragmentResult(MediaPickerResult.KEY, MediaPickerResult.bundle(event.files))
                    mViewModel.back()
                }
                is MediaPickerEvent.TakePhoto -> mTakePicture.launch(event.uri)
                is MediaPickerEvent.MaxCountReached -> toast(getString(R.string.warning_max_attachments, event.maxPickCount))
                MediaPickerEvent.CantGetMedia -> showUnknownErrorToast()
            }
        }
        // Only for the first check. If access is already granted it is reported at once; otherwise
        // the request's callback reports it. With [FILE] alone the list is empty, so isGranted is
        // true and no dialog appears.
        if (mViewModel.state.value.hasAccess == null) {
            if (isGranted(mMediaPermissions)) updateAccess() else mAccess.launch(mMediaPermissions.toTypedArray())
        }
    }

    /**
     * While the first request is still open, hasAccess stays null, so nothing is reported until
     * its callback runs.
     */
    override fun onResume() {
        super.onResume()
        // Access may have been given in the system settings meanwhile.
        if (mViewModel.state.value.hasAccess != null) updateAccess()
    }

    /**
     * The lambda reads state.value each time it runs and passes view model methods and this
     * fragment's launchers as callbacks.
     */
    override fun createContent(): @Composable () -> Unit = {
        MediaPickerContent(
            state = mViewModel.state.value,
            onCancel = mViewModel::back,
            onSelectDirectory = mViewModel::selectDirectory,
            onItemClick = ::onItemClick,
            onAllowAccess = ::allowAccess,
            onPickFiles = { mOpenDocuments.launch(arrayOf("*/*")) },
            onConfirm = mViewModel::confirm,
        )
    }

    /**
     * A camera item carries its own grant flag; when the flag is false, the permission is
     * requested and onCameraAccessResult handles the answer.
     */
    private fun onItemClick(item: PickerItem) {
        when (item) {
            is PickerItem.MediaFile -> mViewModel.toggle(item)
            is PickerItem.Camera ->
                if (item.isGranted) mViewModel.takePhoto() else mCameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Asks again while the system still shows its request; after a refusal for good, the app's page
     * in the system settings opens.
     */
    private fun allowAccess() {
        // Read once, so the check and the launch use the same list.
        val permissions = mMediaPermissions
        // shouldShowRequestPermissionRationale is false both before the first request and after a
        // refusal for good, and any over an empty list is false. So with FILE alone this always
        // opens settings.
        if (permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it) }) {
            mAccess.launch(permissions.toTypedArray())
        } else {
            mSettings.openSettings(requireContext())
        }
    }

    /**
     * Media access and camera access are reported separately; for example, photos allowed and
     * camera refused gives (true, false).
     */
    private fun updateAccess() =
        mViewModel.onAccessResult(isGranted(mMediaPermissions), isGranted(listOf(Manifest.permission.CAMERA)))

    /**
     * all over an empty list is true, so asking for no permissions counts as granted.
     */
    private fun isGranted(permissions: List<String>) = permissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }
}
