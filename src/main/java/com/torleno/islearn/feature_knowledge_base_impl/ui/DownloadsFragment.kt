/*
 * Lists the user's downloaded documents with the shared knowledge base adapter and shows a stub
 * when the list is empty. Dependencies are injected in onAttach, and the view model comes from the
 * component's factory. The view observes the view model's state and updates the list and the stub
 * together.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.databinding.FragmentKbDownloadsBinding
import com.torleno.islearn.feature_knowledge_base_impl.di.IKnowledgeBaseComponent
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.Screen
import com.torleno.islearn.feature_knowledge_base_impl.presentation.downloads.KbDownloadsViewModel
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.KnowledgeBaseAdapter
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.MaterialImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.stubState
import javax.inject.Inject

/**
 * The documents the user added to the knowledge base's downloads.
 */
class DownloadsFragment : BaseFragment(R.layout.fragment_kb_downloads) {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    @Inject
    internal lateinit var mMaterialImageLoader: MaterialImageLoader

    /**
     * The view model is scoped to this fragment and created lazily on first access, by which time
     * onAttach has already injected the component's dependencies.
     */
    private val mViewModel: KbDownloadsViewModel by viewModels { IKnowledgeBaseComponent.get().viewModelFactory }

    override fun onAttach(context: Context) {
        IKnowledgeBaseComponent.get().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentKbDownloadsBinding.bind(view)
        binding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        binding.toolbar.setNavigationOnClickListener { mViewModel.back() }
        // This adapter gets only the item callback and the material image loader, while the main
        // page also passes folder and generic image loaders.
        val adapter = KnowledgeBaseAdapter(mViewModel.itemCallback, mMaterialImageLoader)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Each state submits the new list and toggles the stub. The stub is visible only for
        // EMPTY, so other screen values never show it here.
        mViewModel.state.viewObserveWith { state ->
            adapter.submitList(state.items)
            binding.stubScreen.isVisible = state.screen == Screen.EMPTY
            // The stub's action is an empty lambda, so any button it renders does nothing on this
            // screen.
            binding.stubScreen.setState(
                state.screen.stubState(emptyListImageFeatureToggle, R.string.KnowledgeBase_Downloads_Empty_Title, R.string.KnowledgeBase_Downloads_Empty_Subtitle) {}
            )
        }
    }

    companion object {
        fun newInstance() = DownloadsFragment()
    }
}
