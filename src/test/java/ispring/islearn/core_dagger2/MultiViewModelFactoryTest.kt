/*
 * Checks that MultiViewModelFactory returns the instance its provider map gives for a registered
 * class and throws IllegalArgumentException for a class that is not in the map.
 */
package ispring.islearn.core_dagger2

import androidx.lifecycle.ViewModel
import org.junit.Assert.assertSame
import org.junit.Test
import javax.inject.Provider

class MultiViewModelFactoryTest {

    private class Registered : ViewModel()
    private class Unknown : ViewModel()

    @Test
    fun `gives the registered view model and refuses an unknown one`() {
        val instance = Registered()
        /**
         * The provider returns one fixed instance, so assertSame proves the factory passes it
         * through.
         */
        val factory = MultiViewModelFactory(mapOf(Registered::class.java to Provider<ViewModel> { instance }))

        assertSame(instance, factory.create(Registered::class.java))
        val failure = runCatching { factory.create(Unknown::class.java) }.exceptionOrNull()
        assert(failure is IllegalArgumentException)
    }
}
