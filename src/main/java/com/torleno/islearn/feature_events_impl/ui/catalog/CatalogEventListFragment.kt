/*
 * Renders the catalog events list from CatalogEventListViewModel's state: a refresh indicator, an
 * initial progress bar, an empty view, and a RecyclerView that holds either meetings or trainings.
 * Both adapters are created once per view, and the recycler switches between them by the kind of
 * CatalogEventList in the state. Row taps, taps on a training's categories and pull to refresh are
 * forwarded to the view model. The empty-list image is shown only when the injected feature toggle
 * is enabled.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.FragmentCatalogEventListBinding
import com.torleno.islearn.feature_events_impl.di.IEventsComponent
import com.torleno.islearn.feature_events_impl.domain.catalog.CatalogEventList
import com.torleno.islearn.feature_events_impl.presentation.catalog.CatalogEventListViewModel
import com.torleno.islearn.feature_events_impl.presentation.catalog.CatalogEventsState
import com.torleno.islearn.feature_events_impl.ui.catalog.adapter.CatalogTrainingListAdapter
import com.torleno.islearn.feature_events_impl.ui.legacy.openMeeting.OpenMeetingListAdapter
import javax.inject.Inject

/**
 * The content catalog's events tab: the trainings with a session to choose, or the meetings and
 * webinars, narrowed by the catalog's filters.
 */
class CatalogEventListFragment : BaseFragment(R.layout.fragment_catalog_event_list) {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    private val mViewModel: CatalogEventListViewModel by viewModels { IEventsComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before onViewCreated reads emptyListImageFeatureToggle;
        // reading the lateinit field any earlier would throw.
        IEventsComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCatalogEventListBinding.bind(view)
        val meetingsAdapter = OpenMeetingListAdapter(mViewModel::onOpen, GlideImageLoader.fromContext(requireContext()))
        val trainingsAdapter = CatalogTrainingListAdapter(mViewModel::onOpenTraining, mViewModel::onCategoriesClick)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeRefreshLayout.setOnRefreshListener(mViewModel::onRefresh)

        mViewModel.state.viewObserveWith { state ->
            binding.swipeRefreshLayout.isRefreshing = state.isRefreshing
            binding.initProgressBar.visibleIfOrGone(state.screen == CatalogEventsState.Screen.Init)
            val empty = state.screen as? CatalogEventsState.Screen.Empty
            binding.emptyView.visibleIfOrGone(empty != null)
            // The filtered wording is chosen only when the screen is Empty and isEmptyCatalog is
            // false. On any other screen, empty is null, null == false is false, and the plain
            // text is set even though the empty view is hidden.
            binding.emptyViewText.setText(if (empty?.isEmptyCatalog == false) R.string.filter_no_meetings else R.string.no_meetings)
            binding.emptyListImage.visibleIfOrGone(emptyListImageFeatureToggle.isEnabled())
            when (val list = state.eventList) {
                is CatalogEventList.Meetings -> {
                    // The adapter is swapped only when the list kind changes, so repeated states
                    // just submit new lists and the current adapter keeps its scroll position and
                    // diffing.
                    if (binding.recyclerView.adapter !== meetingsAdapter) binding.recyclerView.adapter = meetingsAdapter
                    meetingsAdapter.submitList(list.meetings)
                }
                is CatalogEventList.Trainings -> {
                    if (binding.recyclerView.adapter !== trainingsAdapter) binding.recyclerView.adapter = trainingsAdapter
                    trainingsAdapter.submitList(list.trainings)
                }
            }
        }
    }

    companion object {
        fun newInstance() = CatalogEventListFragment()
    }
}
