package circlet.platform.api.serialization

import circlet.platform.api.CallContextImpl
import circlet.rd.api.BasicFeedAuth
import circlet.rd.api.UserDevEnvPlainParameterRecord
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import runtime.json.jsonObject

class ApiClassesRegistrationTest {
    @Test
    fun `after the plug-in's registration an rd class parses by its className from the global registry`() = runBlocking {
        registerApiClasses()
        val registry = ExtendableSerializationRegistry.global
        val context = CallContextImpl(registry, null)

        val auth = registry.deserialize<Any>(jsonObject("""{"className":"BasicFeedAuth","username":"u","password":"p"}"""), context)

        assertEquals(BasicFeedAuth("u", "p"), auth)
        // the arenas and tombstone selectors of the modules are registered too
        assertEquals("__TS__", registry.arenasRegistry.tombstoneSelector(UserDevEnvPlainParameterRecord::class).selector)
    }
}
