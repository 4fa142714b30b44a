/*
 * Shows one tab's birthdays in a RecyclerView, with the tab given as an argument, and shares the
 * parent's store. It tracks the furthest item position scrolled into view and sends it with the
 * tab as MarkAsRead on pause. Tapping a birthday sends OpenPublicProfile. The list or an empty
 * message is shown according to the tab's ListState.
 */
package com.torleno.islearn.feature_birthdays_impl.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_birthdays_impl.R
import com.torleno.islearn.feature_birthdays_impl.di.IBirthdaysComponent
import com.torleno.islearn.feature_birthdays_impl.presentation.BirthdaysAction
import com.torleno.islearn.feature_birthdays_impl.presentation.BirthdaysStore
import com.torleno.islearn.feature_birthdays_impl.presentation.ListState
import com.torleno.islearn.feature_birthdays_impl.presentation.TabState
import com.torleno.islearn.feature_birthdays_impl.ui.adapter.BirthdaysAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * One tab's birthdays. What the user scrolled to counts as seen when the tab or the screen is left.
 */
class BirthdaysListFragment : BaseFragment(R.layout.fragment_birthdays_list_template) {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    /**
     * The owner is the parent fragment, so both tabs and the parent use one store rather than each
     * getting their own.
     */
    private val mStore: BirthdaysStore by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * requireArguments throws without the bundle, and the cast fails on anything but a Tab.
     */
    private val tab get() = requireArguments().getSerializable(TAB_ARG) as TabState.Tab

    /**
     * Starts as NO_POSITION and only grows, because of maxOf: scrolling to 12 and then back to 3
     * keeps 12.
     */
    private var mLastSeenPosition = RecyclerView.NO_POSITION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IBirthdaysComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val emptyLayout = view.findViewById<View>(R.id.emptyLayout)
        val layoutManager = LinearLayoutManager(requireContext())
        val adapter = BirthdaysAdapter(GlideImageLoader.fromContext(requireContext())) {
            mStore.accept(BirthdaysAction.OpenPublicProfile(it))
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mLastSeenPosition = maxOf(mLastSeenPosition, layoutManager.findLastVisibleItemPosition())
            }
        })
        view.findViewById<ImageView>(R.id.emptyImage).isVisible = emptyListImageFeatureToggle.isEnabled()
        view.findViewById<TextView>(R.id.emptyText).setText(
            when (tab) {
                TabState.Tab.FUTURE -> R.string.birthdays_empty_future
                TabState.Tab.PAST -> R.string.birthdays_empty_past
            }
        )

        // Each tab picks its own list, and distinctUntilChanged skips states where only the other
        // tab's list or other fields changed.
        mStore.state.map { if (tab == TabState.Tab.FUTURE) it.futureListState else it.pastListState }
            .distinctUntilChanged()
            .onEachWithViewLifecycle { listState ->
                recyclerView.isVisible = listState.type == ListState.Type.CONTENT
                emptyLayout.isVisible = listState.type == ListState.Type.EMPTY
                // Both views follow one type, so only one of the list and the empty layout is
                // visible.
                adapter.submitList(listState.items)
            }
    }

    override fun onPause() {
        // Nothing is sent until a position is recorded; after that, each pause sends the current
        // maximum again, since it is never reset.
        if (mLastSeenPosition != RecyclerView.NO_POSITION) {
            mStore.accept(BirthdaysAction.MarkAsRead(tab, mLastSeenPosition))
        }
        super.onPause()
    }

    companion object {
        private const val TAB_ARG = "TAB_ARG"

        /**
         * The tab goes into the bundle as a Serializable, which the getter above reads back.
         */
        fun newInstance(tab: TabState.Tab) = BirthdaysListFragment().apply {
            arguments = bundleOf(TAB_ARG to tab)
        }
    }
}
