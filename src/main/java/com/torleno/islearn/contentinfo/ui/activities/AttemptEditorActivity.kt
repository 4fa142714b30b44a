/*
 * Lets the user edit a homework attempt: a comment text plus photo and video attachments, which
 * are then sent. The view model is built from the screen data that the legacy navigator holds, and
 * its observable events drive the views, the send menu item, error messages and leaving the
 * screen. User actions go to the interactor that the view model exposes, and the interactor
 * observes only between onResume and onPause. Picking media first checks permissions and then
 * opens a chooser. The chosen media type is remembered across recreation, and the result is
 * handled off the main thread by the matching media library.
 */
package com.torleno.islearn.contentinfo.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.di.ContentInfoDiCompanion
import com.torleno.islearn.contentinfo.di.HomeworkInteractorFactory
import com.torleno.islearn.contentinfo.domain.attempts.ScreenAttemptEditor
import com.torleno.islearn.contentinfo.interactors.IAttemptEditorInteractor
import com.torleno.islearn.contentinfo.ui.ProgressActivityDelegate
import com.torleno.islearn.contentinfo.ui.WaitPleaseActivityDelegate
import com.torleno.islearn.contentinfo.ui.adapters.homework.AttemptEditorAttachmentsAdapter
import com.torleno.islearn.contentinfo.viewmodel.AttemptEditorViewModel
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.corefeature.ui.ErrorActivityDelegate
import com.torleno.islearn.corefeature.ui.IActivityDelegate
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.extensions.context
import com.torleno.islearn.coreui.extensions.enabledAlpha
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreui.extensions.showKeyboard
import com.torleno.islearn.coreui.extensions.stringRes
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.easymediapicker.EasyImage
import com.torleno.islearn.easymediapicker.EasyMedia
import com.torleno.islearn.easymediapicker.EasyVideo
import com.torleno.islearn.easymediapicker.MediaFileData
import com.torleno.islearn.easymediapicker.MediaPickerError
import com.torleno.islearn.easypermissions.AfterPermissionGranted
import com.torleno.islearn.easypermissions.AppSettingsDialog
import com.torleno.islearn.easypermissions.EasyPermissions

import kotlinx.android.synthetic.main.activity_edit_attempt.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync

