/*
 * Tests two ways a Ref reaches its record through an ExtendableSerializationRegistry and a
 * CallContextImpl. A ref built from an arena's tombstone selector resolves to the record made by
 * the registered tombstone factory. A ref deserialized from an inline record resolves to that
 * record through its resolver and is added to the context. Each test builds its own registry, so
 * registrations don't carry over between tests.
 */
package circlet.platform.api

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.jsonElement
import runtime.json.jsonObject
import runtime.json.stringValue

class RefResolutionTest {
    /**
     * A minimal arena record: the id and arenaId that ARecord needs, plus a name.
     */
    private class Sprint(override val id: String, override val arenaId: String, val name: String) : ARecord

    private object SprintArena : Arena<Sprint> {
        override val prefix: String = "spr_"
        override val single: Boolean = false
    }

    /**
     * Reads a string field of a JSON object. A missing key throws through !!.
     */
    private fun JsonElement.string(key: String): String = asObject()[key]!!.asValue().stringValue()

    @Test
    fun `a ref to a lost record resolves to the tombstone of its arena`() {
        val registry = ExtendableSerializationRegistry()
        registry.arenasRegistry.registerArena(SprintArena)
        // The factory receives the arena id and record id and returns a record named deleted.
        registry.arenasRegistry.registerTombstone(SprintArena) { arenaId, id, _ -> Sprint(id, arenaId, "deleted") }
        // Registers the selector that tombstoneSelector(Sprint::class) returns below.
        registry.arenasRegistry.registerTombstoneSelector(SprintArena)
        val context = CallContextImpl(registry, null)

        val ref = context.createRefFromSelector<Sprint>(registry.arenasRegistry.tombstoneSelector(Sprint::class))
        val record = registry.arenasRegistry.tombstone(ref, context)

        assertEquals("deleted", record.name)
        assertEquals(ref.arenaId, record.arenaId)
    }

    @Test
    fun `a record sent inline resolves from its ref and an unknown class parses to null`() = runBlocking {
        val registry = ExtendableSerializationRegistry()
        registry.register("Sprint") { json, _ -> Sprint(json.string("id"), json.string("arenaId"), json.string("name")) }
        val context = CallContextImpl(registry, null)

        val json = jsonElement("""{"className":"Sprint","id":"7","arenaId":"spr_b1","name":"Week 7"}""")
        // The lambda reads the inline object through the Sprint deserializer registered above. The
        // resulting ref carries a resolver that returns that record.
        val ref = registry.deserializeRef(json, context) { e, c -> c.registry.deserialize<Sprint>(e.asObject(), c) }

        assertEquals("Week 7", resolveRef(ref.resolver!!, ref)?.name)
        // Deserializing the ref also adds it to the context's set of refs.
        assertEquals(setOf(ref), context.refs)
        // tryDeserialize yields null for Board, which has no registered deserializer.
        assertNull(registry.tryDeserialize<Sprint>(jsonObject("""{"className":"Board"}"""), context))
    }
}
