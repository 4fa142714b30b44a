/*
 * Declares, as read-only properties, the objects the assignment feature takes from the app, so
 * that one implementation can supply what the feature's classes are built from. The info screen's
 * view model draws on the navigator, the launch, unenrol and privacy-policy use cases, the user
 * provider and the file opener. The attachment use cases read the assignment storage, the
 * downloader, the local file storage and the assignment settings.
 */
package com.torleno.islearn.feature_assignment_impl.di

import android.content.Context
import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase
import com.torleno.islearn.corecontent.domain.ISyncContentUseCase
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.downloads.DeleteDownloadedContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage
import com.torleno.islearn.corecontent.domain.homework.IUploadAttemptUseCase
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.settings.IAssignmentSettings
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_assignment_impl.navigation.IAssignmentNavigator
import com.torleno.islearn.feature_downloader_api.IContentFileRepository
import com.torleno.islearn.feature_downloader_api.IDownloader
import com.torleno.islearn.feature_media_picker_api.presentation.view.IMediaPickerEmbeddedFragmentProvider
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase

/**
 * What the app gives the assignment feature: the content core's stores and use cases, the
 * downloader, the media picker and the navigator (LearnAppNavigator).
 */
interface IAssignmentDependencies {
    val applicationContext: Context
    /**
     * The attachment use cases log through this the exceptions they turn into FILE_STORAGE_ERROR
     * or a result without a preview.
     */
    val analyticsLogger: IAnalyticsLogger
    val abTestingEventLogger: IABTestingEventLogger
    val userProvider: IUserProvider
    /**
     * Named homeworkStorage, but typed as the assignment storage that the attachment use cases and
     * the info view model read attachments from.
     */
    val homeworkStorage: ILocalAssignmentStorage
    val fileOpener: IFileOpener
    val downloader: IDownloader
    val contentFileRepository: IContentFileRepository
    val localFilesStorage: ILocalFilesStorage
    /**
     * Supplies attachmentPreviewMaxFileSize, the size above which a remote preview is not loaded.
     */
    val assignmentSettings: IAssignmentSettings
    val assignmentNavigator: IAssignmentNavigator
    /**
     * Together with catalogRepository, what AssignmentObservable follows: this one for the
     * learner's own item, the catalog for an item opened from the catalog.
     */
    val contentRepository: IContentRepository
    val catalogRepository: ICatalogRepository
    val syncContentUseCase: ISyncContentUseCase
    val localEnrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage
    val uploadAttemptUseCase: IUploadAttemptUseCase
    /**
     * The three download factories are offered here, whereas the info view model takes the
     * download, delete and cancel use cases themselves.
     */
    val downloadContentUseCaseFactory: DownloadContentUseCaseFactory
    val deleteDownloadedContentUseCaseFactory: DeleteDownloadedContentUseCaseFactory
    val cancelDownloadContentUseCaseFactory: CancelDownloadContentUseCaseFactory
    val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase
    val launchContentLegacyUseCase: ILaunchContentLegacyUseCase
    val unenrollCatalogContentUseCase: IUnenrollCatalogContentUseCase
    val internalLinkHandler: ITextViewInternalLinkHandler
    val mediaPickerEmbeddedFragmentProvider: IMediaPickerEmbeddedFragmentProvider
    val isSelfUnenrollEnabledUseCase: IIsSelfUnenrollEnabledUseCase
}
