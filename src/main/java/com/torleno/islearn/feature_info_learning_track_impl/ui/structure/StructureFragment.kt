/*
 * Lists the track's structure items in a vertical RecyclerView through a Groupie adapter. It reads
 * them from the learning track view model held by its parent fragment rather than its own. Each
 * new list of structure items in the state replaces the adapter's content.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui.structure

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_info_learning_track_impl.R
import com.torleno.islearn.feature_info_learning_track_impl.presentation.LearningTrackViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * The track's stages with their courses, then its certificate, from the track screen's view model.
 */
class StructureFragment : BaseFragment(R.layout.fragment_learning_track_structure) {

    private val viewModel: LearningTrackViewModel by lazy {
        // The view model comes from the parent fragment's store, and no factory is passed. So this
        // shares the instance the parent already created there, and the parent must create it
        // before this page is first drawn.
        ViewModelProvider(requireParentFragment())[LearningTrackViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = GroupAdapter<GroupieViewHolder>()
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Groupie's update compares the new groups with the current ones and changes only the rows
        // that differ.
        viewModel.state.render({ it.structureItems }) { adapter.update(it) }
    }

    companion object {
        fun newInstance(): StructureFragment = StructureFragment()
    }
}
