package com.torleno.islearn.feature_account_impl

import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import org.robolectric.RuntimeEnvironment
import portal.PortalServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Request

/** A page of the portal's outside services, fetched as the person's browser would. */
internal fun PortalServer.page(path: String): JsonObject = browser.newCall(Request.Builder().url("$url/$path").build()).execute()
    .use { JsonParser.parseString(it.body()!!.string()).asJsonObject }

/** [count] more colleagues like the first, in [department], within a user limit raised for them. */
internal fun PortalServer.addColleagues(count: Int, department: String) = synchronized(portal) {
    val data = portal.data
    portal.account.addProperty("maxUsers", 200)
    val user = data.getAsJsonArray("users")[0].asJsonObject
    val card = data.getAsJsonArray("cards")[0].asJsonObject
    (1..count).forEach { i ->
        data.getAsJsonArray("users").add(user.deepCopy().apply {
            addProperty("id", 1000 + i)
            getAsJsonObject("profile").apply { addProperty("userUid", "colleague-$i"); addProperty("name", "Colleague $i") }
        })
        data.getAsJsonArray("cards").add(card.deepCopy().apply { addProperty("uid", "colleague-$i"); addProperty("department", department) })
    }
}

/** Where a sign-in page sends the browser back to. */
internal fun PortalServer.redirect(url: String): String = browser.newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }

private val browser get() = OkHttpClientFactory.getOkHttpClient(RuntimeEnvironment.getApplication()).newBuilder().followRedirects(false).build()

/** The last code the portal sent to [to]. */
internal fun PortalServer.lastCode(to: String): String = synchronized(portal) {
    portal.data.getAsJsonArray("outbox").map { it.asJsonObject }.last { it["to"].asString == to }["code"].asString
}

/**
 * The previous addresses' DataStore is one per process (a preferencesDataStore delegate): a save left unfinished on an
 * earlier test's main looper was seen to hang it for every later test. Each test is a fresh app, so it opens its own
 * store, as a new process would.
 */
internal fun freshPreviousAddresses() {
    val delegate = Class.forName("com.torleno.islearn.feature_account_impl.di.LoginModuleKt")
        .getDeclaredField("previousAuthDataStorageDataStore\$delegate").apply { isAccessible = true }.get(null)
    delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
}

/** The stand-in portal's learner as signed in at [accountUrl], with the account's features given as the portal's JSON. */
fun portalLearner(accountUrl: String, features: String = "{}") = LearnUser(
    id = 101, uid = com.torleno.islearn.feature_account_api.domain.account.UserUid("8d1e0b4a-learner"), accountId = 1,
    accountUid = "3f6c2a10-portal-account", accountUrl = accountUrl,
    accountInstance = com.torleno.islearn.feature_account_api.domain.account.AccountInstance.GLOBAL, name = "Lena Learner",
    profileUrl = "", avatarUrl = "", login = "learner", supportedMAPIVersions = "3.9",
    authorization = LearnAccountAuthorization.Classic("learner", portal.Portal.md5("learner-pass")),
    privacyPolicyStatus = com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus.ACCEPTED,
    isSupervisor = false, participatesInAppraisalSession = false, canManageTrainings = false,
    features = com.google.gson.Gson().fromJson(features, com.torleno.islearn.feature_account_api.domain.account.Features::class.java),
    fields = emptyList(), isJobTrainingObserver = false, hasJobTrainingSessions = false, hasRemarkTestsEnrolled = false,
    leaveStatus = null, canCreateGroupChatFromMessenger = false, canCreateGroupChatFromSupervisorDashboard = false,
    isAssignmentCurator = false,
    supervisorPermissionLevel = com.torleno.islearn.feature_account_api.domain.users.SupervisorPermissionLevel.NO_PERMISSION,
)
