/*
 * Creates QuestionEditorViewModel objects for Dagger from six providers covering the
 * questions-answers service, attachment picking, error text, navigation and learning-path data
 * with its mapper. The constructor, or create(), only stores the providers. get() then pulls one
 * value from each, in declaration order, and passes them to newInstance, which calls the view
 * model constructor. Callers that already hold the six objects can call newInstance directly and
 * skip the providers entirely.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor;

import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository;
import com.torleno.islearn.feature_questions_answers_impl.domain.IQuestionsAnswersService;
import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments.AttachmentsPicker;
import com.torleno.islearn.feature_questions_answers_impl.navigation.IQuestionsListNavigator;
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.ErrorsTextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionEditorViewModel_Factory implements Factory<QuestionEditorViewModel> {
  private final Provider<IQuestionsAnswersService> serviceProvider;

  private final Provider<AttachmentsPicker> attachmentsPickerProvider;

  private final Provider<ErrorsTextProvider> errorsTextProvider;

  private final Provider<IQuestionsListNavigator> navigatorProvider;

  private final Provider<ILearningPathRepository> learningPathRepositoryProvider;

  private final Provider<LearningPathToCourseModulesMapper> learningPathToCourseModulesMapperProvider;

  public QuestionEditorViewModel_Factory(Provider<IQuestionsAnswersService> serviceProvider,
      Provider<AttachmentsPicker> attachmentsPickerProvider,
      Provider<ErrorsTextProvider> errorsTextProvider,
      Provider<IQuestionsListNavigator> navigatorProvider,
      Provider<ILearningPathRepository> learningPathRepositoryProvider,
      Provider<LearningPathToCourseModulesMapper> learningPathToCourseModulesMapperProvider) {
    // Only stores the providers and resolves none of them, so no dependency is created until get()
    // runs.
    this.serviceProvider = serviceProvider;
    this.attachmentsPickerProvider = attachmentsPickerProvider;
    this.errorsTextProvider = errorsTextProvider;
    this.navigatorProvider = navigatorProvider;
    this.learningPathRepositoryProvider = learningPathRepositoryProvider;
    this.learningPathToCourseModulesMapperProvider = learningPathToCourseModulesMapperProvider;
  }

  @Override
  public QuestionEditorViewModel get() {
    // Each provider is queried anew on every call, so a scoped binding gives the same object to
    // every view model while an unscoped one gives a new object each time. All six parameter types
    // differ, so a misordered argument fails to compile rather than silently swapping values.
    return newInstance(serviceProvider.get(), attachmentsPickerProvider.get(), errorsTextProvider.get(), navigatorProvider.get(), learningPathRepositoryProvider.get(), learningPathToCourseModulesMapperProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the parameterless factories in this package, which
   * hand back one shared instance.
   */
  public static QuestionEditorViewModel_Factory create(
      Provider<IQuestionsAnswersService> serviceProvider,
      Provider<AttachmentsPicker> attachmentsPickerProvider,
      Provider<ErrorsTextProvider> errorsTextProvider,
      Provider<IQuestionsListNavigator> navigatorProvider,
      Provider<ILearningPathRepository> learningPathRepositoryProvider,
      Provider<LearningPathToCourseModulesMapper> learningPathToCourseModulesMapperProvider) {
    return new QuestionEditorViewModel_Factory(serviceProvider, attachmentsPickerProvider, errorsTextProvider, navigatorProvider, learningPathRepositoryProvider, learningPathToCourseModulesMapperProvider);
  }

  /**
   * Performs no null checks; whatever is passed goes straight to the view model constructor, so
   * get() and direct callers build the view model the same way.
   */
  public static QuestionEditorViewModel newInstance(IQuestionsAnswersService service,
      AttachmentsPicker attachmentsPicker, ErrorsTextProvider errorsTextProvider,
      IQuestionsListNavigator navigator, ILearningPathRepository learningPathRepository,
      LearningPathToCourseModulesMapper learningPathToCourseModulesMapper) {
    return new QuestionEditorViewModel(service, attachmentsPicker, errorsTextProvider, navigator, learningPathRepository, learningPathToCourseModulesMapper);
  }
}
