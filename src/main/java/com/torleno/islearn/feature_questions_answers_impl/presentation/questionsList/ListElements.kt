/*
 * Holds the groups, question items and answer items of the questions list, and installs itself as
 * the modeProvider of every question and answer item it is given. Mode state is one optional
 * target question id with its own mode, plus a normal mode for every other question.
 * setOneQuestionAsTarget and setAllQuestionsNormal only change these fields, so items see a new
 * mode the next time they query the provider. copyExpandStatesFrom carries expand/collapse state
 * over from another instance, matching groups by position.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList

import com.torleno.islearn.feature_questions_answers_impl.domain.QuestionId
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.AnswerItem
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.QuestionItem
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.QuestionMode
import com.xwray.groupie.ExpandableGroup
import kotlin.math.min

class ListElements(
    val items: List<ExpandableGroup>,
    val questions: List<QuestionItem>,
    val answers: List<AnswerItem>
) : IQuestionModeProvider {

    /**
     * Kotlin runs initializers in declaration order, so this block runs before the three mode
     * fields below get their values; a mode query made from inside it would not see them set.
     */
    init {
        questions.forEach { it.modeProvider = this }
        answers.forEach { it.modeProvider = this }
    }

    /**
     * A null target means no question is singled out, so every question and answer gets
     * mNormalQuestionMode.
     */
    private var mTargetQuestionId: QuestionId? = null
    private var mTargetQuestionMode: QuestionMode = QuestionMode.Normal
    private var mNormalQuestionMode: QuestionMode = QuestionMode.Normal

    fun isEmpty() = items.isEmpty()

    fun setOneQuestionAsTarget(
        questionId: QuestionId,
        targetMode: QuestionMode,
        normalMode: QuestionMode
    ) {
        mTargetQuestionId = questionId
        mTargetQuestionMode = targetMode
        mNormalQuestionMode = normalMode
    }

    fun setAllQuestionsNormal() {
        mTargetQuestionId = null
        mTargetQuestionMode = QuestionMode.Normal
        mNormalQuestionMode = QuestionMode.Normal
    }

    /**
     * With target id 5, target mode A and normal mode B, question 5 gets A and question 7 gets B;
     * after setAllQuestionsNormal both get Normal.
     */
    override fun getModeForQuestion(questionId: QuestionId): QuestionMode {
        val targetId = mTargetQuestionId
        return if (targetId != null && questionId == targetId) {
            mTargetQuestionMode
        } else {
            mNormalQuestionMode
        }
    }

    /**
     * Answers follow the mode of the question they belong to, using the same target/normal rule as
     * questions.
     */
    override fun getModeForAnswer(questionId: QuestionId): QuestionMode {
        val targetId = mTargetQuestionId
        return if (targetId != null && questionId == targetId) {
            mTargetQuestionMode
        } else {
            mNormalQuestionMode
        }
    }

    /**
     * onToggleExpanded flips the state, so it is called only when the two states differ. If this
     * list has 3 groups and the other has 2, group 2 keeps its current state.
     */
    fun copyExpandStatesFrom(otherElements: ListElements) {
        // Only groups present at the same index in both lists are synchronized
        for (i in 0 until min(items.size, otherElements.items.size)) {
            val currentGroup = items.getOrNull(i) ?: continue
            val otherGroup = otherElements.items.getOrNull(i) ?: continue
            if (currentGroup.isExpanded != otherGroup.isExpanded) {
                currentGroup.onToggleExpanded()
            }
        }
    }

    companion object {

        /**
         * Has no groups, so isEmpty() returns true.
         */
        fun empty() = ListElements(emptyList(), emptyList(), emptyList())
    }
}
