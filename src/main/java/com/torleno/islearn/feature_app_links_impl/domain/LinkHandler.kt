/*
 * Routes portal URLs to screens. ensureInnerLink answers synchronously whether a link would open
 * in the app, and handle parses the link and checks auth, portal host and per-user availability,
 * then opens it or reports why not. Errors go into a replay-one shared flow that a screen collects
 * and clears with onErrorShown. Links met before sign-in go to UnauthenticatedLinkHandler, and
 * followAfterSignIn later handles the saved one over the main menu.
 */
package com.torleno.islearn.feature_app_links_impl.domain

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.coreres.R
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_app_links_impl.domain.useCase.OpenCatalogCategoryUseCase
import com.torleno.islearn.feature_app_links_impl.domain.useCase.OpenContentInfoLinkUseCase
import com.torleno.islearn.feature_app_links_impl.domain.useCase.OpenTrainingInfoLinkUseCase
import com.torleno.islearn.feature_app_links_impl.domain.useCase.ParseLinkUseCase
import com.torleno.islearn.feature_app_links_impl.navigation.IAppLinksNavigator
import com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentLinkHandler
import com.torleno.islearn.feature_awards_api.IAwardsLinkHandler
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseLinkHandler
import ispring.islearn.core_dagger2.FeatureScope
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Opens a portal link on the screen it names: parsed by [ParseLinkUseCase], checked against the
 * signed-in user's portal and features, then handed to the open use cases, the other features' link
 * handlers or the navigators. What cannot be opened goes to [errors].
 */
