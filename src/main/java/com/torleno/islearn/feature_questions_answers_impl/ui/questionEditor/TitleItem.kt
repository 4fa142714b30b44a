/*
 * Describes a Groupie list item for a chapter heading: it binds the chapter layout into a
 * TitleViewHolder and passes the stored title to it on each bind.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor

import android.view.View
import com.torleno.islearn.feature_questions_answers_impl.R
import com.torleno.islearn.feature_questions_answers_impl.databinding.ItemQuestionModuleChapterBinding
import com.xwray.groupie.Item

internal class TitleItem(
  private val id: Long,
  private val title: String
) : Item<TitleViewHolder>() {

  /**
   * The caller's id is kept as-is so Groupie can match this heading across list updates.
   */
  override fun getId(): Long = id

  override fun getLayout(): Int {
    return R.layout.item_question_module_chapter
  }

  override fun createViewHolder(itemView: View): TitleViewHolder {
    val binding = ItemQuestionModuleChapterBinding.bind(itemView)
    return TitleViewHolder(binding)
  }

  override fun bind(viewHolder: TitleViewHolder, position: Int) {
    viewHolder.bindChapter(title)
  }
}
