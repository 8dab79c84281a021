/*
 * Checks the JSON helpers over Jackson trees. Values written through JsonBuilderContext into an
 * ObjectNode read back through JsonObjectWrapper and its asObject, asValue and asArray accessors.
 * Looking up a key that holds JSON null gives the same null as looking up a missing key.
 */
package runtime.json

import com.fasterxml.jackson.databind.node.JsonNodeFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class JsonBuilderContextTest {
    @Test
    fun `an object built with JsonBuilderContext reads back through asObject`() {
        val factory = JsonNodeFactory(false)
        val node = factory.objectNode()
        // The builder writes into node itself, so a wrapper made over the same node later sees
        // every value put here.
        val builder = JsonBuilderContext(node, factory, jsonTreeParser)
        builder.put("name", "Ada")
        builder.put("age", 36)
        // putValue with a value block writes a nested object under "owner".
        builder.putValue("owner") { value { put("id", "u1") } }
        // push appends in call order, giving the array ["a", "b"].
        builder.putArray("tags") { push("a"); push("b") }

        val json: JsonElement = JsonObjectWrapper(node)

        assertEquals("Ada", json.asObject()["name"]!!.asValue().stringValue())
        assertEquals(36, json.asObject()["age"]!!.asValue().intValue())
        assertEquals("u1", json.asObject()["owner"]!!.asObject()["id"]!!.asValue().stringValue())
        assertEquals(listOf("a", "b"), json.asObject()["tags"]!!.asArray().map { it.asValue().stringValue() })
    }

    @Test
    fun `a missing key and a JSON null both read as null`() {
        val json = jsonElement("""{"a": null}""")

        assertNull(json.asObject()["a"])
        assertNull(json.asObject()["b"])
    }
}
