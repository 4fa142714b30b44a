/*
 * Shows one selectable chapter row in a Groupie list: bindChapterItem fills the title, shows the
 * selection icon and hides the divider on a chapter's last row, and setOnClickListener routes taps
 * on the clickable area to a stored callback.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor

import androidx.core.view.isVisible
import com.torleno.islearn.feature_questions_answers_impl.databinding.ItemQuestionModuleChapterItemBinding
import com.xwray.groupie.GroupieViewHolder

class SelectableItemViewHolder(private val binding: ItemQuestionModuleChapterItemBinding) :
  GroupieViewHolder(binding.root) {
  private var mOnClickListener: (() -> Unit)? = null
    set(value) {
      field = value
      // The click lambda reads the field when the tap happens, so a newly assigned listener takes
      // effect without a stale capture.
      binding.clickableArea.setOnClickListener {
        mOnClickListener?.invoke()
      }
    }

  fun bindChapterItem(
    title: String,
    isSelected: Boolean,
    isLastInChapter: Boolean
  ) = with(binding) {
    this.title.text = title
    selectedIcon.isVisible = isSelected
    bottomDivider.isVisible = !isLastInChapter
  }

  fun setOnClickListener(listener: () -> Unit) {
    mOnClickListener = listener
  }
}
