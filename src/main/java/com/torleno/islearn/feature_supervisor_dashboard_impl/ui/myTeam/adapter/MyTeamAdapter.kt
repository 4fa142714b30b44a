/*
 * Shows the My Team list as a ListAdapter that diffs submitted lists with LearnersDiffUtil. Each
 * row's itemType serves as its view type: it picks the holder built in onCreateViewHolder and is
 * mapped to a MyTeamItemDecorator kind in getItemType. Every holder that reports user actions gets
 * the same onAcceptIntent callback, plus whichever mappers it needs. Binding takes one of two
 * routes: a full bind of the item, or, when DiffUtil supplied payloads, a walk over the diff
 * values so the holder updates only those parts.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemDiagramBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLearnerDepartmentBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamAction
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.DepartmentHeaderViewHolder
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.EnrollmentTypeFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter.chips.AttentionsTypeMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.IDashboardAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.MyTeamItemDecorator
import com.torleno.islearn.feature_supervisor_dashboard_ui.SubordinationTypeFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardAttentionBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardDepartmentBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardEmployeeBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardFiltersBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardSortBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper

/**
 * The constructor arguments are handed on unchanged to the holders created in onCreateViewHolder.
 */
class MyTeamAdapter(
    private val onAcceptIntent: (MyTeamAction) -> Unit,
    private val learningFilterStringMapper: LearningFilterStringMapper,
    private val periodFilterStringMapper: PeriodFilterStringMapper,
    private val enrollmentTypeFilterStringMapper: EnrollmentTypeFilterStringMapper,
    private val subordinationTypeFilterStringMapper : SubordinationTypeFilterStringMapper,
    private val attentionsTypeMapper: AttentionsTypeMapper,
) : ListAdapter<MyTeamItem, MyTeamAdapter.MyTeamViewHolder>(LearnersDiffUtil), IDashboardAdapter<MyTeamItem> {

    /**
     * One pool is shared by every DepartmentViewHolder and LearnerViewHolder this adapter creates,
     * so views recycled by one of them can be reused by another.
     */
    private val mViewPool = RecyclerView.RecycledViewPool()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTeamViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // LEARNER_TYPE has no branch of its own. It, and any view type not listed, falls to the
        // else branch and gets a LearnerViewHolder.
        return when (viewType) {
            SORT_TYPE -> SortViewHolder(
                binding = ItemDashboardSortBinding.inflate(inflater, parent, false),
                onAcceptIntent = onAcceptIntent
            )
            DEPARTMENT_HEADER_TYPE -> DepartmentHeaderViewHolder(
                binding = ItemLearnerDepartmentBinding.inflate(inflater, parent, false)
            )
            DIAGRAM_TYPE -> DiagramViewHolder(
                binding = ItemDiagramBinding.inflate(inflater, parent, false)
            )
            DEPARTMENT_TYPE -> DepartmentViewHolder(
                binding = ItemDashboardDepartmentBinding.inflate(inflater, parent, false),
                onAcceptIntent = onAcceptIntent,
                mapper = attentionsTypeMapper,
                viewPool = mViewPool
            )
            FILTERS_TYPE -> FiltersViewHolder(
                binding = ItemDashboardFiltersBinding.inflate(inflater, parent, false),
                onAcceptIntent = onAcceptIntent,
                learningFilterStringMapper = learningFilterStringMapper,
                periodFilterStringMapper = periodFilterStringMapper,
                enrollmentTypeFilterStringMapper = enrollmentTypeFilterStringMapper,
                subordinationTypeFilterStringMapper = subordinationTypeFilterStringMapper
            )
            ATTENTION_TYPE -> AttentionViewHolder(
                binding = ItemDashboardAttentionBinding.inflate(inflater, parent, false),
                attentionsTypeMapper = attentionsTypeMapper,
                onAcceptIntent = onAcceptIntent
            )
            else -> LearnerViewHolder(
                binding = ItemDashboardEmployeeBinding.inflate(inflater, parent, false),
                onEvent = onAcceptIntent,
                mapper = attentionsTypeMapper,
                viewPool = mViewPool
            )
        }
    }

    override fun onBindViewHolder(holder: MyTeamViewHolder, position: Int) {
        val item = getItem(position)
        // This is the full bind, reached on first display and whenever no payload applies.
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: MyTeamViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty list means there is no payload. The base method forwards to the two-argument
        // onBindViewHolder, which does a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            // Several notifications for one position can arrive merged, so payloads may hold more
            // than one diff list.
            holder.bind(item, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // itemType is used directly as the view type, so its values must match the companion
        // constants.
        return getItem(position).itemType
    }

    override fun getItemType(position: Int): MyTeamItemDecorator.Item {
        // Department and learner rows share one decoration kind, while sort, department header and
        // filter rows fall to OTHER.
        return when (getItem(position).itemType) {
            DEPARTMENT_TYPE,
            LEARNER_TYPE,
            -> MyTeamItemDecorator.Item.EMPLOYEE_OR_DEPARTMENT
            DIAGRAM_TYPE -> MyTeamItemDecorator.Item.DIAGRAM
            ATTENTION_TYPE -> MyTeamItemDecorator.Item.ATTENTION
            else -> MyTeamItemDecorator.Item.OTHER
        }
    }

    /**
     * The adapter calls bind(item) for a full bind and bind(item, payloads) for a partial one.
     * Each subclass handles single diffs in the protected bind.
     */
    abstract class MyTeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // Each payload holds a list of diffs produced by LearnersDiffUtil
        fun bind(item: MyTeamItem, payloads: List<Any>) {
            // Non-list payloads are skipped and lists are flattened in order, so [[LEARNER_COUNT,
            // SORT_TYPE]] becomes two calls, LEARNER_COUNT then SORT_TYPE.
            payloads.filterIsInstance<List<*>>().flatten().forEach { diff ->
                if (diff is MyTeamItemDiff) {
                    bind(item, diff)
                }
            }
        }

        abstract fun bind(item: MyTeamItem)

        protected abstract fun bind(item: MyTeamItem, diff: MyTeamItemDiff)
    }

    // View types as returned by MyTeamItem.itemType
    private companion object {
        const val SORT_TYPE = 0
        const val DEPARTMENT_HEADER_TYPE = 1
        const val LEARNER_TYPE = 2
        const val DIAGRAM_TYPE = 3
        const val DEPARTMENT_TYPE = 4
        const val ATTENTION_TYPE = 5
        const val FILTERS_TYPE = 6
    }
}
