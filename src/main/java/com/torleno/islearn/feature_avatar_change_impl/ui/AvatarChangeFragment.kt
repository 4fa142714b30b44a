/*
 * Shows whatever AvatarChangeViewModel's state asks for, and turns taps into view model calls.
 * render maps the state's type onto the screen: Menu opens a bottom sheet, AskToDeleteDialog opens
 * an alert, and Thumbnail shows the crop container with its back handling. Any other type closes
 * both dialogs and hides the container. One-off events from the view model start the image picker,
 * the camera, the permission request, a toast or the progress bar. Each activity result goes back
 * to the view model, and the dialogs are kept in fields so a later state or onDestroyView can
 * close them.
 */
package com.torleno.islearn.feature_avatar_change_impl.ui

import android.Manifest
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.torleno.islearn.coreui.extensions.openSettings
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_avatar_change_impl.R
import com.torleno.islearn.feature_avatar_change_impl.databinding.FragmentAvatarChangeBinding
import com.torleno.islearn.feature_avatar_change_impl.databinding.FragmentChangeUserAvatarBottomSheetBinding
import com.torleno.islearn.feature_avatar_change_impl.di.IAvatarChangeComponent
import com.torleno.islearn.feature_avatar_change_impl.domain.AvatarError
import com.torleno.islearn.feature_avatar_change_impl.presentation.AvatarChangeEvent
import com.torleno.islearn.feature_avatar_change_impl.presentation.AvatarChangeViewModel
import com.torleno.islearn.feature_avatar_change_impl.presentation.state.AvatarChangeState
import com.torleno.islearn.feature_avatar_change_impl.presentation.state.AvatarPickerState
import javax.inject.Inject
import com.torleno.islearn.coreres.R as CoreResR

/**
 * The avatar change over its host's screen: the menu as a bottom sheet, the question before the
 * avatar is deleted, and the crop of a new photo, picked on the device or taken with the camera.
 * While hidden it lets every touch through to the host.
 */
class AvatarChangeFragment : BaseFragment(R.layout.fragment_avatar_change) {

    /**
     * Set by injection in onCreate before super.onCreate; handleEvent writes to it before each
     * camera permission request.
     */
    @Inject
    lateinit var permissionSettings: PermissionsSettings

    private val mBinding by viewBindings(FragmentAvatarChangeBinding::bind)
    /**
     * Built through the feature component's factory, so the view model and its state outlive a
     * recreation of the fragment.
     */
    private val mViewModel: AvatarChangeViewModel by viewModels { IAvatarChangeComponent.get().viewModelFactory }

