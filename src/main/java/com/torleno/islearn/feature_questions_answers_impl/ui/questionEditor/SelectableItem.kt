/*
 * Groupie list row that binds a title, a selection state and a last-in-chapter flag to its view
 * holder and reports clicks with the row's current position. isSelected and isLastInChapter are
 * mutable, so the owner can change them before a rebind. Each row carries a LinkedContent naming
 * what it stands for.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor

import android.view.View
import com.torleno.islearn.feature_questions_answers_api.domain.ModuleId
import com.torleno.islearn.feature_questions_answers_impl.R
import com.torleno.islearn.feature_questions_answers_impl.databinding.ItemQuestionModuleChapterItemBinding
import com.xwray.groupie.Item

class SelectableItem(
    var isSelected: Boolean,
    val linkedContent: LinkedContent,
    val title: String,
    var isLastInChapter: Boolean = false,
    private val itemId: Long,
    private val onClickListener: (SelectableItem, Int) -> Unit,
) : Item<SelectableItemViewHolder>() {
    /**
     * Groupie matches items across updates by this id, so each itemId should be unique within one
     * adapter.
     */
    override fun getId(): Long = itemId

    override fun getLayout(): Int = R.layout.item_question_module_chapter_item

    override fun createViewHolder(itemView: View): SelectableItemViewHolder =
        SelectableItemViewHolder(ItemQuestionModuleChapterItemBinding.bind(itemView))

    override fun bind(viewHolder: SelectableItemViewHolder, position: Int) {
        viewHolder.bindChapterItem(
            title = title,
            isSelected = isSelected,
            isLastInChapter = isLastInChapter,
        )
        // The position is read when the click happens rather than taken from bind's argument, so
        // it reflects later moves; it is RecyclerView.NO_POSITION when the holder is no longer
        // bound.
        viewHolder.setOnClickListener { onClickListener(this, viewHolder.bindingAdapterPosition) }
    }

    /**
     * A row points at the full course, at one module by ModuleId, or at one training by its string
     * id.
     */
    sealed class LinkedContent {
        object FullCourse : LinkedContent()
        class Module(val moduleId: ModuleId) : LinkedContent()
        class Training(val trainingId: String) : LinkedContent()
    }
}
