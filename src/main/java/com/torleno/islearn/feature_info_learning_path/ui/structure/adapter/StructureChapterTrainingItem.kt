/*
 * Renders one training row of a learning-path chapter as a Groupie list item. The row shows a
 * divider, a title, a subtitle joined from the type name, meeting count, date and status, an icon,
 * an expandable description, an optional badge and a launch click area. A plain bind renders the
 * state given to the constructor. When an item is replaced, getChangePayload returns the new
 * item's state as a payload, and bind with payloads passes it to render. The description's
 * expanded flag is kept on the item, not in TrainingState, and getChangePayload copies it to the
 * new item so the flag carries over when items are replaced.
 */
package com.torleno.islearn.feature_info_learning_path.ui.structure.adapter

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.inSpans
import androidx.core.view.isVisible

import com.torleno.islearn.corecontent.domain.training.RegistrationId
import com.torleno.islearn.corecontent.domain.training.TrainingId
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.feature_events_api.types.TrainingType
import com.torleno.islearn.feature_events_api.utils.ITrainingTypeUtils
import com.torleno.islearn.feature_info_learning_path.R
import com.torleno.islearn.feature_info_learning_path.databinding.ItemLearningPathChapterTrainingItemBinding
import com.torleno.islearn.feature_info_learning_path.presentation.TrainingState
import com.torleno.islearn.feature_info_learning_path.presentation.TrainingState.ImageState
import com.torleno.islearn.feature_info_learning_path.presentation.TrainingState.Status
import com.xwray.groupie.Item
import com.torleno.islearn.contentinfo.R as ContentInfoR
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.R as CoreUiR

