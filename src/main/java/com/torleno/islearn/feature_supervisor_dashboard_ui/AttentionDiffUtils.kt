/*
 * DiffUtil item callbacks tell RecyclerView list adapters which attention rows are the same row
 * and whether a row needs rebinding. The two internal callbacks key rows on attentionType. Their
 * change payload is a list of enum markers, one for each field that differs, so a view holder can
 * update just those parts of the row.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionLabel

/**
 * Icon-only attention rows: an attention type is both the row's identity and its content.
 */
class AttentionDiffUtilsCallback<Type : Any> : DiffUtil.ItemCallback<Type>() {
    /**
     * Equality is used for both identity and content, so a changed item shows up as a removal plus
     * an insertion, not as an in-place change.
     */
    override fun areItemsTheSame(oldItem: Type, newItem: Type): Boolean = oldItem == newItem

    /**
     * Type is generic, so equality depends on whatever equals the item type provides.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Type, newItem: Type): Boolean = oldItem == newItem
}

/**
 * Filter chips keep their row while the attention type stays; the payload names what changed.
 */
internal class TabletAttentionDiffUtilsCallback<T : Any> : DiffUtil.ItemCallback<AttentionFilter<T>>() {
    override fun areItemsTheSame(oldItem: AttentionFilter<T>, newItem: AttentionFilter<T>): Boolean =
        oldItem.attentionType == newItem.attentionType

    /**
     * Only these three fields count; a difference in any other field of the filter does not rebind
     * the row.
     */
    override fun areContentsTheSame(oldItem: AttentionFilter<T>, newItem: AttentionFilter<T>): Boolean =
        oldItem.attentionType == newItem.attentionType &&
            oldItem.count == newItem.count &&
            oldItem.isSelected == newItem.isSelected

    /**
     * Example: a count that goes from 3 to 5 with the selection unchanged gives [COUNT]. The
     * markers appear in the order the checks are written.
     */
    override fun getChangePayload(oldItem: AttentionFilter<T>, newItem: AttentionFilter<T>): Any =
        listOfNotNull(
            FilterAttentionDiff.TYPE.takeIf { oldItem.attentionType != newItem.attentionType },
            FilterAttentionDiff.COUNT.takeIf { oldItem.count != newItem.count },
            FilterAttentionDiff.IS_SELECTED.takeIf { oldItem.isSelected != newItem.isSelected },
        )
}

/**
 * Attention labels keep their row while the attention type stays; the payload names what changed.
 */
internal class LabelAttentionDiffUtilsCallback<Type> : DiffUtil.ItemCallback<AttentionLabel<Type>>() {
    override fun areItemsTheSame(oldItem: AttentionLabel<Type>, newItem: AttentionLabel<Type>): Boolean =
        oldItem.attentionType == newItem.attentionType

    /**
     * Compares the whole label with equals, so a change in any field, not only the four checked
     * for the payload, marks the row as changed.
     */
    override fun areContentsTheSame(oldItem: AttentionLabel<Type>, newItem: AttentionLabel<Type>): Boolean =
        oldItem == newItem

    /**
     * Example: isActive flips and target changes, everything else equal, which gives [ACTIVE,
     * TARGET].
     */
    override fun getChangePayload(oldItem: AttentionLabel<Type>, newItem: AttentionLabel<Type>): Any =
        listOfNotNull(
            LabelAttentionDiff.ACTIVE.takeIf { oldItem.isActive != newItem.isActive },
            LabelAttentionDiff.TYPE.takeIf { oldItem.attentionType != newItem.attentionType },
            LabelAttentionDiff.COUNT.takeIf { oldItem.count != newItem.count },
            LabelAttentionDiff.TARGET.takeIf { oldItem.target != newItem.target },
        )
}

/**
 * The "more" row of the tablet attention list holds one text.
 */
class MoreDiffUtilCallback : DiffUtil.ItemCallback<String>() {
    /**
     * Every string counts as the same item, so a new text updates the single row in place instead
     * of replacing it.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = true

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    /**
     * The payload is always [VALUE], because the text is the row's only content.
     */
    override fun getChangePayload(oldItem: String, newItem: String): Any = listOf(MoreDiff.VALUE)
}
