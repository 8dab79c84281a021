/*
 * Checks derived properties. derived recomputes from properties read through live while its
 * lifetime lasts and keeps its last value afterwards. derivedLoading stays Loading or Failure
 * while a property read through getLiveLoaded is in that state, and computes its value only once
 * that property is Loaded.
 */
package runtime.reactive

import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DerivedTest {
    @Test
    fun `a derived property follows its source while its lifetime lasts`() {
        val lifetime = LifetimeSource()
        val source = mutableProperty(1)
        val doubled = lifetime.derived { source.live * 2 }
        val seen = mutableListOf<Int>()
        // forEach also delivers the current value, so 2 is recorded first.
        doubled.forEach(lifetime) { seen.add(it) }

        source.value = 5
        lifetime.terminate()
        // After terminate the source no longer reaches doubled, so 7 is neither seen nor stored.
        source.value = 7

        assertEquals(listOf(2, 10), seen)
        assertEquals(10, doubled.value)
    }

    @Test
    fun `derivedLoading waits for the loading property it reads`() {
        val lifetime = LifetimeSource()
        val source = mutableProperty<LoadingValue<String>>(LoadingValue.Loading)
        val length = lifetime.derivedLoading { getLiveLoaded(source).length }

        assertEquals(LoadingValue.Loading, length.value)
        source.value = LoadingValue.Loaded("abc")
        // "abc" has length 3.
        assertEquals(LoadingValue.Loaded(3), length.value)
        val error = IllegalStateException("failed")
        source.value = LoadingValue.Failure(error)
        // A Failure passes through with the same error, typed for the derived value.
        assertEquals(LoadingValue.Failure<Int>(error), length.value)
    }
}
