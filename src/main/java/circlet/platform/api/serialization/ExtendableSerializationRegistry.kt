package circlet.platform.api.serialization

import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import circlet.platform.api.ClientArenaRegistry
import circlet.platform.api.Ref
import circlet.platform.api.RefSelector
import circlet.platform.api.parseRefSelector
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObject
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.isObject
import runtime.json.isValue
import runtime.json.stringValue
import kotlin.reflect.KClass

typealias Deserializer = suspend (JsonElement, CallContext) -> Any?
typealias Serializer = Any.(JsonBuilderContext, String, ExtendableSerializationRegistry) -> Unit

/**
 * Parsers and writers of the polymorphic API classes, keyed by simple class name (the "className"
 * field of their JSON), together with the arenas the records live in.
 */
class ExtendableSerializationRegistry(val arenasRegistry: ClientArenaRegistry = ClientArenaRegistry()) {

    /**
     * Each map has its own lock: declared is guarded with deserializers, and declaredSerializers
     * with serializers.
     */
    private val deserializers = HashMap<String, Deserializer>()
    private val serializers = HashMap<String, Serializer>()

    /** Names declared without a parser: this platform registers their parsers in bulk instead. */
    private val declared = HashSet<String>()
    private val declaredSerializers = HashSet<String>()

    /**
     * Only records the name and sets no parser, so deserialize still fails, with "on this
     * platform" added to its message.
     */
    fun register(name: String) = synchronized(deserializers) { declared.add(name) }

    /**
     * Replaces any parser already registered under the name.
     */
    fun register(name: String, deserializer: Deserializer) = synchronized(deserializers) {
        deserializers[name] = deserializer
    }

    fun registerAll(names: List<String>, deserializer: suspend (JsonElement, String, CallContext) -> Any?) =
        synchronized(deserializers) {
            // Each name gets its own lambda that passes the name on, so one shared parser knows
            // which class it reads.
            names.forEach { name -> deserializers[name] = { json, context -> deserializer(json, name, context) } }
        }

    fun registerSerializer(name: String) = synchronized(serializers) { declaredSerializers.add(name) }

    @Suppress("UNCHECKED_CAST")
    fun <T> registerSerializer(name: String, serializer: (T, JsonBuilderContext, ExtendableSerializationRegistry) -> Unit) =
        synchronized(serializers) {
            // The cast to T is not checked here.
            serializers[name] = { builder, _, registry -> serializer(this as T, builder, registry) }
        }

    /**
     * A shared writer learns which class it writes from the name argument.
     */
    fun registerSerializerAll(names: List<String>, serializer: Serializer) = synchronized(serializers) {
        names.forEach { serializers[it] = serializer }
    }

    /**
     * Only the lookup is locked; the parser itself runs afterwards, outside the lock.
     */
    fun getDeserializer(className: String): Deserializer? = synchronized(deserializers) { deserializers[className] }

    /**
     * Writes the fields of [value] with the writer registered under the simple name of [klass].
     */
    fun <T : Any> serialize(value: T, klass: KClass<out T>, builder: JsonBuilderContext) {
        // Keyed by simple name, so classes with the same simple name in different packages share
        // one entry.
        val name = klass.simpleName ?: error("Cannot serialize a value of an anonymous class")
        val serializer = synchronized(serializers) { serializers[name] }
            ?: error("No serializer registered for $name" + if (name in declaredSerializers) " on this platform" else "")
        value.serializer(builder, name, this)
    }

    /**
     * Parses an object by its "className" with the registered parser; an unknown class name fails.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> deserialize(json: JsonObject, context: CallContext): T {
        // A missing or non-text "className" throws IllegalStateException.
        val name = className(json) ?: error("No className in $json")
        val deserializer = getDeserializer(name)
            ?: error("No deserializer registered for $name" + if (name in declared) " on this platform" else "")
        return deserializer(json, context) as T
    }

    /**
     * Like [deserialize], but an object of a class this client does not know (a newer server type)
     * gives null.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> tryDeserialize(json: JsonObject, context: CallContext): T? {
        // Null when "className" is missing or has no parser; a parser that fails still throws.
        val deserializer = className(json)?.let { getDeserializer(it) } ?: return null
        return deserializer(json, context) as T?
    }

    /**
     * A ref comes either as its selector text or as the record itself; a record is parsed with
     * [parser] and kept in the [context], so the ref resolves to it.
     */
    suspend fun <T : ARecord> deserializeRef(json: JsonElement, context: CallContext, parser: suspend (JsonElement, CallContext) -> T?): Ref<T> =
        tryDeserializeRef(json, context, parser) ?: error("Cannot parse a ref from $json")

    suspend fun <T : ARecord> tryDeserializeRef(json: JsonElement, context: CallContext, parser: suspend (JsonElement, CallContext) -> T?): Ref<T>? {
        // Text is read as a selector; text without ':' or with an empty arena id gives null.
        if (json.isValue()) {
            val selector: RefSelector = parseRefSelector(json.asValue().stringValue()) ?: return null
            return context.createRefFromSelector(selector)
        }
        // Arrays and other JSON that is neither an object nor a value give null.
        if (!json.isObject()) return null
        val record = parser(json, context) ?: return null
        // The parsed record goes into the context, and the ref is made from there.
        return context.addRecord(record)
    }

    /**
     * Only a JSON value counts; an object or array under "className" gives null.
     */
    private fun className(json: JsonObject): String? =
        json["className"]?.takeIf { it.isValue() }?.asValue()?.stringValue()

    companion object {
        // One instance shared by all its users, so a registration made anywhere shows up in every
        // lookup.
        val global: ExtendableSerializationRegistry = ExtendableSerializationRegistry()
    }
}
