/*
 * Dagger factory for TrainingStateUpdater. It holds one provider for each of the ten constructor
 * dependencies and, on every get, asks each provider for a value and builds a new updater. create
 * wraps a given set of providers in a new factory, and newInstance calls the constructor directly
 * with ready values in the same parameter order as the updater's constructor.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.settings.IRunningSessionEnrollSettings;
import com.torleno.islearn.feature_account_api.domain.settings.ITrainingsSettings;
import com.torleno.islearn.feature_events_impl.domain.catalog.training.TrainingsFilter;
import com.torleno.islearn.feature_events_impl.presentation.TrainingDateTimeUIFormatter;
import com.torleno.islearn.feature_events_impl.presentation.TrainingUIStringMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainingStateUpdater_Factory implements Factory<TrainingStateUpdater> {
  /**
   * The providers are stored unresolved, and nothing is fetched until get runs.
   */
  private final Provider<TrainingsFilter> filterProvider;

  private final Provider<TrainingUIStringMapper> uiStringMapperProvider;

  private final Provider<TrainingDateTimeUIFormatter> dateTimeFormatterProvider;

  private final Provider<MainActionButtonMapper> mainActionMapperProvider;

  private final Provider<LabelInfoMapper> labelInfoMapperProvider;

  private final Provider<CourseGroupStateMapper> courseGroupStateMapperProvider;

  private final Provider<AttendedGroupMapper> attendedGroupMapperProvider;

  /**
   * The updater keeps the settings object and reads the one-attendance and self-unenrol values
   * from it on each update call, not at construction.
   */
  private final Provider<ITrainingsSettings> trainingsSettingsProvider;

  private final Provider<IRunningSessionEnrollSettings> runningSessionEnrollSettingsProvider;

  /**
   * The updater asks this provider for the user on each update call, so the profile flag and
   * organizer check follow the current user.
   */
  private final Provider<IUserProvider> userProviderProvider;

  /**
   * Arguments arrive in constructor order, and each is kept in the field of the same role.
   */
  public TrainingStateUpdater_Factory(Provider<TrainingsFilter> filterProvider,
      Provider<TrainingUIStringMapper> uiStringMapperProvider,
      Provider<TrainingDateTimeUIFormatter> dateTimeFormatterProvider,
      Provider<MainActionButtonMapper> mainActionMapperProvider,
      Provider<LabelInfoMapper> labelInfoMapperProvider,
      Provider<CourseGroupStateMapper> courseGroupStateMapperProvider,
      Provider<AttendedGroupMapper> attendedGroupMapperProvider,
      Provider<ITrainingsSettings> trainingsSettingsProvider,
      Provider<IRunningSessionEnrollSettings> runningSessionEnrollSettingsProvider,
      Provider<IUserProvider> userProviderProvider) {
    this.filterProvider = filterProvider;
    this.uiStringMapperProvider = uiStringMapperProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.mainActionMapperProvider = mainActionMapperProvider;
    this.labelInfoMapperProvider = labelInfoMapperProvider;
    this.courseGroupStateMapperProvider = courseGroupStateMapperProvider;
    this.attendedGroupMapperProvider = attendedGroupMapperProvider;
    this.trainingsSettingsProvider = trainingsSettingsProvider;
    this.runningSessionEnrollSettingsProvider = runningSessionEnrollSettingsProvider;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public TrainingStateUpdater get() {
    // Each provider is called once per updater. A dependency bound without a scope is therefore
    // built anew for each updater, while a scoped one is shared.
    return newInstance(filterProvider.get(), uiStringMapperProvider.get(), dateTimeFormatterProvider.get(), mainActionMapperProvider.get(), labelInfoMapperProvider.get(), courseGroupStateMapperProvider.get(), attendedGroupMapperProvider.get(), trainingsSettingsProvider.get(), runningSessionEnrollSettingsProvider.get(), userProviderProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the no-argument mapper factories, which share one
   * instance.
   */
  public static TrainingStateUpdater_Factory create(Provider<TrainingsFilter> filterProvider,
      Provider<TrainingUIStringMapper> uiStringMapperProvider,
      Provider<TrainingDateTimeUIFormatter> dateTimeFormatterProvider,
      Provider<MainActionButtonMapper> mainActionMapperProvider,
      Provider<LabelInfoMapper> labelInfoMapperProvider,
      Provider<CourseGroupStateMapper> courseGroupStateMapperProvider,
      Provider<AttendedGroupMapper> attendedGroupMapperProvider,
      Provider<ITrainingsSettings> trainingsSettingsProvider,
      Provider<IRunningSessionEnrollSettings> runningSessionEnrollSettingsProvider,
      Provider<IUserProvider> userProviderProvider) {
    return new TrainingStateUpdater_Factory(filterProvider, uiStringMapperProvider, dateTimeFormatterProvider, mainActionMapperProvider, labelInfoMapperProvider, courseGroupStateMapperProvider, attendedGroupMapperProvider, trainingsSettingsProvider, runningSessionEnrollSettingsProvider, userProviderProvider);
  }

  /**
   * Takes dependencies that are already built, for callers without providers, and passes them on
   * in the constructor's order.
   */
  public static TrainingStateUpdater newInstance(TrainingsFilter filter, TrainingUIStringMapper uiStringMapper, TrainingDateTimeUIFormatter dateTimeFormatter, MainActionButtonMapper mainActionMapper, LabelInfoMapper labelInfoMapper, CourseGroupStateMapper courseGroupStateMapper, AttendedGroupMapper attendedGroupMapper, ITrainingsSettings trainingsSettings, IRunningSessionEnrollSettings runningSessionEnrollSettings, IUserProvider userProvider) {
    return new TrainingStateUpdater(filter, uiStringMapper, dateTimeFormatter, mainActionMapper, labelInfoMapper, courseGroupStateMapper, attendedGroupMapper, trainingsSettings, runningSessionEnrollSettings, userProvider);
  }
}
