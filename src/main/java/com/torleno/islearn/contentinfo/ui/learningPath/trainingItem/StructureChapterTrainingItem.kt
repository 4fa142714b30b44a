/*
 * Renders one training entry of a learning-path chapter as a Groupie list item. A TrainingState
 * becomes a title, a subtitle made of type name, date and coloured status, an icon, a collapsible
 * description and a launch click target. A full bind renders the constructor state, while a bind
 * with payloads renders each TrainingState payload instead. When Groupie diffs two items,
 * getChangePayload copies the description's expanded flag onto the new item and returns the new
 * state as the payload, so the replacing row keeps its expand state.
 */
package com.torleno.islearn.contentinfo.ui.learningPath.trainingItem

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.corecontent.domain.training.RegistrationId
import com.torleno.islearn.corecontent.domain.training.TrainingId
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.feature_events_api.types.TrainingType
import com.torleno.islearn.feature_events_api.utils.TrainingTypeUtils
import com.xwray.groupie.Item

class StructureChapterTrainingItem(
    private val state: TrainingState,
    private val onOpenTraining: (trainingId: TrainingId, registrationId: RegistrationId?) -> Unit,
) : Item<ChapterTrainingItemViewHolder>() {

    /**
     * The id comes from state.id, so Groupie treats old and new items with equal state ids as the
     * same row and can update it with a payload.
     */
    override fun getId(): Long = state.id
    override fun getLayout(): Int = R.layout.item_learning_path_chapter_training_item

    override fun createViewHolder(itemView: View): ChapterTrainingItemViewHolder =
        ChapterTrainingItemViewHolder(itemView)

    // descriptions expanded state
    private var isDescriptionExpanded = false

    override fun bind(viewHolder: ChapterTrainingItemViewHolder, position: Int) {
        render(viewHolder, state)
    }

    override fun bind(
        viewHolder: ChapterTrainingItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the base bind delegates to the two-argument bind, which renders the
        // constructor state.
        if (payloads.isEmpty()) {
            super.bind(viewHolder, position, payloads)
            return
        }

        // Payloads that are not a TrainingState are skipped. If several states arrive, each is
        // rendered in order and the last one is what stays on screen.
        payloads.forEach {
            if (it is TrainingState) {
                render(viewHolder, it)
            }
        }
    }

    override fun getChangePayload(newItem: Item<*>?): Any? =
        if (newItem is StructureChapterTrainingItem) {
            // Carrying the flag over keeps an expanded description open after a list update. The
            // returned state is the payload that the payload bind renders.
            newItem.isDescriptionExpanded = isDescriptionExpanded
            newItem.state
        } else super.getChangePayload(newItem)

    /**
     * Everything is read from the state argument rather than the field, so a payload bind shows
     * the new values.
     */
    private fun render(
        viewHolder: ChapterTrainingItemViewHolder,
        state: TrainingState,
    ) {
        val view = viewHolder.itemView
        renderLastInChapterState(view, state.isLastInChapter)
        renderTitle(view, state.title)
        renderSubtitle(view, state.type, state.startDate, state.status)
        renderImage(view, state.imageState)
        renderDescription(viewHolder, state.description)
        setClickListener(view, state.isAvailable)
    }

    private fun renderLastInChapterState(view: View, isLast: Boolean) =
        with(view) {
            // The bottom divider is gone for the last training of a chapter and visible otherwise.
            findViewById<View>(R.id.bottomDivider).visibleIfOrGone(!isLast)
        }

    private fun renderTitle(view: View, title: String) =
        with(view) {
            findViewById<TextView>(R.id.titleText).text = title
        }

    private fun renderSubtitle(
        view: View,
        trainingType: TrainingType?,
        date: String?,
        status: TrainingState.Status
    ) = with(view) {
        // A null type passes null translations to the lookup.
        val typeName = TrainingTypeUtils.getTypeName(resources, trainingType?.translations)

        // The separator is the middle-dot string with three spaces on each side.
        val middleDot = "   ${resources.getString(R.string.middle_dot)}   "

        // Example: type name T, date D and status RUNNING give T, separator, D, separator and the
        // coloured running text. A blank date with HIDDEN status leaves just T.
        findViewById<TextView>(R.id.subtitle).text =
            appendStatus(
                builder = appendDate(SpannableStringBuilder(typeName), middleDot, date),
                resources, middleDot, status, context
            )
    }

    /**
     * A null or blank date adds nothing, so no separator is left without text after it.
     */
    private fun appendDate(builder: SpannableStringBuilder, middleDot: String, date: String?) =
        if (date.isNullOrBlank()) builder
        else builder.append(middleDot).append(date)

    private fun appendStatus(
        builder: SpannableStringBuilder,
        resources: Resources,
        middleDot: String,
        status: TrainingState.Status,
        context: Context
    ): SpannableStringBuilder =
        if (status == TrainingState.Status.HIDDEN) {
            // HIDDEN adds neither a separator nor any status text.
            builder
        } else {
            builder.append(middleDot)
                .apply {
                    // NOT_ATTENDED and NEED_TO_CHOOSE_SESSION use the failure indicator colour,
                    // RUNNING and ENDED use the list cell content colour, and ATTENDED uses the
                    // completed icon colour.
                    when (status) {
                        TrainingState.Status.NOT_ATTENDED -> {
                            val color = ContextCompat.getColor(context, R.color.Page_FailureIndicator)
                            val colorSpan = ForegroundColorSpan(color)
                            // The start is taken before appending, so the span covers only the
                            // status text. If the builder holds 20 chars and the text has 8, the
                            // span runs from 20 to 28.
                            val spanStart = length
                            append(resources.getString(R.string.training_not_attended))
                            setSpan(colorSpan, spanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        TrainingState.Status.RUNNING -> {
                            val color = ContextCompat.getColor(context, R.color.List_Cell_Content)
                            val colorSpan = ForegroundColorSpan(color)
                            val spanStart = length
                            append(resources.getString(R.string.training_running))
                            setSpan(colorSpan, spanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        TrainingState.Status.ATTENDED -> {
                            val color = ContextCompat.getColor(context, R.color.Icons_CourseList_Completed)
                            val colorSpan = ForegroundColorSpan(color)
                            val spanStart = length
                            append(resources.getString(R.string.training_attended))
                            setSpan(colorSpan, spanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        TrainingState.Status.ENDED -> {
                            val color = ContextCompat.getColor(context, R.color.List_Cell_Content)
                            val colorSpan = ForegroundColorSpan(color)
                            val spanStart = length
                            append(resources.getString(R.string.training_ended))
                            setSpan(colorSpan, spanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        TrainingState.Status.NEED_TO_CHOOSE_SESSION -> {
                            val color = ContextCompat.getColor(context, R.color.Page_FailureIndicator)
                            val colorSpan = ForegroundColorSpan(color)
                            val spanStart = length
                            append(resources.getString(R.string.training_need_to_choose_session))
                            setSpan(colorSpan, spanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        else -> {
                        }
                    }
                }
        }

    private fun renderImage(view: View, imageState: TrainingState.ImageState) {
        // Each of the four image states maps to its own drawable on the same icon view.
        when (imageState) {
            TrainingState.ImageState.DEFAULT -> {
                view.findViewById<ImageView>(R.id.mainIcon).setImageResource(R.drawable.ic_chapter_item_main_training)
            }
            TrainingState.ImageState.LOCKED -> {
                view.findViewById<ImageView>(R.id.mainIcon).setImageResource(R.drawable.ic_chapter_item_main_locked)
            }
            TrainingState.ImageState.ATTENDED -> {
                view.findViewById<ImageView>(R.id.mainIcon).setImageResource(R.drawable.ic_chapter_item_main_completed)
            }
            TrainingState.ImageState.NOT_ATTENDED -> {
                view.findViewById<ImageView>(R.id.mainIcon).setImageResource(R.drawable.ic_chapter_item_main_failed)
            }
        }
    }

    private fun renderDescription(viewHolder: ChapterTrainingItemViewHolder, viewState: String) {
        // The current flag is passed in, and the callback stores each toggle so the state survives
        // rebinds and getChangePayload can copy it.
        viewHolder.updateDescription(viewState, isDescriptionExpanded) {
            isDescriptionExpanded = it
        }
    }

    private fun setClickListener(view: View, isAvailable: Boolean) {
        // Unavailable items have any earlier listener removed and get no new one.
        if (!isAvailable) {
            view.findViewById<View>(R.id.launchClickArea).setOnClickListener(null)
            return
        }
        view.findViewById<View>(R.id.launchClickArea)
            .setOnClickListener {
                // The ids come from this item's own state field, not from a state passed in by a
                // payload bind.
                onOpenTraining.invoke(state.trainingId, state.registrationId)
            }
    }

}
