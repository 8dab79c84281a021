/*
 * Checks FeatureFlagsProviderProxy, which serves flags from an origin set together with a
 * lifetime. Before any origin is set, every flag reads false and hasFeatureFlags is false. After
 * setOrigin, the flag properties already handed out follow the origin, and ending the origin's
 * lifetime resets them. Granted is an origin that enables a fixed set of flag names. Ending an
 * earlier origin's lifetime must not remove an origin set after it.
 */
package runtime.featureFlags

import circlet.common.permissions.AppFeatureFlag
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.Property
import runtime.reactive.property
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertSame
import kotlin.test.assertTrue

class FeatureFlagsProviderProxyTest {
    private val lifetime = LifetimeSource()

    /** An origin granting the flags named in [names], as the server's flag list would. */
    private class Granted(vararg names: String) : FeatureFlagsProvider {
        // Duplicate names collapse in the set.
        private val enabled = names.toSet()
        override val hasFeatureFlags: Property<Boolean> = property(true)
        override fun isEnabled(featureFlag: FeatureFlag): Property<Boolean> = isEnabled(featureFlag.name)
        // Each lookup gives a constant property, so any change the test sees comes only from the
        // proxy switching origins.
        override fun isEnabled(featureFlag: String): Property<Boolean> = property(featureFlag in enabled)
    }

    @AfterEach
    fun end() = lifetime.terminate()

    @Test
    fun `a flag is found by its name and follows the origin for as long as the origin lives`() {
        val proxy = FeatureFlagsProviderProxy(lifetime)
        val flag = proxy.isEnabled(AppFeatureFlag.PartialUserPresence)
        val seen = mutableListOf<Boolean>()
        // changes reports updates only, not the current value, so the initial false is not
        // recorded.
        flag.changes.forEach(lifetime) { seen += it }
        assertFalse(flag.value)
        assertFalse(proxy.hasFeatureFlags.value)

        val session = LifetimeSource()
        proxy.setOrigin(session, Granted(AppFeatureFlag.PartialUserPresence.name))

        // Looking up by name gives the same property object as looking up by the flag, and it was
        // created before the origin was set.
        assertSame(flag, proxy.isEnabled(AppFeatureFlag.PartialUserPresence.name))
        assertTrue(flag.value)
        assertTrue(proxy.hasFeatureFlags.value)
        // Conference was not granted by this origin.
        assertFalse(proxy.isEnabled(AppFeatureFlag.Conference).value)

        session.terminate()

        assertFalse(flag.value)
        assertFalse(proxy.hasFeatureFlags.value)
        // One change when the origin was set and one when its lifetime ended.
        assertEquals(listOf(true, false), seen)
    }

    @Test
    fun `the end of an origin's lifetime does not clear the origin set after it`() {
        val proxy = FeatureFlagsProviderProxy(lifetime)
        val first = LifetimeSource()
        proxy.setOrigin(first, Granted(AppFeatureFlag.Conference.name))
        // The second origin replaces the first while the first lifetime is still alive.
        proxy.setOrigin(LifetimeSource(), EmptyFeatureFlagsProvider)

        first.terminate()

        // Still true after first ends, because the later origin remains in place.
        assertTrue(proxy.hasFeatureFlags.value)
        assertFalse(proxy.isEnabled(AppFeatureFlag.Conference).value)
    }
}
