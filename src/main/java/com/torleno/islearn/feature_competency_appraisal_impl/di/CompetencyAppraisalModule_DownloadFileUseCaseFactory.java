/*
 * Creates DownloadFileUseCase through the module's downloadFileUseCase method, feeding it an
 * IAttachmentsDownloadManager taken from a provider. get fetches the manager, then the static
 * helper calls the module and null-checks what it returns.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.di;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.core_download_utils.IAttachmentsDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompetencyAppraisalModule_DownloadFileUseCaseFactory implements Factory<DownloadFileUseCase> {
    private final Provider<IAttachmentsDownloadManager> managerProvider;
    private final CompetencyAppraisalModule module;

    public CompetencyAppraisalModule_DownloadFileUseCaseFactory(CompetencyAppraisalModule module, Provider<IAttachmentsDownloadManager> manager) {
        this.module = module;
        this.managerProvider = manager;
    }

    @Override // javax.inject.Provider
    public DownloadFileUseCase get() {
        // The manager is requested anew per call and the module method runs again, so any sharing
        // of use cases or managers is decided by those two sources, not here.
        return downloadFileUseCase(this.module, this.managerProvider.get());
    }

    public static CompetencyAppraisalModule_DownloadFileUseCaseFactory create(CompetencyAppraisalModule module, Provider<IAttachmentsDownloadManager> manager) {
        return new CompetencyAppraisalModule_DownloadFileUseCaseFactory(module, manager);
    }

    public static DownloadFileUseCase downloadFileUseCase(CompetencyAppraisalModule instance, IAttachmentsDownloadManager downloadManager) {
        // A null from the module method raises NullPointerException from checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.downloadFileUseCase(downloadManager));
    }
}
