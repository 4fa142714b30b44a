/*
 * Keeps the signed-in learning account in preferences and in several feature settings objects, and
 * publishes an up-to-date LearnAccountData snapshot through a BehaviorSubject. Each mutating call
 * (saveAccount, deleteAccount, updateProfile, updateFeatures, updateAuthorization) first writes
 * its part, then calls notifyAccountChanged, which rebuilds the whole snapshot from the stored
 * values and the in-memory Features object. Construction order matters: features is loaded before
 * the subject is seeded, and the API version subscription is set up last. Version strings pushed
 * through updateSupportedMAPIVersions are stored and re-broadcast only when they differ from the
 * previous one.
 */
package com.torleno.islearn.feature_account_impl.storage

import com.torleno.islearn.achievements.domain.IGamificationSettings
import com.torleno.islearn.coreremote.auth.IApiVersionObservable
import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_account_api.domain.content.ContentOrderType
import com.torleno.islearn.feature_account_api.domain.features.Features
import com.torleno.islearn.feature_account_api.domain.features.InitialFeaturesValues
import com.torleno.islearn.feature_account_impl.domain.IContentSettings
import com.torleno.islearn.feature_account_impl.repository.FeaturesJson
import com.torleno.islearn.feature_account_impl.repository.ProfileJson
import com.torleno.islearn.feature_events_api.feature.IEventsCatalogSettings
import com.torleno.islearn.feature_events_api.feature.IEventsSettings
import com.torleno.islearn.feature_events_api.feature.ITrainingsSettings
import com.torleno.islearn.feature_messaging_api.domain.IMessagingSettings
import com.torleno.islearn.feature_questions_answers_api.domain.IQuestionsAnswersSettings
import com.torleno.islearn.feature_questions_bank_impl.domain.IQuestionsBankSettings
import com.torleno.islearn.feature_resources_base_api.IResourcesBaseSettings
import com.torleno.islearn.feature_reviews_api.domain.IReviewsSettings

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

