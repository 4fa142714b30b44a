/*
 * Renders the user's events tab from EventListViewModel: a refresh indicator, an empty view with
 * an optional catalog button, and a RecyclerView showing either legacy events or trainings. For
 * trainings, the recycler holds a ConcatAdapter of three adapters in order: trainings without a
 * session, a show-more row, and trainings with a session. onResume and onPause tell the view model
 * when the screen enters and leaves the foreground, and refresh errors arrive as events shown in a
 * toast. The toolbar menu opens the calendar sync dialog from the injected provider.
 */
package com.torleno.islearn.feature_events_impl.ui.list

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_calendar_sync_api.ICalendarSyncFragmentProvider
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.FragmentEventsListBinding
import com.torleno.islearn.feature_events_impl.di.IEventsComponent
import com.torleno.islearn.feature_events_impl.domain.list.RefreshEventsResult
import com.torleno.islearn.feature_events_impl.presentation.list.EventListEvent
import com.torleno.islearn.feature_events_impl.presentation.list.EventListState
import com.torleno.islearn.feature_events_impl.presentation.list.EventListViewModel
import com.torleno.islearn.feature_events_impl.presentation.list.EventListViewState
import com.torleno.islearn.feature_events_impl.ui.legacy.legacyEvents.ListLegacyEventAdapter
import com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings.ShowMoreTrainingsAdapter
import com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings.withSession.WithSessionTrainingsAdapter
import com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings.withoutSession.WithoutSessionTrainingsAdapter
import javax.inject.Inject

/**
 * The events tab: the user's trainings (those still waiting for a session first, folded after
 * the first one), or their meetings and webinars; the calendar sync in the menu.
 */
class EventsListFragment : BaseFragment(R.layout.fragment_events_list) {

    @Inject
    lateinit var calendarSyncFragmentProvider: ICalendarSyncFragmentProvider

    private val mViewModel: EventListViewModel by viewModels { IEventsComponent.get().viewModelFactory }

    /**
     * The adapters are fragment fields, so they outlive the view. The training adapters are lazy
     * because building them reads mViewModel, which cannot be obtained while the fragment is being
     * constructed.
     */
    private val mEventsAdapter = ListLegacyEventAdapter()
    private val mWithoutSessionAdapter by lazy { WithoutSessionTrainingsAdapter(mViewModel::onOpenTraining) }
    private val mShowMoreAdapter by lazy { ShowMoreTrainingsAdapter(mViewModel::onWithoutSessionTrainingsExpand) }
    private val mWithSessionAdapter by lazy {
        WithSessionTrainingsAdapter(mViewModel::onOpenTraining, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any menu tap can read calendarSyncFragmentProvider.
        IEventsComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentEventsListBinding.bind(view)
        binding.toolbar.inflateMenu(R.menu.menu_calendar_sync)
        binding.toolbar.setOnMenuItemClickListener {
            // The listener does not check which item was tapped; each tap shows a new dialog under
            // CALENDAR_SYNC_TAG in the child fragment manager.
            calendarSyncFragmentProvider.create().show(childFragmentManager, CALENDAR_SYNC_TAG)
            true
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeRefreshLayout.setOnRefreshListener(mViewModel::onRefresh)
        binding.openCatalogButton.onClick(mViewModel::onOpenCatalogEvents)

        mViewModel.state.viewObserveWith { state -> render(binding, state) }
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is EventListEvent.ShowError -> Toast.makeText(requireContext(), errorText(event.error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.onForeground()
    }

    override fun onPause() {
        // onBackground runs before super.onPause, mirroring onForeground, which runs after
        // super.onResume.
        mViewModel.onBackground()
        super.onPause()
    }

    private fun render(binding: FragmentEventsListBinding, state: EventListState) {
        // findItem returns null when the menu lacks the item, and the safe call then skips it.
        binding.toolbar.menu.findItem(R.id.calendarSyncMenu)?.isVisible = state.isCalendarSyncEnabled
        binding.swipeRefreshLayout.isRefreshing = state.isRefreshing
        val empty = state.screenType as? EventListState.ScreenType.Empty
        binding.emptyView.visibleIfOrGone(empty != null)
        binding.openCatalogButton.visibleIfOrGone(empty?.isCatalogEnabled == true)
        binding.recyclerView.visibleIfOrGone(state.screenType == EventListState.ScreenType.Content)
        when (val list = state.eventListState) {
            is EventListViewState.Events -> {
                if (binding.recyclerView.adapter !== mEventsAdapter) binding.recyclerView.adapter = mEventsAdapter
                mEventsAdapter.update(list.events)
            }
            is EventListViewState.Trainings -> {
                // The ConcatAdapter is built once and reused while trainings are shown; going to
                // events and back builds a new one around the same three adapters.
                if (binding.recyclerView.adapter !is ConcatAdapter) {
                    binding.recyclerView.adapter = ConcatAdapter(mWithoutSessionAdapter, mShowMoreAdapter, mWithSessionAdapter)
                }
                // Folding applies only with two or more trainings without a session. With 3 and
                // not expanded, one is shown and the show-more row counts 2 hidden; with 1, that
                // training is shown alone with no show-more row.
                val foldable = list.withoutSession.size > 1
                mWithoutSessionAdapter.isExpandable = foldable && !list.isExpanded
                mWithoutSessionAdapter.submitList(if (list.isExpanded) list.withoutSession else list.withoutSession.take(1))
                // When not folded, the show-more adapter gets an empty list so its row disappears;
                // when folded, only hiddenTrainingCount is set.
                if (foldable && !list.isExpanded) mShowMoreAdapter.hiddenTrainingCount = list.withoutSession.size - 1 else mShowMoreAdapter.submitList(emptyList())
                mWithSessionAdapter.submitList(list.withSession)
            }
        }
    }

    /**
     * NoConnection and NoConnectionToServer have their own texts; any other result gets the
     * generic error.
     */
    private fun errorText(error: RefreshEventsResult) = getString(
        when (error) {
            RefreshEventsResult.NoConnection -> CoreResR.string.no_internet_connection
            RefreshEventsResult.NoConnectionToServer -> CoreResR.string.no_connection_to_server
            else -> CoreResR.string.unknown_error
        }
    )

    companion object {
        private const val CALENDAR_SYNC_TAG = "calendar_sync"

        fun newInstance() = EventsListFragment()
    }
}
