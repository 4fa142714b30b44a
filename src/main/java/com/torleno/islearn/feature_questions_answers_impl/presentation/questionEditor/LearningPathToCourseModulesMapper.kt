/*
 * Builds the flat row list of the module picker from a course structure. It marks the last
 * selectable row before each chapter title and at the very end. Clicks on every selectable row go
 * through one listener field, so a listener set by setOnSelectItem reaches rows that map built
 * earlier. The result starts with the whole-content row, selected, at position 0.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor

import android.content.res.Resources
import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.LearningPathStructure
import com.torleno.islearn.feature_questions_answers_api.domain.ModuleId
import com.torleno.islearn.feature_questions_answers_impl.R
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.SelectableItem
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.TitleItem
import com.xwray.groupie.Group
import javax.inject.Inject

/**
 * The rows of the module picker for a course's structure: the whole content (chosen at first), then
 * each chapter's title and its modules and trainings.
 */
class LearningPathToCourseModulesMapper @Inject constructor(
    private val resources: Resources,
) {
    /**
     * A no-op by default, so clicks before a listener is set are ignored. The rows' lambdas read
     * this field when clicked rather than capturing a listener, which is why replacing it later
     * still takes effect.
     */
    private var mOnSelectItem: (SelectableItem, Int) -> Unit = { _, _ -> }

    fun setOnSelectItem(listener: (SelectableItem, Int) -> Unit) {
        mOnSelectItem = listener
    }

    fun map(structure: LearningPathStructure): ModulesList {
        val wholeContent = SelectableItem(
            isSelected = true,
            linkedContent = SelectableItem.LinkedContent.FullCourse,
            title = resources.getString(R.string.module_picker_whole_content_title),
            itemId = WHOLE_CONTENT_ID,
            onClickListener = { item, position -> mOnSelectItem(item, position) },
        )
        // Rows are Groupie groups, so chapter titles and selectable rows share one list.
        val rows = mutableListOf<Group>(wholeContent)
        // Items are walked in order. A Chapter first flags the row just before it as last in its
        // chapter, then adds its title row. That row may be the whole-content row when a chapter
        // comes first. A title that directly follows another title flags nothing, since the cast
        // to SelectableItem fails.
        structure.items.forEach { item ->
            when (item) {
                is CourseItem.Chapter -> {
                    (rows.lastOrNull() as? SelectableItem)?.isLastInChapter = true
                    // The title's id is CHAPTER_ID_OFFSET minus the chapter id. For example,
                    // chapter 5 gives -2 - 5 = -7. For chapter ids of zero or more, title ids stay
                    // at -2 or below, apart from WHOLE_CONTENT_ID (-1) and from non-negative item
                    // ids.
                    rows += TitleItem(CHAPTER_ID_OFFSET - item.id, item.title)
                }
                is CourseItem.ChapterItem -> rows += SelectableItem(
                    isSelected = false,
                    linkedContent = if (item.userContentItem.type == ContentItemType.TRAINING) {
                        // Trainings are linked by their uid, while everything else is linked as a
                        // module by its numeric id.
                        SelectableItem.LinkedContent.Training(item.userContentItem.uid)
                    } else {
                        SelectableItem.LinkedContent.Module(ModuleId(item.userContentItem.id))
                    },
                    title = item.title,
                    itemId = item.userContentItem.id,
                    onClickListener = { selected, position -> mOnSelectItem(selected, position) },
                )
            }
        }
        (rows.lastOrNull() as? SelectableItem)?.isLastInChapter = true
        // The whole-content row is reported as the selected one, at index 0 of rows.
        return ModulesList(rows, wholeContent, 0)
    }

    private companion object {
        /**
         * Negative ids keep the whole-content row and the chapter titles apart from content item
         * ids.
         */
        const val WHOLE_CONTENT_ID = -1L
        const val CHAPTER_ID_OFFSET = -2L
    }
}
