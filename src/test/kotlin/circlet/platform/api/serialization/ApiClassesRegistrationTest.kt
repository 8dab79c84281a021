/*
 * Checks that API classes from several modules are registered in the global
 * ExtendableSerializationRegistry and parse from JSON by their className field. registerApiClasses
 * fills the global registry, and the automation classes are also registered directly through the
 * pipelines ApiClassesDeserializer. All tests share that global registry, so a registration made
 * in one stays for the others. Each read uses a fresh CallContextImpl.
 */
package circlet.platform.api.serialization

import circlet.pipelines.api.subscriptions.GitCheckout
import circlet.planning.IssueChannelType
import circlet.planning.IssueDeletedDetails
import circlet.platform.api.CallContextImpl
import circlet.rd.api.BasicFeedAuth
import circlet.rd.api.UserDevEnvPlainParameterRecord
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import runtime.json.jsonObject
import runtime.json.text
import kotlin.test.assertIs

class ApiClassesRegistrationTest {
    @Test
    fun `after the plug-in's registration an rd class parses by its className from the global registry`() = runBlocking {
        registerApiClasses()
        // Reads go through the global registry, which registerApiClasses has just filled.
        val registry = ExtendableSerializationRegistry.global
        val context = CallContextImpl(registry, null)

        // deserialize<Any> leaves the class choice to the className field, so the result's type
        // comes only from the JSON.
        val auth = registry.deserialize<Any>(jsonObject("""{"className":"BasicFeedAuth","username":"u","password":"p"}"""), context)

        assertEquals(BasicFeedAuth("u", "p"), auth)
        // the arenas and tombstone selectors of the modules are registered too
        assertEquals("__TS__", registry.arenasRegistry.tombstoneSelector(UserDevEnvPlainParameterRecord::class).selector)
    }

    @Test
    fun `an automation class registered by the pipelines deserializer parses by its className and is written back`() = runBlocking {
        val registry = ExtendableSerializationRegistry.global
        // Registers the automation deserializers on the global registry directly, without
        // registerApiClasses.
        circlet.pipelines.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
        val checkout = registry.deserialize<Any>(
            jsonObject("""{"className":"GitCheckout","isDefault":true,"name":"main","ref":"refs/heads/main","commit":"c1"}"""),
            CallContextImpl(registry, null)
        )

        // The JSON has no cloneDir, so that constructor argument comes out null.
        assertEquals(GitCheckout(true, "main", null, "refs/heads/main", "c1"), checkout)
        // written without the className and with the optional cloneDir left out
        assertEquals("""{"commit":"c1","isDefault":true,"name":"main","ref":"refs/heads/main"}""", jsonObject { registry.serialize(checkout as GitCheckout, GitCheckout::class, this) }.text())
    }

    @Test
    fun `field-less planning classes read by their className`() = runBlocking<Unit> {
        registerApiClasses()
        val registry = ExtendableSerializationRegistry.global
        val context = CallContextImpl(registry, null)

        // These classes carry no fields, so the className alone must produce an instance of the
        // right type.
        assertIs<IssueChannelType>(registry.deserialize<Any>(jsonObject("""{"className":"IssueChannelType"}"""), context))
        assertIs<IssueDeletedDetails>(registry.deserialize<Any>(jsonObject("""{"className":"IssueDeletedDetails"}"""), context))
    }
}
