/*
 * Renders one selectable training row in a Groupie list, showing title, checkbox, session
 * subtitle, separator and access badge. A full bind draws every part, while a payload bind redraws
 * only the parts named by the Diff list that getChangePayload builds from the old and new items.
 * Clicks report the training and its current selection to the supplied callback. The checkbox
 * state decides whether the row is clickable, so the listener and clickability are set together.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.training.items

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.getExhaustive
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemTrainingSelectionBinding
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Training
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.TrainingSelectionState
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

internal class TrainingItem(
    private val state: TrainingSelectionState.TrainingItemState,
    private val onTrainingClicked: (Training, Boolean) -> Unit,
    private val currentDateProvider: IThreeTenDateProvider,
    private val hasSeparator: Boolean,
) : BindableItem<ItemTrainingSelectionBinding>() {

    override fun getLayout() = R.layout.item_training_selection

    override fun initializeViewBinding(view: View): ItemTrainingSelectionBinding =
        ItemTrainingSelectionBinding.bind(view)

    /**
     * The order matters: setOnClickListener runs after renderSelection and reapplies clickability
     * that attaching a listener turns back on.
     */
    override fun bind(viewBinding: ItemTrainingSelectionBinding, position: Int) {
        viewBinding.renderTitle()
        viewBinding.renderSelection()
        viewBinding.renderSubtitle()
        viewBinding.setOnClickListener()
        viewBinding.renderSeparator()
        viewBinding.renderAccess()
    }

    override fun bind(
        viewBinding: ItemTrainingSelectionBinding,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // With no payload, this falls back to a full bind through the base class.
        if (payloads.isEmpty()) return super.bind(viewBinding, position, payloads)
        // Always rebound because the listener lambda captures this item's state, so a row reused
        // from an older item would otherwise report a stale selection.
        viewBinding.setOnClickListener()
        // Several change payloads can arrive together, so they are flattened. Entries that are not
        // lists, and list elements that are not Diff, are skipped.
        payloads.flatMap { (it as? List<*>).orEmpty() }.forEach { diff ->
            when (diff as? Diff ?: return@forEach) {
                Diff.TITLE -> viewBinding.renderTitle()
                Diff.CHECKBOX -> viewBinding.renderSelection()
                Diff.SUBTITLE -> viewBinding.renderSubtitle()
                Diff.SEPARATOR -> viewBinding.renderSeparator()
                Diff.ACCESS -> viewBinding.renderAccess()

            }.getExhaustive()
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // An item of another type is compared by the base rule.
        if (other !is TrainingItem) return super.isSameAs(other)

        // any two training items count as the same row
        return true
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is TrainingItem) return super.hasSameContentAs(other)
        // Compares the whole state, so any field change counts as new content even if
        // getChangePayload finds no Diff for it.
        return this.state == other.state && hasSeparator == other.hasSeparator
    }

    /**
     * Example: a new title plus a toggled selection yields [TITLE, CHECKBOX], and only those two
     * parts are redrawn.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is TrainingItem) return super.getChangePayload(newItem)

        val diffSet = mutableListOf<Diff>()

        if (state.training.title != newItem.state.training.title) {
            diffSet.add(Diff.TITLE)
        }
        if (state.isSelected != newItem.state.isSelected || state.canSelect != newItem.state.canSelect) {
            diffSet.add(Diff.CHECKBOX)
        }
        if (state.training.needConfirmation != newItem.state.training.needConfirmation) {
            diffSet.add(Diff.ACCESS)
        }
        // Only the session count and the first session's start date feed the subtitle, so other
        // session changes do not trigger SUBTITLE.
        if (state.training.sessions.size != newItem.state.training.sessions.size ||
            state.training.sessions.firstOrNull()?.startDate != newItem.state.training.sessions.firstOrNull()?.startDate
        ) {
            diffSet.add(Diff.SUBTITLE)
        }
        if (hasSeparator != newItem.hasSeparator) {
            diffSet.add(Diff.SEPARATOR)
        }

        // If none of the tracked fields differ, the base class's payload is used instead.
        return if (diffSet.isNotEmpty()) diffSet
        else super.getChangePayload(newItem)
    }

    private fun ItemTrainingSelectionBinding.renderTitle() {
        title.text = state.training.title
        val titleGetter = { state.training.title }
        // A long press shows the full title as a toast and returns true, which consumes the press.
        clickableArea.setOnLongClickListener {
            title.context.toast(titleGetter())
            true
        }
    }

    private fun ItemTrainingSelectionBinding.renderSelection() {
        checkBox.setImageResource(
            if (state.isSelected) {
                com.torleno.islearn.core_ui_kit.R.drawable.ic_checkbox_selected
            } else {
                com.torleno.islearn.core_ui_kit.R.drawable.ic_checkbox_unselected
            }
        )
        // The filter overlay is shown exactly when the row cannot be selected.
        filter.isVisible = !state.canSelect
        clickableArea.setClickable(state.canSelect)
    }

    private fun ItemTrainingSelectionBinding.setOnClickListener() {
        clickableArea.setOnClickListener {
            onTrainingClicked(state.training, state.isSelected)
        }
        // View.setOnClickListener makes the view clickable, so canSelect must be applied after it.
        clickableArea.setClickable(state.canSelect)
    }

    private fun ItemTrainingSelectionBinding.renderSubtitle() {
        val sessionsCount = state.training.sessions.size
        val localZone = currentDateProvider.timeZone()

        // The first session's start is shifted to the provider's zone. It is null when there are
        // no sessions.
        val nearestDate = state.training.sessions.firstOrNull()?.startDate
            ?.withZoneSameInstant(localZone)

        val formattedDate = ZonedDateTimeFormatter.formatDayFullMonthYearIfNotCurrentWithOptionalTime(nearestDate, true)
        val rawText =
            root.resources.getQuantityString(
                R.plurals.supervisor_requests_training_session_count,
                sessionsCount,
                sessionsCount
            )
        // A single session shows just the date. Any other count uses the plural string, which is
        // chosen by the count, with its date placeholder filled. For example, 3 sessions give the
        // quantity-3 text with the date inserted.
        subtitle.text = if (sessionsCount == 1) formattedDate else {
            val template = root.resources.expandTemplate(rawText) {
                "date".replaceTo(formattedDate)
            }
            template
        }
    }


    private fun ItemTrainingSelectionBinding.renderSeparator() {
        // Invisible rather than gone, so the row keeps the separator's space either way.
        separator.isInvisible = !hasSeparator
    }

    private fun ItemTrainingSelectionBinding.renderAccess() {
        accessOnRequest.root.isVisible = state.training.needConfirmation
    }

    /**
     * Each value maps to one render method in the payload bind.
     */
    private enum class Diff {
        TITLE,
        CHECKBOX,
        SUBTITLE,
        SEPARATOR,
        ACCESS,
    }
}
