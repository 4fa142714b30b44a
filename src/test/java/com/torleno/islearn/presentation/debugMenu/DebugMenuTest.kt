/*
 * Drives the debug menu's MVIKotlin store under Robolectric. Intents go in through send, which
 * idles the main looper so the executor's and reducer's work has landed before the asserts read
 * store.state. The executor gets a fixed account and a content config that the test reads back.
 * Its account storage only appends each versions list it receives to stored, so the tests can tell
 * whether a save reached storage, and when. The render functions turn a state into dialogs, and
 * the tests click their widgets to check which intents they emit.
 */
package com.torleno.islearn.presentation.debugMenu

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.torleno.islearn.R
import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.domain.debugMenu.DebugMenuNavigator
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_account_api.domain.content.ContentOrderType
import com.torleno.islearn.feature_account_api.domain.content.LastInProgressContent
import com.torleno.islearn.feature_account_api.domain.features.CatalogFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.ContentFeatureConfig
import com.torleno.islearn.feature_account_impl.storage.IDebugAccountStorage
import com.torleno.islearn.presentation.debugMenu.DebugMenuIntent.*
import com.torleno.islearn.presentation.debugMenu.DebugMenuStateType.*
import com.torleno.islearn.ui.debugMenu.renderMAPIVersionSettings
import com.torleno.islearn.ui.debugMenu.renderMainState
import com.torleno.islearn.ui.debugMenu.renderUserInfo
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The debug menu's rules, its store built as the other version's factory builds it (nothing in the app calls it). */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    /**
     * The app theme is wrapped around the application so the render functions can inflate themed
     * dialogs; the executor and navigator get its applicationContext instead.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), CoreUiR.style.AppTheme)
    /**
     * The tests only compare this account whole, as accountData, and through its rendered
     * userName, so the other positional values only need to build.
     */
    private val account = LearnAccountData(
        7, 1, "https://portal.test", "Learner", "", "", "3.0,3.3", LearnAccountAuthorization.None,
        PrivacyPolicyStatus.ACCEPTED, true, false, false, false, true, false, true,
    )
    /**
     * Only account and isAuthenticated are answered. Reading the observable, options or features
     * throws, so a path that reaches them fails instead of passing on empty data.
     */
    private val accountProvider = object : IAccountInfoProvider {
        override val account = this@DebugMenuTest.account
        override val accountObservable get() = throw UnsupportedOperationException()
        override val isAuthenticated = true
        override val options get() = throw UnsupportedOperationException()
        override val features get() = throw UnsupportedOperationException()
    }
    /**
     * Kept in a field so the first test can check that ResetEnrolledCoursesTimestamp rewrote its
     * timestamp and order type in place.
     */
    private val contentConfig = ContentFeatureConfig("42", ContentOrderType.DUE_DATE, false, "date", LastInProgressContent(-1, -1))
    /**
     * Each setDebugSupportedMAPIVersion call appends its list here, so an empty list means storage
     * was never written.
     */
    private val stored = mutableListOf<List<MAPIVersion>>()
    /**
     * JUnit makes a new instance for each test, so each test starts with a fresh store, config and
     * stored list.
     */
    private val store = DefaultStoreFactory().create(
        initialState = DebugMenuState.hidden(),
        executorFactory = {
            DebugMenuExecutor(
                context.applicationContext, accountProvider, contentConfig, CatalogFeatureConfig(true, "42"),
                DebugMenuNavigator(context.applicationContext),
                object : IDebugAccountStorage {
                    override fun setDebugSupportedMAPIVersion(versions: List<MAPIVersion>) { stored += versions }
                },
            )
        },
        reducer = DebugMenuReducer(),
    )

    /**
     * Robolectric's paused main looper runs nothing until idled; idleFor also moves the clock
     * forward by time, which fires delayed posts such as the delayed save.
     */
    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /**
     * accept alone may leave the executor's posted work queued; idling right after it makes each
     * state assert see the result.
     */
    private fun send(intent: DebugMenuIntent) {
        store.accept(intent)
        idle()
    }

    @Test
    fun `the menu opens on its items, acts only on its screen's intents, shows the account and steps back up and out`() {
        // Sent while the menu is hidden, this intent leaves the state equal to hidden, so intents
        // for screens not on show are ignored.
        send(OpenUserInfo)
        assertEquals(DebugMenuState.hidden(), store.state)

        send(OpenMenu)
        assertEquals(MAIN, store.state.type)
        assertEquals(6, store.state.mainState.items.size)
        // Sent from the main screen, this version must never be stored; the empty check after ten
        // seconds at the end proves it.
        send(SetDebugSupportedMAPIVersion(listOf(MAPIVersion.V_3_1)))
        send(ResetEnrolledCoursesTimestamp)
        assertEquals(MAIN, store.state.type)
        // Both values are compared as one pair: after the reset the config holds
        // FULL_REFRESH_TIMESTAMP and TITLE order.
        assertEquals(ContentFeatureConfig.FULL_REFRESH_TIMESTAMP to ContentOrderType.TITLE, contentConfig.timestamp to contentConfig.contentOrderType)

        send(OpenUserInfo)
        assertEquals(USER_INFO, store.state.type)
        assertEquals(account, store.state.accountData)
        // The user info dialog prints the account as JSON, so the name appears as a quoted key and
        // value.
        val info = context.renderUserInfo(store.state).findViewById<TextView>(R.id.text)!!.text
        assertTrue(info.contains("\"userName\": \"Learner\""))

        // Back steps up one level: from user info to the main menu, then from the main menu to
        // hidden.
        send(Back)
        assertEquals(MAIN, store.state.type)
        send(Back)
        assertEquals(DebugMenuState.hidden(), store.state)
        // Ten seconds is past the save delay checked in the last test, so an empty stored list
        // shows the version sent on MAIN was dropped.
        idle(Duration.ofSeconds(10))
        assertTrue(stored.isEmpty())
    }

    @Test
    fun `the main dialog lists the titles sorted and a click sends the clicked title's intent`() {
        send(OpenMenu)
        val sent = mutableListOf<DebugMenuIntent>()
        // onIntent collects whatever a click emits instead of feeding the store, so only the
        // dialog's own click-to-intent mapping is checked.
        val list = context.renderMainState(store.state, onIntent = { sent += it }).listView
        val titles = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertEquals(store.state.mainState.items.map { it.first }.sorted(), titles)
        // Sorting puts MAPI settings first, so a click at position 0 must emit
        // OpenMAPIVersionSettings.
        assertEquals("MAPI settings", titles[0])

        list.performItemClick(null, 0, 0)
        assertEquals(listOf<DebugMenuIntent>(OpenMAPIVersionSettings), sent)
    }

    @Test
    fun `Save in the MAPI dialog sends every version between the lowest and highest checked, stored after the delay with the menu closed`() {
        send(OpenMenu)
        send(OpenMAPIVersionSettings)
        assertEquals(MAPI_VERSION_SETTINGS, store.state.type)
        // onSelect feeds the chosen versions straight into the store, the way the app's dialog
        // does.
        val dialog = context.renderMAPIVersionSettings(store.state, onSelect = { store.accept(SetDebugSupportedMAPIVersion(it)) }, onCancel = {})
        // Only 3.0 and 3.2 are checked; 3.1, which lies between them, is still saved, as range
        // shows below.
        dialog.findViewById<CheckBox>(R.id.version30)!!.isChecked = true
        dialog.findViewById<CheckBox>(R.id.version32)!!.isChecked = true
        dialog.findViewById<Button>(R.id.saveButton)!!.performClick()
        idle()

        assertEquals(DebugMenuState.hidden(), store.state)
        // Nine seconds after Save nothing is stored yet. One more second passes the delay, and the
        // write and its toast both happen.
        idle(Duration.ofSeconds(9))
        assertTrue(stored.isEmpty())
        idle(Duration.ofSeconds(1))
        val range = listOf(MAPIVersion.V_3_0, MAPIVersion.V_3_1, MAPIVersion.V_3_2)
        assertEquals(listOf(range), stored)
        assertEquals("Debug supported mapi versions updated: 3.0,3.1,3.2", ShadowToast.getTextOfLatestToast())
    }
}
