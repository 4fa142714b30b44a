/*
 * Shows the learning path's structure as a list of expandable groups, fed by a
 * LearningPathInfoViewModel scoped to the activity. Once the activity exists, the list and a
 * progress indicator are set up, and then the structure and refreshing LiveData are observed for
 * the lifetime of the fragment's view. The indicator is shown instead of the list while the
 * structure is null or empty. The refreshing flag also toggles it, so whichever update arrives
 * last decides whether it is visible.
 */
package com.torleno.islearn.contentinfo.ui.learningPath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.presentation.learningPath.LearningPathInfoViewModel
import com.torleno.islearn.coreui.extensions.goneIfOrVisible
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.fragment_learning_path_structure.*

class StructureFragment : Fragment() {

    // A single adapter per fragment instance; update diffs the new groups against the current
    // ones.
    private var mExpandableAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_learning_path_structure, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerView()
        initEmptyView()

        // Scoped to the activity, so this fragment gets the same ViewModel instance as the
        // activity and its other fragments; without an activity, nothing is observed.
        val model = activity?.let {
            ViewModelProviders.of(it).get(LearningPathInfoViewModel::class.java)
        }

        if (model != null) {
            model.getStructure().observe(viewLifecycleOwner, Observer { updateStructure(it) })
            model.getRefreshing().observe(viewLifecycleOwner, Observer { setRefreshing(it) })
        }
    }

    private fun initRecyclerView() {
        recyclerView.setHasFixedSize(false)
        recyclerView.adapter = mExpandableAdapter
    }

    private fun initEmptyView() {
        pbEmptyStructure.setColorSchemeResources(R.color.DownloadIndicator2_Progress)
        // Kept refreshing from the start so the indicator animates whenever it is visible.
        pbEmptyStructure.isRefreshing = true
    }

    private fun updateStructure(newStructure: List<ExpandableGroup>?) {
        // Null and empty are treated alike: the indicator is shown, the list is hidden, and the
        // adapter keeps its previous contents.
        val empty = newStructure == null || newStructure.isEmpty()
        pbEmptyStructure.visibleIfOrGone(empty)
        recyclerView.goneIfOrVisible(empty)

        if (!empty) {
            mExpandableAdapter.update(newStructure ?: listOf())
        }
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        pbEmptyStructure.visibleIfOrGone(isRefreshing)
    }

    companion object {
        fun newInstance() = StructureFragment()
    }

}