class AttemptEditorActivity : CompositeActivity(R.layout.activity_edit_attempt), EasyPermissions.PermissionCallbacks {
    private val mFileOpener: IFileOpener by lazy { ContentInfoDiCompanion.fileOpener }
    private val mNewDataAdapter: AttemptEditorAttachmentsAdapter by lazy { AttemptEditorAttachmentsAdapter(context) }
    private var mSendAttemptMenuItem: MenuItem? = null
    /**
     * Chooses which media library handles the next onActivityResult; while null, no media result
     * is processed. It is saved by enum ordinal in onSaveInstanceState.
     */
    private var mPickedFileType: PickedFileType? = null
    private val mErrorStrings: ErrorStrings by lazy {
        ErrorStrings(resources)
    }
    internal val mWaitPleaseActivityDelegate = WaitPleaseActivityDelegate()
    private val mErrorActivityDelegate by lazy { ErrorActivityDelegate(this) }
    /**
     * Its useCase is handed to the view model, so progress shown by the view model goes through
     * this delegate.
     */
    private val mProgressActivityDelegate = ProgressActivityDelegate(ProgressActivityDelegate.DialogProperties(false, false))
    /**
     * The app bar elevation ramps from zero to this maximum as the scroll offset goes from zero to
     * mToolbarElevationOffset.
     */
    private val mToolbarMaxElevation by lazy { resources.getDimensionPixelSize(R.dimen.attempt_screen_toolbar_elevation) }
    private val mToolbarElevationOffset by lazy { resources.getDimensionPixelSize(R.dimen.edit_attempt_padding_top_bottom) }
    /**
     * Stays null until setupView copies it from the view model; until then every mInteractor?.
     * call does nothing.
     */
    internal var mInteractor: IAttemptEditorInteractor? = null
    private var mViewModel: AttemptEditorViewModel? = null

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        // The cast throws if the navigator holds a different screen type.
        val screen = mLegacyNavigator.getScreen(this) as ScreenAttemptEditor
        // The factory captures screen.data, but ViewModelProviders only calls it when no view
        // model is cached yet, so a recreated activity keeps the existing instance.
        val model = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds an AttemptEditorViewModel,
                // which is valid only for the single get call below.
                @Suppress("UNCHECKED_CAST") return AttemptEditorViewModel(
                        homeworkInteractorFactory = HomeworkInteractorFactory,
                        attemptData = screen.data,
                        progressUseCase = mProgressActivityDelegate.useCase,
                        resources = resources
                ) as T

            }
        }).get(AttemptEditorViewModel::class.java)

        with(model) {
            observeWith(comment, ::updateCommentInfo)
            observeWith(attemptAttachments) { if (it != null) mNewDataAdapter.updateAttachments(it) }
            observeWith(exitEvent) { exitFromActivity(it) }
            observeWith(warnOnExitEvent) { if (it) askToExit() }
            observeWith(openFile, ::openAttachmentFile)
            // The event only triggers a menu rebuild; onPrepareOptionsMenu then reads the current
            // value itself.
            observeWith(sendEnabledEvent) { if (it != null) invalidateOptionsMenu() }
            observeWith(enableAddAttachmentEvent) { if (it != null) enableMediaButtons(it) }
            observeWith(showDomainErrorEvent, mErrorActivityDelegate::showErrorMessage)
            observeWith(showErrorEvent, mErrorActivityDelegate::showErrorMessage)
        }

        mInteractor = model.interactor

        observeWith(model.showKeyboardEvent) {
            if (it) {
                showKeyboard(edAttemptComment)
            }
        }

        mViewModel = model

        setupButtons()
        setupRecycleViews()
        setupToolbar()
        setupScrollView()

        // Initial focus goes to the thumbnail list rather than the comment field.
        thumbsList.requestFocus()

        // If the key is missing, the default of -1 makes getOrNull return null, so no media type
        // is restored.
        if (savedInstanceState != null) {
            mPickedFileType = PickedFileType.values().getOrNull(savedInstanceState.getInt(PICKED_FILE_TYPE_KEY, -1))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is written only when a type was chosen, which is why restoring must handle its
        // absence.
        mPickedFileType?.also { outState.putInt(PICKED_FILE_TYPE_KEY, it.ordinal) }
    }

    /**
     * The error delegate is not in this list; it is only called directly.
     */
    override fun createDelegates(): List<IActivityDelegate> = listOf(
            mProgressActivityDelegate, mWaitPleaseActivityDelegate
    )

    override fun onResume() {
        super.onResume()
        // Paired with stopObserving in onPause, so the interactor observes only while the screen
        // is in the foreground.
        mInteractor?.startObserving()
    }

    override fun onPause() {
        super.onPause()
        mInteractor?.stopObserving()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_attempt, menu)
        mSendAttemptMenuItem = menu.findItem(R.id.action_send_attempt)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Falls back to false when the view model is not set yet or the event has no value.
        val enable = mViewModel?.sendEnabledEvent?.value ?: false
        mSendAttemptMenuItem?.let { item ->
            item.isEnabled = enable
            // The icon is dimmed to match the disabled state.
            item.icon?.enabledAlpha(enable)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.action_send_attempt -> {
            mInteractor?.sendAttempt()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Whenever an interactor exists, the back press is consumed and the interactor decides what
     * happens; any warning or exit comes back through warnOnExitEvent or exitEvent. Without an
     * interactor this returns false.
     */
    override fun onBackPressedImpl(): Boolean = mInteractor?.let {
        it.askToExit()
        true
    } ?: false


    override fun onDestroy() {
        EasyImage.clearConfiguration(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the grant results to EasyPermissions, which reports back through the
        // PermissionCallbacks methods below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>?) {
        // A settings dialog is shown only when at least one permission is permanently denied; an
        // ordinary denial does nothing.
        perms?.let { if (EasyPermissions.somePermissionPermanentlyDenied(this, it))
            AppSettingsDialog.Builder(this).setPositiveButton(R.string.settings).build().show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The navigator sees every result first. handleMediaResult is then called for every
        // request code, and only mPickedFileType decides whether a media library looks at it.
        mLegacyNavigator.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        handleMediaResult(requestCode, resultCode, data, this)
    }

    private fun updateCommentInfo(value: String?) {
        // A null value is ignored. setText fires the TextWatcher below, so the value is sent back
        // to the interactor through onUpdateComment.
        if (value != null) edAttemptComment.setText(value)
    }

    private fun askToExit() {
        alert(getString(R.string.save_answer)){
            title = stringRes(R.string.warning)
            // Discard clears the locally kept attempt; Cancel only closes the dialog.
            positiveButton(stringRes(R.string.discard)) { mInteractor?.clearLocalAttempt() }
            negativeButton(stringRes(R.string.cancel)) {}
        }.show()
    }

    private fun exitFromActivity(success: Boolean?){
        // A null event is ignored; the Boolean becomes the screen result.
        success?.let {
            mLegacyNavigator.finishWithResult(ScreenAttemptEditor.Result(it))
        }
    }

    private fun setupButtons() {
        edAttemptComment.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                // The full text is sent on each edit, not just the changed part.
                mInteractor?.onUpdateComment(editable.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        attachButtonsCard.findViewById<LinearLayout>(R.id.btnPhoto)?.setOnClickListener {
            pickImage()
        }
        attachButtonsCard.findViewById<LinearLayout>(R.id.btnVideo)?.setOnClickListener {
            pickVideo()
        }
    }

    private fun enableMediaButtons(enabled: Boolean) {
        // Both buttons share one flag. For example, if enabled is true but the device has no
        // gallery handler, the photo and video buttons are both disabled and dimmed.
        val enableImage = enabled && EasyImage.canDeviceHandleGallery(context)

        with(attachButtonsCard) {
            findViewById<LinearLayout>(R.id.btnPhoto).isEnabled = enableImage
            findViewById<LinearLayout>(R.id.btnVideo).isEnabled = enableImage

            findViewById<ConstraintLayout>(R.id.layPhotoVideoButtons).enabledAlpha(enableImage)
        }


    }

    private fun setupRecycleViews() {
        // The adapter only reports taps; opening and deleting are decided by the interactor.
        mNewDataAdapter.onOpen { mInteractor?.openAttach(it) }
        mNewDataAdapter.onDelete { mInteractor?.deleteAttach(it) }
        thumbsList?.let {
            it.adapter = mNewDataAdapter
        }
    }

    private fun setupToolbar() {
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.title = getString(R.string.edit_attempt)

            // On phones the app bar elevation grows with the scroll offset up to its maximum
            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (isTabletLayout()) return@OnScrollChangeListener
                // For example, with an offset of 40 px and scrollY of 10, the scale is 0.25,
                // giving a quarter of the maximum elevation. At or beyond 40 px the scale is 1,
                // which gives the full maximum.
                val alphaScale = if (scrollY < mToolbarElevationOffset)
                    scrollY.toFloat() / mToolbarElevationOffset else 1f
                appBarLayout.elevation = alphaScale * mToolbarMaxElevation
            })
        }
    }

    private fun setupScrollView() {
        // Tapping anywhere in the frame focuses the comment field, asks for the soft keyboard and
        // moves the cursor to the end of the text.
        editFrame.setOnClickListener {
            edAttemptComment.requestFocus()
            (getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
                it.showSoftInput(edAttemptComment, InputMethodManager.SHOW_IMPLICIT)
            }
            edAttemptComment.setSelection(edAttemptComment.text.length)
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_PICK_IMAGES)
    private fun pickImage() {
        // The same storage and camera permissions are required for both photos and videos.
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

        if (EasyPermissions.hasPermissions(this, *perms)) {
            // The type is set before the chooser opens so that onActivityResult knows which
            // library's result to expect.
            mPickedFileType = PickedFileType.PHOTO
            EasyImage.openChooserWithGallery(this,
                    resources.getString(R.string.choose_photo))
        } else {
            EasyPermissions.requestPermissions(this, REQUEST_CODE_PICK_IMAGES, *perms)
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_PICK_VIDEOS)
    private fun pickVideo() {
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            mPickedFileType = PickedFileType.VIDEO
            EasyVideo.openChooserWithGallery(this,
                    resources.getString(R.string.choose_video))
        } else {
            EasyPermissions.requestPermissions(this, REQUEST_CODE_PICK_VIDEOS, *perms)
        }
    }

    private fun handleMediaResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity) {
        // Any other state, meaning no pick was started, leaves media null, and the safe call below
        // then skips handling.
        val media = when (mPickedFileType) {
            PickedFileType.PHOTO -> EasyImage
            PickedFileType.VIDEO -> EasyVideo
            else -> null
        }
        // Handling runs on a background thread, so the error and cancel callbacks switch to the UI
        // thread before touching views.
        doAsync {
            media?.handleActivityResult(requestCode, resultCode, data, activity, object : EasyMedia.Callbacks {
                override fun onStartPickMedia() {
                    mWaitPleaseActivityDelegate.useCase.showWaitPlease()
                }

                override fun onFinishPickMedia() {
                    mWaitPleaseActivityDelegate.useCase.hideWaitPlease()
                }

                override fun onMediaPicked(mediaFiles: java.util.ArrayList<MediaFileData>, source: EasyMedia.ImageSource) {
                    mInteractor?.onGetMediaResult(mediaFiles)
                }

                override fun onMediaPickerError(error: MediaPickerError, source: EasyMedia.ImageSource) {
                    // exhaustive makes this when cover every MediaPickerError. CantGetMedia and
                    // Undefined show the same text, while MaxSizeReached goes through the domain
                    // error message.
                    runOnUiThread { when (error) {
                        MediaPickerError.CantGetMedia ->
                            mErrorActivityDelegate.showErrorMessage(getString(R.string.cant_get_media))
                        is MediaPickerError.Undefined ->
                            mErrorActivityDelegate.showErrorMessage(getString(R.string.cant_get_media))
                        MediaPickerError.MaxSizeReached ->
                            mErrorActivityDelegate.showErrorMessage(DomainError.MEDIA_MAX_SIZE)
                    }.exhaustive }
                }

                override fun onCanceled(){
                    // Remove the file the camera may have left behind
                    media?.lastlyTakenButCanceledMedia(context)?.delete()
                    // The cancel message comes from ErrorStrings using the OPERATION_CANCELED
                    // domain error.
                    runOnUiThread {
                        val toast = Toast.makeText(this@AttemptEditorActivity,
                                mErrorStrings[DomainError.OPERATION_CANCELED], Toast.LENGTH_SHORT)
                        toast.show()
                    }

                }

            })
        }
    }

    /**
     * Receives paths from the view model's openFile event.
     */
    private fun openAttachmentFile(path: String) {
        mFileOpener.openWithCopyToCache(path)
    }

    companion object {
        private const val PICKED_FILE_TYPE_KEY = "picked_file_type"
        /**
         * The two request codes differ, so a permission result reaches the right picker method.
         */
        private const val REQUEST_CODE_PICK_IMAGES = 2
        private const val REQUEST_CODE_PICK_VIDEOS = 3

        /**
         * Stored by ordinal, so reordering these constants would change what a restored value
         * means.
         */
        private enum class PickedFileType {
            PHOTO, VIDEO
        }
    }
}
