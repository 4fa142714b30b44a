/*
 * Runs the dashboard's filter sheet. Three pages (the root filter rows, the period choice and the
 * checklist choice) are inflated into one FrameLayout, and only the page that matches the store's
 * filterType is visible. Every tap becomes an Action sent to the dashboard store. Four flows,
 * collected on the view lifecycle, feed slices of the store's state back into the adapters, the
 * checklist page's empty screen and the page visibility. Cancelling the sheet first cancels an
 * open period or checklist page and then applies the root filters.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.filter

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torleno.islearn.core_ui_kit.common.SelectableItem
import com.torleno.islearn.core_ui_kit.databinding.ItemFilterChooserBinding
import com.torleno.islearn.core_ui_kit.databinding.ItemSingleSelectableBinding
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_on_the_job_training_dashboard.databinding.FragmentChecklistFilterBinding
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IOnTheJobTrainingDashboardComponent
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.Action
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.ChecklistFilterState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.FiltersState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.RootFilterItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.adapter.AttentionRootFilterViewHolder
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.adapter.ChecklistRootFilterViewHolder
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.adapter.PeriodRootFilterViewHolder
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.adapter.RootItemDiff
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.adapter.RootItemDiffUtil
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.adapter.SubordinationRootFilterViewHolder
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ChecklistFilterStringMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.onTheJobTrainingDashboardStore
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.PeriodFilterState
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.UIPeriodFilter
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.FragmentBaseDashboardRootFiltersBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.FragmentPeriodFilterBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemFilterSingleSelectBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemRootFilterAttentionsBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFiltersAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.ZonedDateTime
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.core_ui_kit.R as UiKitR

/**
 * The dashboard's filters sheet: its rows (checklist, period, subordination, attention) and the
 * pages of the checklists and of the periods with a custom one. Leaving the sheet applies what it
 * shows.
 */
class FilterFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreate, before onViewCreated builds the root adapter that needs it.
     */
    @Inject
    lateinit var periodFilterStringMapper: PeriodFilterStringMapper

    private val mStore by onTheJobTrainingDashboardStore()
    /**
     * The bindings exist only between onCreateView and onDestroyView; they are nullable so the
     * views are not held once the view is gone.
     */
    private var mRootBinding: FragmentBaseDashboardRootFiltersBinding? = null
    private var mPeriodBinding: FragmentPeriodFilterBinding? = null
    private var mChecklistBinding: FragmentChecklistFilterBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens before any view is built, because onViewCreated reads
        // periodFilterStringMapper.
        IOnTheJobTrainingDashboardComponent.get().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        // All three pages are stacked in the same FrameLayout; the filterType flow below hides all
        // but one.
        mRootBinding = FragmentBaseDashboardRootFiltersBinding.inflate(inflater, root, true)
        mPeriodBinding = FragmentPeriodFilterBinding.inflate(inflater, root, true)
        mChecklistBinding = FragmentChecklistFilterBinding.inflate(inflater, root, true)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootBinding = mRootBinding ?: return
        val periodBinding = mPeriodBinding ?: return
        val checklistBinding = mChecklistBinding ?: return

        // Row taps go to the store as actions through mStore::accept.
        val rootAdapter = RootFilterAdapter(periodFilterStringMapper, mStore::accept)
        rootBinding.toolbar.setTitle(R.string.my_team_filters_title)
        rootBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        rootBinding.recyclerView.adapter = rootAdapter
        rootBinding.reset.setOnClickListener { mStore.accept(Action.Filter.Root.Reset) }
        rootBinding.applyFiltersButton.setOnClickListener { mStore.accept(Action.Filter.Root.Apply) }

        // A fixed choice becomes Period.Fixed of its type and a custom one Period.Custom of its
        // shown dates. Each date field opens a picker seeded with its current date and sends the
        // picked date as the new start or end.
        val periodAdapter = PeriodFiltersAdapter(
            onPeriodFilterSelected = { filter ->
                mStore.accept(
                    Action.Filter.Period.SetPeriod(
                        when (filter) {
                            is UIPeriodFilter.Fixed -> Period.Fixed(filter.type)
                            is UIPeriodFilter.Custom -> Period.Custom(filter.startDate, filter.endDate)
                        }
                    )
                )
            },
            onStartDateClick = { date -> pickDate(date) { mStore.accept(Action.Filter.Period.SetStartDate(it)) } },
            onEndDateClick = { date -> pickDate(date) { mStore.accept(Action.Filter.Period.SetEndDate(it)) } },
        )
        periodBinding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        // Back on the period page sends Cancel to the store instead of closing the sheet; the
        // store's filterType then decides which page shows.
        periodBinding.toolbar.setNavigationOnClickListener { mStore.accept(Action.Filter.Period.Cancel) }
        periodBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        periodBinding.recyclerView.adapter = periodAdapter
        periodBinding.apply.setOnClickListener { mStore.accept(Action.Filter.Period.Apply) }

        // The checklist string mapper is built here from the context rather than injected.
        val checklistAdapter = ChecklistAdapter(ChecklistFilterStringMapper(requireContext())) { mStore.accept(Action.Filter.Checklist.Select(it)) }
        checklistBinding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        checklistBinding.toolbar.setNavigationOnClickListener { mStore.accept(Action.Filter.Checklist.Cancel) }
        checklistBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        checklistBinding.recyclerView.adapter = checklistAdapter
        checklistBinding.apply.setOnClickListener { mStore.accept(Action.Filter.Checklist.Apply) }
        checklistBinding.reset.setOnClickListener { mStore.accept(Action.Filter.Checklist.Reset) }

        // Each flow maps the state to one slice and drops repeats with distinctUntilChanged, so an
        // adapter is resubmitted only when its slice changed; launchIn on the view lifecycle scope
        // stops collection when the view is destroyed.
        mStore.state.map { it.filters.rootFilterItems }.distinctUntilChanged()
            .onEach { rootAdapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The period rows are rebuilt from the draft state on each change, including the custom
        // row's default dates.
        mStore.state.map { it.filters.periodFilterState }.distinctUntilChanged()
            .onEach { periodAdapter.submitList(it.asItems()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        mStore.state.map { it.filters.checklistFilterState }.distinctUntilChanged()
            .onEach { state ->
                checklistAdapter.submitList(state.checklists)
                // Only CONTENT shows the list; every other screen type shows the empty screen in
                // the state chosen just below.
                val isContent = state.screenType == ChecklistFilterState.ScreenType.CONTENT
                checklistBinding.recyclerView.isVisible = isContent
                checklistBinding.emptyScreen.isVisible = !isContent
                // Retry on the no-connection and server-error screens sends Refresh.
                val refresh = { mStore.accept(Action.Filter.Checklist.Refresh) }
                when (state.screenType) {
                    ChecklistFilterState.ScreenType.LOADING -> checklistBinding.emptyScreen.setLoadingState()
                    ChecklistFilterState.ScreenType.NO_CONNECTION -> checklistBinding.emptyScreen.setNoInternetState(true, refresh)
                    ChecklistFilterState.ScreenType.SERVER_ERROR -> checklistBinding.emptyScreen.setServerErrorState(true, refresh)
                    // For CONTENT the empty screen is already hidden, so nothing else is set.
                    ChecklistFilterState.ScreenType.CONTENT -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // ROOT_FILTER, PERIOD_FILTER and CHECKLIST_FILTER each show exactly one page; any other
        // filter type hides all three.
        mStore.state.map { it.filterType }.distinctUntilChanged()
            .onEach { type ->
                rootBinding.root.isVisible = type == DashboardState.FilterType.ROOT_FILTER
                periodBinding.root.isVisible = type == DashboardState.FilterType.PERIOD_FILTER
                checklistBinding.root.isVisible = type == DashboardState.FilterType.CHECKLIST_FILTER
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // Once cleared, scrollTo's null-safe access does nothing until a new view exists.
        mRootBinding = null
        mPeriodBinding = null
        mChecklistBinding = null
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The open page's Cancel is sent before the root Apply, so the store handles that page
        // before applying.
        when (mStore.currentState.filterType) {
            DashboardState.FilterType.PERIOD_FILTER -> mStore.accept(Action.Filter.Period.Cancel)
            DashboardState.FilterType.CHECKLIST_FILTER -> mStore.accept(Action.Filter.Checklist.Cancel)
            else -> Unit
        }
        mStore.accept(Action.Filter.Root.Apply)
    }

    /** Shows the row of the filter the dashboard asked for. */
    fun scrollTo(type: FiltersState.StandaloneFilterType) {
        // The index comes from the store's current rows, not the adapter's list, so it points at
        // the right row only once that list has been submitted.
        val items = mStore.currentState.filters.rootFilterItems
        val index = items.indexOfFirst {
            when (type) {
                FiltersState.StandaloneFilterType.SUBORDINATION_TYPE -> it is RootFilterItem.Subordination
                FiltersState.StandaloneFilterType.ATTENTIONS -> it is RootFilterItem.Attentions
            }
        }
        // Nothing scrolls when no row matches (index -1) or when there is no view.
        if (index >= 0) mRootBinding?.recyclerView?.scrollToPosition(index)
    }

    private fun pickDate(date: ZonedDateTime, onPicked: (ZonedDateTime) -> Unit) {
        // Only the year, month and day are replaced, so the given date's time and zone are kept.
        DatePickerDialog(
            requireContext(),
            { _, year, month, day -> onPicked(date.withYear(year).withMonth(month + 1).withDayOfMonth(day)) },
            date.year,
            date.monthValue - 1,
            date.dayOfMonth,
        ).show()
    }

    /** Every fixed period, then the custom one with the draft's dates or the last thirty days. */
    private fun PeriodFilterState.asItems(): List<UIPeriodFilter> {
        // custom is null unless the draft period is custom.
        val custom = period as? Period.Custom
        val now = ZonedDateTime.now()
        // Each fixed type is one row, selected when the draft equals Period.Fixed of that type,
        // and the custom row comes last. With no custom draft, the custom row spans from thirty
        // days before now to now and is not selected.
        return Period.FixedPeriodType.values().map { UIPeriodFilter.Fixed(it, isSelected = period == Period.Fixed(it)) } +
            UIPeriodFilter.Custom(custom?.start ?: now.minusDays(DEFAULT_CUSTOM_DAYS), custom?.end ?: now, isSelected = custom != null)
    }

    companion object {
        const val TAG = "on_the_job_training_filters"
        private const val DEFAULT_CUSTOM_DAYS = 30L

        fun newInstance() = FilterFragment()
    }
}

/**
 * The rows of the filters sheet: checklist and period open their pages, subordination and
 * attention change the filters in place.
 */
internal class RootFilterAdapter(
    private val periodFilterStringMapper: PeriodFilterStringMapper,
    private val onAction: (Action) -> Unit,
) : BaseAdapter<RootFilterItem, RootItemDiff>(RootItemDiffUtil) {
    /**
     * The view type picks the holder: checklist, period and subordination by their constants; any
     * other view type becomes the attention row.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder<RootFilterItem, RootItemDiff> =
        when (viewType) {
            // The checklist and period rows only open their pages; they change no filter
            // themselves.
            RootFilterItem.CHECKLIST -> ChecklistRootFilterViewHolder(ItemFilterChooserBinding.inflate(inflater, parent, false)) {
                onAction(Action.Filter.Checklist.Open)
            }
            RootFilterItem.PERIOD -> PeriodRootFilterViewHolder(periodFilterStringMapper, ItemFilterChooserBinding.inflate(inflater, parent, false)) {
                onAction(Action.Filter.Period.Open)
            }
            RootFilterItem.SUBORDINATION -> SubordinationRootFilterViewHolder(ItemFilterSingleSelectBinding.inflate(inflater, parent, false)) {
                // Subordination and attention rows send their new value to the store directly.
                onAction(Action.Filter.Root.SetSubordinationFilter(it))
            }
            else -> AttentionRootFilterViewHolder(ItemRootFilterAttentionsBinding.inflate(inflater, parent, false)) {
                onAction(Action.Filter.Root.ChangeAttentionSelection(it))
            }
        }
}

/** The checklists to filter by, all of them first; one is picked. */
private class ChecklistAdapter(
    private val mapper: ChecklistFilterStringMapper,
    private val onSelect: (ChecklistFilterState.Target) -> Unit,
) : ListAdapter<SelectableItem<ChecklistFilterState.Target>, ChecklistAdapter.Holder>(Diff) {

    /**
     * A row keeps its identity through its target, so a change of selection rebinds it in place
     * instead of replacing it.
     */
    private object Diff : DiffUtil.ItemCallback<SelectableItem<ChecklistFilterState.Target>>() {
        override fun areItemsTheSame(oldItem: SelectableItem<ChecklistFilterState.Target>, newItem: SelectableItem<ChecklistFilterState.Target>) =
            oldItem.value == newItem.value
        override fun areContentsTheSame(oldItem: SelectableItem<ChecklistFilterState.Target>, newItem: SelectableItem<ChecklistFilterState.Target>) =
            oldItem == newItem
    }

    class Holder(val binding: ItemSingleSelectableBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemSingleSelectableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.itemName.text = mapper.map(item.value)
        holder.binding.selectedIcon.setBackgroundResource(
            if (item.isSelected) UiKitR.drawable.ic_item_selected_2 else UiKitR.drawable.ic_item_unselected
        )
        /**
         * The divider is hidden on the last row only.
         */
        holder.binding.divider.isVisible = position != itemCount - 1
        /**
         * The click reports the target of the item bound here.
         */
        holder.binding.root.setOnClickListener { onSelect(item.value) }
    }
}
