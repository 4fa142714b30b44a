/*
 * Builds IAttachmentsDownloadManager by resolving three dependencies (analytics logger,
 * application Context and network state provider) and passing them to
 * CoreDownloadUtils.downloadManager(). All three are held as Providers and resolved only inside
 * get(), so building the factory does not force them to exist yet. Each get() resolves the
 * providers again and calls the module again, and the factory caches no manager between calls.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import com.torleno.core_download_utils.IAttachmentsDownloadManager;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreDownloadUtils_DownloadManagerFactory implements Factory<IAttachmentsDownloadManager> {
    private final CoreDownloadUtils module;
    /**
     * Lazily resolved logger, read once per get() and passed as the module method's first
     * argument.
     */
    private final Provider<IAnalyticsLogger> analyticsLoggerProvider;
    /**
     * Application context, also resolved per get() and passed second.
     */
    private final Provider<Context> applicationContextProvider;
    /**
     * Network state source, resolved per get() and passed third.
     */
    private final Provider<INetworkStateProvider> networkStateProvider;

    public CoreDownloadUtils_DownloadManagerFactory(CoreDownloadUtils module, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<Context> applicationContextProvider, Provider<INetworkStateProvider> networkStateProvider) {
        this.module = module;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.applicationContextProvider = applicationContextProvider;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public IAttachmentsDownloadManager get() {
        // The argument order (logger, context, network state) must match downloadManager's
        // parameter order; swapping these same-arity calls would break compilation or wiring.
        return downloadManager(this.module, this.analyticsLoggerProvider.get(), this.applicationContextProvider.get(), this.networkStateProvider.get());
    }

    public static CoreDownloadUtils_DownloadManagerFactory create(CoreDownloadUtils module, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<Context> applicationContextProvider, Provider<INetworkStateProvider> networkStateProvider) {
        // Takes providers rather than instances, so the dependency graph can be assembled before
        // any of these objects are created.
        return new CoreDownloadUtils_DownloadManagerFactory(module, analyticsLoggerProvider, applicationContextProvider, networkStateProvider);
    }

    public static IAttachmentsDownloadManager downloadManager(CoreDownloadUtils instance, IAnalyticsLogger analyticsLogger, Context applicationContext, INetworkStateProvider networkStateProvider) {
        // Passes the three resolved values straight to the module and throws a
        // NullPointerException if it returns null.
        return Preconditions.checkNotNullFromProvides(instance.downloadManager(analyticsLogger, applicationContext, networkStateProvider));
    }
}
