/*
 * Draws one employee review row: avatar, name, position, a waiting-for-sync marker, optional
 * progress and a badge, and a tap on the row opens that review. A full bind runs every update
 * helper, while a payload bind runs only the helper for the given diff. Both kinds of bind first
 * re-set the click listener and the badge. Items that are not ReviewItem are ignored, which leaves
 * the row as it was.
 */
package ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter

import android.view.View
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreutils.exhaustive
import ispring.islearn.feature_employee_appraisal_impl.databinding.ItemEmployeeBinding
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Employee
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.ReviewId
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalItem
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalItem.ReviewItem
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalAdapter.EmployeeAppraisalViewHolder
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.AVATAR_URL
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.CONVERSATION_LINK
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.IS_WAITING_SYNC
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.MANAGER
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.NAME
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.POSITION
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.PROGRESS
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.SESSION_TITLE

class EmployeeItemViewHolder(
    private val binding: ItemEmployeeBinding,
    private val openReview: (ReviewId) -> Unit
) : EmployeeAppraisalViewHolder(binding.root) {

    /**
     * The image loader is set once here, since the holder is reused across many binds.
     */
    init {
        binding.avatar.setImageLoader(GlideImageLoader.fromContext(binding.root.context))
    }

    override fun bind(item: EmployeeAppraisalItem) {
        if (item !is ReviewItem) return

        // The listener is re-set on every bind, because a recycled holder would otherwise open the
        // review of an item it showed before.
        binding.clickableArea.setOnClickListener { openReview(item.review.id) }
        val reviewer = item.review.employee
        // The badge shows only when the review's employee has the same id as the item's
        // reviewerId.
        updateBadge(reviewer.id == item.reviewerId)
        updateAvatar(reviewer)
        updateName(reviewer.name)
        updatePosition(reviewer.position)
        updateWaitingStatus(item.review.isWaitingSync)
        updateProgress(item.review.progress)
    }

    override fun bind(item: EmployeeAppraisalItem, payload: EmployeeAppraisalDiff) {
        if (item !is ReviewItem) return

        // The listener and badge are refreshed on every partial bind too, whatever field changed.
        binding.clickableArea.setOnClickListener { openReview(item.review.id) }
        val reviewer = item.review.employee
        updateBadge(reviewer.id == item.reviewerId)
        // Because the when is the receiver of exhaustive, it is an expression, so the compiler
        // requires a branch for every enum entry.
        when (payload) {
            // These diffs only concern header rows.
            MANAGER, SESSION_TITLE, CONVERSATION_LINK -> Unit
            IS_WAITING_SYNC -> updateWaitingStatus(item.review.isWaitingSync)
            PROGRESS -> updateProgress(item.review.progress)
            // The avatar is redrawn along with the name because its state is built from both the
            // URL and the name.
            NAME -> {
                updateName(reviewer.name)
                updateAvatar(reviewer)
            }
            AVATAR_URL -> updateAvatar(reviewer)
            POSITION -> updatePosition(reviewer.position)
        }.exhaustive
    }

    private fun updateBadge(isVisible: Boolean) {
        binding.badge.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun updateAvatar(reviewer: Employee) {
        binding.avatar.update(
            AvatarView.State(
                reviewer.avatarUrl,
                reviewer.name
            )
        )
    }

    private fun updateName(name: String) {
        binding.name.text = name
    }

    private fun updatePosition(position: String) {
        // A blank or empty position hides the view, and the text is set either way.
        binding.position.visibility = if (position.isBlank()) View.GONE else View.VISIBLE
        binding.position.text = position
    }

    private fun updateWaitingStatus(isWaitingSync: Boolean) {
        // The icon and the text are shown together only while the review waits for sync, and are
        // hidden together otherwise.
        binding.waitIcon.visibility = if (isWaitingSync) View.VISIBLE else View.GONE
        binding.waitText.visibility = if (isWaitingSync.not()) View.GONE else View.VISIBLE
    }

    private fun updateProgress(progress: Int?) {
        // A null progress hides the bar; any number, for example 40, shows the bar and sets its
        // progress to 40.
        if (progress == null) {
            binding.progressView.gone()
        } else {
            binding.progressView.visible()
            binding.progressView.progress = progress
        }
    }
}
