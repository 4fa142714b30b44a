package com.torleno.islearn.feature_questions_answers_impl.domain.questionsList

/**
 * What a question is about, shown above it.
 */
sealed class QuestionTitle {
    object FullCourse : QuestionTitle()
    object ModuleDeleted : QuestionTitle()
    object TrainingDeleted : QuestionTitle()
    data class Module(val title: String) : QuestionTitle()
    data class Training(val title: String) : QuestionTitle()
}
