/*
 * Builds the domain objects behind the content list screen from dependencies injected once into
 * the factory. Each get call wires a new ContentListInteractor to the given view model. It also
 * builds a fresh ContentListPreparer that chains learning-track mapping, average-rating lookup and
 * server-side sorting. The other two methods return the logout dialog interactor and a
 * learning-track opener, and both send their navigation through the shared navigator.
 */
package com.torleno.islearn.contentlist.domain

import com.torleno.islearn.contentlist.di.ContentListDiCompanion
import com.torleno.islearn.contentlist.di.IContentListNavigator
import com.torleno.islearn.contentlist.domain.contentlistpreparer.ContentListPreparer
import com.torleno.islearn.contentlist.domain.contentlistpreparer.GetCoursesAverageRatingUseCase
import com.torleno.islearn.contentlist.domain.contentlistpreparer.LegacyLearningTrackMapper
import com.torleno.islearn.contentlist.domain.contentlistpreparer.ServerSorter
import com.torleno.islearn.contentlist.presentation.IContentListInteractorFactory
import com.torleno.islearn.contentlist.presentation.IContentListViewModel
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackRestrictionsProvider
import com.torleno.islearn.corecontent.utils.IOpenLearningTrackInteractor
import com.torleno.islearn.corecontent.utils.OpenLearningTrackNavigatorAdapter
import com.torleno.islearn.corecontentui.ui.fastadapter.IContentListItemMapper
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository
import com.torleno.islearn.feature_reviews_api.service.IRatingRepository

import kotlinx.coroutines.Dispatchers

/**
 * Holds only long-lived repositories, storages, the account URL and the navigator. Every
 * interactor and helper it returns is created anew on each call, so separate screens share these
 * dependencies but never share preparer or mapper instances.
 */
class ContentListInteractorFactory(
    private val enrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage,
    private val learningTrackStorage: ILocalLearningTrackStorage,
    private val accountRepository: IAccountRepository,
    private val contentRepository: IContentRepository,
    private val contentStorage: ILocalContentStorage,
    private val catalogRepository: ICatalogRepository,
    private val catalogStorage: ILocalCatalogStorage,
    private val ratingRepository: IRatingRepository,
    private val contentListMapper: IContentListItemMapper,
    private val accountUrl: String,
    private val navigator: IContentListNavigator
) : IContentListInteractorFactory {

    /**
     * The interactor runs its work on Dispatchers.Default. Its analytics logger comes from
     * ContentListDiCompanion rather than from this constructor. The preparer reads
     * accountRepository.features.contentCfg at the moment get is called.
     */
    override fun get(viewModel: IContentListViewModel, contentListType: ContentListType): IContentListInteractor = ContentListInteractor(
        when (contentListType) {
            // The list type picks the category the interactor works with: COURSES maps to ASSIGNED
            // and CATALOG to CATALOG. Because this when is used as an expression, it must cover
            // every ContentListType, so a new enum value fails to compile until it gets a branch
            // here.
            ContentListType.COURSES -> CategoryType.ASSIGNED
            ContentListType.CATALOG -> CategoryType.CATALOG
        },
        Dispatchers.Default,
        accountRepository,
        contentRepository,
        contentStorage,
        catalogRepository,
        catalogStorage,
        viewModel,
        ContentListDiCompanion.analyticsLogger,
        ContentListPreparer(
            accountRepository.features.contentCfg,
            contentListMapper,
            LegacyLearningTrackMapper(
                learningTrackStorage,
                enrollmentPropertiesStorage,
                LearningTrackRestrictionsProvider(SimpleCurrentDateProvider()),
                contentStorage
            ),
            GetCoursesAverageRatingUseCase(accountRepository, ratingRepository),
            ServerSorter(contentStorage)
        )
    )

    /**
     * The logout use case is taken from ContentListDiCompanion, and logout runs on
     * Dispatchers.Default; only the final navigation to login moves to the main thread.
     */
    override fun getUnsupportedApiDialogInteractor(): LogoutDialogInteractor =
        LogoutDialogInteractor(ContentListDiCompanion.logoutUseCase, navigator, Dispatchers.Default)

    /**
     * Each URL the adapter asks to open is passed to navigator.openUrl, and accountUrl is handed
     * to the adapter as given.
     */
    override fun getOpenLearningTrackInteractor(): IOpenLearningTrackInteractor =
        OpenLearningTrackNavigatorAdapter(accountUrl) { navigator.openUrl(it) }
}
