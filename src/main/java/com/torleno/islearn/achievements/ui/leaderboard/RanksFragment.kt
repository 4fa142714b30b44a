/*
 * Shows the leaderboard as a ViewPager2 with one page per group and tabs that a TabLayoutMediator
 * rebuilds on each RankGroupsState emission. Each page's holder observes the LiveData of a
 * RankGroupViewModel, which RanksViewModel makes once per group id and keeps. Tab names come from
 * mGroups, which the same state replaces. The selected page is saved in the view model and
 * restored after each rebuild. A holder drops its observers when it is recycled or bound to
 * another group.
 */
package com.torleno.islearn.achievements.ui.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.databinding.FragmentRankGroupBinding
import com.torleno.islearn.achievements.databinding.FragmentRanksBinding
import com.torleno.islearn.achievements.di.getRanksViewModel
import com.torleno.islearn.achievements.domain.leaderboard.RankGroupInfo
import com.torleno.islearn.achievements.presentation.leaderboard.RankGroupViewModel
import com.torleno.islearn.achievements.utils.StringPreparer
import com.torleno.islearn.coreres.R as CoreR
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setScalable
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader

/**
 * The leaderboard: one tab per leaderboard group (the whole company's and the courses'), the tabs
 * hidden when the company's is the only one.
 */
class RanksFragment : BaseFragment(R.layout.fragment_ranks) {

    private val mBinding by viewBindings(FragmentRanksBinding::bind)
    private val mViewModel by lazy { getRanksViewModel(arguments?.getString(ARG_LEARNER_ID)) }
    /**
     * The pager adapter's data; replaced before notifyDataSetChanged so counts and binds match the
     * new groups.
     */
    private var mGroups: List<RankGroupInfo> = emptyList()
    /**
     * Kept so the old mediator can be detached before a new one is made, and again when the view
     * goes.
     */
    private var mTabsMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnBackPressedListener(mViewModel::back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding) {
            collapsingToolbar.setTitle(CoreR.string.tab_rating)
            collapsingToolbar.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
            collapsingToolbar.toolbar.setNavigationOnClickListener { mViewModel.back() }
            viewPager.adapter = GroupsAdapter()
            // Each page change is saved so the same tab is restored after the view is recreated.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    mViewModel.currentItem = position
                }
            })
        }
        mViewModel.rankGroups.viewObserveWith { state ->
            mGroups = state.groups
            // The old mediator is detached first; then the adapter is notified of the new groups,
            // and a new mediator builds tabs from them.
            mTabsMediator?.detach()
            mBinding.viewPager.adapter?.notifyDataSetChanged()
            mTabsMediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
                tab.text = mGroups[position].name
            }.also { it.attach() }
            // Follows mapInfo: a lone company-wide group hides the tab row.
            mBinding.tabLayoutContainer.visibleIfOrGone(state.hasTabs)
            // Without animation, so a restored tab appears at once; e.g. a saved currentItem of 2
            // reopens the third group.
            mBinding.viewPager.setCurrentItem(mViewModel.currentItem, false)
        }
    }

    override fun onDestroyView() {
        // Detached before the view is destroyed so the mediator no longer links the old tab layout
        // and pager.
        mTabsMediator?.detach()
        mTabsMediator = null
        super.onDestroyView()
    }

    /** A page per group, showing the list its [RankGroupViewModel] keeps. */
    private inner class GroupsAdapter : RecyclerView.Adapter<GroupViewHolder>() {
        override fun getItemCount() = mGroups.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GroupViewHolder(FragmentRankGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * getGroupViewModel creates the group's view model on first bind, which starts its first
         * refresh; later binds of the same group reuse it.
         */
        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) =
            holder.bind(mViewModel.getGroupViewModel(mGroups[position].id))

        /**
         * Unbinding on recycle stops a pooled holder from still receiving another group's updates.
         */
        override fun onViewRecycled(holder: GroupViewHolder) = holder.unbind()
    }

    private inner class GroupViewHolder(private val binding: FragmentRankGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        private var mGroup: RankGroupViewModel? = null
        /**
         * A row click passes the user's uid to whichever group is bound; with none bound it does
         * nothing.
         */
        private val mRanksAdapter = RanksAdapter(StringPreparer(resources), GlideImageLoader.fromContext(requireContext())) {
            mGroup?.onUserClick(it)
        }
        /**
         * Kept as fields so unbind can remove exactly these observer instances.
         */
        private val mRanksObserver = Observer<List<RankItem>> { ranks ->
            mRanksAdapter.submitList(ranks)
            binding.refresher.visibleIfOrGone(ranks.isNotEmpty())
            binding.emptyRefresher.visibleIfOrGone(ranks.isEmpty())
        }
        private val mRefreshingObserver = Observer<Boolean> { isRefreshing ->
            binding.refresher.isRefreshing = isRefreshing
            binding.emptyRefresher.isRefreshing = isRefreshing
        }

        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = mRanksAdapter
            listOf(binding.refresher, binding.emptyRefresher).forEach {
                // Refresh goes to the bound group; an unbound holder ignores the pull.
                it.setOnRefreshListener { mGroup?.refresh() }
                it.setScalable()
            }
        }

        fun bind(group: RankGroupViewModel) {
            // Unbinding first means a holder reused for another group stops observing the previous
            // one.
            unbind()
            mGroup = group
            // Observing with viewLifecycleOwner ends both observers when the fragment's view is
            // destroyed, even if the holder is never recycled.
            group.ranks.observe(viewLifecycleOwner, mRanksObserver)
            group.isRefreshing.observe(viewLifecycleOwner, mRefreshingObserver)
        }

        fun unbind() {
            mGroup?.ranks?.removeObserver(mRanksObserver)
            mGroup?.isRefreshing?.removeObserver(mRefreshingObserver)
            mGroup = null
        }
    }

    companion object {
        private const val ARG_LEARNER_ID = "ARG_LEARNER_ID"

        fun newInstance(learnerId: String?) = RanksFragment().apply {
            arguments = Bundle().apply { putString(ARG_LEARNER_ID, learnerId) }
        }
    }
}
