/*
 * Shows one knowledge-base material and passes each user action to MaterialInfoViewModel, which
 * the knowledge-base component's factory creates and which is scoped to this fragment. The
 * arguments packed by newInstance reach the view model in onCreate, but only while its state has
 * no id yet, so a recreated fragment keeps what was already loaded. onViewCreated wires the click
 * listeners to view model calls and then observes two streams. State is redrawn in full by render
 * on every emission. One-off events are turned by onEvent into toasts, a dialog, a permission
 * request, or browser and share intents.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.info

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenState
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.browseOrError
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.databinding.FragmentKbMaterialInfoBinding
import com.torleno.islearn.feature_knowledge_base_impl.di.IKnowledgeBaseComponent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.info.ButtonState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.info.FeedbackButtonState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.info.MaterialInfoEvent
import com.torleno.islearn.feature_knowledge_base_impl.presentation.info.MaterialInfoState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.info.MaterialInfoViewModel
import javax.inject.Inject

/**
 * A material's card: what it is, how to open it, its downloads, bookmark, comments and the
 * user's feedback.
 */
class MaterialInfoFragment : BaseFragment(R.layout.fragment_kb_material_info) {

    /**
     * Filled by the component in onAttach; onEvent reads and sets its flag so the storage
     * permission is asked for at most once.
     */
    @Inject
    lateinit var mPermissionSettings: PermissionsSettings

