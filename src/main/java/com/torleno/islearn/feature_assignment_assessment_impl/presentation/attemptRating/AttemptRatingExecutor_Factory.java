/*
 * Dagger factory for AttemptRatingExecutor. It stores providers for the navigator, the attachments
 * mapper, the attempts storage, the assignment summary storage, the rating sender and an in-memory
 * cache of rating state, and resolves all six into a new executor on each get(). Both storages are
 * domain interfaces, so the concrete classes come from whatever bindings the component declares.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating;

import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IAssignmentSummaryStorage;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IAttemptsStorage;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating.AttemptRatingSender;
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttemptRatingExecutor_Factory implements Factory<AttemptRatingExecutor> {
  private final Provider<IAssignmentAssessmentNavigator> navigatorProvider;

  /**
   * The same AttachmentsMapper type is injected into AttemptRatingReducer, which uses it to map a
   * previous grade's attachments into the draft.
   */
  private final Provider<AttachmentsMapper> attachmentsMapperProvider;

  private final Provider<IAttemptsStorage> attemptsStorageProvider;

  private final Provider<IAssignmentSummaryStorage> assignmentSummaryStorageProvider;

  private final Provider<AttemptRatingSender> attemptRatingSenderProvider;

  /**
   * The state cache is resolved on each get() like the rest, so whether executors share one cache
   * depends on that binding's scope.
   */
  private final Provider<AttemptRatingStateImMemoryCache> stateImMemoryCacheProvider;

  public AttemptRatingExecutor_Factory(Provider<IAssignmentAssessmentNavigator> navigatorProvider, Provider<AttachmentsMapper> attachmentsMapperProvider, Provider<IAttemptsStorage> attemptsStorageProvider, Provider<IAssignmentSummaryStorage> assignmentSummaryStorageProvider, Provider<AttemptRatingSender> attemptRatingSenderProvider, Provider<AttemptRatingStateImMemoryCache> stateImMemoryCacheProvider) {
    this.navigatorProvider = navigatorProvider;
    this.attachmentsMapperProvider = attachmentsMapperProvider;
    this.attemptsStorageProvider = attemptsStorageProvider;
    this.assignmentSummaryStorageProvider = assignmentSummaryStorageProvider;
    this.attemptRatingSenderProvider = attemptRatingSenderProvider;
    this.stateImMemoryCacheProvider = stateImMemoryCacheProvider;
  }

  @Override
  public AttemptRatingExecutor get() {
    // Resolves in constructor order: navigator, attachments mapper, attempts storage, summary
    // storage, sender, then state cache. Every parameter type differs, so a misordered argument
    // fails to compile.
    return newInstance(navigatorProvider.get(), attachmentsMapperProvider.get(), attemptsStorageProvider.get(), assignmentSummaryStorageProvider.get(), attemptRatingSenderProvider.get(), stateImMemoryCacheProvider.get());
  }

  /**
   * create() only wraps the providers; nothing is resolved until get().
   */
  public static AttemptRatingExecutor_Factory create(Provider<IAssignmentAssessmentNavigator> navigatorProvider, Provider<AttachmentsMapper> attachmentsMapperProvider, Provider<IAttemptsStorage> attemptsStorageProvider, Provider<IAssignmentSummaryStorage> assignmentSummaryStorageProvider, Provider<AttemptRatingSender> attemptRatingSenderProvider, Provider<AttemptRatingStateImMemoryCache> stateImMemoryCacheProvider) {
    return new AttemptRatingExecutor_Factory(navigatorProvider, attachmentsMapperProvider, attemptsStorageProvider, assignmentSummaryStorageProvider, attemptRatingSenderProvider, stateImMemoryCacheProvider);
  }

  /**
   * Builds the executor from ready dependencies, without providers.
   */
  public static AttemptRatingExecutor newInstance(IAssignmentAssessmentNavigator navigator, AttachmentsMapper attachmentsMapper, IAttemptsStorage attemptsStorage, IAssignmentSummaryStorage assignmentSummaryStorage, AttemptRatingSender attemptRatingSender, AttemptRatingStateImMemoryCache stateImMemoryCache) {
    return new AttemptRatingExecutor(navigator, attachmentsMapper, attemptsStorage, assignmentSummaryStorage, attemptRatingSender, stateImMemoryCache);
  }
}
