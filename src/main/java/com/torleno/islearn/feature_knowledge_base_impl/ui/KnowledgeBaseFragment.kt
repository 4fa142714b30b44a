/*
 * Hosts the knowledge base main page on top of KnowledgeBaseStore. Every input becomes a
 * KnowledgeBaseAction sent to the store: toolbar items, pull-to-refresh, list taps and section
 * toggles. The fragment itself only renders the store's state and shows toasts for its events. The
 * store is also told when the fragment resumes or pauses. A back icon appears only when the caller
 * asked for it.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.databinding.FragmentKnowledgeBaseBinding
import com.torleno.islearn.feature_knowledge_base_impl.di.IKnowledgeBaseComponent
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.Screen
import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseAction
import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseEvent
import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseStore
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.ExpandableItemListener
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.KnowledgeBaseAdapter
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.FolderImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.MainPageRecyclerViewConfigurator
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.MaterialImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.stubState
import javax.inject.Inject

/**
 * The knowledge base's main page: workspaces, bookmarks and recently viewed materials, with
 * search and downloads in its toolbar.
 */
class KnowledgeBaseFragment : BaseFragment(R.layout.fragment_knowledge_base) {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    @Inject
    internal lateinit var mMaterialImageLoader: MaterialImageLoader
    @Inject
    internal lateinit var mFolderImageLoader: FolderImageLoader

    /**
     * The store is created lazily and scoped to the fragment, so it survives configuration changes
     * and keeps its state when the view is rebuilt.
     */
    private val mStore: KnowledgeBaseStore by viewModels { IKnowledgeBaseComponent.get().viewModelFactory }

    override fun onAttach(context: Context) {
        IKnowledgeBaseComponent.get().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentKnowledgeBaseBinding.bind(view)
        with(binding.toolbar) {
            // Without the flag, no navigation icon or listener is set, so the toolbar offers no
            // back action. A missing key reads as false, but a fragment with no arguments at all
            // makes requireArguments throw.
            if (requireArguments().getBoolean(ARG_SHOW_NAVIGATION_ICON)) {
                setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
                setNavigationOnClickListener { mStore.accept(KnowledgeBaseAction.Back) }
            }
            inflateMenu(R.menu.menu_knowledge_base)
            // Returns true for every item, including unknown ids, so each menu click counts as
            // handled.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.search -> mStore.accept(KnowledgeBaseAction.OpenSearch)
                    R.id.downloads -> mStore.accept(KnowledgeBaseAction.OpenDownloads)
                }
                true
            }
        }
        binding.refresher.setOnRefreshListener { mStore.accept(KnowledgeBaseAction.Refresh) }
        val adapter = KnowledgeBaseAdapter(
            callback = mStore.itemCallback,
            materialImageLoader = mMaterialImageLoader,
            folderImageLoader = mFolderImageLoader,
            imageLoader = GlideImageLoader.fromContext(requireContext()),
            expandableItemListener = ExpandableItemListener(
                toggleRecentMaterials = { mStore.accept(KnowledgeBaseAction.ToggleRecentMaterials()) },
                toggleBookmark = { mStore.accept(KnowledgeBaseAction.ToggleBookmarks()) },
            ),
        )
        MainPageRecyclerViewConfigurator().configure(binding.recyclerView, adapter)

        // Each state sets the list, the refresh spinner and the stub at once. The stub shows for
        // every screen other than CONTENT, and its action sends Refresh again, for example to
        // retry after an error.
        mStore.state.onEachWithViewLifecycle { state ->
            adapter.submitList(state.items)
            binding.refresher.isRefreshing = state.isRefreshing
            binding.stubScreen.isVisible = state.screen != Screen.CONTENT
            binding.stubScreen.setState(state.screen.stubState(emptyListImageFeatureToggle, R.string.KnowledgeBase_Empty) { mStore.accept(KnowledgeBaseAction.Refresh) })
        }
        // Both error events become toasts over the content already on screen, and the list state
        // is not touched.
        mStore.event.onEachWithViewLifecycle { event ->
            when (event) {
                KnowledgeBaseEvent.ShowNoInternetError -> toast(com.torleno.islearn.coreres.R.string.no_internet_connection)
                KnowledgeBaseEvent.ShowServerError -> toast(com.torleno.islearn.coreres.R.string.unknown_error)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The store gets true here and false in onPause, so its active flag follows whether the
        // fragment is resumed.
        mStore.accept(KnowledgeBaseAction.SetFragmentActive(true))
    }

    override fun onPause() {
        super.onPause()
        mStore.accept(KnowledgeBaseAction.SetFragmentActive(false))
    }

    companion object {
        private const val ARG_SHOW_NAVIGATION_ICON = "show_navigation_icon"

        /**
         * The flag decides whether the toolbar shows a back icon that sends Back to the store.
         */
        fun newInstance(showNavigationIcon: Boolean) = KnowledgeBaseFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_SHOW_NAVIGATION_ICON, showNavigationIcon) }
        }
    }
}
