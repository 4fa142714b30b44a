/*
 * Puts the picker's buttons inside another screen and works with MediaPickerViewModel in both
 * directions. Each button starts a system contract: the camera permission request, the camera
 * capture, the content picker or the document picker. Each contract's result goes to the view
 * model. The view model answers through its event stream, which becomes a fragment result on the
 * parent's manager, a camera launch or a toast. Injection must come before super.onCreate and init
 * after it. The file types in the arguments decide both the view model's setup and which buttons
 * are visible.
 */
package com.torleno.islearn.feature_media_picker_impl.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.GetMultipleContents
import androidx.activity.result.contract.ActivityResultContracts.OpenMultipleDocuments
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreui.extensions.Permission
import com.torleno.islearn.coreui.extensions.hasPermission
import com.torleno.islearn.coreui.extensions.isPermissionAlreadyAsked
import com.torleno.islearn.coreui.extensions.openSettings
import com.torleno.islearn.coreui.extensions.showUnknownErrorToast
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_media_picker_api.domain.PickerType
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaPickerResult
import com.torleno.islearn.feature_media_picker_impl.R
import com.torleno.islearn.feature_media_picker_impl.databinding.FragmentMediaPickerBinding
import com.torleno.islearn.feature_media_picker_impl.di.IMediaPickerComponent
import com.torleno.islearn.feature_media_picker_impl.presentation.MediaPickerEvent
import com.torleno.islearn.feature_media_picker_impl.presentation.MediaPickerViewModel
import javax.inject.Inject

/**
 * The picker's buttons inside another screen: the camera, the system's photo, video and document
 * pickers. What is picked goes to the parent fragment (setEmbeddedMediaPickerResultListener).
 */
class MediaPickerEmbeddedFragment : BaseFragment(R.layout.fragment_media_picker) {

    companion object {
        private const val ARG_MAX_PICK_COUNT = "max_pick_count"
        private const val ARG_FILE_TYPES = "file_types"

        /**
         * PickerType values are stored as their enum names in a string array, which mFileTypes
         * turns back with valueOf; for example [IMAGE, FILE] is stored as the strings IMAGE and
         * FILE.
         */
        fun newInstance(maxPickCount: Int, fileTypes: List<PickerType>) = MediaPickerEmbeddedFragment().apply {
            arguments = bundleOf(ARG_MAX_PICK_COUNT to maxPickCount, ARG_FILE_TYPES to fileTypes.map { it.name }.toTypedArray())
        }
    }

    /**
     * Set by the injection in onCreate; openCamera reads and writes its
     * isCameraPermissionRequested flag to tell a first request from a later one.
     */
    @Inject
    lateinit var permissionSettings: PermissionsSettings

    private val mBinding by viewBindings(FragmentMediaPickerBinding::bind)
    private val mViewModel: MediaPickerViewModel by viewModels { IMediaPickerComponent.get().viewModelFactory }
    /**
     * The !! makes a fragment built without newInstance fail on first use; the lazy list is parsed
     * once and shared by onCreate and onViewCreated.
     */
    private val mFileTypes by lazy { requireArguments().getStringArray(ARG_FILE_TYPES)!!.map(PickerType::valueOf) }

    /**
     * A refusal does nothing here; the next tap runs openCamera again, which decides whether to
     * ask again or open the settings page.
     */
    private val mCameraPermission = registerForActivityResult(RequestPermission()) { isGranted ->
        if (isGranted) mViewModel.takePhoto()
    }
    /**
     * The contract's Boolean, whether the camera saved a picture to the uri, goes to the view
     * model unchanged.
     */
    private val mTakePicture = registerForActivityResult(TakePicture()) { mViewModel.onPhotoTaken(it) }
    /**
     * The photo and video buttons share this launcher, and only the MIME type given at launch
     * tells them apart; both pickers report through the same pick call.
     */
    private val mGetContents = registerForActivityResult(GetMultipleContents()) { mViewModel.pick(it) }
    private val mOpenDocuments = registerForActivityResult(OpenMultipleDocuments()) { mViewModel.pick(it) }
    /**
     * Used only to open the app's settings page, so the result is ignored.
     */
    private val mSettings = registerForActivityResult(StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // openCamera reads permissionSettings, so the field has to be set before any button can be
        // tapped.
        IMediaPickerComponent.get().inject(this)
        super.onCreate(savedInstanceState)
        // Runs on every creation, including a configuration change after which the view model
        // survives; MediaPickerFragment guards its own call with hasAccess.
        mViewModel.init(requireArguments().getInt(ARG_MAX_PICK_COUNT), mFileTypes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {
            // Both the camera and the gallery button depend on IMAGE; with an empty type list
            // every button is hidden.
            cameraButton.isVisible = PickerType.IMAGE in mFileTypes
            imageButton.isVisible = PickerType.IMAGE in mFileTypes
            videoButton.isVisible = PickerType.VIDEO in mFileTypes
            fileButton.isVisible = PickerType.FILE in mFileTypes
            cameraButton.setOnClickListener { openCamera() }
            imageButton.setOnClickListener { mGetContents.launch("image/*") }
            videoButton.setOnClickListener { mGetContents.launch("video/*") }
            fileButton.setOnClickListener { mOpenDocuments.launch(arrayOf("*/*")) }
        }
        // Picked is set on parentFragmentManager, so only a listener on the parent fragment's
        // manager receives it, and this fragment stays on screen.
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is MediaPickerEvent.Picked -> parentFragmentManager.setFragmentResult(MediaPickerResult.KEY, MediaPickerResult.bundle(event.files))
                is MediaPickerEvent.TakePhoto -> mTakePicture.launch(event.uri)
                is MediaPickerEvent.MaxCountReached -> toast(getString(R.string.warning_max_attachments, event.maxPickCount))
                // CantGetMedia is a single object, so it is matched by equality rather than with
                // is.
                MediaPickerEvent.CantGetMedia -> showUnknownErrorToast()
            }
        }
    }

    /**
     * The first time the camera permission is asked by the system; once refused for good, the
     * app's page in the system settings opens instead.
     */
    private fun openCamera() {
        // Traced: with the permission already granted, the photo starts at once. On the first tap
        // without it, the flag is false, so the system is asked and the flag is set. On later
        // taps, isPermissionAlreadyAsked decides between asking again and opening settings.
        when {
            hasPermission(Permission.CAMERA) -> mViewModel.takePhoto()
            !permissionSettings.isCameraPermissionRequested || isPermissionAlreadyAsked(Permission.CAMERA) -> {
                // The flag is set before launching, so after a refusal the next tap no longer
                // passes the first half of the condition.
                permissionSettings.isCameraPermissionRequested = true
                mCameraPermission.launch(Manifest.permission.CAMERA)
            }
            else -> mSettings.openSettings(requireContext())
        }
    }
}
