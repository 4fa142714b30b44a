/*
 * Shows the learning track's structure list. It attaches the adapter held by the activity-scoped
 * LearningTrackViewModel to its RecyclerView when the view is created, and detaches it when the
 * view is destroyed. The adapter lives in the view model and so outlives each view.
 */
package com.torleno.islearn.contentinfo.ui.learningTrack

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.presentation.learningTrack.LearningTrackViewModel
import com.torleno.islearn.coreui.ui.fragments.BaseFragment

class StructureFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_learning_track_structure

    private val mViewModel by lazy { activity?.let { ViewModelProviders.of(it).get(LearningTrackViewModel::class.java) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    override fun onDestroyView() {
        // Detaching cuts the link between the long-lived adapter and the destroyed RecyclerView,
        // which would otherwise stay referenced.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
        super.onDestroyView()
    }

    private fun initRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // If the view model is null, the list is left without an adapter.
        recyclerView.adapter = mViewModel?.itemsAdapter
    }

    companion object {

        fun newInstance(): StructureFragment =
            StructureFragment()
    }
}
