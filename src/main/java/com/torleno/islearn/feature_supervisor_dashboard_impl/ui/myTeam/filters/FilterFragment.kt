/*
 * A bottom sheet holding two pages stacked in one FrameLayout: the root filter list and the period
 * page. Exactly one page is visible, as decided by the store's filterState. It reads and writes
 * the activity-scoped MyTeamStore: rows, buttons and date pickers send actions, and three state
 * slices feed the two adapters and the page switch. The dashboard shows and dismisses it by TAG
 * and calls scrollTo for ScrollToFilter events. On cancel it sends ApplyFilters, first dropping
 * the period draft if the period page is up.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.PeriodFilterState
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.UIPeriodFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamAction
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamStore
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.adapter.RootFilterAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.FragmentBaseDashboardRootFiltersBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.FragmentPeriodFilterBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFiltersAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.ZonedDateTime

/**
 * The learning dashboard's filters sheet: its rows (learning, period, enrollment, subordination,
 * attentions) and, on its period row, the page of periods with a custom one. Leaving the sheet
 * applies what it shows.
 */
class FilterFragment : BottomSheetDialogFragment() {

    /**
     * Filled by the component's inject call in onCreate.
     */
    @Inject
    lateinit var periodFilterStringMapper: PeriodFilterStringMapper

    private val mStore: MyTeamStore by activityViewModels { ISupervisorDashboardComponent.get().getViewModelFactory() }
    /**
     * Both bindings live from onCreateView to onDestroyView and are nulled there, so scrollTo does
     * nothing while no view exists.
     */
    private var mRootBinding: FragmentBaseDashboardRootFiltersBinding? = null
    private var mPeriodBinding: FragmentPeriodFilterBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ISupervisorDashboardComponent.get().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both pages are inflated into this one container, and the filterState collector below
        // decides which is visible.
        val root = FrameLayout(inflater.context)
        mRootBinding = FragmentBaseDashboardRootFiltersBinding.inflate(inflater, root, true)
        mPeriodBinding = FragmentPeriodFilterBinding.inflate(inflater, root, true)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both bindings are set in onCreateView, so these returns guard only against a call
        // without a view.
        val rootBinding = mRootBinding ?: return
        val periodBinding = mPeriodBinding ?: return
        // Opens in full, its apply button on screen: the rows are taller than the sheet's collapsed height.
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // enrollmentTypeV2Enabled is read once per view, so a later change in the store does not
        // rebuild the adapter.
        val rootAdapter = RootFilterAdapter(
            periodFilterStringMapper = periodFilterStringMapper,
            isEnrollmentTypeV2Enabled = mStore.currentState.enrollmentTypeV2Enabled,
            onAction = mStore::accept,
        )
        rootBinding.toolbar.setTitle(R.string.my_team_filters_title)
        rootBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        rootBinding.recyclerView.adapter = rootAdapter
        rootBinding.reset.setOnClickListener { mStore.accept(MyTeamAction.ResetFilters) }
        // Apply and reset go straight to the store, which decides whether the sheet closes.
        rootBinding.applyFiltersButton.setOnClickListener { mStore.accept(MyTeamAction.ApplyFilters) }

        // A fixed choice becomes a Period.Fixed of its type, a custom one a Period.Custom with its
        // dates. Each is sent as the period draft, not applied yet.
        val periodAdapter = PeriodFiltersAdapter(
            onPeriodFilterSelected = { filter ->
                val period = when (filter) {
                    is UIPeriodFilter.Fixed -> Period.Fixed(filter.type)
                    is UIPeriodFilter.Custom -> Period.Custom(filter.startDate, filter.endDate)
                }
                mStore.accept(MyTeamAction.UpdatePeriodFilterInnerDraft(period))
            },
            onStartDateClick = { date -> pickDate(date) { mStore.accept(MyTeamAction.UpdatePeriodFilterStartDate(it)) } },
            onEndDateClick = { date -> pickDate(date) { mStore.accept(MyTeamAction.UpdatePeriodFilterEndDate(it)) } },
        )
        periodBinding.toolbar.setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
        // Back on the period page cancels the period draft.
        periodBinding.toolbar.setNavigationOnClickListener { mStore.accept(MyTeamAction.CancelPeriodFilter) }
        periodBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        periodBinding.recyclerView.adapter = periodAdapter
        // Applies the period draft, separately from the root page's apply button.
        periodBinding.apply.setOnClickListener { mStore.accept(MyTeamAction.ApplyPeriodFilter) }

