/*
 * Creates view holders for the session info list from a numeric view type: 0 is an employee row, 1
 * a checklist title and 2 a checklist section. The constructor callbacks pass straight through to
 * the holders. InfoItemDiffUtil, given to the base adapter, drives the partial rebinds.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemChecklistSectionBinding
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemChecklistTitleBinding
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemSubjectBinding
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SectionId
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.InfoItem

internal class SessionInfoAdapter(
    private val imageLoader: IImageLoader,
    private val fragment: Fragment,
    private val onCheckListExpand: (SectionId) -> Unit,
    private val onStartMessaging: (InfoItem.Employee) -> Unit,
    private val onOpenPublicProfile: (EmployeeId) -> Unit,
) : BaseAdapter<InfoItem, InfoItemDiff>(InfoItemDiffUtil()) {

    // Number of section holders created so far; each new section holder gets the current count
    private var mSectionCount = 0

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<InfoItem, InfoItemDiff> {
        // Any view type other than 0, 1 or 2 throws WrongRecycleViewItemTypeException, so these
        // numbers must match the view types assigned to items.
        return when (viewType) {
            0 -> ItemSubjectBinding.inflate(inflater, parent, false)
                .let {
                    EmployeeViewHolder(
                        imageLoader,
                        fragment,
                        it,
                        onStartMessaging,
                        onOpenPublicProfile,
                    )
                }
            1 -> ItemChecklistTitleBinding.inflate(
                inflater,
                parent,
                false
            )
                .let { ChecklistTitleViewHolder(it) }
            2 -> {
                // The count is incremented before it is passed on, so the first section holder
                // gets 1 and the second gets 2. It counts holders created, not items: a recycled
                // holder keeps its number, and nothing here resets the count.
                mSectionCount++
                ItemChecklistSectionBinding.inflate(inflater, parent, false)
                    .let { ChecklistSectionViewHolder(it, onCheckListExpand, mSectionCount) }
            }
            else -> throw WrongRecycleViewItemTypeException()
        }
    }
}
