package com.torleno.islearn.feature_questions_answers_impl.ui.questionsList

/**
 * How a question and its answers show while an answer is written: the question answered stands out
 * (target), the others are dimmed; tapping either leaves answering.
 */
sealed class QuestionMode {
    object Normal : QuestionMode()
    class AwaitAnswerNormal(val onSelectListener: () -> Unit) : QuestionMode()
    class AwaitAnswerTarget(val onSelectListener: () -> Unit) : QuestionMode()
}
