/*
 * Lists knowledge-base search results from KbSearchViewModel in a RecyclerView and covers the list
 * with a stub screen for empty, not-found and error states. The adapter gets the view model's item
 * callback and the injected image loaders, so taps and image loading are handled outside this
 * class. onResume and onPause tell the view model whether this tab is active, and the empty-list
 * image toggle decides whether stubs carry images.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenState
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.databinding.FragmentKbSearchBinding
import com.torleno.islearn.feature_knowledge_base_impl.di.IKnowledgeBaseComponent
import com.torleno.islearn.feature_knowledge_base_impl.navigation.SearchScreen
import com.torleno.islearn.feature_knowledge_base_impl.presentation.search.KbSearchViewModel
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.KnowledgeBaseAdapter
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.FolderImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.MaterialImageLoader
import javax.inject.Inject

/**
 * The search screen's knowledge base tab.
 */
class KnowledgeBaseSearchFragment : BaseFragment(R.layout.fragment_kb_search) {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    @Inject
    internal lateinit var mMaterialImageLoader: MaterialImageLoader
    @Inject
    internal lateinit var mFolderImageLoader: FolderImageLoader

    private val mViewModel: KbSearchViewModel by viewModels { IKnowledgeBaseComponent.get().viewModelFactory }

    override fun onAttach(context: Context) {
        IKnowledgeBaseComponent.get().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentKbSearchBinding.bind(view)
        // A new adapter is made each time the view is created; the next state emission fills it
        // again.
        val adapter = KnowledgeBaseAdapter(mViewModel.itemCallback, mMaterialImageLoader, mFolderImageLoader)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        mViewModel.state.viewObserveWith { state ->
            adapter.submitList(state.items)
            val stub = stubState(state.screenType)
            // A null stub, for RECENT, CONTENT or LOADING, hides the stub screen and leaves its
            // last state in place.
            binding.stubScreen.isVisible = stub != null
            stub?.let(binding.stubScreen::setState)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so the view model is active only between resume and pause.
        mViewModel.setActive(true)
    }

    override fun onPause() {
        super.onPause()
        mViewModel.setActive(false)
    }

    private fun stubState(screen: SearchScreen): StubScreenState? {
        // Wraps a drawable as a visible image only while the toggle is on, and otherwise yields
        // Gone, so both list stubs follow the toggle.
        val image = { res: Int -> if (emptyListImageFeatureToggle.isEnabled) StubScreenState.Image.Visible(res) else StubScreenState.Image.Gone }
        return when (screen) {
            SearchScreen.EMPTY_LIST -> StubScreenState.Custom(
                image = image(R.drawable.ic_kb_search_empty),
                title = StubScreenState.Title.Visible(R.string.KnowledgeBase_Search_Empty),
            )
            SearchScreen.NOT_FOUND_LIST -> StubScreenState.Custom(
                image = image(R.drawable.ic_kb_search_empty),
                title = StubScreenState.Title.Visible(R.string.KnowledgeBase_Search_NotFound_Title),
                subtitle = StubScreenState.Subtitle.Visible(R.string.KnowledgeBase_Search_NotFound_Subtitle),
            )
            // The toggle's value is passed to the error stubs as well.
            SearchScreen.SERVER_ERROR -> StubScreenState.ServerError(emptyListImageFeatureToggle.isEnabled) {}
            SearchScreen.NO_INTERNET -> StubScreenState.NoInternet(emptyListImageFeatureToggle.isEnabled) {}
            // The when has no else branch, so a new SearchScreen value does not compile until it
            // is mapped here.
            SearchScreen.RECENT, SearchScreen.CONTENT, SearchScreen.LOADING -> null
        }
    }
}
