/*
 * Shows a workspace or a folder driven by BaseFolderStore. onCreate sends FolderAction.Init built
 * from the fragment's arguments. The view turns user input into store actions and renders the
 * store's state: its items into a two-span grid of KnowledgeBaseAdapter, the toolbar, the refresh
 * indicator and the stub screen. Store events open the popup menu or the share chooser, or show
 * toasts. Resume and pause tell the store whether the fragment is active. Only one popup menu is
 * kept at a time, and it is dismissed with the view.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.folder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.torleno.islearn.core_ui_kit.designSystem.popupMenu.BasePopupMenu
import com.torleno.islearn.core_ui_kit.designSystem.popupMenu.BasePopupMenuItem
import com.torleno.islearn.core_ui_kit.designSystem.popupMenu.PopupMenuAdapter
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.databinding.FragmentKbBaseFolderBinding
import com.torleno.islearn.feature_knowledge_base_impl.di.IKnowledgeBaseComponent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.Screen
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.BaseFolderStore
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderAction
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderEvent
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.MenuAction
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.KnowledgeBaseAdapter
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.FolderImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.KnowledgeBaseItemDecoration
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.MaterialImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.stubState
import javax.inject.Inject

/**
 * A workspace or a folder: its subfolders and materials as cards or a list, its design in the
 * toolbar, and its menu.
 */
class BaseFolderFragment : BaseFragment(R.layout.fragment_kb_base_folder) {

    /**
     * These fields are filled in onAttach and are first used when the view and its adapter are
     * built.
     */
    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    @Inject
    internal lateinit var mMaterialImageLoader: MaterialImageLoader
    @Inject
    internal lateinit var mFolderImageLoader: FolderImageLoader

