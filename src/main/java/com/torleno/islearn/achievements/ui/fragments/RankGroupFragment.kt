/*
 * Shows one group of ranks as a pull-to-refresh list, using a view model that the parent
 * RanksFragment hands out for the group id stored in the arguments. onViewCreated must get the
 * view model first, then set up both refreshers and the adapter, and only then observe the ranks
 * and refresh flag. When ranks are empty, the list's refresher is swapped for an empty view with
 * its own refresher. On pause, the first visible position is saved back into the view model.
 */
package com.torleno.islearn.achievements.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.ui.items.RankItem
import com.torleno.islearn.achievements.viewmodel.RankGroupViewModel
import com.torleno.islearn.coreui.extensions.setScalable
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import kotlinx.android.synthetic.main.fragment_rank_group.view.*

class RankGroupFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_rank_group

    private var mViewModel: RankGroupViewModel? = null
    private val mItemAdapter = FastItemAdapter<RankItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before subscribeToViewModel; while mViewModel is null every safe call skips, so
        // no observers would be attached.
        initViewModel()
        initRefresher()
        initRecyclerView()
        subscribeToViewModel()
    }

    override fun onPause() {
        super.onPause()
        // A layout manager that is not a LinearLayoutManager falls back to 0, while an empty list
        // gives RecyclerView.NO_POSITION (-1), which is passed on as is.
        mViewModel?.setScrollPosition(
            (requireView().recyclerView.layoutManager as? LinearLayoutManager)
                ?.findFirstVisibleItemPosition() ?: NO_SCROLL_POSITION
        )
    }

    private fun initViewModel() {
        (parentFragment as? RanksFragment)?.let {
            // If the parent is not a RanksFragment, mViewModel stays null. Missing arguments pass
            // a null id.
            mViewModel = it.viewModel.getGroupViewModel(arguments?.getLong(RANK_GROUP_ID_EXTRA))
        }
    }

    private fun initRefresher() {
        requireView().refresher.apply {
            setColorSchemeResources(R.color.DownloadIndicator2_Progress)
            setOnRefreshListener {
                mViewModel?.refresh()
            }
            setScalable()
        }
        // The empty state has its own refresher so the user can still pull to reload when there
        // are no ranks.
        requireView().emptyRefresher.apply {
            setColorSchemeResources(R.color.DownloadIndicator2_Progress)
            setOnRefreshListener {
                mViewModel?.refresh()
            }
            setScalable()
        }
    }

    private fun initRecyclerView() {
        requireView().recyclerView?.adapter = mItemAdapter
    }

    private fun subscribeToViewModel() {
        mViewModel?.ranks?.viewObserveWith(::updateList)
        // Both refreshers follow one flag, so whichever is visible shows the spinner.
        mViewModel?.isRefresh?.viewObserveWith(requireView().refresher::setRefreshing)
        mViewModel?.isRefresh?.viewObserveWith(requireView().emptyRefresher::setRefreshing)
    }

    private fun updateList(list: List<RankItem>) {
        mItemAdapter.set(list)
        val isEmpty = list.isEmpty()
        // For an empty list, the refresher is gone and emptyView plus emptyRefresher show. For a
        // non-empty list, the reverse.
        requireView().refresher.visibleIfOrGone(!isEmpty)
        requireView().emptyView.visibleIfOrGone(isEmpty)
        requireView().emptyRefresher.visibleIfOrGone(isEmpty)
    }

    companion object {
        private const val NO_SCROLL_POSITION = 0
        private const val RANK_GROUP_ID_EXTRA = "rankGroupId"

        /**
         * Stores the group id under the key that initViewModel reads back.
         */
        fun newInstance(groupId: Long): RankGroupFragment {
            val f = RankGroupFragment()
            f.arguments = getBundle(groupId)
            return f
        }

        private fun getBundle(groupId: Long): Bundle {
            val b = Bundle()
            b.putLong(RANK_GROUP_ID_EXTRA, groupId)
            return b
        }
    }
}
