/*
 * Builds the change payload for an old and new UILearningFilter by listing which parts of the row
 * differ, so only those parts need redrawing. Four private checks run in a fixed order (expanded
 * icon, selected icon, title, content icon). Each check appends its ItemsDiff through a callback,
 * so the list follows that order and holds each value at most once. A check only compares fields
 * that both items carry, so a Header paired with any other type produces nothing.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.learningFilters.adapter

internal object LearningFiltersDiffUtilPayloads {

    /**
     * Example: a Course whose isSelected flips and whose title changes gives SELECTED_ICON then
     * TITLE. When nothing differs, takeIf yields null and orEmpty turns it back into an empty
     * list, so callers never receive null.
     */
    fun getChangePayload(oldItem: UILearningFilter, newItem: UILearningFilter): List<ItemsDiff> =
        mutableListOf<ItemsDiff>()
            .apply { getExpandedIconChanges(oldItem, newItem) { add(it) } }
            .apply { getSelectedIconChanges(oldItem, newItem) { add(it) } }
            .apply { getTitleChanges(oldItem, newItem) { add(it) } }
            .apply { getContentIconChanges(oldItem, newItem) { add(it) } }
            .takeIf { it.isNotEmpty() }
            .orEmpty()

    /**
     * Only a Header-to-Header pair is compared, and only on isExpanded. None of these checks looks
     * at a Header's title, so a title change alone gives no payload.
     */
    private fun getExpandedIconChanges(old: UILearningFilter, new: UILearningFilter, onHasChange: (ItemsDiff) -> Unit) {
        if (old is UILearningFilter.Header && new is UILearningFilter.Header && old.isExpanded != new.isExpanded) {
            onHasChange(ItemsDiff.EXPANDED_ICON)
        }
    }

    /**
     * Any pairing of All, Course and Training is compared on isSelected, even across types. A
     * Header on either side reports nothing.
     */
    private fun getSelectedIconChanges(old: UILearningFilter, new: UILearningFilter, onHasChange: (ItemsDiff) -> Unit) {
        when (old) {
            is UILearningFilter.All -> when (new) {
                is UILearningFilter.All -> if (old.isSelected != new.isSelected) onHasChange(ItemsDiff.SELECTED_ICON)
                is UILearningFilter.Course -> if (old.isSelected != new.isSelected) onHasChange(ItemsDiff.SELECTED_ICON)
                is UILearningFilter.Training -> if (old.isSelected != new.isSelected) onHasChange(ItemsDiff.SELECTED_ICON)
                is UILearningFilter.Header -> Unit
            }
            is UILearningFilter.Course -> when (new) {
                is UILearningFilter.All -> if (old.isSelected != new.isSelected) onHasChange(ItemsDiff.SELECTED_ICON)
                is UILearningFilter.Course -> if (old.isSelected != new.isSelected) onHasChange(ItemsDiff.SELECTED_ICON)
                is UILearningFilter.Training -> if (old.isSelected != new.isSelected) onHasChange(ItemsDiff.SELECTED_ICON)
                is UILearningFilter.Header -> Unit
            }
            is UILearningFilter.Training -> when (new) {
                is UILearningFilter.All -> if (old.isSelected != new.isSelected) onHasChange(ItemsDiff.SELECTED_ICON)
                is UILearningFilter.Course -> if (old.isSelected != new.isSelected) onHasChange(ItemsDiff.SELECTED_ICON)
                is UILearningFilter.Training -> if (old.isSelected != new.isSelected) onHasChange(ItemsDiff.SELECTED_ICON)
                is UILearningFilter.Header -> Unit
            }
            is UILearningFilter.Header -> Unit
        }
    }

    /**
     * Titles are compared across Course and Training too. For example, a Course titled "A"
     * replaced by a Training titled "A" reports no TITLE change. The title of an All item is never
     * compared.
     */
    private fun getTitleChanges(old: UILearningFilter, new: UILearningFilter, onHasChange: (ItemsDiff) -> Unit) {
        when (old) {
            is UILearningFilter.Course -> when (new) {
                is UILearningFilter.Course -> if (old.course.title != new.course.title) onHasChange(ItemsDiff.TITLE)
                is UILearningFilter.Training -> if (old.course.title != new.training.title) onHasChange(ItemsDiff.TITLE)
                else -> Unit
            }
            is UILearningFilter.Training -> when (new) {
                is UILearningFilter.Course -> if (old.training.title != new.course.title) onHasChange(ItemsDiff.TITLE)
                is UILearningFilter.Training -> if (old.training.title != new.training.title) onHasChange(ItemsDiff.TITLE)
                else -> Unit
            }
            else -> Unit
        }
    }

    /**
     * Icons are compared across Course and Training the same way as titles. All and Header carry
     * no icon, so they report nothing here.
     */
    private fun getContentIconChanges(old: UILearningFilter, new: UILearningFilter, onHasChange: (ItemsDiff) -> Unit) {
        when (old) {
            is UILearningFilter.Course -> when (new) {
                is UILearningFilter.Course -> if (old.icon != new.icon) onHasChange(ItemsDiff.CONTENT_ICON)
                is UILearningFilter.Training -> if (old.icon != new.icon) onHasChange(ItemsDiff.CONTENT_ICON)
                else -> Unit
            }
            is UILearningFilter.Training -> when (new) {
                is UILearningFilter.Course -> if (old.icon != new.icon) onHasChange(ItemsDiff.CONTENT_ICON)
                is UILearningFilter.Training -> if (old.icon != new.icon) onHasChange(ItemsDiff.CONTENT_ICON)
                else -> Unit
            }
            else -> Unit
        }
    }
}