    private val mStore: BaseFolderStore by viewModels { IKnowledgeBaseComponent.get().viewModelFactory }
    /**
     * The open popup is held here so that a new menu or the end of the view can dismiss it.
     */
    private var mPopupMenu: BasePopupMenu? = null

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach, so the fields are set before the rest of the
        // lifecycle runs.
        IKnowledgeBaseComponent.get().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id and the mode must be present, and a missing id or mode throws. A missing name
        // becomes an empty string, and settings that are absent or of another type become null.
        // newInstance always writes all five.
        val arguments = requireArguments()
        mStore.accept(
            FolderAction.Init(
                id = arguments.getString(ARG_ID)!!,
                folderName = arguments.getString(ARG_NAME).orEmpty(),
                folderDescription = arguments.getString(ARG_DESCRIPTION),
                settings = arguments.getSerializable(ARG_SETTINGS) as? WorkspaceDesignUISettings,
                folderMode = arguments.getSerializable(ARG_MODE) as FolderMode,
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentKbBaseFolderBinding.bind(view)
        with(binding.collapsedToolbar) {
            setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
            setNavigationOnClickListener { mStore.accept(FolderAction.Back) }
            inflateMenu(R.menu.menu_workspace)
            // The listener returns true for every menu item, including ids it does not handle, so
            // the click counts as consumed.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.search -> mStore.accept(FolderAction.OpenSearch)
                    R.id.more -> mStore.accept(FolderAction.OpenMenu)
                }
                true
            }
        }
        // The design's background stays put while the list scrolls up over it: it fades as the header collapses.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { bar, offset ->
            binding.backgroundLayout.alpha = 1f + offset.toFloat() / bar.totalScrollRange.coerceAtLeast(1)
        })
        // A pull to refresh and the stub's retry both send the same Refresh action.
        binding.refresher.setOnRefreshListener { mStore.accept(FolderAction.Refresh) }
        // No IImageLoader or ExpandableItemListener is given here, so holders that take them
        // receive null.
        val adapter = KnowledgeBaseAdapter(mStore.itemCallback, mMaterialImageLoader, mFolderImageLoader)
        binding.recyclerView.adapter = adapter
        // Items for which isFullSpan is true take both spans and all others take one. Folder and
        // material cards therefore sit two to a row, and list rows take a row each.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (adapter.isFullSpan(position)) SPAN_COUNT else 1
            }
        }
        // The decoration reads the span count through the lambda, so it matches the grid's
        // SPAN_COUNT.
        binding.recyclerView.addItemDecoration(KnowledgeBaseItemDecoration(requireContext()) { SPAN_COUNT })

        // Each state replaces the adapter's list and redraws the toolbar and the refresh
        // indicator. The stub is visible for every screen but CONTENT, yet its state is set on
        // every emission.
        mStore.state.onEachWithViewLifecycle { state ->
            adapter.submitList(state.items)
            binding.renderToolbar(state.toolbarState, Glide.with(this))
            binding.refresher.isRefreshing = state.isRefreshing
            binding.stubScreen.isVisible = state.screen != Screen.CONTENT
            binding.stubScreen.setState(
                state.screen.stubState(emptyListImageFeatureToggle, R.string.KnowledgeBase_Folder_Empty) { mStore.accept(FolderAction.Refresh) }
            )
        }
        // Events are handled only while the view's lifecycle is collecting them.
        mStore.event.onEachWithViewLifecycle { event ->
            when (event) {
                is FolderEvent.ShowMenu -> showMenu(binding.popupMenuAnchor, event.items)
                is FolderEvent.Share -> startActivity(
                    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.link), null)
                )
                FolderEvent.ShowBookmarkAdded -> toast(R.string.KnowledgeBase_Toast_Added_To_Bookmarks)
                FolderEvent.ShowBookmarkRemoved -> toast(R.string.KnowledgeBase_Toast_Removed_To_Bookmarks)
                FolderEvent.ShowNoInternetError -> toast(CoreResR.string.no_internet_connection)
                FolderEvent.ShowServerError -> toast(CoreResR.string.unknown_error)
            }
        }
    }

    /**
     * The store sees the fragment as active only between onResume and onPause.
     */
    override fun onResume() {
        super.onResume()
        mStore.accept(FolderAction.SetFragmentActive(true))
    }

    override fun onPause() {
        super.onPause()
        mStore.accept(FolderAction.SetFragmentActive(false))
    }

    /**
     * The popup is dismissed and let go before the view goes, so it does not outlive the view.
     */
    override fun onDestroyView() {
        mPopupMenu?.dismiss()
        mPopupMenu = null
        super.onDestroyView()
    }

    /**
     * Any open menu is closed before a new one is shown. Picking an item closes the menu, and only
     * an item that carries a MenuAction sends ExecuteMenuAction; one without an action just closes
     * the menu.
     */
    private fun showMenu(anchor: View, items: List<BasePopupMenuItem>) {
        mPopupMenu?.dismiss()
        mPopupMenu = BasePopupMenu(requireContext(), PopupMenuAdapter(items)).apply {
            anchorView = anchor
            setOnItemClick<MenuAction> { action ->
                dismiss()
                action?.let { mStore.accept(FolderAction.ExecuteMenuAction(it)) }
            }
            show()
        }
    }

    companion object {
        private const val SPAN_COUNT = 2
        private const val ARG_ID = "id"
        private const val ARG_NAME = "name"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_SETTINGS = "settings"
        private const val ARG_MODE = "mode"

        /**
         * The id goes in with putString and the settings and the mode with putSerializable. A null
         * description or null settings is allowed and reaches Init as null.
         */
        fun newInstance(
            id: FolderId,
            folderName: String,
            folderDescription: String?,
            settings: WorkspaceDesignUISettings?,
            folderMode: FolderMode,
        ) = BaseFolderFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ID, id)
                putString(ARG_NAME, folderName)
                putString(ARG_DESCRIPTION, folderDescription)
                putSerializable(ARG_SETTINGS, settings)
                putSerializable(ARG_MODE, folderMode)
            }
        }
    }
}
