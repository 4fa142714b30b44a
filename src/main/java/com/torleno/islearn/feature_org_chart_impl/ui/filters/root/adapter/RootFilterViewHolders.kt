/*
 * Binds the rows of the root filter screen. RootFilterRowViewHolder does the work common to every
 * row kind, through members of RootFilterViewHolder: title, selection count, chip list, collapsing
 * and the two tap listeners. Each subclass only wires its callback's unselect, open and
 * changeCollapsedState to that base, with its filter's chip key type. UserFieldViewHolder also
 * needs the field id, which it learns only at bind time and keeps in a Holder that its lambdas
 * read when tapped.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemRootFilterBinding
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.RootFilterItemState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.SelectedFilter
import com.torleno.islearn.feature_public_profile_api.IUserFieldStringMapper
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import org.threeten.bp.Month

/**
 * A row: its filter's title, how many values are chosen, their chips (in one line until the row is
 * opened in full), and the taps that open the filter or show all chips.
 */
abstract class RootFilterRowViewHolder<Key : Any>(
    private val binding: ItemRootFilterBinding,
    onCloseClicked: (Key) -> Unit,
    private val open: () -> Unit,
    private val changeCollapsedState: () -> Unit,
) : RootFilterViewHolder<Key>(binding, onCloseClicked) {

    /**
     * Subclasses override this when the title needs more than the item; by default it is the
     * item's own title.
     */
    open fun title(item: RootFilterItemState.Item) = item.title

    /**
     * The cast is unchecked: erasure lets any list through here, so a wrong key type would surface
     * only when a chip's key is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(item: RootFilterItemState.Item) = with(binding) {
        setTitle(title(item))
        updateSelectionCount(item.selected.size)
        mAdapter.submitList(item.selected as List<SelectedFilter<Key>>)
        // Calls collapse or expand only when the layout manager's state differs from the item's,
        // so rebinding a row that did not change leaves it untouched.
        if (item.isCollapsed != mLayoutManager.isCollapsing) {
            if (item.isCollapsed) mLayoutManager.collapse() else mLayoutManager.expand()
        }
        setOpenFilterClickListener(open)
        setChangeCollapseStateListener(changeCollapsedState)
    }
}

class DepartmentsViewHolder(binding: ItemRootFilterBinding, callback: IDepartmentFilterCallback) :
    RootFilterRowViewHolder<DepartmentId>(binding, callback::unselect, callback::open, callback::changeCollapsedState)

class SupervisorViewHolder(binding: ItemRootFilterBinding, callback: ISupervisorFilterCallback) :
    RootFilterRowViewHolder<EmployeeId>(binding, callback::unselect, callback::open, callback::changeCollapsedState)

/**
 * Built like SupervisorViewHolder; only the callback passed in decides which actions it sends.
 */
class CoSupervisorViewHolder(binding: ItemRootFilterBinding, callback: ISupervisorFilterCallback) :
    RootFilterRowViewHolder<EmployeeId>(binding, callback::unselect, callback::open, callback::changeCollapsedState)

class BirthdayViewHolder(binding: ItemRootFilterBinding, callback: IBirthdayFilterCallback) :
    RootFilterRowViewHolder<Month>(binding, callback::unselect, callback::open, callback::changeCollapsedState)

class LeaveStatusViewHolder(binding: ItemRootFilterBinding, callback: ILeaveStatusFilterCallback) :
    RootFilterRowViewHolder<UserLeaveStatusType>(binding, callback::unselect, callback::open, callback::changeCollapsedState)

/**
 * A user field's row, titled as the profile names the field.
 */
class UserFieldViewHolder private constructor(
    private val binding: ItemRootFilterBinding,
    private val holder: Holder,
    private val userFieldStringMapper: IUserFieldStringMapper,
) : RootFilterRowViewHolder<String>(binding, { holder.callback.unselect(holder.id, it) }, { holder.callback.open(holder.id) },
    { holder.callback.changeCollapsedState(holder.id) }) {

    // Wraps the callback in a new Holder, so the lambdas handed to the base class can read an id
    // that is set later, in bind.
    constructor(binding: ItemRootFilterBinding, callback: IUserFieldFilterCallback, userFieldStringMapper: IUserFieldStringMapper) :
        this(binding, Holder(callback), userFieldStringMapper)

    /**
     * The row's field, known once it is bound.
     */
    private class Holder(val callback: IUserFieldFilterCallback) {
        // Starts empty and is replaced on each bind; the lambdas read it when tapped, so they use
        // the field id of the item last bound.
        var id = ""
    }

    override fun title(item: RootFilterItemState.Item): String {
        // Throws ClassCastException if an item other than a user field reaches this holder.
        val field = item as RootFilterItemState.Item.UserField
        return userFieldStringMapper.map(binding.root.resources, field.name, field.userFieldId)
    }

    override fun bind(item: RootFilterItemState.Item) {
        // Stored before super.bind, so taps on this row, including on a recycled holder, carry the
        // field id of the item now bound.
        holder.id = (item as RootFilterItemState.Item.UserField).userFieldId
        super.bind(item)
    }
}
