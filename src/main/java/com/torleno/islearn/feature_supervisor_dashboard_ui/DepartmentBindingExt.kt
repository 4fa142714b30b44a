/*
 * Sets up one department row of the dashboard. init wires the nested attentions list, and the
 * other functions fill the name line, the secondary employeeCount line and the supervisor line.
 * Each row mode (all learners, hidden learners, search) sets its own name typeface and secondary
 * text. A recycled row therefore takes the look of whichever mode was applied last.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui

import android.graphics.Typeface
import android.view.View

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreutils.clickableText.setSearchedText
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_supervisor_dashboard_api.SupervisorState
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardDepartmentBinding

fun ItemDashboardDepartmentBinding.init(
    viewPool: RecyclerView.RecycledViewPool,
    adapter: ListAdapter<*, *>
) {
    attentions.apply {
        // Sharing one pool lets attention item views move between the nested lists of different
        // rows.
        setRecycledViewPool(viewPool)
        setItemViewCacheSize(CACHE_SIZE)
        // No item animator, so attention list updates appear without change animations.
        itemAnimator = null
        this.adapter = adapter
        layoutManager = WithLastFlowLayoutManager(
            false,
            root.resources.getDimensionPixelSize(R.dimen.attention_spacing)
        )
    }
}

fun ItemDashboardDepartmentBinding.setDepartmentName(name: String) {
    departmentName.text = name
}

fun ItemDashboardDepartmentBinding.setAllType(employeeCount: Int) {
    departmentName.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    this.employeeCount.apply {
        // The plural form is chosen by employeeCount, which is also the number in the text.
        text = root.resources.getQuantityString(
            R.plurals.learners_count,
            employeeCount,
            employeeCount
        )
        // A count of zero or below removes the line with GONE, freeing its space.
        visibility = if (employeeCount > 0) View.VISIBLE else View.GONE
    }
}

fun ItemDashboardDepartmentBinding.setHasHiddenLearnerType(visible: Int, all: Int) {
    departmentName.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    employeeCount.visibility = View.VISIBLE
    // The plural form follows all, then the "count" placeholder takes visible; for visible 3 and
    // all 10 the form for 10 is used with 3 inserted. This line is shown even when visible is 0.
    employeeCount.text = root.resources.expandTemplate(
        root.resources.getQuantityString(R.plurals.with_visible_learners_count, all, all)
    ) {
        replaceToNumber("count", visible)
    }
}

fun ItemDashboardDepartmentBinding.setSearch(
    name: String,
    query: String,
    breadCrumb: String
) {
    // Regular weight marks search results, unlike the medium weight of the other modes, and the
    // breadcrumb takes the secondary line.
    departmentName.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    departmentName.setSearchedText(name, query)
    employeeCount.text = breadCrumb
    employeeCount.visibility = View.VISIBLE
}

fun ItemDashboardDepartmentBinding.setSupervisor(state: SupervisorState) {
    supervisorInfo.apply {
        // Every branch sets the line's visibility and returns its text, so no state leaves a
        // recycled row's old supervisor text in place.
        text = when (state) {
            is SupervisorState.OtherLinear -> {
                val supervisor = state.supervisor
                visible()
                root.resources.expandTemplateToString(
                    R.string.linear_supervisor_template
                ) {
                    replaceTo("name", supervisor.name)
                }
            }
            is SupervisorState.OtherFunctional -> {
                val supervisor = state.supervisor
                visible()
                root.resources.expandTemplateToString(
                    R.string.functional_supervisor_template
                ) {
                    replaceTo("name", supervisor.name)
                }
            }
            // Both cases where the user is the linear supervisor share one label.
            SupervisorState.MyselfLinear, SupervisorState.MyselfLinearAndFunctional -> {
                visible()
                root.context.getString(R.string.you_supervisor)
            }
            SupervisorState.MyselfFunctional -> {
                visible()
                root.context.getString(R.string.you_functional_supervisor)
            }
            SupervisorState.NoSupervisor -> {
                // invisible() is used here instead of GONE, and the text is cleared.
                invisible()
                ""
            }
        }
    }
}


/**
 * Item view cache size for each row's attentions list.
 */
private const val CACHE_SIZE = 30
