/*
 * Creates LearningTrackMapper objects from six dependencies: an Android Context, a user source, a
 * StringPreparer, the learning-track restrictions source, a Glide RequestManager for image
 * loading, and a coroutine context source. The providers are held in final fields. get() resolves
 * all six in order and hands them to newInstance, which calls the mapper constructor directly.
 */
package com.torleno.islearn.feature_info_learning_track_impl.presentation;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackRestrictionsProvider;
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningTrackMapper_Factory implements Factory<LearningTrackMapper> {
  /**
   * The mapper receives whichever Context this provider yields. The factory does not choose
   * between an application context and a screen context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<StringPreparer> stringPreparerProvider;

  /**
   * This is the same restrictions dependency type that LearningTrackService takes, so the mapper
   * and the service can read the same restrictions source when both are given one provider.
   */
  private final Provider<ILearningTrackRestrictionsProvider> restrictionsProvider;

  /**
   * A Glide RequestManager is bound to the lifecycle it was created for, and the mapper uses the
   * instance the graph hands over at get() time.
   */
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public LearningTrackMapper_Factory(Provider<Context> contextProvider,
      Provider<IUserProvider> userProvider, Provider<StringPreparer> stringPreparerProvider,
      Provider<ILearningTrackRestrictionsProvider> restrictionsProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.stringPreparerProvider = stringPreparerProvider;
    this.restrictionsProvider = restrictionsProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public LearningTrackMapper get() {
    // Resolves the six providers in constructor order and builds a new mapper on every call; this
    // factory keeps no instance.
    return newInstance(contextProvider.get(), userProvider.get(), stringPreparerProvider.get(), restrictionsProvider.get(), requestManagerProvider.get(), coroutineContextProvider.get());
  }

  public static LearningTrackMapper_Factory create(Provider<Context> contextProvider,
      Provider<IUserProvider> userProvider, Provider<StringPreparer> stringPreparerProvider,
      Provider<ILearningTrackRestrictionsProvider> restrictionsProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    // Equivalent to calling the constructor; it stores the providers without resolving them.
    return new LearningTrackMapper_Factory(contextProvider, userProvider, stringPreparerProvider, restrictionsProvider, requestManagerProvider, coroutineContextProvider);
  }

  /**
   * Direct construction path for callers holding resolved objects. Parameter order must match the
   * mapper constructor, since arguments are passed by position.
   */
  public static LearningTrackMapper newInstance(Context context, IUserProvider userProvider,
      StringPreparer stringPreparer, ILearningTrackRestrictionsProvider restrictionsProvider,
      RequestManager requestManager, CoroutineContextProvider coroutineContextProvider) {
    return new LearningTrackMapper(context, userProvider, stringPreparer, restrictionsProvider, requestManager, coroutineContextProvider);
  }
}
