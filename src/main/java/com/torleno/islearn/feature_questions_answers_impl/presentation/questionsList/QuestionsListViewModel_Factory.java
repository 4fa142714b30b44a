/*
 * Builds QuestionsListViewModel objects for Dagger from nine providers, including two state
 * machine stores, the questions-answers service, the elements mapper, attachment picking,
 * navigation, error texts, complaint creation and the current user source. The providers are
 * stored unresolved and read only inside get(), which calls each one once per view model and
 * forwards the results through newInstance to the view model constructor. When the store providers
 * are the Store factories in this package, each view model receives fresh list and footer stores,
 * because those factories build a new store on every call.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_questions_answers_impl.domain.IQuestionsAnswersService;
import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments.AttachmentsPicker;
import com.torleno.islearn.feature_questions_answers_impl.navigation.IQuestionsListNavigator;
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionsListViewModel_Factory implements Factory<QuestionsListViewModel> {
  /**
   * The two store fields have different types, QuestionsListStateMachine.Store and
   * FooterStateMachine.Store, so they cannot be swapped by mistake at the call sites below.
   */
  private final Provider<QuestionsListStateMachine.Store> questionsListProvider;

  private final Provider<FooterStateMachine.Store> footerProvider;

  private final Provider<IQuestionsAnswersService> serviceProvider;

  private final Provider<ElementsMapper> elementsMapperProvider;

  private final Provider<AttachmentsPicker> attachmentsPickerProvider;

  private final Provider<IQuestionsListNavigator> navigatorProvider;

  private final Provider<ErrorsTextProvider> errorsTextProvider;

  private final Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider;

  private final Provider<IUserProvider> userProvider;

  public QuestionsListViewModel_Factory(
      Provider<QuestionsListStateMachine.Store> questionsListProvider,
      Provider<FooterStateMachine.Store> footerProvider,
      Provider<IQuestionsAnswersService> serviceProvider,
      Provider<ElementsMapper> elementsMapperProvider,
      Provider<AttachmentsPicker> attachmentsPickerProvider,
      Provider<IQuestionsListNavigator> navigatorProvider,
      Provider<ErrorsTextProvider> errorsTextProvider,
      Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider,
      Provider<IUserProvider> userProvider) {
    // Nothing is validated or resolved while the fields are stored; a null provider surfaces as an
    // exception only when get() runs.
    this.questionsListProvider = questionsListProvider;
    this.footerProvider = footerProvider;
    this.serviceProvider = serviceProvider;
    this.elementsMapperProvider = elementsMapperProvider;
    this.attachmentsPickerProvider = attachmentsPickerProvider;
    this.navigatorProvider = navigatorProvider;
    this.errorsTextProvider = errorsTextProvider;
    this.openComplaintCreationProvider = openComplaintCreationProvider;
    this.userProvider = userProvider;
  }

  @Override
  public QuestionsListViewModel get() {
    // Providers are queried left to right in constructor order. If one throws, the earlier ones
    // have already been resolved, any side effects of resolving them remain, and no view model is
    // returned.
    return newInstance(questionsListProvider.get(), footerProvider.get(), serviceProvider.get(), elementsMapperProvider.get(), attachmentsPickerProvider.get(), navigatorProvider.get(), errorsTextProvider.get(), openComplaintCreationProvider.get(), userProvider.get());
  }

  /**
   * Creates a separate factory on each call with no shared instance, because each factory carries
   * its own set of providers.
   */
  public static QuestionsListViewModel_Factory create(
      Provider<QuestionsListStateMachine.Store> questionsListProvider,
      Provider<FooterStateMachine.Store> footerProvider,
      Provider<IQuestionsAnswersService> serviceProvider,
      Provider<ElementsMapper> elementsMapperProvider,
      Provider<AttachmentsPicker> attachmentsPickerProvider,
      Provider<IQuestionsListNavigator> navigatorProvider,
      Provider<ErrorsTextProvider> errorsTextProvider,
      Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider,
      Provider<IUserProvider> userProvider) {
    return new QuestionsListViewModel_Factory(questionsListProvider, footerProvider, serviceProvider, elementsMapperProvider, attachmentsPickerProvider, navigatorProvider, errorsTextProvider, openComplaintCreationProvider, userProvider);
  }

  /**
   * Takes already resolved objects, so tests or other callers can build the view model without any
   * providers.
   */
  public static QuestionsListViewModel newInstance(
      QuestionsListStateMachine.Store questionsListStore, FooterStateMachine.Store footerStore,
      IQuestionsAnswersService service, ElementsMapper elementsMapper,
      AttachmentsPicker attachmentsPicker, IQuestionsListNavigator navigator,
      ErrorsTextProvider errorsTextProvider,
      IOpenComplaintCreationUseCase openComplaintCreation, IUserProvider userProvider) {
    // The argument order mirrors newInstance's parameters; all nine types differ, so a reordering
    // would not compile.
    return new QuestionsListViewModel(questionsListStore, footerStore, service, elementsMapper, attachmentsPicker, navigator, errorsTextProvider, openComplaintCreation, userProvider);
  }
}
