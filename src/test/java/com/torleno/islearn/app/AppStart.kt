package com.torleno.islearn.app

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import portal.PortalServer
import java.io.File

/**
 * The README's start command: starts the stand-in portal and the app in its host here. Robolectric builds
 * LearnApplication from the manifest and launches AppActivity, which comes up as a first start does (the onboarding,
 * then the portal address screen); given a login and a password (system properties start.login, start.password, and
 * start.portal for another address than this portal's), it goes on through the address and login screens to the main
 * menu. The screen it ends on is written to start.screen (target/start-screen.png). Not a test: surefire runs it only
 * when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LearnApplication::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        /** Started before the app, whose HTTP client trusts the certificate the portal makes at its start. */
        private lateinit var server: PortalServer

        @JvmStatic
        @BeforeClass
        fun startPortal() {
            server = PortalServer.start()
            println("Portal running: type ${server.domain} as the portal address")
        }
    }

    @Test
    fun start() {
        val app = AppRun()
        try {
            val login = System.getProperty("start.login")
            if (login == null) {
                app.toAddressScreen()
            } else {
                app.signIn(System.getProperty("start.portal") ?: server.domain, login, System.getProperty("start.password").orEmpty())
                app.idleUntil { app.current?.findViewById<android.view.View>(com.torleno.islearn.R.id.recyclerView)?.isShown == true }
            }
            val screen = File(System.getProperty("start.screen") ?: "target/start-screen.png")
            screen.outputStream().use { app.current!!.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Shown: ${app.shown()?.javaClass?.simpleName}; screen written to ${screen.absolutePath}")
        } finally {
            app.close()
            server.stop()
        }
    }
}
