/*
 * Builds a LearnAppNavigator out of fourteen dependencies: an Android Context, the root navigator
 * provider, the content and main-menu navigators, and ten feature navigators from login to
 * trainings. Each dependency arrives as its own Provider and is stored in a matching field at
 * construction. get() resolves all fourteen in one call and passes them to newInstance, which
 * forwards them to the LearnAppNavigator constructor by position. Every parameter has a distinct
 * type, so if the constructor, create, get and newInstance ever disagree on order, the code fails
 * to compile rather than wiring the wrong navigator.
 */
package com.torleno.islearn.navigation.navigators;

import android.content.Context;

import com.torleno.islearn.core_navigation.RootNavigatorProvider;
import com.torleno.islearn.navigation.ContentNavigator;
import com.torleno.islearn.presentation.mainMenu.MainMenuItemNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnAppNavigator_Factory implements Factory<LearnAppNavigator> {
  private final Provider<Context> contextProvider;

  /**
   * Root navigator provider passed straight to LearnAppNavigator; it is the same type that each
   * one-argument navigator factory in this package depends on.
   */
  private final Provider<RootNavigatorProvider> navigatorProvider;

  private final Provider<ContentNavigator> contentNavigatorProvider;

  private final Provider<MainMenuItemNavigator> mainMenuNavigatorProvider;

  private final Provider<LoginNavigator> loginNavigatorProvider;

  private final Provider<PrivacyPolicyNavigator> privacyPolicyNavigatorProvider;

  private final Provider<AchievementsNavigator> achievementsNavigatorProvider;

  /**
   * Messenger navigator source; unlike most navigators listed here, MessengerNavigator needs a
   * DirectChatScreenProvider as well as the root provider when its own factory builds it.
   */
  private final Provider<MessengerNavigator> messengerNavigatorProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<OnTheJobTrainingNavigator> onTheJobTrainingNavigatorProvider;

  private final Provider<OrgChartNavigator> orgChartNavigatorProvider;

  private final Provider<SupervisorRequestsNavigator> supervisorRequestsNavigatorProvider;

  private final Provider<EmployeeAppraisalNavigator> employeeAppraisalNavigatorProvider;

  private final Provider<TrainingsNavigator> trainingsNavigatorProvider;

  /**
   * Stores each of the fourteen providers unchanged and calls none of them, so no navigator or
   * context is obtained until get() runs.
   */
  public LearnAppNavigator_Factory(Provider<Context> contextProvider,
      Provider<RootNavigatorProvider> navigatorProvider,
      Provider<ContentNavigator> contentNavigatorProvider,
      Provider<MainMenuItemNavigator> mainMenuNavigatorProvider,
      Provider<LoginNavigator> loginNavigatorProvider,
      Provider<PrivacyPolicyNavigator> privacyPolicyNavigatorProvider,
      Provider<AchievementsNavigator> achievementsNavigatorProvider,
      Provider<MessengerNavigator> messengerNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<OnTheJobTrainingNavigator> onTheJobTrainingNavigatorProvider,
      Provider<OrgChartNavigator> orgChartNavigatorProvider,
      Provider<SupervisorRequestsNavigator> supervisorRequestsNavigatorProvider,
      Provider<EmployeeAppraisalNavigator> employeeAppraisalNavigatorProvider,
      Provider<TrainingsNavigator> trainingsNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.contentNavigatorProvider = contentNavigatorProvider;
    this.mainMenuNavigatorProvider = mainMenuNavigatorProvider;
    this.loginNavigatorProvider = loginNavigatorProvider;
    this.privacyPolicyNavigatorProvider = privacyPolicyNavigatorProvider;
    this.achievementsNavigatorProvider = achievementsNavigatorProvider;
    this.messengerNavigatorProvider = messengerNavigatorProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.onTheJobTrainingNavigatorProvider = onTheJobTrainingNavigatorProvider;
    this.orgChartNavigatorProvider = orgChartNavigatorProvider;
    this.supervisorRequestsNavigatorProvider = supervisorRequestsNavigatorProvider;
    this.employeeAppraisalNavigatorProvider = employeeAppraisalNavigatorProvider;
    this.trainingsNavigatorProvider = trainingsNavigatorProvider;
  }

  @Override
  public LearnAppNavigator get() {
    // Calls the fourteen providers left to right in parameter order and builds a new
    // LearnAppNavigator on each call. If any provider throws, the later ones are not called and no
    // navigator is built.
    return newInstance(contextProvider.get(), navigatorProvider.get(), contentNavigatorProvider.get(), mainMenuNavigatorProvider.get(), loginNavigatorProvider.get(), privacyPolicyNavigatorProvider.get(), achievementsNavigatorProvider.get(), messengerNavigatorProvider.get(), settingsNavigatorProvider.get(), onTheJobTrainingNavigatorProvider.get(), orgChartNavigatorProvider.get(), supervisorRequestsNavigatorProvider.get(), employeeAppraisalNavigatorProvider.get(), trainingsNavigatorProvider.get());
  }

  /**
   * Static entry point that wraps the same fourteen providers in a new factory; it does nothing
   * beyond the public constructor.
   */
  public static LearnAppNavigator_Factory create(Provider<Context> contextProvider,
      Provider<RootNavigatorProvider> navigatorProvider,
      Provider<ContentNavigator> contentNavigatorProvider,
      Provider<MainMenuItemNavigator> mainMenuNavigatorProvider,
      Provider<LoginNavigator> loginNavigatorProvider,
      Provider<PrivacyPolicyNavigator> privacyPolicyNavigatorProvider,
      Provider<AchievementsNavigator> achievementsNavigatorProvider,
      Provider<MessengerNavigator> messengerNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<OnTheJobTrainingNavigator> onTheJobTrainingNavigatorProvider,
      Provider<OrgChartNavigator> orgChartNavigatorProvider,
      Provider<SupervisorRequestsNavigator> supervisorRequestsNavigatorProvider,
      Provider<EmployeeAppraisalNavigator> employeeAppraisalNavigatorProvider,
      Provider<TrainingsNavigator> trainingsNavigatorProvider) {
    return new LearnAppNavigator_Factory(contextProvider, navigatorProvider, contentNavigatorProvider, mainMenuNavigatorProvider, loginNavigatorProvider, privacyPolicyNavigatorProvider, achievementsNavigatorProvider, messengerNavigatorProvider, settingsNavigatorProvider, onTheJobTrainingNavigatorProvider, orgChartNavigatorProvider, supervisorRequestsNavigatorProvider, employeeAppraisalNavigatorProvider, trainingsNavigatorProvider);
  }

  /**
   * Builds a LearnAppNavigator from objects that are already resolved, without touching any
   * provider; each argument goes to the constructor in the same position it has here.
   */
  public static LearnAppNavigator newInstance(Context context, RootNavigatorProvider navigatorProvider,
      ContentNavigator contentNavigator, MainMenuItemNavigator mainMenuNavigator,
      LoginNavigator loginNavigator, PrivacyPolicyNavigator privacyPolicyNavigator,
      AchievementsNavigator achievementsNavigator, MessengerNavigator messengerNavigator,
      SettingsNavigator settingsNavigator,
      OnTheJobTrainingNavigator onTheJobTrainingNavigator, OrgChartNavigator orgChartNavigator,
      SupervisorRequestsNavigator supervisorRequestsNavigator,
      EmployeeAppraisalNavigator employeeAppraisalNavigator,
      TrainingsNavigator trainingsNavigator) {
    return new LearnAppNavigator(context, navigatorProvider, contentNavigator, mainMenuNavigator, loginNavigator, privacyPolicyNavigator, achievementsNavigator, messengerNavigator, settingsNavigator, onTheJobTrainingNavigator, orgChartNavigator, supervisorRequestsNavigator, employeeAppraisalNavigator, trainingsNavigator);
  }
}
