/*
 * Draws one training-session row showing the employee avatar and name, the date, the time, the
 * status and the checklist name, and returns the item through the click callback. A full bind sets
 * every field, while a diff bind sets only the field named by the SessionItemDiff value. The
 * status also sets the card style. An in-progress session becomes a raised, rounded card inset
 * from the edges, and every other status lies flat on the page background with a separator. Only a
 * finished session shows its result.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList.adapter

import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.updateMargin
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.MainGridHelper
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.extensions.dp
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemTrainingSessionBinding
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSessionStatus
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListItem
import com.torleno.islearn.feature_on_the_job_training_res.R
import java.text.NumberFormat

class SessionViewHolder(
    imageLoader: IImageLoader,
    private val onClick: (SessionListItem.Session) -> Unit,
    private val binding: ItemTrainingSessionBinding
) : BaseAdapter.ViewHolder<SessionListItem, SessionItemDiff>(binding.root) {
    init {
        // The loader is attached once for each holder, so a rebind does not attach it again.
        binding.employeeAvatar.setImageLoader(imageLoader)
    }

    override fun bind(item: SessionListItem) {
        binding.apply {
            // Items other than Session leave the view unchanged.
            if (item is SessionListItem.Session) {
                setEmployee(this, item.employee)
                setDate(this, item.day, item.month)
                setTime(this, item.time)
                setStatus(this, item.status)
                setChecklistName(this, item.checklistName)
                // The listener is replaced on every bind so it captures the current item and not
                // one from an earlier use of this recycled holder.
                root.onClick { onClick(item) }
            }
        }
    }

    override fun bind(item: SessionListItem, diff: SessionItemDiff) {
        binding.apply {
            if (item is SessionListItem.Session) {
                // A diff that is not a Session field, such as Subtitle, matches no branch here, so
                // nothing is rebound.
                when (diff) {
                    SessionItemDiff.Session.EMPLOYEE -> setEmployee(this, item.employee)
                    SessionItemDiff.Session.DATE -> setDate(this, item.day, item.month)
                    SessionItemDiff.Session.TIME -> setTime(this, item.time)
                    SessionItemDiff.Session.STATUS -> setStatus(this, item.status)
                    SessionItemDiff.Session.CHECKLIST_NAME -> setChecklistName(
                        this,
                        item.checklistName
                    )
                }
                // The listener is replaced on a partial bind too, since the item instance is new
                // even when only one field changed.
                root.onClick { onClick(item) }
            }
        }
    }

    private fun setEmployee(b: ItemTrainingSessionBinding, employee: Employee) = with(b) {
        employeeAvatar.update(employee.avatarUrl, employee.name)
        employeeName.text = employee.name
    }

    private fun setDate(b: ItemTrainingSessionBinding, day: String, month: String) = with(b) {
        dateDay.text = day
        dateMonth.text = month
    }

    private fun setTime(b: ItemTrainingSessionBinding, time: String) = with(b) {
        timeText.text = time
    }

    private fun setStatus(b: ItemTrainingSessionBinding, status: TrainingSessionStatus) = with(b) {
        statusText.setText(
            when (status) {
                TrainingSessionStatus.InProgress -> R.string.on_the_job_training_session_status_in_progress
                TrainingSessionStatus.NotStarted -> R.string.on_the_job_training_session_status_not_started
                is TrainingSessionStatus.Finished -> R.string.on_the_job_training_session_status_finished
            }
        )
        // The result view is shown only for Finished. The other two statuses also set its text to
        // empty.
        val isFinished = status is TrainingSessionStatus.Finished
        employeeResult.apply {
            isVisible = isFinished
            // A finished result is divided by PERCENT before percent formatting, which multiplies
            // it by 100 again. Plain spaces are trimmed from both ends only, and a null result
            // shows a dash.
            text = if (status == TrainingSessionStatus.InProgress || status == TrainingSessionStatus.NotStarted)
                "" else (status as TrainingSessionStatus.Finished).result
                ?.let { NumberFormat.getPercentInstance().format(it / PERCENT).trim { c -> c == ' ' } }
                ?: "\u2013"
        }

        val isInProgress = status is TrainingSessionStatus.InProgress
        // A fixed 16 dp inset applies inside the in-progress card, because the card's own margin
        // already moves it in from the screen edge.
        val constraintDefaultMargin = 16.dp

        // This is the grid margin in pixels, used for both the card margins and the guidelines.
        val defaultMargin = MainGridHelper.getMargin(root.context)

        // Both branches set every style property, because a recycled holder may still carry the
        // other style from an earlier item.
        if (isInProgress){
            root.apply {
                radius = CARD_CORNER_RADIUS
                cardElevation = CARD_ELEVATION
                setCardBackgroundColor(color(com.torleno.islearn.coreui.R.color.CourseCard_Fill))
                // For example, a 20 px grid margin gives 14 px side margins (20 × 0.7, truncated
                // by toInt) and a 10 dp top gap.
                updateMargin(
                    left = (defaultMargin * MARGIN_RATIO).toInt(),
                    top = 10.dp,
                    right = (defaultMargin * MARGIN_RATIO).toInt()
                )
            }
            start.setGuidelineBegin(constraintDefaultMargin)
            end.setGuidelineEnd(constraintDefaultMargin)
            separator.gone()
        } else {
            // The flat style has no margins, so the row spans the full width, and only its content
            // is inset by the grid margin.
            root.apply {
                radius = 0f
                cardElevation = 0f
                setCardBackgroundColor(color(com.torleno.islearn.coreui.R.color.Page_Background))
                updateMargin(
                    left = 0.dp,
                    top = 0.dp,
                    right = 0.dp
                )
            }
            start.setGuidelineBegin(defaultMargin)
            end.setGuidelineEnd(defaultMargin)
            separator.visible()
        }
    }

    private fun setChecklistName(b: ItemTrainingSessionBinding, name: String) = with(b) {
        checklistName.text = name
    }

    companion object {
        /**
         * CardView takes radius and elevation in pixels, so these values are not scaled by
         * density.
         */
        private const val CARD_CORNER_RADIUS = 12f
        private const val CARD_ELEVATION = 14f
        private const val PERCENT = 100
        private const val MARGIN_RATIO = 0.7
    }
}
