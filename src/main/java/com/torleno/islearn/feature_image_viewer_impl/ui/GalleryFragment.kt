/*
 * Shows the gallery screen: two horizontal lists, full-size pages and previews, are filled from
 * the same image list, and swipes, preview taps and touch gestures go to the view model. Each
 * state it emits is rendered into both adapters, the counter, the name, the pages' screen mode and
 * the panels. Save failures arrive as one-shot events. A missing storage permission starts a
 * single system request, and a grant retries the save.
 */
package com.torleno.islearn.feature_image_viewer_impl.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torleno.core_download_utils.GetAttachmentError
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_image_viewer_impl.R
import com.torleno.islearn.feature_image_viewer_impl.databinding.FragmentGalleryBinding
import com.torleno.islearn.feature_image_viewer_impl.di.IImageViewerComponent
import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryState
import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryViewModel
import com.torleno.islearn.feature_image_viewer_impl.ui.adapter.FullScreenImageAdapter
import com.torleno.islearn.feature_image_viewer_impl.ui.adapter.FullScreenImageViewHolder
import com.torleno.islearn.feature_image_viewer_impl.ui.adapter.PreviewImageAdapter
import com.torleno.islearn.feature_image_viewer_impl.ui.view.GalleryOnTouchEventHandler
import com.torleno.islearn.feature_image_viewer_impl.ui.view.GalleryPagerSnapHelper
import javax.inject.Inject

/**
 * The gallery: the images full screen, paged with a swipe or through their previews, with the
 * counter and name of the one shown; its menu saves it to the device's pictures.
 */
class GalleryFragment : BaseFragment(R.layout.fragment_gallery) {

    @Inject
    lateinit var mPermissionSettings: PermissionsSettings

    private val mBinding by viewBindings(FragmentGalleryBinding::bind)
    private val mPanelsAnimator = GalleryPanelsAnimator()
    private lateinit var mViewModel: GalleryViewModel
    private lateinit var mImagesAdapter: FullScreenImageAdapter
    private lateinit var mPreviewsAdapter: PreviewImageAdapter
    /**
     * Mode whose panel animation was last applied; null means none yet for this view, so the first
     * render always sets the panels.
     */
    private var mShownMode: GalleryState.ScreenMode? = null

    /**
     * Registered while the fragment is constructed, because result launchers must be registered
     * before it is created; a grant retries the save and a denial does nothing.
     */
    private val mStoragePermission = registerForActivityResult(RequestPermission()) { granted ->
        if (granted) mViewModel.downloadToGallery()
    }

    private val mTouchHandler = object : GalleryOnTouchEventHandler {
        override fun onScale() = mViewModel.onScale()
        override fun onDoubleTap() = mViewModel.onDoubleTap()
        override fun onClick() = mViewModel.onClick()
        // A fling to the left moves to the next image; any other direction moves to the previous
        // one.
        override fun onFling(direction: GalleryOnTouchEventHandler.FlingDirection) =
            mViewModel.onFling(toNext = direction == GalleryOnTouchEventHandler.FlingDirection.LEFT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, so mPermissionSettings is set before any download error can reach
        // showDownloadError.
        IImageViewerComponent.get().inject(this)
        super.onCreate(savedInstanceState)
        // The view model is owned by the fragment and outlives view recreation, so the state and a
        // running save carry over to the new view.
        mViewModel = ViewModelProvider(this, IImageViewerComponent.get().viewModelFactory)[GalleryViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageLoader = Glide.with(this)
        mImagesAdapter = FullScreenImageAdapter(imageLoader, { requireContext().toast(com.torleno.islearn.coreres.R.string.no_internet_connection) }, mTouchHandler)
        mPreviewsAdapter = PreviewImageAdapter(imageLoader) { position -> mViewModel.selectImage(position) }
        mPanelsAnimator.init(mBinding)
        with(mBinding) {
            images.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            images.adapter = mImagesAdapter
            // The page a swipe settles on becomes the selection, and render then finds it already
            // in view and does not scroll.
            GalleryPagerSnapHelper().attachTo(images) { position -> mViewModel.selectImage(position) }
            galleryPreviews.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            galleryPreviews.adapter = mPreviewsAdapter
            close.setOnClickListener { mViewModel.close() }
            menu.setOnClickListener { showMenu() }
        }
        // StateFlow hands over its latest value at once, so a new view is rendered without waiting
        // for a change.
        mViewModel.state.onEachWithViewLifecycle(::render)
        mViewModel.downloadErrors.onEachWithViewLifecycle(::showDownloadError)
    }

    override fun onDestroyView() {
        mPanelsAnimator.destroy()
        // Cleared so that the next view's first render applies the panels again.
        mShownMode = null
        super.onDestroyView()
    }

    private fun render(state: GalleryState) = with(mBinding) {
        // The scroll runs once the list is committed and only if another page is in view. After a
        // swipe to page 2 the state says 2 and nothing moves; a tap on preview 5 while page 2 is
        // shown scrolls to 5.
        mImagesAdapter.submitList(state.images) {
            if ((images.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() != state.currentPosition) {
                images.scrollToPosition(state.currentPosition)
            }
        }
        mPreviewsAdapter.submitList(state.images) { galleryPreviews.scrollToPosition(state.currentPosition) }
        // Shown one-based: position 0 of 3 images reads 1 / 3.
        imageCounter.text = "${state.currentPosition + 1} / ${state.images.size}"
        imageName.text = state.currentImage?.name.orEmpty()
        // Only the pages attached at this moment get the new mode here.
        for (index in 0 until images.childCount) {
            (images.getChildViewHolder(images.getChildAt(index)) as? FullScreenImageViewHolder)?.setScreenMode(state.screenMode)
        }
        // Panels animate only on a mode change. Entering GALLERY shows both panels, and leaving
        // GALLERY or a first render in another mode hides them. A move between ZOOM and
        // FULL_SCREEN keeps them hidden without animating again.
        if (mShownMode != state.screenMode) {
            if (state.screenMode == GalleryState.ScreenMode.GALLERY) {
                mPanelsAnimator.showTopPanel()
                mPanelsAnimator.showBottomPanel()
            } else if (mShownMode == null || mShownMode == GalleryState.ScreenMode.GALLERY) {
                mPanelsAnimator.hideTopPanel()
                mPanelsAnimator.hideBottomPanel()
            }
            mShownMode = state.screenMode
        }
    }

    private fun showMenu() {
        PopupMenu(requireContext(), mBinding.popupMenuAnchor).apply {
            inflate(R.menu.menu_gallery)
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.downloadToGallery) mViewModel.downloadToGallery()
                true
            }
            show()
        }
    }

    /**
     * Storage permission is asked once; after that its lack is only said.
     */
    private fun showDownloadError(error: GetAttachmentError) {
        // The flag is stored before the request, so the system dialog comes at most once even if
        // it is denied. Any later PermissionsNeeded falls through to the unknown-error toast,
        // since only NoConnection has its own text.
        if (error == GetAttachmentError.PermissionsNeeded && !mPermissionSettings.isStoragePermissionRequested) {
            mPermissionSettings.isStoragePermissionRequested = true
            mStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return
        }
        requireContext().toast(
            if (error == GetAttachmentError.NoConnection) com.torleno.islearn.coreres.R.string.no_internet_connection
            else com.torleno.islearn.coreres.R.string.unknown_error
        )
    }

    companion object {
        /**
         * Takes no arguments: the view model reads the images from ImageSourceProvider.
         */
        fun newInstance() = GalleryFragment()
    }
}
