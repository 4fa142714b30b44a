/*
 * Builds or reuses the QuestionsListViewModel for one piece of content, scoped to the hosting
 * activity rather than the fragment. An anonymous factory builds the view model from two new
 * state-machine stores, shared dependencies taken from QuestionsAnswersDICompanion, and the
 * fragment's resources. It starts loading before returning the view model. ViewModelProviders
 * calls the factory only when its key has no stored instance yet.
 */
package com.torleno.islearn.feature_questions_answers_impl.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_questions_answers_api.domain.ContentId
import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments.EasyMediaAttachmentsPicker
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.ElementsMapper
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.ErrorsTextProvider
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.FooterStateMachine
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.QuestionsListStateMachine
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.QuestionsListViewModel
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.QuestionsListFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.ZoneId

/**
 * The view model is keyed by class and contentId, so a second call on the same activity with the
 * same contentId returns the existing instance.
 */
fun QuestionsListFragment.getViewModel(contentId: Long): QuestionsListViewModel {
    val factory = object : ViewModelProvider.Factory {
        // The cast is unchecked because create is generic in T but always builds a
        // QuestionsListViewModel; it holds because get below asks only for that class.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // create() runs only when the activity has no stored instance for this contentId, so these
            // stores and loadData() happen once per content within the activity scope, not per fragment.
            val store = QuestionsListStateMachine.Store()
            val footerStore = FooterStateMachine.Store()

            // zoneIdProvider is a lambda, so ZoneId.systemDefault() is read each time
            // ElementsMapper calls it rather than fixed here. Editor events are moved onto the
            // Android main thread with observeOn before the view model sees them.
            val viewModel = QuestionsListViewModel(
                contentId = ContentId(contentId),
                store = store,
                footerStore = footerStore,
                service = QuestionsAnswersDICompanion.service,
                elementsMapper = ElementsMapper(
                    backgroundContext = QuestionsAnswersDICompanion.backgroundContext,
                    imageLoader = GlideImageLoader.fromContext(QuestionsAnswersDICompanion.applicationContext),
                    zoneIdProvider = { ZoneId.systemDefault() }
                ),
                questionsListNavigator = QuestionsAnswersDICompanion.questionsListNavigator,
                errorsTextProvider = ErrorsTextProvider(resources),
                editorEventObservable = QuestionsAnswersDICompanion.editorObservable.observeOn(AndroidSchedulers.mainThread()),
                attachmentsPicker = EasyMediaAttachmentsPicker(
                    QuestionsAnswersDICompanion.applicationContext,
                    QuestionsAnswersDICompanion.backgroundContext
                )
            )

            viewModel.loadData()

            return viewModel as T
        }
    }

    // requireNotNull throws IllegalArgumentException if the fragment has no activity. For
    // contentId 42 the key is the class's canonical name followed by ":42", so content 43 gets a
    // separate instance within the same activity.
    return ViewModelProviders.of(requireNotNull(activity), factory)
            .get("${QuestionsListViewModel::class.java.canonicalName}:$contentId", QuestionsListViewModel::class.java)
}
