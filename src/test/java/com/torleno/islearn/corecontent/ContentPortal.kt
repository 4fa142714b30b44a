package com.torleno.islearn.corecontent

import com.google.gson.JsonObject
import com.torleno.islearn.app.AppGraph
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import portal.PortalServer
import java.util.concurrent.atomic.AtomicReference

/** The portal's content data (stubs/src/portal/data/content.json as the test has changed it). */
val PortalServer.content: JsonObject get() = portal.data.getAsJsonObject("content")

/** Enrols the learner in [contentId] on the portal, as an administrator would. */
fun PortalServer.enrol(contentId: Long) = synchronized(portal) {
    val clock = content["clock"].asLong + 1
    content.addProperty("clock", clock)
    content.getAsJsonArray("enrollments").add(JsonObject().apply {
        addProperty("id", "e-101-$contentId")
        addProperty("userId", 101)
        addProperty("contentId", contentId)
        addProperty("type", "required")
        addProperty("status", "not_started")
        add("materials", JsonObject())
        addProperty("updated", clock)
    })
}

/** Runs the app's content sync as the content screens start it, and waits for it to end. */
internal fun AppGraph.syncContent(force: Boolean = false): UpdateCompletionReason {
    val reason = AtomicReference<UpdateCompletionReason>()
    ICoreContentComponent.getInstance().contentRepository.updateContentList(force, { }, { reason.set(it) })
    app.idleUntil { reason.get() != null }
    return reason.get()
}
