/*
 * Builds an AssignmentInfoViewModel for one set of navigation arguments, combining the injected
 * collaborators with a few objects made on each call. The class only stores its dependencies. get
 * turns the arguments into a ContentLaunchInfo, takes download, delete and cancel use cases from
 * their factories, and creates a toast error presenter. It then passes all of these to the view
 * model constructor, starting with an initial state derived from the feature toggle and the launch
 * info. Each call returns a new view model and a new presenter; no state is kept between calls.
 */
package com.torleno.islearn.feature_assignment_impl.di

import android.content.Context
import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase
import com.torleno.islearn.corecontent.domain.OpenContentUseCase
import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.downloads.DeleteDownloadedContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.homework.IGalleryAttachmentsStorage
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase
import com.torleno.islearn.corecontentui.presentation.downloads.DownloadStateMapper
import com.torleno.islearn.corecontentui.ui.ToastErrorPresenter
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_assignment_impl.data.AssignmentImprovementFeatureToggle
import com.torleno.islearn.feature_assignment_impl.domain.AssignmentObservable
import com.torleno.islearn.feature_assignment_impl.domain.usecase.DownloadAttachmentUseCase
import com.torleno.islearn.feature_assignment_impl.domain.usecase.GetAttachmentsPreviewUrlUseCase
import com.torleno.islearn.feature_assignment_impl.domain.usecase.OpenAttachmentUseCase
import com.torleno.islearn.feature_assignment_impl.navigation.AssignmentInfoArg
import com.torleno.islearn.feature_assignment_impl.navigation.IAssignmentNavigator
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentMapper
import com.torleno.islearn.feature_assignment_impl.presentation.infoview.AssignmentInfoState
import com.torleno.islearn.feature_assignment_impl.presentation.infoview.AssignmentInfoViewModel
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import javax.inject.Inject

/**
 * Stores its collaborators unchanged until get uses them, so a new view model dependency needs a
 * constructor parameter here and an argument at the matching position in get.
 */
class AssignmentInfoViewModelFactory @Inject constructor(
  private val context: Context,
  private val downloadContentUseCaseFactory: DownloadContentUseCaseFactory,
  private val deleteDownloadedContentUseCaseFactory: DeleteDownloadedContentUseCaseFactory,
  private val cancelDownloadContentUseCaseFactory: CancelDownloadContentUseCaseFactory,
  private val improvementFeatureToggle: AssignmentImprovementFeatureToggle,
  private val assignmentObservable: AssignmentObservable,
  private val navigator: IAssignmentNavigator,
  private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
  private val launchContentUseCase: ILaunchContentLegacyUseCase,
  private val openAttachment: OpenAttachmentUseCase,
  private val downloadAttachment: DownloadAttachmentUseCase,
  private val coroutineContextProvider: CoroutineContextProvider,
  private val fileOpener: IFileOpener,
  private val attachmentMapper: AttachmentMapper,
  private val openContent: OpenContentUseCase,
  private val analyticsLogger: IAnalyticsLogger,
  private val uiContentItemMapper: UIContentItemMapper,
  private val userProvider: IUserProvider,
  private val unenrollContent: IUnenrollCatalogContentUseCase,
  private val isSelfUnenrollEnabled: IIsSelfUnenrollEnabledUseCase,
  private val getAttachmentsPreviewUrl: GetAttachmentsPreviewUrlUseCase,
  private val attachmentsStorage: IGalleryAttachmentsStorage,
  private val assignmentStorage: ILocalAssignmentStorage
) {

  /**
   * The launch info, the download use case and the presenter are built before the constructor call
   * because each is used in more than one argument: the launch info feeds the initial state, and
   * the other two go both to the view model and to its download state mapper.
   */
  internal fun get(args: AssignmentInfoArg): AssignmentInfoViewModel {
    // Only the content id, the catalog and push flags and the parent course id come from the
    // arguments; the stage and the answer stay null.
    val info = ContentLaunchInfo(
      args.contentId,
      null,
      args.fromCatalog,
      args.fromPush,
      args.parentCourseId,
      null
    )
    // The same download use case and error presenter are shared with the download state mapper
    val downloadContent = downloadContentUseCaseFactory.get(false)
    // The date provider is created here for this presenter rather than taken from injection.
    val errorPresenter = ToastErrorPresenter(context, SimpleThreeTenCurrentDateProvider())
    // Arguments are positional, so their order must match the view model's parameter list exactly;
    // two parameters of the same type could be swapped and still compile. Resources are read from
    // the context at this point. All three download-related factories are called with the same
    // false flag.
    return AssignmentInfoViewModel(
      AssignmentInfoState.default(improvementFeatureToggle, info),
      assignmentStorage,
      assignmentObservable,
      context.resources,
      navigator,
      checkPrivacyPolicyUseCase,
      launchContentUseCase,
      openAttachment,
      downloadAttachment,
      coroutineContextProvider,
      fileOpener,
      attachmentMapper,
      openContent,
      analyticsLogger,
      downloadContent,
      deleteDownloadedContentUseCaseFactory.get(false),
      cancelDownloadContentUseCaseFactory.get(false),
      DownloadStateMapper(
        errorPresenter,
        downloadContent
      ),
      uiContentItemMapper,
      errorPresenter,
      userProvider,
      unenrollContent,
      isSelfUnenrollEnabled,
      getAttachmentsPreviewUrl,
      attachmentsStorage
    )
  }
}
