/*
 * Renders one test row of the remark list and passes taps on it to a callback that receives the
 * test id. A full bind draws status, type, question count and duration, while a partial bind
 * redraws only the part named by one Diff value. The status decides which views show. In-progress
 * and not-started tests show the count, the duration and an open button. Finished and expired
 * tests hide these and show a fixed description and title instead. Both bind paths reattach the
 * click listeners so they carry the current item's id.
 */
package com.torleno.islearn.feature_remark.ui.list.adapter

import com.torleno.islearn.core_ui_kit.R as CoreUiKitR
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_remark.R
import com.torleno.islearn.feature_remark.databinding.ItemRemarkTestBinding
import com.torleno.islearn.feature_remark.domain.models.RemarkTestStatus
import com.torleno.islearn.feature_remark.domain.models.RemarkTestType
import com.torleno.islearn.feature_remark.domain.models.TestId
import com.torleno.islearn.feature_remark.presentation.list.Item

class TestViewHolder(
    private val binding: ItemRemarkTestBinding,
    private val onOpen: (TestId) -> Unit
) : BaseAdapter.ViewHolder<Item, Diff>(binding.root) {

    override fun bind(item: Item) {
        // This holder can receive any Item; anything other than Item.Test is ignored and the row
        // keeps whatever it showed before.
        if (item !is Item.Test) return

        setStatusAndType(item.status, item.testType)
        setQuestionsCount(item.questionsCount)
        setDuration(item.duration)

        // The button and the wider clickable area both open the same test id.
        binding.openButton.onClick { onOpen(item.id) }
        binding.clickableArea.onClick { onOpen(item.id) }
    }

    override fun bind(item: Item, diff: Diff) {
        if (item !is Item.Test) return

        when (diff) {
            // TYPE and STATUS share one redraw because the title depends on both: a finished or
            // expired status replaces the type-based title.
            Diff.TYPE,
            Diff.STATUS -> setStatusAndType(item.status, item.testType)
            Diff.QUESTIONS_COUNT -> setQuestionsCount(item.questionsCount)
            Diff.DURATION -> setDuration(item.duration)
        }

        // Listeners are reattached so an updated row opens the id of the item it now shows, not
        // one captured by an earlier bind.
        binding.openButton.onClick { onOpen(item.id) }
        binding.clickableArea.onClick { onOpen(item.id) }
    }

    /**
     * Every branch sets each view's visibility explicitly, because a recycled row may still carry
     * the layout of a test with another status.
     */
    private fun setStatusAndType(status: RemarkTestStatus, type: RemarkTestType) {
        when (status) {
            RemarkTestStatus.IN_PROGRESS -> {
                binding.clickableArea.visible()
                binding.descriptionText.gone()
                binding.questionCountText.visible()
                binding.durationText.visible()

                binding.openButton.visible()
                binding.openButton.setIcon(itemView.context.drawable(CoreUiKitR.drawable.ic_play))
                binding.openButton.setText(R.string.remark_test_button_status_in_progress)

                setTestTypeTitle(type)
            }
            RemarkTestStatus.NOT_STARTED -> {
                binding.clickableArea.visible()
                binding.descriptionText.gone()
                binding.questionCountText.visible()
                binding.durationText.visible()

                binding.openButton.visible()
                // Clearing the icon keeps a play icon from an earlier in-progress bind from
                // lingering on a not-started row.
                binding.openButton.setIcon(null)
                binding.openButton.setText(R.string.remark_test_button_status_not_started)

                setTestTypeTitle(type)
            }
            RemarkTestStatus.FINISHED -> {
                // With the clickable area and the open button hidden, a finished test cannot be
                // opened from this row.
                binding.clickableArea.gone()
                binding.descriptionText.visible()
                binding.descriptionText.setText(R.string.remark_test_status_finished_text)
                binding.questionCountText.gone()
                binding.durationText.gone()

                binding.openButton.gone()

                // The type is ignored here; the status title replaces the type title.
                binding.testTitle.setText(R.string.remark_test_status_finished)
            }
            RemarkTestStatus.EXPIRED -> {
                binding.clickableArea.gone()
                binding.descriptionText.visible()
                binding.descriptionText.setText(R.string.remark_test_status_expired_text)
                binding.questionCountText.gone()
                binding.durationText.gone()

                binding.openButton.gone()

                binding.testTitle.setText(R.string.remark_test_status_expired)
            }
        }
    }

    /**
     * The when must cover every RemarkTestType variant because it is used as a value, so a new
     * variant needs a title mapping here.
     */
    private fun setTestTypeTitle(type: RemarkTestType) {
        binding.testTitle.setText(
            when (type) {
                is RemarkTestType.Psychological -> R.string.remark_psychological_test_title
                is RemarkTestType.Intellectual -> R.string.remark_intellectual_test_title
            }
        )
    }

    /**
     * The count arrives as preformatted text and is shown verbatim.
     */
    private fun setQuestionsCount(questionsCount: String) {
        binding.questionCountText.setText(questionsCount)
    }

    private fun setDuration(duration: String) {
        binding.durationText.setText(duration)
    }
}
