/*
 * Provides the questions-and-answers fragment provider by reading it from
 * QuestionsAnswersDICompanion, so the application graph delegates to that feature's container.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_questions_answers_api.presentation.IFragmentProvider
import com.torleno.islearn.feature_questions_answers_impl.di.QuestionsAnswersDICompanion

internal object ApplicationDICompanionInit43: () -> IFragmentProvider {
  override fun invoke(): IFragmentProvider = QuestionsAnswersDICompanion.fragmentProvider
}