        // Collected in the view lifecycle's scope, so these collectors stop when the view is
        // destroyed.
        mStore.state.map { it.filters.rootFilterItems }.distinctUntilChanged()
            .onEach { rootAdapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        mStore.state.map { it.filters.periodFilterState }.distinctUntilChanged()
            .onEach { periodAdapter.submitList(it.asItems()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Exactly one page is visible: the period page for PERIOD_FILTER, and the root page for
        // every other type.
        mStore.state.map { it.filterState }.distinctUntilChanged()
            .onEach { type ->
                rootBinding.root.isVisible = type != MyTeamState.FilterType.PERIOD_FILTER
                periodBinding.root.isVisible = type == MyTeamState.FilterType.PERIOD_FILTER
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        mRootBinding = null
        mPeriodBinding = null
        super.onDestroyView()
    }

    /**
     * A cancel, such as back or an outside tap, applies the filters. On the period page the period
     * draft is cancelled first. For CLOSED, LOADING or LEARNING_FILTER nothing is sent.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        when (mStore.currentState.filterState) {
            MyTeamState.FilterType.PERIOD_FILTER -> {
                mStore.accept(MyTeamAction.CancelPeriodFilter)
                mStore.accept(MyTeamAction.ApplyFilters)
            }
            MyTeamState.FilterType.MAIN_FILTER -> mStore.accept(MyTeamAction.ApplyFilters)
            else -> Unit
        }
    }

    fun scrollTo(index: Int) {
        // A negative index, such as -1, is ignored.
        if (index >= 0) mRootBinding?.recyclerView?.scrollToPosition(index)
    }

    private fun pickDate(date: ZonedDateTime, onPicked: (ZonedDateTime) -> Unit) {
        // DatePickerDialog counts months from 0 and ZonedDateTime from 1, hence -1 going in and +1
        // coming out. Time and zone of the given date are kept. Clamping by withMonth is undone by
        // the last step, for example 31 Jan with 15 Feb picked gives 28 Feb, then day 15.
        DatePickerDialog(
            requireContext(),
            { _, year, month, day -> onPicked(date.withYear(year).withMonth(month + 1).withDayOfMonth(day)) },
            date.year,
            date.monthValue - 1,
            date.dayOfMonth,
        ).show()
    }

    /**
     * Every fixed period, then the custom one with the draft's dates or the last thirty days.
     */
    private fun PeriodFilterState.asItems(): List<UIPeriodFilter> {
        val draft = period
        val custom = draft as? Period.Custom
        // Read on each rebuild, so the default custom range follows the clock.
        val now = ZonedDateTime.now()
        // The fixed item equal to the draft is selected, and the custom item only when the draft
        // is Custom. For example, a draft of Fixed(X) selects X, and the custom row shows today
        // minus 30 days through today.
        return Period.FixedPeriodType.values().map { UIPeriodFilter.Fixed(it, isSelected = draft == Period.Fixed(it)) } +
            UIPeriodFilter.Custom(
                startDate = custom?.start ?: now.minusDays(DEFAULT_CUSTOM_DAYS),
                endDate = custom?.end ?: now,
                isSelected = custom != null,
            )
    }

    companion object {
        /**
         * Tag the dashboard uses to find, show and dismiss this sheet.
         */
        const val TAG = "my_team_filters"
        /**
         * Length in days of the custom range shown when the draft holds no custom dates.
         */
        private const val DEFAULT_CUSTOM_DAYS = 30L

        fun newInstance() = FilterFragment()
    }
}