class StructureChapterTrainingItem(
    private val state: TrainingState,
    private val trainingTypeUtils: ITrainingTypeUtils,
    private val onOpenTraining: (trainingId: TrainingId, registrationId: RegistrationId?) -> Unit
) : Item<ChapterTrainingItemViewHolder>() {

    /**
     * Changed only by the view holder's description callback in renderDescription. It is copied
     * forward in getChangePayload, so the user's expand or collapse choice is kept when this item
     * is replaced by a newer one.
     */
    private var mIsDescriptionExpanded: Boolean = false

    /**
     * Comes from the state, so a rebuilt item for the same training gets the same id and Groupie
     * can match it to the existing row.
     */
    override fun getId(): Long = state.id

    override fun getLayout(): Int = R.layout.item_learning_path_chapter_training_item

    override fun createViewHolder(itemView: View): ChapterTrainingItemViewHolder {
        val binding = ItemLearningPathChapterTrainingItemBinding.bind(itemView)

        return ChapterTrainingItemViewHolder(binding)
    }

    override fun bind(holder: ChapterTrainingItemViewHolder, position: Int) {
        render(holder, state)
    }

    override fun bind(
        holder: ChapterTrainingItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, Groupie's base implementation does a full bind through bind(holder,
        // position). Otherwise each TrainingState payload is rendered in order, so with several
        // payloads the last one decides what is shown. Payloads of other types are ignored.
        if (payloads.isEmpty()) {
            super.bind(holder, position, payloads)
        } else {
            payloads.forEach { payload ->
                if (payload is TrainingState) {
                    render(holder, payload)
                }
            }
        }
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        return if (newItem is StructureChapterTrainingItem) {
            // Copying the flag here is what keeps the description open or closed across a change.
            // Without it the new item would start collapsed.
            newItem.mIsDescriptionExpanded = mIsDescriptionExpanded
            newItem.state
        } else {
            // When the new item is of another type, the base class decides the payload.
            super.getChangePayload(newItem)
        }
    }

    /**
     * Each step sets both branches of its view property, such as visibility, image, text or
     * listener. This means a recycled row keeps nothing from an earlier bind.
     */
    private fun render(viewHolder: ChapterTrainingItemViewHolder, state: TrainingState) {
        val binding = viewHolder.binding

        renderLastInChapterState(binding, state.isLastInChapter)
        renderTitle(binding, state.title)
        renderSubtitle(binding, state.type, state.startDate, state.status)
        renderImage(binding, state.imageState)
        renderDescription(viewHolder, state.description)

        renderOptionalStatus(binding, state.isOptional)
        setClickListener(binding, state.isAvailable)
    }

    private fun renderLastInChapterState(
        binding: ItemLearningPathChapterTrainingItemBinding,
        isLastInChapter: Boolean
    ) {
        // The last training in a chapter has no divider under it.
        binding.bottomDivider.isVisible = !isLastInChapter
    }

    private fun renderTitle(binding: ItemLearningPathChapterTrainingItemBinding, title: String) {
        binding.titleText.text = title
    }

    private fun renderSubtitle(
        binding: ItemLearningPathChapterTrainingItemBinding,
        trainingType: TrainingType?,
        date: String?,
        status: Status
    ) {
        // The separator has three spaces on each side of the middle dot. It is put in front of
        // each part after the type name.
        val dot =
            "   " + binding.root.resources.getString(CoreResR.string.middle_dot) + "   "

        // The subtitle always starts with the type name. The meeting count, date and status parts
        // are then added in that order, and each adds its own separator only when it adds text.
        // For example, with 3 meetings, no date and status ENDED, the result is "type name ·
        // 3-meetings text · ended text".
        binding.subtitle.text =
            SpannableStringBuilder(
                trainingTypeUtils.getTypeName(
                    binding.root.resources,
                    trainingType?.translations
                )
            )
                .appendMeetingCount(binding.root.resources, dot, state.meetingsCount)
                .appendDate(dot, date)
                .appendStatus(binding.root.resources, dot, status, binding.root.context)
    }

    /**
     * A null, empty or blank date adds nothing, not even the separator.
     */
    private fun SpannableStringBuilder.appendDate(middleDot: String, date: String?) = if (date.isNullOrBlank()) {
        this
    } else {
        append(middleDot).append(date)
    }

    private fun SpannableStringBuilder.appendMeetingCount(
        resources: Resources,
        middleDot: String,
        meetingCount: Int
    ): SpannableStringBuilder = if (meetingCount >= 0 && meetingCount < 2) {
        this
    } else {
        append(middleDot)
            .append(
                resources.getQuantityString(
                    CoreResR.plurals.session_days_count,
                    meetingCount,
                    meetingCount
                )
            )
    }

    private fun SpannableStringBuilder.appendStatus(
        resources: Resources,
        middleDot: String,
        status: Status,
        context: Context
    ): SpannableStringBuilder = if (status == Status.HIDDEN) {
        this
    } else {
        append(middleDot)
            .apply {
                // NEED_TO_CHOOSE_SESSION and NOT_ATTENDED use the failure colour, ATTENDED uses
                // the completed colour, and RUNNING and ENDED use the normal cell content colour.
                when (status) {
                    Status.NEED_TO_CHOOSE_SESSION -> {
                        // inSpans puts the colour span only on the text appended inside the block,
                        // so the separator before it keeps the default colour.
                        inSpans(
                            ForegroundColorSpan(
                                context.color(CoreUiR.color.Page_FailureIndicator)
                            )
                        ) {
                            append(
                                resources.getString(
                                    ContentInfoR.string.training_need_to_choose_session
                                )
                            )
                        }
                    }
                    Status.ATTENDED -> {
                        inSpans(
                            ForegroundColorSpan(
                                context.color(CoreUiR.color.Icons_CourseList_Completed)
                            )
                        ) {
                            append(
                                resources.getString(
                                    CoreResR.string.training_attended
                                )
                            )
                        }
                    }
                    Status.NOT_ATTENDED -> {
                        inSpans(
                            ForegroundColorSpan(
                                context.color(CoreUiR.color.Page_FailureIndicator)
                            )
                        ) {
                            append(
                                resources.getString(
                                    CoreResR.string.training_not_attended
                                )
                            )
                        }
                    }
                    Status.RUNNING -> {
                        inSpans(
                            ForegroundColorSpan(
                                context.color(CoreUiR.color.List_Cell_Content)
                            )
                        ) {
                            append(resources.getString(ContentInfoR.string.training_running))
                        }
                    }
                    Status.ENDED -> {
                        inSpans(
                            ForegroundColorSpan(
                                context.color(CoreUiR.color.List_Cell_Content)
                            )
                        ) {
                            append(resources.getString(ContentInfoR.string.training_ended))
                        }
                    }
                    // This case cannot be reached because HIDDEN returns early above. It is only
                    // here so the when covers every value.
                    Status.HIDDEN -> {}
                }
            }
    }

    private fun renderImage(
        binding: ItemLearningPathChapterTrainingItemBinding,
        state: ImageState
    ) {
        // Each of the four image states maps to its own drawable, and every case sets the image,
        // so a recycled view never keeps an old icon.
        when (state) {
            ImageState.DEFAULT -> binding.mainIcon.setImageResource(R.drawable.ic_chapter_item_main_training)
            ImageState.LOCKED -> binding.mainIcon.setImageResource(R.drawable.ic_chapter_item_main_locked)
            ImageState.ATTENDED -> binding.mainIcon.setImageResource(R.drawable.ic_chapter_item_main_completed)
            ImageState.NOT_ATTENDED -> binding.mainIcon.setImageResource(R.drawable.ic_chapter_item_main_failed)
        }
    }

    private fun renderDescription(
        viewHolder: ChapterTrainingItemViewHolder,
        description: String?
    ) {
        // The view holder gets the current flag and a callback. The callback writes the new
        // expanded state back to this item, which keeps it for later renders.
        viewHolder.updateDescription(description, mIsDescriptionExpanded) { isExpanded ->
            mIsDescriptionExpanded = isExpanded
        }
    }

    private fun renderOptionalStatus(
        binding: ItemLearningPathChapterTrainingItemBinding,
        isOptional: Boolean
    ) {
        // The optional badge is shown only for optional trainings.
        binding.optionalStatus.isVisible = isOptional
    }

    private fun setClickListener(
        binding: ItemLearningPathChapterTrainingItemBinding,
        isAvailable: Boolean
    ) {
        // When the training is not available, any listener from an earlier bind is cleared.
        if (!isAvailable) {
            binding.launchClickArea.setOnClickListener(null)
            return
        }

        // The click passes this item's trainingId and registrationId. The registrationId may be
        // null when it is absent from the state.
        binding.launchClickArea.setOnClickListener {
            onOpenTraining(
                state.trainingId,
                state.registrationId
            )
        }
    }
}
