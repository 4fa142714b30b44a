/*
 * Binds the department header row of a RecyclerView: colour, name, description, employee counts,
 * the supervisor and co-supervisor cards, and the tab switcher. A full bind pushes every field and
 * wires the click listeners. The payload overload flattens lists of DepartmentDiff and re-applies
 * only the matching setter through bind(item, diff). Each setter is an extension on the binding
 * that writes the views directly, and taps on buttons, tabs and supervisor cards are forwarded to
 * the shared callback.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.department.adapter

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.coreui.R as coreR
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.string
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.feature_public_profile_api.domain.department.EmployeeCount
import com.torleno.islearn.feature_public_profile_api.domain.supervisor.Supervisor
import com.torleno.islearn.feature_public_profile_impl.R
import com.torleno.islearn.feature_public_profile_impl.databinding.ItemDepartmentHeaderBinding
import com.torleno.islearn.feature_public_profile_impl.presentation.department.DepartmentHeaderItem
import com.torleno.islearn.feature_public_profile_impl.presentation.department.DepartmentState.Tab
import com.torleno.islearn.feature_public_profile_impl.presentation.department.IDepartmentHeaderItemCallback

/**
 * The image loader is used only during construction and is not kept as a field.
 */
internal class DepartmentViewHolder(
    imageLoader: IImageLoader,
    private val binding: ItemDepartmentHeaderBinding,
    private val callback: IDepartmentHeaderItemCallback,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both avatars receive the loader once, because the holder is reused across binds and later
     * binds only call update on them.
     */
    init {
        binding.supervisorGroup.avatar.setImageLoader(imageLoader)
        binding.coSupervisorGroup.avatar.setImageLoader(imageLoader)
    }

    fun bind(item: DepartmentHeaderItem) = with(binding) {
        val department = item.department
        setPrimaryColor(department.hexColor)
        setName(department.name)
        setDescription(department.description)
        setCount(department.employeesCount)
        setSupervisor(department.supervisor)
        setCoSupervisor(department.coSupervisor)

        // The shared separator shows when at least one supervisor exists, for example when there
        // is no supervisor but there is a co-supervisor.
        separator.isVisible = department.supervisor != null || department.coSupervisor != null

        setSelectedTab(item.department.employeesCount, item.selectedTab)

        // Listeners are reassigned on every full bind and depend only on the callback, not on the
        // item.
        openListViewButton.setOnClickListener {
            callback.onOpenEmployeeList()
        }
        openOrgChartButton.setOnClickListener {
            callback.onOpenOrgChart()
        }
    }

    /**
     * Applies one changed field. The separator is recomputed afterwards because a SUPERVISOR or
     * COSUPERVISOR change can flip it.
     */
    fun bind(item: DepartmentHeaderItem, diff: DepartmentDiff) {
        val binding = this.binding
        val department = item.department
        when (diff) {
            DepartmentDiff.PRIMARY_COLOR -> binding.setPrimaryColor(department.hexColor)
            DepartmentDiff.NAME -> binding.setName(department.name)
            DepartmentDiff.DESCRIPTION -> binding.setDescription(department.description)
            DepartmentDiff.EMPLOYEE_COUNT -> binding.setCount(department.employeesCount)
            DepartmentDiff.SUPERVISOR -> binding.setSupervisor(department.supervisor)
            DepartmentDiff.COSUPERVISOR -> binding.setCoSupervisor(department.coSupervisor)
            DepartmentDiff.SELECTED_TAB -> binding.setSelectedTab(item.department.employeesCount, item.selectedTab)
        }
        binding.separator.isVisible = department.supervisor != null || department.coSupervisor != null
    }

    // Each payload holds the list of changed fields
    fun bind(item: DepartmentHeaderItem, payloads: List<Any>) {
        // A non-list payload does nothing, and entries that are not DepartmentDiff are skipped.
        val diff = payloads.filterIsInstance<List<*>>().flatten()
        // Example: payloads [[NAME, SELECTED_TAB], "x"] flatten to NAME and SELECTED_TAB, so only
        // setName and setSelectedTab run, each followed by a separator update.
        diff
            .filterIsInstance<DepartmentDiff>()
            .forEach { bind(item, it) }
    }

    /**
     * With a null tab the whole group is hidden, but the counts and tab listeners are still set.
     */
    private fun ItemDepartmentHeaderBinding.setSelectedTab(employeeCount: EmployeeCount, selectedTab: Tab?) {
        with(tabGroup) {
            isVisible = selectedTab != null
            // The current tab counts employees excluding child departments, and the child tab
            // counts only those in child departments.
            currentTabCount.text = employeeCount.excludeChildren.toString()
            childTabCount.text = employeeCount.onlyChildren.toString()
        }
        currentEmployeeCountTab.setOnClickListener { callback.onSelectTab(Tab.ONLY_CURRENT) }
        childEmployeeCountTab.setOnClickListener { callback.onSelectTab(Tab.ONLY_CHILDREN) }
        // Each branch styles both tabs, so switching the selection also clears the previous
        // highlight.
        when (selectedTab) {
            Tab.ONLY_CURRENT -> {
                currentTabText.setTextColorRes(coreR.color.HeaderTab_Content_Selected)
                childTabText.setTextColorRes(coreR.color.HeaderTab_Content_Normal)
                currentEmployeeCountTab.setBackgroundResource(R.drawable.background_department_tab)
                childEmployeeCountTab.background = null
            }

            Tab.ONLY_CHILDREN -> {
                childTabText.setTextColorRes(coreR.color.HeaderTab_Content_Selected)
                currentTabText.setTextColorRes(coreR.color.HeaderTab_Content_Normal)
                childEmployeeCountTab.setBackgroundResource(R.drawable.background_department_tab)
                currentEmployeeCountTab.background = null
            }

            // A null tab leaves the colours and backgrounds from the previous bind untouched.
            null -> Unit
        }
    }

    /**
     * The description is hidden when it is null, empty or whitespace only, yet its text is still
     * assigned. The with block returns the view, and callers ignore it.
     */
    private fun ItemDepartmentHeaderBinding.setDescription(description: String?) = with(header) {
        this.description.isVisible = !description.isNullOrBlank()
        this.description.text = description
        this.description
    }

    // An unparsable colour leaves the avatar background unchanged
    private fun ItemDepartmentHeaderBinding.setPrimaryColor(departmentColor: String?) {
        // A '#' is prepended, so the value is expected without one. A null input becomes "#null",
        // which fails to parse.
        val color = runCatching { Color.parseColor("#${departmentColor}") }.getOrNull()
        if (color != null) {
            header.departmentAvatar.setBackgroundColor(color)
        }
    }

    private fun ItemDepartmentHeaderBinding.setName(title: String?) {
        header.title.setText(title)
    }

    private fun ItemDepartmentHeaderBinding.setCount(employeeCount: EmployeeCount) {
        // The title is built from a template whose "title" placeholder is filled with the employee
        // label string.
        employeesCountTitle.setTextWithTemplate(R.string.org_chart_employee_details_item_title) {
            replaceTo("title", string(R.string.org_chart_employee))
        }
        // The headline number is the total including child departments, while the tabs show that
        // total split into two parts.
        employeeCount.includeChildren.let { count ->
            this.employeeCount.text = count.toString()
        }
    }

    /**
     * With no supervisor, the title, the card and its separator are hidden, and the early return
     * leaves the old content in the hidden views.
     */
    private fun ItemDepartmentHeaderBinding.setSupervisor(supervisor: Supervisor?): Unit = with(supervisorGroup) {
        val isExists = supervisor != null
        supervisorTitle.isVisible = isExists
        root.isVisible = isExists
        separator.isVisible = isExists
        supervisor ?: return
        val name = supervisor.mapNameToString(root.context)
        avatar.update(supervisor.avatarUrl, name)
        this.name.text = name
        jobTitle.isVisible = !supervisor.position.jobTitle.isNullOrBlank()
        jobTitle.text = supervisor.position.jobTitle
        // A hidden supervisor gets no clickable area, so the card cannot be tapped.
        clickableArea.isVisible = !supervisor.isHidden

        clickableArea.setOnClickListener { callback.onOpenSupervisor(supervisor.id) }
    }

    /**
     * Mirrors setSupervisor for the co-supervisor card, and a tap on it also goes to
     * onOpenSupervisor with the co-supervisor's id.
     */
    private fun ItemDepartmentHeaderBinding.setCoSupervisor(supervisor: Supervisor?): Unit = with(coSupervisorGroup) {
        val isExists = supervisor != null
        coSupervisorTitle.isVisible = isExists
        root.isVisible = isExists
        separator.isVisible = isExists
        supervisor ?: return
        val name = supervisor.mapNameToString(root.context)
        avatar.update(supervisor.avatarUrl, name)
        this.name.text = name
        jobTitle.isVisible = !supervisor.position.jobTitle.isNullOrBlank()
        jobTitle.text = supervisor.position.jobTitle
        clickableArea.isVisible = !supervisor.isHidden

        clickableArea.setOnClickListener { callback.onOpenSupervisor(supervisor.id) }
    }
}
