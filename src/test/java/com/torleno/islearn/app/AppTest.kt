package com.torleno.islearn.app

import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A part's tests through the app: Robolectric's application is LearnApplication, and each test has its own [graph]
 * (the app's graph over its own stand-in portal), closed after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LearnApplication::class)
internal abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeApp() = AppGraph.beforeApp()
    }

    protected val graph = AppGraph()

    @After
    open fun stop() = graph.stop()
}
