/*
 * Holds a chapter row's view binding for Groupie and sets the row's title text.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor

import com.torleno.islearn.feature_questions_answers_impl.databinding.ItemQuestionModuleChapterBinding
import com.xwray.groupie.GroupieViewHolder

internal class TitleViewHolder(private val binding: ItemQuestionModuleChapterBinding) : GroupieViewHolder(binding.root) {
    /**
     * Writes the given title into the row's title view.
     */
    fun bindChapter(title: String) {
        binding.title.text = title
    }
}
