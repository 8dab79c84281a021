package runtime.json

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

/** Fills the fields of [__node]. */
class JsonBuilderContext(val __node: ObjectNode, val __factory: JsonNodeFactory, val __mapper: ObjectMapper) {

    /**
     * Lets a context be called with a block: ctx { put("a", 1) }.
     */
    operator fun invoke(body: JsonBuilderContext.() -> Unit) {
        body()
    }

    fun put(key: String, value: String?) {
        // Jackson stores a null value as a JSON null field, not as a missing one.
        __node.put(key, value)
    }

    fun put(key: String, value: Int?) {
        __node.put(key, value)
    }

    fun put(key: String, value: Long?) {
        __node.put(key, value)
    }

    fun put(key: String, value: Double?) {
        __node.put(key, value)
    }

    fun put(key: String, value: Boolean?) {
        __node.put(key, value)
    }

    fun put(key: String, value: JsonElement?) {
        // A null element becomes a JSON null field, not a missing one.
        __node.set<JsonNode>(key, value?.let { jsonNodeOf(it) } ?: __factory.nullNode())
    }

    /** Any other value is converted to a tree by the mapper. */
    fun put(key: String, value: Any?) {
        // valueToTree gives null for a null value, which is stored as a JSON null.
        __node.set<JsonNode>(key, __mapper.valueToTree<JsonNode>(value) ?: __factory.nullNode())
    }

    /** The key is set to whatever value the returned context is given. */
    fun putContext(key: String): JsonValueBuilderContext =
        JsonValueBuilderContext({ __node.set<JsonNode>(key, it) }, __factory, __mapper)

    fun putValue(key: String, body: JsonValueBuilderContext.() -> Unit) {
        putContext(key).body()
    }

    fun putArray(key: String, body: JsonArrayBuilderContext.() -> Unit) {
        // The array is attached before body runs, so the key holds an empty array even when body
        // pushes nothing.
        val array = __node.putArray(key)
        JsonArrayBuilderContext(array, __factory, __mapper).body()
    }

    /** `"key".putValue { ... }` is `putValue("key") { ... }`. */
    @JvmName("putValueOf")
    fun String.putValue(body: JsonValueBuilderContext.() -> Unit) = putValue(this, body)

    /**
     * Distinct JVM names are needed because these extensions compile to the same signatures as
     * putValue(String, body) and putArray(String, body).
     */
    @JvmName("putArrayOf")
    fun String.putArray(body: JsonArrayBuilderContext.() -> Unit) = putArray(this, body)
}

/** Appends elements to [__node]. */
class JsonArrayBuilderContext(val __node: ArrayNode, val __factory: JsonNodeFactory, val __mapper: ObjectMapper) {

    fun push(value: String?) {
        __node.add(value)
    }

    fun push(value: Int?) {
        __node.add(value)
    }

    fun push(value: Long?) {
        __node.add(value)
    }

    fun push(value: Double?) {
        __node.add(value)
    }

    fun push(value: Boolean?) {
        __node.add(value)
    }

    fun push(value: JsonElement?) {
        __node.add(value?.let { jsonNodeOf(it) } ?: __factory.nullNode())
    }

    /** Adds an object filled by [body]. */
    fun push(body: JsonBuilderContext.() -> Unit) {
        JsonBuilderContext(__node.addObject(), __factory, __mapper).body()
    }

    /** Adds a slot at the end; the slot takes whatever value the returned context is given. */
    fun pushContext(): JsonValueBuilderContext {
        // The index is taken before addNull, so it names the new slot; later pushes do not move
        // it, and the slot stays null if no value is given.
        val index = __node.size()
        __node.addNull()
        return JsonValueBuilderContext({ __node.set(index, it) }, __factory, __mapper)
    }

    fun pushValue(body: JsonValueBuilderContext.() -> Unit) {
        pushContext().body()
    }
}

/** Produces one value and hands it to [nodeSetter]; a later value replaces an earlier one. */
class JsonValueBuilderContext(val nodeSetter: (JsonNode) -> Unit, val factory: JsonNodeFactory, val mapper: ObjectMapper) {

    operator fun invoke(body: JsonValueBuilderContext.() -> Unit) {
        body()
    }

    fun value(value: String?) {
        nodeSetter(factory.textNode(value))
    }

    fun value(value: Int?) {
        nodeSetter(value?.let { factory.numberNode(it) } ?: factory.nullNode())
    }

    fun value(value: Long?) {
        nodeSetter(value?.let { factory.numberNode(it) } ?: factory.nullNode())
    }

    fun value(value: Double?) {
        nodeSetter(value?.let { factory.numberNode(it) } ?: factory.nullNode())
    }

    fun value(value: Boolean?) {
        nodeSetter(value?.let { factory.booleanNode(it) } ?: factory.nullNode())
    }

    fun value(value: JsonElement?) {
        nodeSetter(value?.let { jsonNodeOf(it) } ?: factory.nullNode())
    }

    /** The value is an object filled by [body]. */
    fun value(body: JsonBuilderContext.() -> Unit) {
        // The object is handed over only after body finishes, so a body that throws leaves the
        // value unset.
        val node = factory.objectNode()
        JsonBuilderContext(node, factory, mapper).body()
        nodeSetter(node)
    }

    fun setValue(value: String?) = value(value)

    fun array(body: JsonArrayBuilderContext.() -> Unit) {
        val node = factory.arrayNode()
        JsonArrayBuilderContext(node, factory, mapper).body()
        nodeSetter(node)
    }
}

/** An object built by [worker], like [jsonObjectNode]. */
fun jsonObject(worker: JsonBuilderContext.() -> Unit): JsonObject = jsonObjectNode(worker)

/** A raw object is read back into a tree; other elements give their node. */
internal fun jsonNodeOf(element: JsonElement): JsonNode =
    if (element is RawJsonObject) jsonTreeParser.readTree(element.serialized) else unwrap(element)
