/*
 * Assembles the objects the course info screen needs. The Builder takes an optional
 * CourseInfoModule and a required ICourseInfoDependencies, then hands both to
 * ICourseInfoComponentImpl. That component injects four collaborators into a CourseInfoFragment
 * and builds a CourseInfoViewModelFactory, reading each collaborator from the dependencies object
 * at call time. Any getter that returns null makes checkNotNullFromComponent throw a
 * NullPointerException, so missing wiring fails at the call rather than later inside the fragment
 * or view model.
 */
package com.torleno.islearn.feature_info_course.di;

import com.torleno.islearn.corecontent.domain.CheckReviewAppOnCompletionUseCase;
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper;
import com.torleno.islearn.feature_info_course.ui.CourseInfoFragment;
import com.torleno.islearn.feature_info_course.ui.CourseInfoFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * The private constructor blocks instances, so builder() is the only way to reach the component.
 */
public final class DaggerICourseInfoComponent {
  private DaggerICourseInfoComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CourseInfoModule courseInfoModule;

    private ICourseInfoDependencies iCourseInfoDependencies;

    private Builder() {
    }

    public Builder courseInfoModule(CourseInfoModule courseInfoModule) {
      // A null argument throws at once. To get the default module, skip this call instead of
      // passing null.
      this.courseInfoModule = Preconditions.checkNotNull(courseInfoModule);
      return this;
    }

    public Builder iCourseInfoDependencies(ICourseInfoDependencies iCourseInfoDependencies) {
      this.iCourseInfoDependencies = Preconditions.checkNotNull(iCourseInfoDependencies);
      return this;
    }

    public ICourseInfoComponent build() {
      // The module is optional: if courseInfoModule was never set, a fresh one is made here.
      if (courseInfoModule == null) {
        this.courseInfoModule = new CourseInfoModule();
      }
      // The dependencies are mandatory: build() throws an IllegalStateException if
      // iCourseInfoDependencies was never supplied.
      Preconditions.checkBuilderRequirement(iCourseInfoDependencies, ICourseInfoDependencies.class);
      return new ICourseInfoComponentImpl(courseInfoModule, iCourseInfoDependencies);
    }
  }

  private static final class ICourseInfoComponentImpl implements ICourseInfoComponent {
    private final ICourseInfoComponentImpl iCourseInfoComponentImpl = this;

    private final ICourseInfoDependencies iCourseInfoDependencies;

    private final CourseInfoModule courseInfoModule;

    private ICourseInfoComponentImpl(CourseInfoModule courseInfoModuleParam,
        ICourseInfoDependencies iCourseInfoDependenciesParam) {
      this.iCourseInfoDependencies = iCourseInfoDependenciesParam;
      this.courseInfoModule = courseInfoModuleParam;
    }

    /**
     * A new use case is built on every call, from two dependency getters. It is only used as an
     * argument inside getCourseInfoViewModelFactory.
     */
    private CheckReviewAppOnCompletionUseCase checkReviewAppOnCompletionUseCase() {
      return new CheckReviewAppOnCompletionUseCase(Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getContentRepository()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getSetIsAfterCompletedCourseUseCase()));
    }

    private UIContentItemMapper uIContentItemMapper() {
      // The mapper comes from the module's factory method, which is given the application context
      // from the dependencies.
      return CourseInfoModule_UiContentItemMapperFactory.uiContentItemMapper(courseInfoModule, Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getApplicationContext()));
    }

    @Override
    public void inject(CourseInfoFragment courseInfoFragment) {
      // All field setting is delegated to injectCourseInfoFragment.
      injectCourseInfoFragment(courseInfoFragment);
    }

    @Override
    public CourseInfoViewModelFactory getCourseInfoViewModelFactory() {
      // Every call returns a new factory. The arguments are positional, so their order must match
      // the CourseInfoViewModelFactory constructor exactly. The use case and mapper are built
      // locally and the rest come straight from the dependencies. If any getter yields null, the
      // exception is thrown before the factory is constructed.
      return new CourseInfoViewModelFactory(Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getApplicationContext()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getContentRepository()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getCatalogRepository()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getStatisticsRepository()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getLaunchContentLegacyUseCase()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getSyncContentUseCase()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getAnalyticsLogger()), checkReviewAppOnCompletionUseCase(), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getDownloadContentUseCaseFactory()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getCancelDownloadContentUseCaseFactory()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getDeleteDownloadedContentUseCaseFactory()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getCheckPrivacyPolicyUseCase()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getFeatureNavigator_5()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getAssignmentImprovementFeatureToggle()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getAbTestingEventLogger()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getUnenrollCatalogContentUseCase()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.isSelfUnenrollEnabledUseCase()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getContentCompletionObserver()), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getAbExperimentsFeatureToggleProvider()), uIContentItemMapper(), Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getContentLauncher()));
    }

    private CourseInfoFragment injectCourseInfoFragment(CourseInfoFragment instance) {
      // Fields are set one after another. If a later getter returns null, the earlier fields stay
      // set on the fragment when the exception propagates.
      CourseInfoFragment_MembersInjector.injectAudioPlayerEventProviderFactory(instance, Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getAudioPlayerEventProviderFactory()));
      CourseInfoFragment_MembersInjector.injectAudioPlayerFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getAudioPlayerFragmentProvider()));
      CourseInfoFragment_MembersInjector.injectAppStoreNavigator(instance, Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getAppStoreNavigator()));
      CourseInfoFragment_MembersInjector.injectInternalLinkHandler(instance, Preconditions.checkNotNullFromComponent(iCourseInfoDependencies.getInternalLinkHandler()));
      // The same fragment instance passed in is returned.
      return instance;
    }
  }
}
