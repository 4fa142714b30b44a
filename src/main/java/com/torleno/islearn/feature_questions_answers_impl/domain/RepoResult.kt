package com.torleno.islearn.feature_questions_answers_impl.domain

import com.torleno.islearn.feature_questions_answers_impl.domain.questionsList.QuestionsListElement

sealed class RepoResult<out T> {
    class Success<T>(val data: T) : RepoResult<T>()
    class Error(val error: RepoError) : RepoResult<Nothing>()
}

/**
 * The questions of a content as kept on the device: fresh from the portal, or, with the error that
 * kept them from being refreshed, as they were.
 */
class FetchResult(
    val elements: List<QuestionsListElement>,
    val error: RepoError?,
)