// the class is responsible for notify account subscribers about changes
class AccountStorage(
    private val accountPreferences: IAccountPreferences,
    private val mapiVersionStorage: MAPIVersionStorage,
    private val contentSettings: IContentSettings,
    private val gamificationSettings: IGamificationSettings,
    private val questionsAnswersSettings: IQuestionsAnswersSettings,
    private val reviewsSettings: IReviewsSettings,
    private val resourcesBaseSettings: IResourcesBaseSettings,
    private val dateProvider: IDateProvider,
    private val questionsBankSettings: IQuestionsBankSettings,
    private val messagingSettings: IMessagingSettings,
    private val eventsSettings: IEventsSettings,
    private val eventsCatalogSettings: IEventsCatalogSettings,
    private val trainingsSettings: ITrainingsSettings
) : IAccountStorage, IApiVersionObservable {

    /**
     * Built from the saved settings at construction. It must be declared before the init block
     * below, because restoreAccountData reads its flags and Kotlin runs property initializers and
     * init blocks in textual order. Its flags are later changed in place by saveAccount and
     * updateFeatures.
     */
    override val features: Features = loadSavedFeatures()
    /**
     * Holds the latest snapshot, so a new subscriber receives the current account at once. It is
     * seeded in the first init block.
     */
    override val accountObservable: BehaviorSubject<LearnAccountData>

    override fun isAccountExists(): Boolean {
        // "-1" is the user ID that deleteAccount writes. An account therefore counts as existing
        // once saveAccount stores a real ID, and stops existing after deleteAccount.
        return accountPreferences.userID != "-1"
    }

    /**
     * Read from storage on each access, so every rebuilt snapshot carries the most recently stored
     * versions.
     */
    private val supportedMobileApiVersions: String
        get() = mapiVersionStorage.supportedMobileApiVersions

    init {
        // Seeds the subject with the account rebuilt from preferences, so subscribers see a value
        // even before any save.
        accountObservable = BehaviorSubject.createDefault(restoreAccountData())
    }

    override fun getAccount(): LearnAccountData {
        // Falls back to rebuilding from preferences if the subject holds no value.
        return accountObservable.value ?: restoreAccountData()
    }

    /**
     * Saves account to Preferences
     * and notify all subscribers about account changes
     * Note that user avatar is saved in profile info
     *
     * @param accountData accountData to be stored
     */
    override fun saveAccount(accountData: LearnAccountData) {
        // Copies the account's flags into the shared features object, which restoreAccountData
        // reads back when it builds the emitted snapshot.
        features.catalogCfg.enabled = accountData.isCoursesCatalogEnabled
        features.gamificationCfg.enabled = accountData.isGamificationEnabled
        features.questionsAnswers.enabled = accountData.isQuestionsAnswersEnabled
        features.resourcesBase.enabled = accountData.isResourcesBaseEnabled
        features.reviewFeatureConfig.enabled = reviewsSettings.isEnabled
        features.messaging.enabled = accountData.isMessagingEnabled
        features.questionsBank.enabled = accountData.isQuestionsBankEnabled
        features.trainingsCatalog.enabled = accountData.isTrainingsCatalogEnabled

        // Stored before the notification at the end, so the emitted snapshot carries the new
        // version string.
        mapiVersionStorage.setSupportedMobileApiVersions(accountData.supportedMAPIVersions)

        accountPreferences.accountID = accountData.accountId
        accountPreferences.accountUrl = accountData.accountUrl
        accountPreferences.profileUrl = accountData.profileUrl
        accountPreferences.userID = accountData.userId.toString()
        accountPreferences.userName = accountData.userName
        accountPreferences.privacyPolicyStatus = accountData.privacyPolicyStatus

        // Only the fields of the given authorization type are written. Credentials of other types
        // that are already stored remain, which matters because restoreAuthorization picks the
        // first complete type in its fixed order.
        saveAuthorization(accountData.authorization)

        // Both refresh times get the same current time, whichever authorization type was saved.
        accountPreferences.tokenAuthLastRefreshTimeInSec = dateProvider.currentDateInSec
        accountPreferences.ssoLastRefreshTimeInSec = dateProvider.currentDateInSec

        // Same reset of the content and catalog timestamps that deleteAccount performs.
        contentSettings.contentTimeStamp = "0"
        contentSettings.catalogTimeStamp = "0"

        // Must come last: the snapshot is rebuilt from preferences, so every write above has to be
        // done first.
        notifyAccountChanged()
    }

    override fun deleteAccount() {
        mapiVersionStorage.setSupportedMobileApiVersions("")

        contentSettings.contentTimeStamp = "0"
        contentSettings.catalogTimeStamp = "0"
        contentSettings.optionalContentIsEnabled = true
        contentSettings.catalogIsEnabled = false
        contentSettings.autoDownload = false
        contentSettings.autoDeleteCompleted = false

        // Account ID -1 and user ID "-1" are the no-account values. isAccountExists checks the
        // "-1" user ID, and restoreAccountData turns it into -1L.
        accountPreferences.accountID = -1
        accountPreferences.accountUrl = ""
        accountPreferences.profileUrl = ""
        accountPreferences.userID = "-1"
        accountPreferences.userName = ""
        accountPreferences.privacyPolicyStatus = PrivacyPolicyStatus.DISABLED

        // Blanking every credential makes restoreAuthorization fall through all four checks and
        // return None.
        accountPreferences.classicPassword = ""
        accountPreferences.classicEmail = ""

        accountPreferences.tokenAuthAccessToken = ""
        accountPreferences.tokenAuthRefreshToken = ""
        accountPreferences.tokenAuthDurationInSec = 0

        accountPreferences.tokenAuthLastRefreshTimeInSec = 0

        accountPreferences.oidcAccessToken = ""

        accountPreferences.ssoAccessToken = ""
        accountPreferences.ssoRefreshToken = ""
        accountPreferences.ssoDurationInSec = 0
        accountPreferences.ssoLastRefreshTimeInSec = 0

        // These writes go to the settings objects that loadSavedFeatures reads at construction.
        gamificationSettings.gamificationIsEnabled = false
        gamificationSettings.userPoints = 0

        questionsAnswersSettings.isEnabled = false
        resourcesBaseSettings.isEnabled = false
        messagingSettings.isEnabled = false
        questionsBankSettings.isEnabled = false
        reviewsSettings.isEnabled = false

        eventsSettings.enrolledEventsTimestamp = "0"
        eventsSettings.catalogEventsTimestamp = "0"
        trainingsSettings.enrolledTrainingsTimestamp = "0"
        trainingsSettings.catalogTrainingsTimestamp = "0"
        eventsCatalogSettings.isCatalogEnabled = false
        trainingsSettings.oneTrainingAttendanceOnly = false

        // Emits a snapshot with user ID -1 and None authorization.
        notifyAccountChanged()
    }
    /**
     * Update username, user avatar and privacy policy status
     *
     * @param profileJson profileJson with user name and user avatar
     */
    override fun updateProfile(profileJson: ProfileJson) {
        // A null name or avatar becomes an empty string rather than keeping the previous value.
        accountPreferences.userName = profileJson.name ?: ""
        accountPreferences.accountAvatarUrl = profileJson.userAvatarUrl ?: ""
        // Three-way mapping: true gives ACCEPTED, false gives NOT_ACCEPTED and null gives
        // DISABLED.
        accountPreferences.privacyPolicyStatus = when {
            profileJson.privacyPolicyAccepted == true -> PrivacyPolicyStatus.ACCEPTED
            profileJson.privacyPolicyAccepted == false -> PrivacyPolicyStatus.NOT_ACCEPTED
            else -> PrivacyPolicyStatus.DISABLED
        }

        notifyAccountChanged()
    }

    override fun updateFeatures(featuresJson: FeaturesJson) {
        // Each nullable flag keeps its current value when the JSON omits it. For example, a null
        // isCourseCatalogEnabled leaves catalogCfg as it was.
        features.catalogCfg.enabled = featuresJson.isCourseCatalogEnabled ?: features.catalogCfg.enabled
        features.questionsAnswers.enabled = featuresJson.isQuestionsAnswersEnabled ?: features.questionsAnswers.enabled
        features.reviewFeatureConfig.enabled = featuresJson.isCourseReviewsEnabled ?: features.reviewFeatureConfig.enabled
        features.resourcesBase.enabled = featuresJson.isResourcesBaseEnabled ?: features.resourcesBase.enabled
        // Unlike the other flags, this one is always recomputed. It is true only when experiments
        // contains QUESTIONS_BANK, so an empty list turns it off.
        features.questionsBank.enabled = featuresJson.experiments.contains(FeaturesJson.ExperimentJson.QUESTIONS_BANK)
        features.messaging.enabled = featuresJson.isMessagingEnabled ?: features.messaging.enabled
        features.trainingsCatalog.enabled = featuresJson.isTrainingsCatalogEnabled ?: features.trainingsCatalog.enabled

        notifyAccountChanged()
    }

    override fun updateAuthorization(authorization: LearnAccountAuthorization) {
        saveAuthorization(authorization)
        notifyAccountChanged()
    }

    //
    // IApiVersionObservable
    //

    override fun updateSupportedMAPIVersions(versions: String) {
        // Only pushes the string. The subscription in the last init block stores it and sends the
        // notification.
        mUpdateSupportedMAPIVersionsSubject.onNext(versions)
    }

    //
    // Private
    //

    private val mUpdateSupportedMAPIVersionsSubject = PublishSubject.create<String>()
    /**
     * Starts as an already disposed placeholder and is replaced by the live subscription in the
     * last init block.
     */
    private var mDisposable: Disposable = Disposables.disposed()

    private fun restoreAccountData(): LearnAccountData {
        // Stays -1 when the stored userID does not parse as a Long, for example an empty string;
        // "-1" itself also parses to -1.
        var userId: Long = -1

        try {
            userId = accountPreferences.userID.toLong()
        } catch (ignored: Exception) {
        }

        // Authorization comes from restoreAuthorization, and the feature flags come from the
        // in-memory features object rather than from preferences.
        return LearnAccountData(
            userId,
            accountPreferences.accountID,
            accountPreferences.accountUrl,
            accountPreferences.userName,
            accountPreferences.profileUrl,
            accountPreferences.accountAvatarUrl,
            supportedMobileApiVersions,
            restoreAuthorization(),
            accountPreferences.privacyPolicyStatus,
            features.catalogCfg.enabled,
            features.gamificationCfg.enabled,
            features.questionsAnswers.enabled,
            features.resourcesBase.enabled,
            features.messaging.enabled,
            features.questionsBank.enabled,
            features.trainingsCatalog.enabled,
        )
    }

    private fun loadSavedFeatures(): Features {
        // A stored order type that matches no ContentOrderType value throws
        // IllegalArgumentException, and that makes the whole constructor fail.
        val orderType = contentSettings.orderType
        return Features(InitialFeaturesValues(
            gamificationIsEnabled = gamificationSettings.gamificationIsEnabled,
            questionsAnswersIsEnabled = questionsAnswersSettings.isEnabled,
            reviewsIsEnabled = reviewsSettings.isEnabled,
            resourcesBaseIsEnabled = resourcesBaseSettings.isEnabled,
            catalogIsEnabled = contentSettings.catalogIsEnabled,
            catalogTimeStamp = contentSettings.catalogTimeStamp,
            optionalContentIsEnabled = contentSettings.optionalContentIsEnabled,
            contentTimeStamp = contentSettings.contentTimeStamp,
            contentOrderType = ContentOrderType.values().firstOrNull { it.value == orderType }
                ?: throw IllegalArgumentException("Invalid int value: $orderType"),
            isAscSort = contentSettings.sortAsc,
            lastInProgressContent = contentSettings.lastInProgressContent,
            sortType = contentSettings.sortType,
            enrolledEventsTimestamp = eventsSettings.enrolledEventsTimestamp,
            catalogEventsTimestamp = eventsSettings.catalogEventsTimestamp,
            enrolledTrainingsTimestamp = trainingsSettings.enrolledTrainingsTimestamp,
            catalogTrainingsTimestamp = trainingsSettings.catalogTrainingsTimestamp,
            oneTrainingAttendanceOnly = trainingsSettings.oneTrainingAttendanceOnly,
            questionsBankIsEnabled = questionsBankSettings.isEnabled,
            messagingIsEnabled = messagingSettings.isEnabled,
            eventsCatalogIsEnabled = eventsCatalogSettings.isCatalogEnabled
        ))
    }

    private fun saveAuthorization(authorization: LearnAccountAuthorization) {
        when (val authorizationToSave = authorization) {
            // None leaves all stored credentials untouched.
            LearnAccountAuthorization.None -> return
            is LearnAccountAuthorization.Classic -> {
                accountPreferences.classicPassword = authorizationToSave.md5Password
                accountPreferences.classicEmail = authorizationToSave.email
            }
            is LearnAccountAuthorization.TokenAuth -> {
                accountPreferences.tokenAuthAccessToken = authorizationToSave.accessToken
                accountPreferences.tokenAuthRefreshToken = authorizationToSave.refreshToken
                accountPreferences.tokenAuthDurationInSec = authorizationToSave.durationInSec
            }
            is LearnAccountAuthorization.OpenIdConnect -> {
                accountPreferences.oidcAccessToken = authorizationToSave.accessToken
            }
            is LearnAccountAuthorization.SingleSignOn -> {
                accountPreferences.ssoAccessToken = authorizationToSave.accessToken
                accountPreferences.ssoRefreshToken = authorizationToSave.refreshToken
                accountPreferences.ssoDurationInSec = authorizationToSave.tokenLifeTimeInSec
            }
        }
    }

    private fun restoreAuthorization(): LearnAccountAuthorization {
        val classicEmail = accountPreferences.classicEmail
        val classicPassword = accountPreferences.classicPassword

        // Types are checked in a fixed order: Classic, TokenAuth, OpenIdConnect, SingleSignOn. The
        // first type whose required strings are all non-blank is returned. For example, if both a
        // classic email/password pair and an SSO token pair are stored, Classic wins.
        if (classicEmail.isNotBlank() && classicPassword.isNotBlank()) {
            return LearnAccountAuthorization.Classic(classicEmail, classicPassword)
        }

        val tokenAuthAccessToken = accountPreferences.tokenAuthAccessToken
        val tokenAuthRefreshToken = accountPreferences.tokenAuthRefreshToken

        if (tokenAuthAccessToken.isNotBlank() && tokenAuthRefreshToken.isNotBlank()) {
            return LearnAccountAuthorization.TokenAuth(
                tokenAuthAccessToken,
                tokenAuthRefreshToken,
                accountPreferences.tokenAuthDurationInSec
            )
        }

        val oidcAccessToken = accountPreferences.oidcAccessToken
        if (oidcAccessToken.isNotBlank()) {
            return LearnAccountAuthorization.OpenIdConnect(oidcAccessToken)
        }

        val ssoAccessToken = accountPreferences.ssoAccessToken
        val ssoRefreshToken = accountPreferences.ssoRefreshToken
        val ssoTokenLifeTimeInSec = accountPreferences.ssoDurationInSec
        // Both tokens must be non-blank; the lifetime is used whatever its value.
        if (ssoAccessToken.isNotBlank() && ssoRefreshToken.isNotBlank()) {
            return LearnAccountAuthorization.SingleSignOn(ssoAccessToken, ssoRefreshToken, ssoTokenLifeTimeInSec)
        }

        // Reached after deleteAccount, since it blanks every credential.
        return LearnAccountAuthorization.None
    }

    private fun notifyAccountChanged() {
        // Rebuilds from storage instead of reusing the caller's data. Fields the caller did not
        // write, such as the avatar in saveAccount, therefore come from earlier saves.
        accountObservable.onNext(restoreAccountData())
    }

    /**
     * Placed after the subject's declaration, so the subject is already initialized when this
     * block subscribes.
     */
    init {
        // distinctUntilChanged drops a value equal to the previous one. Pushing "A", "A", "B"
        // stores the value and notifies only twice.
        mDisposable = mUpdateSupportedMAPIVersionsSubject.distinctUntilChanged().subscribe {
            // Writes the storage property before the notification, because the rebuilt snapshot
            // reads it through supportedMobileApiVersions.
            it: String -> mapiVersionStorage.supportedMobileApiVersions = it
            notifyAccountChanged()
        }
    }
}
