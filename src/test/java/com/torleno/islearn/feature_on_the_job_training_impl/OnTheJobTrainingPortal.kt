package com.torleno.islearn.feature_on_the_job_training_impl

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.app.AppGraph
import com.torleno.islearn.app.AppRun
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionReport.SessionReportViewModel
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionViewViewModel
import com.torleno.islearn.utils.idleMainLooperUntil
import java.time.Duration
import okhttp3.Request

/**
 * Signs the portal's supervisor in through the app's graph, reads the profile as the app does at its start (whether
 * the user is an observer), and launches the app.
 */
internal fun AppGraph.signInSupervisor() {
    signIn("supervisor")
    run { ILoginComponent.get().userRepository.requestProfileInfo() }
    launch()
}

/** The portal's session [id]. */
internal fun AppGraph.session(id: String) = synchronized(server.portal) {
    server.portal.data.getAsJsonObject("onTheJobTraining").getAsJsonArray("sessions").map { it.asJsonObject }.find { it["id"].asString == id }
}

/** A page of the portal, fetched as the web view would. */
internal fun AppGraph.fetch(url: String): String =
    OkHttpClientFactory.getOkHttpClient(app.current!!).newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.string() }

/** The fragment a screen of this part shows inside itself. */
internal inline fun <reified T : Fragment> AppRun.awaitChild(parent: Fragment): T {
    idleUntil { parent.childFragmentManager.fragments.any { it is T && it.view != null } }
    return parent.childFragmentManager.fragments.first { it is T } as T
}

internal fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    idleMainLooperUntil(Duration.ofMillis(10), { "row $position" }) { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Stops the test's app: the web views its screens kept go with it, as with a new process. */
internal fun AppGraph.stopOnTheJobTraining() {
    listOf(SessionViewViewModel::class, SessionReportViewModel::class).forEach { WebViewStorage.destroy(it.toString()) }
    stop()
}