    /**
     * Kept so that render can close the sheet when the state leaves Menu, and so showMenu can tell
     * it is already showing.
     */
    private var mMenu: BottomSheetDialog? = null
    private var mDeleteDialog: Dialog? = null
    /**
     * The bitmap last handed to the crop view. render compares it by identity, so rendering the
     * same state again does not reset the crop.
     */
    private var mShownPhoto: Bitmap? = null
    /**
     * Starts disabled. render enables it only while the crop is shown, so back then returns to the
     * default state; at other times the press goes on to the activity's other callbacks.
     */
    private val mCloseThumbnail = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = mViewModel.setDefaultState()
    }

    /**
     * A cancelled pick gives null and changes nothing.
     */
    private val mGetContent = registerForActivityResult(GetContent()) { uri -> uri?.let(mViewModel::createThumbnail) }
    /**
     * The camera writes into the Uri passed at launch, so success needs no Uri here; a cancelled
     * shot changes nothing.
     */
    private val mTakePicture = registerForActivityResult(TakePicture()) { isTaken -> if (isTaken) mViewModel.createThumbnail() }
    private val mCameraPermission = registerForActivityResult(RequestPermission()) { isGranted ->
        if (isGranted) mViewModel.onPermissionGranted() else showNoAccess()
    }
    private val mSettings = registerForActivityResult(StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        IAvatarChangeComponent.get().inject(this)
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, mCloseThumbnail)
        // Arguments go to the view model only on first creation, so a recreation keeps the state
        // it already holds.
        if (savedInstanceState == null) mViewModel.initArgs(requireArguments().getBoolean(ARG_SHOW_PICKER))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.fragmentContainer.run {
            toolbar.setNavigationOnClickListener { mViewModel.setDefaultState() }
            saveButton.setOnClickListener { mViewModel.saveAvatar(photoZoomView.getCroppedBitmap()) }
        }
        mViewModel.state.viewObserveWith(::render)
        mViewModel.event.viewObserveWith(::handleEvent)
    }

    override fun onDestroyView() {
        // Both dialogs are closed before their references go, so no window outlives the view.
        // mShownPhoto is cleared because the next view has a fresh crop view, which must receive
        // the photo again.
        mMenu?.dismiss()
        mDeleteDialog?.dismiss()
        mMenu = null
        mDeleteDialog = null
        mShownPhoto = null
        super.onDestroyView()
    }

    fun openMenu(canDeleteAvatar: Boolean) = mViewModel.openMenu(canDeleteAvatar)

    private fun render(state: AvatarChangeState) {
        val type = state.type
        // Dismissing, unlike cancelling, does not run the cancel listener, so closing the sheet
        // here does not call setDefaultState again.
        if (type is AvatarChangeState.Type.Menu) showMenu(type.canDeleteAvatar) else mMenu?.dismiss()
        if (type == AvatarChangeState.Type.AskToDeleteDialog) showDeleteDialog() else mDeleteDialog?.dismiss()
        val isThumbnail = type == AvatarChangeState.Type.Thumbnail
        mCloseThumbnail.isEnabled = isThumbnail
        mBinding.fragmentContainer.run {
            root.isVisible = isThumbnail
            val bitmap = state.thumbnailState.bitmap
            val isLoading = state.pickerState.type == AvatarPickerState.Type.LOADING
            // The photo is shown once decoded; until then the crop keeps the one before.
            if (isThumbnail && !isLoading && bitmap != null && bitmap !== mShownPhoto) {
                mShownPhoto = bitmap
                photoZoomView.setPhotoBitmap(bitmap)
                photoZoomView.placeTheImage()
            }
            // Example: a photo still decoding (LOADING) gives a disabled button and a visible
            // progress bar; CONTENT with no bitmap gives a disabled button and no progress bar.
            val isBusy = state.thumbnailState.isProgress || isLoading
            saveButton.isEnabled = !isBusy && bitmap != null
            saveButtonProgressBar.isVisible = isBusy
        }
    }

    private fun showMenu(canDeleteAvatar: Boolean) {
        // render runs on every state, so a sheet already on screen is kept rather than stacked.
        if (mMenu?.isShowing == true) return
        val binding = FragmentChangeUserAvatarBottomSheetBinding.inflate(layoutInflater)
        mMenu = BottomSheetDialog(requireContext()).apply {
            setContentView(binding.root)
            // Cancelling by back or by a tap outside returns to the default state.
            setOnCancelListener { mViewModel.setDefaultState() }
            binding.deletePhoto.isVisible = canDeleteAvatar
            binding.downloadFromDevice.setOnClickListener {
                // The state goes hidden first so the sheet closes, then the picker opens through
                // an event.
                mViewModel.setHiddenState()
                mViewModel.openPicker()
            }
            binding.makePhoto.setOnClickListener {
                mViewModel.setHiddenState()
                mViewModel.openCamera()
            }
            binding.deletePhoto.setOnClickListener { mViewModel.openDialog() }
            show()
        }
    }

    private fun showDeleteDialog() {
        if (mDeleteDialog?.isShowing == true) return
        mDeleteDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.warning_delete_profile_photo)
            .setMessage(R.string.warning_remove_avatar)
            .setPositiveButton(R.string.delete_avatar) { _, _ -> mViewModel.deleteUserAvatar() }
            .setNegativeButton(R.string.cancel_delete_avatar) { _, _ -> mViewModel.setDefaultState() }
            .setOnCancelListener { mViewModel.setDefaultState() }
            .show()
    }

    private fun handleEvent(event: AvatarChangeEvent) {
        when (event) {
            AvatarChangeEvent.OpenImagePicker -> mGetContent.launch("image/*")
            is AvatarChangeEvent.OpenCamera -> mTakePicture.launch(event.uri)
            AvatarChangeEvent.RequestCameraPermission -> {
                // The flag is stored before the system prompt opens, whatever the user then
                // answers.
                permissionSettings.isCameraPermissionRequested = true
                mCameraPermission.launch(Manifest.permission.CAMERA)
            }
            is AvatarChangeEvent.ShowError -> Toast.makeText(requireContext(), event.error.message, Toast.LENGTH_LONG).show()
            is AvatarChangeEvent.ShowRefresher -> mBinding.progressBar.isVisible = event.show
        }
    }

    private fun showNoAccess() {
        Snackbar.make(requireView(), R.string.no_access_to_file_system, Snackbar.LENGTH_LONG)
            .setAction(R.string.allow_access) { mSettings.openSettings(requireContext()) }
            .show()
    }

    /**
     * Used as a value, the when must cover every AvatarError, so a new error needs a string here
     * before the code compiles.
     */
    private val AvatarError.message: Int
        get() = when (this) {
            AvatarError.NoConnection -> CoreResR.string.no_internet_connection
            AvatarError.FileTooLarge -> R.string.message_wrong_file_size
            AvatarError.InvalidSize -> R.string.message_wrong_photo_size
            AvatarError.Unknown -> CoreResR.string.unknown_error
        }

    companion object {
        private const val ARG_SHOW_PICKER = "ARG_SHOW_PICKER"

        /**
         * onCreate reads ARG_SHOW_PICKER through requireArguments, so an instance built without
         * these arguments throws there.
         */
        fun newInstance(showPicker: Boolean) = AvatarChangeFragment().apply {
            arguments = bundleOf(ARG_SHOW_PICKER to showPicker)
        }
    }
}
