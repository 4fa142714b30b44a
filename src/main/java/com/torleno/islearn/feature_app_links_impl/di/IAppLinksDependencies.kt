/*
 * Declares the outside services the app-links feature needs: the user provider, link handlers
 * owned by other features (knowledge base, assignment assessment, awards, password reset),
 * navigation and catalog use cases, the app launch method provider and the feature's own
 * navigator. Whoever builds the app-links component must supply an object exposing every one of
 * these properties.
 */
package com.torleno.islearn.feature_app_links_impl.di

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.corefeature.IAppLaunchMethodProvider
import com.torleno.islearn.corefeature.INavigateToContentUseCase
import com.torleno.islearn.corefeature.INavigateToTrainingUseCase
import com.torleno.islearn.corefeature.ISyncCatalogUseCase
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_app_links_impl.navigation.IAppLinksNavigator
import com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentLinkHandler
import com.torleno.islearn.feature_awards_api.IAwardsLinkHandler
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseLinkHandler
import com.torleno.islearn.feature_password_reset_api.IResetPasswordLinkHandler

interface IAppLinksDependencies {

    val userProvider: IUserProvider

    val knowledgeBaseLinkHandler: IKnowledgeBaseLinkHandler

    val assignmentAssessmentLinkHandler: IAssignmentAssessmentLinkHandler

    val mainMenuItemsNavigator: IMainMenuItemsNavigator

    val navigateToTrainingUseCase: INavigateToTrainingUseCase

    val navigateToContentUseCase: INavigateToContentUseCase

    val syncCatalogUseCase: ISyncCatalogUseCase

    val awardsLinkHandler: IAwardsLinkHandler

    val resetPasswordLinkHandler: IResetPasswordLinkHandler

    val appLaunchMethodProvider: IAppLaunchMethodProvider

    /**
     * The explicit JVM getter name keeps this getter distinct when one class implements several
     * dependency interfaces that each declare a featureNavigator; the suppression allows the
     * annotation on an interface property.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getFeatureNavigator_8")
    val featureNavigator: IAppLinksNavigator
}
