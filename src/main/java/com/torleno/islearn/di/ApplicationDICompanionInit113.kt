/*
 * Creates one question list navigator when the file loads. Its editor action passes the content id
 * to the shared navigator's question editor, which is looked up at call time.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.content.ContentId
import com.torleno.islearn.feature_questions_answers_impl.navigation.IQuestionsListNavigator

internal val navigatorQuestionsList: IQuestionsListNavigator = object : IQuestionsListNavigator {
    override fun openEditor(contentId: ContentId) {
        ApplicationDICompanion.navigator.openQuestionEditor(contentId)
    }
}
