/*
 * Tells RecyclerView's differ how rows of the appraisal list match between an old and a new list.
 * A row is only matched with a row of the same kind that has the same key. Matched rows are
 * compared with equals, and for those that differ, getChangePayload lists which fields changed, so
 * the adapter can rebind only those.
 */
package ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter

import androidx.recyclerview.widget.DiffUtil
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalItem
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalItem.ReviewItem
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalItem.SessionItem

/**
 * A session keeps its header by title and a review its row by id; the fields that changed are
 * rebound alone.
 */
internal object EmployeeAppraisalDiffUtil : DiffUtil.ItemCallback<EmployeeAppraisalItem>() {
    /**
     * A session header never matches a review row, so a row that changes kind is removed and
     * another is inserted rather than updated.
     */
    override fun areItemsTheSame(oldItem: EmployeeAppraisalItem, newItem: EmployeeAppraisalItem) = when {
        oldItem is SessionItem && newItem is SessionItem -> oldItem.title == newItem.title
        oldItem is ReviewItem && newItem is ReviewItem -> oldItem.review.id == newItem.review.id
        else -> false
    }

    /**
     * Called only for pairs that areItemsTheSame has matched; a false result leads to
     * getChangePayload for the same pair.
     */
    override fun areContentsTheSame(oldItem: EmployeeAppraisalItem, newItem: EmployeeAppraisalItem) = oldItem == newItem

    /**
     * Example: a review whose progress went from 40 to 60 and whose sync finished gives
     * [IS_WAITING_SYNC, PROGRESS]. If none of the checked fields differ, the empty list becomes
     * null, so the row gets a full rebind with no payload.
     */
    override fun getChangePayload(oldItem: EmployeeAppraisalItem, newItem: EmployeeAppraisalItem): Any? = when {
        oldItem is SessionItem && newItem is SessionItem -> listOfNotNull(
            EmployeeAppraisalDiff.SESSION_TITLE.takeIf { oldItem.title != newItem.title },
            EmployeeAppraisalDiff.MANAGER.takeIf { oldItem.manager != newItem.manager },
            EmployeeAppraisalDiff.CONVERSATION_LINK.takeIf { oldItem.canOpenConversation != newItem.canOpenConversation },
        )
        // Only the review's own fields are compared here, not the rest of the item.
        oldItem is ReviewItem && newItem is ReviewItem -> {
            val old = oldItem.review
            val new = newItem.review
            listOfNotNull(
                EmployeeAppraisalDiff.IS_WAITING_SYNC.takeIf { old.isWaitingSync != new.isWaitingSync },
                EmployeeAppraisalDiff.PROGRESS.takeIf { old.progress != new.progress },
                EmployeeAppraisalDiff.NAME.takeIf { old.employee.name != new.employee.name },
                EmployeeAppraisalDiff.AVATAR_URL.takeIf { old.employee.avatarUrl != new.employee.avatarUrl },
                EmployeeAppraisalDiff.POSITION.takeIf { old.employee.position != new.employee.position },
            )
        }
        else -> null
    }?.takeIf { it.isNotEmpty() }
}
