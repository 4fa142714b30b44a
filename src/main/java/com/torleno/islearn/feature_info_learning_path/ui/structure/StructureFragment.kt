/*
 * Shows the learning path's structure as a Groupie list of expandable chapter groups, taken from
 * the structure state of the shared view model. Swipe-to-refresh calls refresh on the view model.
 * Each new state sets the spinner, attaches one expand listener to every chapter header and then
 * hands the groups to the adapter.
 */
package com.torleno.islearn.feature_info_learning_path.ui.structure

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_info_learning_path.R
import com.torleno.islearn.feature_info_learning_path.databinding.FragmentLearningPathStructureBinding
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathInfoViewModel
import com.torleno.islearn.feature_info_learning_path.ui.structure.adapter.StructureChapter
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * The structure tab: the path's chapters, which open to show their items, pulled down to sync. It
 * shares the view model of the path's screen.
 */
class StructureFragment : BaseFragment(R.layout.fragment_learning_path_structure) {

    private val mBinding by viewBindings(FragmentLearningPathStructureBinding::bind)
    /**
     * Resolved lazily from the parent fragment, so it is first read only after the fragment has a
     * parent; reading it earlier would make requireParentFragment throw.
     */
    private val viewModel: LearningPathInfoViewModel by lazy {
        ViewModelProvider(requireParentFragment())[LearningPathInfoViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = GroupAdapter<GroupieViewHolder>()
        // One listener serves all chapters: it scrolls the list vertically by the amount it is
        // given and reports expand changes to the view model.
        val expandListener = ChapterExpandListener(
            onScroll = { mBinding.recyclerView.smoothScrollBy(0, it) },
            onChange = viewModel::onChapterExpanded,
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        mBinding.refresher.setOnRefreshListener { viewModel.refresh() }
        // The spinner shows only while refreshing with items already on screen, so with an empty
        // list it stays hidden even during a refresh. Listeners are attached to each group's first
        // item, its chapter header, before update, so newly bound chapters already carry them.
        viewModel.state.render({ it.structureState }) { state ->
            mBinding.refresher.isRefreshing = state.isRefreshing && state.items.isNotEmpty()
            state.items.forEach { group ->
                ((group as? ExpandableGroup)?.getItem(0) as? StructureChapter)?.setExpandStateListener(expandListener)
            }
            adapter.update(state.items)
        }
    }

    companion object {
        fun newInstance() = StructureFragment()
    }
}