@FeatureScope
class LinkHandler @Inject internal constructor(
    private val userProvider: IUserProvider,
    private val navigator: IAppLinksNavigator,
    private val parseLink: ParseLinkUseCase,
    private val mainMenuItemsNavigator: IMainMenuItemsNavigator,
    private val unauthenticatedLinkHandler: UnauthenticatedLinkHandler,
    private val openContentInfoLink: OpenContentInfoLinkUseCase,
    private val openTrainingInfoLink: OpenTrainingInfoLinkUseCase,
    private val openCatalogCategory: OpenCatalogCategoryUseCase,
    private val knowledgeBaseLinkHandler: IKnowledgeBaseLinkHandler,
    private val assignmentAssessmentLinkHandler: IAssignmentAssessmentLinkHandler,
    private val awardsLinkHandler: IAwardsLinkHandler,
) : ILinkHandler {

    /**
     * The latest error waits for a screen to show it (replay = 1) until [onErrorShown].
     */
    private val mErrors = MutableSharedFlow<LinkError>(replay = 1)
    /**
     * Because of the replay cache, a new collector sees the last error until onErrorShown clears
     * it.
     */
    val errors: SharedFlow<LinkError> = mErrors.asSharedFlow()

    private val mScope = MainScope()
    /**
     * The pending wait started by followAfterSignIn, checked so that at most one runs.
     */
    private var mSignInWaiting: Job? = null

    override fun ensureInnerLink(url: String): Boolean {
        // Links that fail to parse are never inner links. A Success result carries the link and an
        // optional alias domain.
        val result = parseLink(url) as? LinkParserResult.Success ?: return false
        // All checks must hold, including sign-in even for links that need no auth, which handle
        // would still open for a signed-out user.
        return userProvider.isAuthenticated &&
            result.link != Link.Unknown &&
            isUserPortalLink(url, result.aliasDomain) &&
            result.link.isAvailableFor(userProvider.user)
    }

    override suspend fun handle(url: String, withBackUp: Boolean) {
        val result = parseLink(url) as? LinkParserResult.Success ?: return showError(url)
        val link = result.link
        when {
            // Links that need no auth are checked first, so they open even when signed out. A
            // false result from the handler is reported as a domain mismatch.
            !with(link) { link.isRequiredAuth() } -> {
                if (!unauthenticatedLinkHandler.handle(url, link)) showError(url, R.string.link_error_domain_not_matched)
            }
            // Auth is needed but the user is signed out: the handler's result is ignored here, and
            // followAfterSignIn later asks the same handler for a saved link.
            !userProvider.isAuthenticated -> unauthenticatedLinkHandler.handle(url, link)
            !isUserPortalLink(url, result.aliasDomain) -> showError(url, R.string.link_error_domain_not_matched)
            // Unavailable links get the default not-found message.
            !link.isAvailableFor(userProvider.user) -> showError(url)
            else -> open(link, url, withBackUp)
        }
    }

    /**
     * Call this once the error is on screen. Clearing the replay cache stops a later collector
     * from showing it again.
     */
    fun onErrorShown() {
        mErrors.resetReplayCache()
    }

    private suspend fun open(link: Link, url: String, withBackUp: Boolean) {
        // Shared by the branches that report a failure as not-found.
        val onError = { showError(url) }
        when (link) {
            Link.Courses -> navigator.openMainMenu()
            Link.Catalog -> openSection(withBackUp, onError, { mainMenuItemsNavigator.openCatalog(null, true) }) {
                navigator.openCatalog(null)
            }
            is Link.CatalogCategory -> openCatalogCategory(link, withBackUp, onError)
            is Link.ContentInfoLink -> openContentInfoLink(link, withBackUp, onError)
            is Link.TrainingInfoLink -> openTrainingInfoLink(link, withBackUp, onError)
            Link.News -> openSection(withBackUp, onError, mainMenuItemsNavigator::openNews) { navigator.openNewsView(null) }
            is Link.NewsLink -> withMainMenu(withBackUp) { navigator.openNewsView(link.newsId) }
            is Link.NewEmployee -> withMainMenu(withBackUp) { navigator.openNewEmployees(link.id.ifEmpty { null }) }
            Link.PulseSurvey -> withMainMenu(withBackUp) { navigator.openPulseSurvey() }
            is Link.NewAward -> awardsLinkHandler.handle(link.awardId, withBackUp)
            is Link.AssignmentAssessmentNewAttempt ->
                assignmentAssessmentLinkHandler.handle(link.enrollmentId, link.assignmentId, withBackUp)
            Link.EmployeeAppraisalSessionList ->
                openSection(withBackUp, onError, { mainMenuItemsNavigator.openEmployeeAppraisal(true) }) {
                    navigator.openEmployeeAppraisal()
                }
            is Link.EmployeeAppraisalReport ->
                withMainMenu(withBackUp) { navigator.openEmployeeAppraisalReport(link.employeeId, link.sessionId) }
            is Link.EmployeeAppraisalReview -> withMainMenu(withBackUp) { navigator.openEmployeeAppraisalReview(link.reviewId) }
            Link.KnowledgeBase.MainPage ->
                openSection(withBackUp, onError, { mainMenuItemsNavigator.openKnowledgeBase(true) }) {
                    navigator.openKnowledgeBase()
                }
            is Link.KnowledgeBase.Content -> knowledgeBaseLinkHandler.handleContentLink(
                contentId = link.id,
                isSpace = link is Link.KnowledgeBase.Content.Space,
                withBackUp = withBackUp,
                blockKey = (link as? Link.KnowledgeBase.Content.MaterialOrFolder)?.blockKey,
                onInternetConnectionError = { showNoInternet(url) },
                onServerError = onError,
            )
            is Link.KnowledgeBase.CommentReply -> knowledgeBaseLinkHandler.handleCommentReplyLink(
                contentId = link.contentId,
                withBackUp = withBackUp,
                rootCommentId = link.rootCommentId,
                replyCommentId = link.replyCommentId,
                onInternetConnectionError = { showNoInternet(url) },
                onServerError = onError,
            )
            else -> onError()
        }
    }

    /**
     * With a back-up the section opens in the main menu, where it may be missing; else on top.
     */
    private inline fun openSection(withBackUp: Boolean, onError: () -> Unit, inMainMenu: () -> Boolean, onTop: () -> Unit) {
        // Worked cases: with withBackUp false, only onTop runs and no failure is possible. With
        // withBackUp true, inMainMenu runs and onError follows only when it returns false.
        if (!withBackUp) onTop() else if (!inMainMenu()) onError()
    }

    private inline fun withMainMenu(withBackUp: Boolean, open: () -> Unit) {
        // The main menu must open before the target so that it ends up beneath it, as
        // ILinkHandler.handle promises for withBackUp. This path has no failure callback.
        if (withBackUp) navigator.openMainMenu()
        open()
    }

    /**
     * The kept link is followed once the user signs in, over the main menu: called by the main menu once it has its
     * items, which the main menu's sections are opened by.
     */
    fun followAfterSignIn() {
        // Repeated calls while a wait is pending are ignored, so the saved link is handled once,
        // not once per call.
        if (mSignInWaiting?.isActive == true) return
        mSignInWaiting = mScope.launch {
            // The predicate ignores the emitted user and rechecks isAuthenticated on each
            // emission. The wait ends on the first emission seen while that is true.
            userProvider.userFlow.first { userProvider.isAuthenticated }
            // withBackUp is true, so the main menu sits under the opened link. A null saved link
            // ends the job without opening anything.
            unauthenticatedLinkHandler.takeSavedLink()?.let { handle(it, true) }
        }
    }

    /**
     * The link's host is the user's portal, or the link names it as its alias domain.
     */
    private fun isUserPortalLink(url: String, aliasDomain: String?): Boolean {
        // The scheme and any trailing slashes are cut, leaving host and path. If the account URL
        // has no "//", the whole string is kept.
        val accountHost = userProvider.user.accountUrl.substringAfter("//").trimEnd('/')
        // authority includes any port or user-info, so a link with an explicit port does not equal
        // a bare host. A malformed URL yields null, which never equals the host.
        val linkHost = runCatching { URL(url).authority }.getOrNull()
        // The alias passes if it equals the whole account host or the text before its first dot.
        // Unlike the host comparison, this comparison is case-sensitive.
        return linkHost.equals(accountHost, ignoreCase = true) ||
            aliasDomain != null && (aliasDomain == accountHost || aliasDomain == accountHost.substringBefore('.'))
    }

    private fun showError(url: String, message: Int = R.string.link_error_content_not_found) {
        // tryEmit does not suspend, so non-suspending callers and lambdas such as onError can
        // report errors.
        mErrors.tryEmit(LinkError(url, message))
    }

    private fun showNoInternet(url: String) {
        // Only no-internet errors turn off the browser option. Every error sent through showError
        // keeps the default true.
        mErrors.tryEmit(LinkError(url, R.string.no_internet_connection, canOpenInBrowser = false))
    }
}