    /**
     * Created lazily on first read and kept across configuration changes, so its state outlives
     * the view.
     */
    private val mViewModel: MaterialInfoViewModel by viewModels { IKnowledgeBaseComponent.get().viewModelFactory }
    /**
     * Registered while the fragment is constructed, since activity result launchers must be
     * registered before the fragment starts; onEvent launches it.
     */
    private val mStoragePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so mPermissionSettings is set before any later
        // lifecycle callback.
        IKnowledgeBaseComponent.get().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty id means init has not run on this view model; after a configuration change the
        // kept view model already has an id, so init is not repeated.
        if (mViewModel.CurrentState.id.isEmpty()) {
            with(requireArguments()) {
                // requireArguments throws if no arguments were set and the !! throws if the id is
                // missing, so the fragment must be built with newInstance; the block key may be
                // null.
                mViewModel.init(getString(ARG_ID)!!, getBoolean(ARG_CAN_OPEN), getString(ARG_BLOCK_KEY), getBoolean(ARG_FROM_ARTICLE))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentKbMaterialInfoBinding.bind(view)
        binding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        binding.toolbar.setNavigationOnClickListener { mViewModel.back() }
        binding.openButton.setOnClickListener { mViewModel.open() }
        binding.shareButton.setOnClickListener { mViewModel.share() }
        // Both download buttons call the same method; the flag is true only for
        // downloadToStorageButton.
        binding.downloadButton.setOnClickListener { mViewModel.manageDownloads(false) }
        binding.downloadToStorageButton.setOnClickListener { mViewModel.manageDownloads(true) }
        binding.openCommentsButton.setOnClickListener { mViewModel.openComments() }
        binding.bookmarkButton.setOnClickListener { mViewModel.manageBookmark() }
        binding.positiveFeedbackButton.setOnClickListener { mViewModel.manageFeedback(FeedbackButtonState.Type.POSITIVE) }
        binding.negativeFeedbackButton.setOnClickListener { mViewModel.manageFeedback(FeedbackButtonState.Type.NEGATIVE) }
        // Each emission redraws the whole screen; events arrive on a separate stream and are
        // handled by onEvent.
        mViewModel.state.viewObserveWith { render(binding, it) }
        mViewModel.event.viewObserveWith(::onEvent)
    }

    /**
     * Sets each visibility both ways rather than only showing views, so any state can follow any
     * other. Until info arrives, only the placeholders or the stub screen can be visible.
     */
    private fun render(binding: FragmentKbMaterialInfoBinding, state: MaterialInfoState) = with(binding) {
        val info = state.info
        // Placeholders show only during the first load. With info null and screen INIT they show;
        // with info null and NO_INTERNET the stub shows instead.
        placeholders.isVisible = info == null && state.screen == MaterialInfoState.Screen.INIT
        // Every content view follows whether info is present; the description and each button may
        // be hidden again below by their own state.
        listOf(icon, title, subtitle, description, openButton, shareButton, downloadButton, downloadToStorageButton,
            openCommentsButton, bookmarkButton, positiveFeedbackButton, negativeFeedbackButton).forEach { it.isVisible = info != null }
        // The stub covers every screen except INIT and CONTENT. Its state is still set while
        // hidden, and for those two screens stubState falls through to the not-found layout.
        stubScreen.isVisible = state.screen !in listOf(MaterialInfoState.Screen.INIT, MaterialInfoState.Screen.CONTENT)
        stubScreen.setState(stubState(state.screen))
        info ?: return@with
        icon.setImageResource(info.iconRes)
        title.text = info.title
        subtitle.text = info.subtitle
        description.text = info.description
        // Overrides the visibility set above, so a blank description stays hidden even when info
        // is present.
        description.isVisible = info.description.isNotBlank()
        downloadingProgress.isVisible = info.isDownloading
        downloadingProgress.progress = info.downloadingPercent
        openButton.render(info.openButtonState)
        shareButton.render(info.shareButtonState)
        downloadButton.render(info.downloadButtonState)
        downloadToStorageButton.render(info.downloadToStorageButtonState)
        openCommentsButton.render(info.openCommentsButtonState)
        bookmarkButton.render(info.bookmarkButtonState)
        // Feedback icons take a selected and an unselected drawable; the state's isEnabled picks
        // which one shows.
        positiveFeedbackButton.render(info.positiveFeedbackButtonState, R.drawable.ic_kb_positive_feedback, R.drawable.ic_kb_inactive_positive_feedback)
        negativeFeedbackButton.render(info.negativeFeedbackButtonState, R.drawable.ic_kb_negative_feedback, R.drawable.ic_kb_inactive_negative_feedback)
    }

    /**
     * Applies a ButtonState to a design-system button. A null labelRes keeps the current label,
     * while null start or end icons are passed on as null rather than skipped.
     */
    private fun ButtonComponent.render(state: ButtonState) {
        isVisible = state.isVisible
        isEnabled = state.isEnabled
        setLoading(state.isLoading)
        state.labelRes?.let { setLabel(it) }
        setStartIcon(state.startIcon?.let { requireContext().getDrawable(it) })
        setEndIcon(state.endIcon?.let { requireContext().getDrawable(it) })
    }

    /**
     * isEnabled here only picks selectedIcon over icon; isClickable decides whether taps reach the
     * listener set in onViewCreated.
     */
    private fun ImageView.render(state: FeedbackButtonState, selectedIcon: Int, icon: Int) {
        isVisible = state.isVisible
        isClickable = state.isClickable
        setImageResource(if (state.isEnabled) selectedIcon else icon)
    }

    /**
     * NO_INTERNET and SERVER_ERROR get stubs whose action calls refresh. NO_ACCESS gets its own
     * image and texts, and every other screen, INIT and CONTENT included, gets the not-found ones.
     */
    private fun stubState(screen: MaterialInfoState.Screen): StubScreenState = when (screen) {
        MaterialInfoState.Screen.NO_INTERNET -> StubScreenState.NoInternet(true, mViewModel::refresh)
        MaterialInfoState.Screen.SERVER_ERROR -> StubScreenState.ServerError(true, mViewModel::refresh)
        MaterialInfoState.Screen.NO_ACCESS -> StubScreenState.Custom(
            image = StubScreenState.Image.Visible(R.drawable.ic_empty_image_no_access),
            title = StubScreenState.Title.Visible(R.string.KnowledgeBase_Error_NoAccess_Title),
            subtitle = StubScreenState.Subtitle.Visible(R.string.KnowledgeBase_Error_NoAccess_Subtitle),
        )
        else -> StubScreenState.Custom(
            image = StubScreenState.Image.Visible(R.drawable.ic_empty_image_content_deleted),
            title = StubScreenState.Title.Visible(R.string.KnowledgeBase_Error_NotFound_Title),
            subtitle = StubScreenState.Subtitle.Visible(R.string.KnowledgeBase_Error_NotFound_Subtitle),
        )
    }

    private fun onEvent(event: MaterialInfoEvent) {
        when (event) {
            // The system dialog is launched only once, tracked by the flag in PermissionsSettings;
            // any later request only shows the generic error toast.
            MaterialInfoEvent.RequestDownloadPermission -> if (mPermissionSettings.isStoragePermissionRequested) toast(CoreResR.string.unknown_error) else {
                mPermissionSettings.isStoragePermissionRequested = true
                mStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            MaterialInfoEvent.ShowDocumentOpenFailedDialog -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.KnowledgeBase_Material_OpenError_Title)
                .setMessage(R.string.KnowledgeBase_Material_OpenError_Subtitle)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            is MaterialInfoEvent.OpenExternalLink -> requireContext().browseOrError(event.link)
            is MaterialInfoEvent.OpenShareDialog -> startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.link), null)
            )
            MaterialInfoEvent.ShowBookmarkAdded -> toast(R.string.KnowledgeBase_Toast_Added_To_Bookmarks)
            MaterialInfoEvent.ShowBookmarkRemoved -> toast(R.string.KnowledgeBase_Toast_Removed_To_Bookmarks)
            MaterialInfoEvent.ShowFeedbackReceived -> toast(R.string.KnowledgeBase_Toast_Thanks_For_The_Feedback)
            MaterialInfoEvent.ShowServerError -> toast(CoreResR.string.unknown_error)
            MaterialInfoEvent.ShowNoInternetError -> toast(CoreResR.string.no_internet_connection)
        }
    }

    /**
     * Keys shared by newInstance and onCreate; both sides must use the same ones for the arguments
     * to round-trip.
     */
    companion object {
        private const val ARG_ID = "id"
        private const val ARG_CAN_OPEN = "can_open"
        private const val ARG_BLOCK_KEY = "block_key"
        private const val ARG_FROM_ARTICLE = "from_article"

        /**
         * Packs the four arguments onCreate reads; only blockKey may be null.
         */
        fun newInstance(id: MaterialId, canOpen: Boolean, blockKey: String?, fromArticle: Boolean) = MaterialInfoFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ID, id)
                putBoolean(ARG_CAN_OPEN, canOpen)
                putString(ARG_BLOCK_KEY, blockKey)
                putBoolean(ARG_FROM_ARTICLE, fromArticle)
            }
        }
    }
}
