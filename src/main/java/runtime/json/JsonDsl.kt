/*
 * Builds, reads, binds and prints JSON on top of Jackson's tree model. Each builder entry point
 * makes a node factory and a root, runs the receiver lambda on a builder context against that
 * root, then either serializes the root with jsonTreeParser or returns it raw or wrapped. Readers
 * parse text into nodes and wrap them. wrap, unwrap and the node() casts convert between Jackson
 * nodes and the JsonElement wrappers. Tree work and printing use jsonTreeParser, which has only
 * the base configuration, while parseJson binds classes through the shared jackson mapper.
 */
package runtime.json

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.jsontype.TypeSerializer
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.BooleanNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.databind.node.NumericNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.node.TextNode
import com.fasterxml.jackson.databind.node.ValueNode
import com.fasterxml.jackson.databind.util.RawValue
import com.fasterxml.jackson.datatype.joda.JodaModule
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import libraries.io.random.UID
import java.nio.charset.Charset
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Byte forms of a JSON empty string, of the word null quoted as a JSON string, and of the bare
 * null literal; Kotlin's toByteArray encodes them as UTF-8.
 */
val emptyStringBytes = "\"\"".toByteArray()
val nullStringBytesForRpc = "\"null\"".toByteArray()
val nullStringBytesForHttp = "null".toByteArray()

@PublishedApi
internal val jsonTreeParser = ObjectMapper().configureJacksonBase()
fun jsonObjectText(worker: JsonBuilderContext.() -> Unit): String {
    // Passing false turns off exact BigDecimal storage in the factory; each call makes its own
    // factory and root, so builds never share nodes.
    val factory = JsonNodeFactory(false)
    val rootNode = factory.objectNode()
    // The worker fills rootNode in place, and serialization runs only after it returns, so
    // everything it added is written.
    JsonBuilderContext(rootNode, factory, jsonTreeParser).run(worker)
    return jsonTreeParser.writeValueAsString(rootNode)
}

fun jsonArrayText(worker: JsonArrayBuilderContext.() -> Unit): String {
    val factory = JsonNodeFactory(false)
    val rootNode = factory.arrayNode()
    JsonArrayBuilderContext(rootNode, factory, jsonTreeParser).run(worker)
    return jsonTreeParser.writeValueAsString(rootNode)
}

fun jsonValueText(worker: JsonValueBuilderContext.() -> Unit): String {
    val factory = JsonNodeFactory(false)
    var node: JsonNode? = null
    // The context reports its value through this setter, and each report overwrites node, so only
    // the last one survives.
    JsonValueBuilderContext({ node = it }, factory, jsonTreeParser).run(worker)
    // A worker that reports nothing produces the text null.
    val element = node ?: NullNode.instance
    return jsonTreeParser.writeValueAsString(element)
}

fun jsonObjectNode(worker: JsonBuilderContext.() -> Unit): JsonObject {
    val factory = JsonNodeFactory(false)
    val rootNode = factory.objectNode()
    JsonBuilderContext(rootNode, factory, jsonTreeParser).run(worker)
    return JsonObjectWrapper(rootNode)
}

fun jsonObjectNode(baseObject: JsonObject, worker: JsonBuilderContext.() -> Unit): JsonObject {
    val factory = JsonNodeFactory(false)
    // baseObject is converted through the mapper, which uses the JsonObject serializer registered
    // in configureJacksonBase. The worker's changes go into the resulting tree, and a null
    // conversion result falls back to an empty object.
    val rootNode = jsonTreeParser.valueToTree<ObjectNode>(baseObject) ?: factory.objectNode()
    JsonBuilderContext(rootNode, factory, jsonTreeParser).run(worker)
    return JsonObjectWrapper(rootNode)
}

fun jsonArrayNode(worker: JsonArrayBuilderContext.() -> Unit): JsonArray {
    val factory = JsonNodeFactory(false)
    val rootNode = factory.arrayNode()
    JsonArrayBuilderContext(rootNode, factory, jsonTreeParser).run(worker)
    return JsonArrayWrapper(rootNode)
}

@PublishedApi
internal inline fun arrayNode(worker: JsonArrayBuilderContext.() -> Unit): ArrayNode {
    val factory = JsonNodeFactory(false)
    val rootNode = factory.arrayNode()
    JsonArrayBuilderContext(rootNode, factory, jsonTreeParser).run(worker)
    return rootNode
}

// Starts from the tree of baseObj when given, otherwise from an empty object.
inline fun objectNode(baseObj: Any? = null, worker: JsonBuilderContext.() -> Unit): ObjectNode {
    val factory = JsonNodeFactory(false)
    // Conversion runs through jsonTreeParser, so a null property of baseObj still becomes a key
    // holding null.
    val rootNode = baseObj?.let { jsonTreeParser.valueToTree<ObjectNode>(it) } ?: factory.objectNode()
    JsonBuilderContext(rootNode, factory, jsonTreeParser).run(worker)
    return rootNode
}

@PublishedApi
internal inline fun valueNode(worker: JsonValueBuilderContext.() -> Unit): JsonNode {
    val factory = JsonNodeFactory(false)
    var node: JsonNode? = null
    JsonValueBuilderContext({ node = it }, factory, jsonTreeParser).run(worker)
    // NullNode.instance is returned when the worker set nothing.
    return node ?: NullNode.instance
}

fun jsonElement(text: String): JsonElement {
    // Empty or whitespace-only text is rejected before Jackson sees it; the byte overload below
    // has no such check.
    if (text.isBlank()) throw IllegalArgumentException("Text is empty")
    val node = jsonTreeParser.readTree(text)
    // JSON null becomes a JsonValueWrapper, because NullNode is a ValueNode.
    return wrap(node)
}

fun jsonElement(bytes: ByteArray, offset: Int, length: Int): JsonElement {
    // Only the slice is parsed: offset 4 with length 10 reads bytes 4 through 13.
    val node = jsonTreeParser.readTree(bytes, offset, length)
    return wrap(node)
}

fun jsonObject(text: String): JsonObject {
    val node = jsonTreeParser.readTree(text)
    // The cast throws ClassCastException when the top-level value is not an object, as for the
    // text [1,2].
    return JsonObjectWrapper(node as ObjectNode)
}

fun jsonArray(text: String): JsonArray {
    val node = jsonTreeParser.readTree(text)
    return JsonArrayWrapper(node as ArrayNode)
}

fun JsonElement.text(): String {
    // A RawJsonObject returns its stored text without going through unwrap.
    return if (this is RawJsonObject)
        serialized
    else
        jsonTreeParser.writeValueAsString(unwrap(this))
}

/**
 * node() casts to the matching wrapper, so any other implementation of JsonArray, JsonObject or
 * JsonValue throws ClassCastException here.
 */
fun JsonArray.text(): String {
    return jsonTreeParser.writeValueAsString(this.node())
}

fun JsonObject.text(): String {
    return jsonTreeParser.writeValueAsString(this.node())
}

fun JsonValue.text(): String {
    return jsonTreeParser.writeValueAsString(this.node())
}

/**
 * Jackson's byte writer encodes as UTF-8.
 */
fun JsonObject.bytes(): ByteArray {
    return jsonTreeParser.writeValueAsBytes(this.node())
}

@PublishedApi
internal fun JsonArray.node(): ArrayNode = (this as JsonArrayWrapper).node
@PublishedApi
internal fun JsonObject.node(): ObjectNode = (this as JsonObjectWrapper).node
@PublishedApi
internal fun JsonValue.node(): ValueNode = (this as JsonValueWrapper).node

fun <TResult> JsonObject.map(parser: JsonObjectParser.() -> TResult): TResult {
    return JsonObjectParserImpl(this).run(parser)
}

fun <TResult> JsonArray.mapArray(parser: JsonArrayParser.() -> TResult): List<TResult> {
    // A new parser is made for each element, and the lambda runs in array order, so there is one
    // result per element; an empty array gives an empty list.
    return node().map { element -> JsonArrayParserImpl(element).run(parser) }
}


/**
 * Being inline lets the suspend lambda run directly in the caller's coroutine.
 */
suspend inline fun <TResult> JsonObject.mapAsync(parser: suspend JsonObjectParser.() -> TResult): TResult {
    val obj = JsonObjectParserImpl(this)
    return obj.parser()
}

/**
 * Binding goes through jackson, not jsonTreeParser, so that mapper's configuration applies.
 */
inline fun <reified T : Any> parseJson(text: String): T {
    return parseJson(text, T::class)
}

inline fun <reified T : Any> parseJson(src: ByteArray): T {
    return parseJson(src, T::class)
}

fun <T : Any> parseJson(text: String, klass: KClass<T>): T {
    return jackson.readValue(text, klass.java)
}

fun <T : Any> parseJson(src: ByteArray, klass: KClass<T>): T {
    return jackson.readValue(src, klass.java)
}

fun <T : Any> parseJson(text: String, clazz: Class<T>): T {
    return jackson.readValue(text, clazz)
}

// The reviver is not applied.
inline fun <reified T : Any> parseJson(text: String, reviver: (String, Any) -> Any): T {
    return parseJson(text, T::class)
}

inline fun <reified T : Any> parseJson(node: JsonObject): T {
    // treeToValue binds straight from the existing tree, so no text is produced and reparsed.
    return jackson.treeToValue(node.node(), T::class.java)
}

fun <T : Any> parseJson(node: JsonObject, klass: KClass<T>): T {
    return jackson.treeToValue(node.node(), klass.java)
}

/**
 * pretty switches to Jackson's default pretty printer; otherwise the output is compact.
 */
fun printJson(ref: Any?, pretty: Boolean = false): String {
    return if (pretty)
        jsonTreeParser.writerWithDefaultPrettyPrinter().writeValueAsString(ref)
    else jsonTreeParser.writeValueAsString(ref)
}

fun printJsonBytes(ref: Any?, pretty: Boolean = false): ByteArray {
    return if (pretty)
        jsonTreeParser.writerWithDefaultPrettyPrinter().writeValueAsBytes(ref)
    else
        jsonTreeParser.writeValueAsBytes(ref)
}

// The replacer is not applied.
fun printJson(ref: Any?, replacer: (String, Any) -> Any): String {
    return printJson(ref)
}

/**
 * Reads key as an array and maps each element, so key items holding three objects gives three
 * results.
 */
fun <TResult> JsonObjectParser.mapArray(key: String, parser: JsonArrayParser.() -> TResult): List<TResult> {
    return getArray(key).mapArray(parser)
}

fun <TResult> JsonObjectParser.map(key: String, parser: JsonObjectParser.() -> TResult): TResult {
    return get(key).map(parser)
}

fun JsonObjectParser.getNumber(key: String): Int {
    // Jackson's intValue gives 0 for non-numeric nodes, including digits stored as text, and
    // truncates decimals, so 2.7 reads as 2. A missing key makes get return null and the call
    // throw.
    return node.node().get(key).intValue()
}

fun JsonObjectParser.getBoolean(key: String): Boolean {
    return node.node().get(key).booleanValue()
}

fun JsonObjectParser.getDouble(key: String): Double {
    return node.node().get(key).doubleValue()
}

fun JsonObjectParser.getString(key: String): String {
    // asText renders any value node, so 5 reads as "5" and JSON null as the text null; containers
    // give an empty string.
    return node.node().get(key).asText()
}

fun JsonObjectParser.getArray(key: String): JsonArray {
    // The cast throws when the value is not an array or the key is missing.
    return JsonArrayWrapper(node.node().get(key) as ArrayNode)
}

fun JsonObjectParser.get(key: String): JsonObject {
    return JsonObjectWrapper(node.node().get(key) as ObjectNode)
}

fun JsonObjectParser.hasKey(key: String): Boolean {
    // False both for a missing key and for an explicit null.
    return node.node().hasNonNull(key)
}

inline fun <reified TResult : Any> JsonArrayParser.map(): TResult {
    // The current element must be an object, or the cast throws; it is then bound to TResult
    // through jackson.
    return parseJson<TResult>(JsonObjectWrapper(node as ObjectNode))
}

fun <TResult> JsonArrayParser.map(parser: JsonObjectParser.() -> TResult): TResult {
    return JsonObjectParserImpl(JsonObjectWrapper(node as ObjectNode)).run(parser)
}

fun <TResult> JsonArrayParser.mapObject(mapper: (JsonObject) -> TResult): TResult {
    return mapper(JsonObjectWrapper(node as ObjectNode))
}

fun JsonArrayParser.getNumber(): Int {
    // Any value node passes the cast; text, even digits, reads as 0.
    return (node as ValueNode).intValue()
}

fun JsonArrayParser.getString(): String? {
    // Numbers and JSON nulls fail the cast with ClassCastException.
    return (node as TextNode).textValue()
}

val jackson
    get() = JacksonConfiguration.jackson

private fun ObjectMapper.configureJacksonBase(): ObjectMapper {
    // The two FAIL_ON settings let input carry properties the target ignores or lacks.
    // ACCEPT_SINGLE_VALUE_AS_ARRAY reads "a" into a list field as ["a"], and unknown enum names
    // bind as null instead of failing.
    this.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false)
    this.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    this.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
    this.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)

    // One module holds the converters for UID, JsonObject and JsonArray, so the mapper applies
    // them wherever those types appear, including in valueToTree.
    val idModule = SimpleModule("ids")
    idModule.addSerializer(UID::class.java, UIDSerializer)
    idModule.addDeserializer(UID::class.java, UIDDeserializer)

    idModule.addSerializer(JsonObject::class.java, JsonObjectSerializer)
    idModule.addDeserializer(JsonObject::class.java, JsonObjectDeserializer)
    idModule.addSerializer(JsonArray::class.java, JsonArraySerializer)
    idModule.addDeserializer(JsonArray::class.java, JsonArrayDeserializer)

    registerModule(idModule)
    return this
}

@PublishedApi
internal fun ObjectMapper.configureJacksonLazy(): ObjectMapper {
    // jsonTreeParser never gets this step.
    this.registerKotlinModule()
    this.setSerializationInclusion(JsonInclude.Include.NON_NULL)
    this.registerModule(JodaModule())
    this.registerModule(JavaTimeModule())
    return this
}

fun ObjectMapper.configureJackson(): ObjectMapper {
    // Both steps configure the same mapper instance in place, base settings first.
    return this.configureJacksonBase().configureJacksonLazy()
}

fun KType.parsePrimitive(node: JsonNode): Any? {
    // Nullable types print with a trailing ?, so kotlin.Int? trims to kotlin.Int and takes the
    // same branch.
    val trimmedTypeName = this.toString().trimEnd('?')
    // The primitive branches use Jackson's lenient readers: asInt turns the text "12" into 12 and
    // non-numeric text into 0.
    return when (trimmedTypeName) {
        "kotlin.Int" -> node.asInt()
        "kotlin.Long" -> node.asLong()
        "kotlin.String" -> node.asText()
        "kotlin.Boolean" -> node.asBoolean()
        else -> {
            // Every failure here, whether forName failing, a non-enum type, or first finding no
            // constant, is rethrown as IllegalStateException naming the type, without the original
            // cause.
            try {
                val type = Class.forName(trimmedTypeName)
                if (type.isEnum) {
                    // Enum constants are matched by name.
                    val first = type.enumConstants.first { (it as Enum<*>).name == node.asText() }
                    return first
                } else {
                    throw RuntimeException("Unknown class $trimmedTypeName")
                }
            } catch (e: Exception) {
                throw IllegalStateException("Can't parse type $this")
            }
        }
    }
}

fun wrap(node: JsonNode): JsonElement {
    // Checks run in order array, value, object; NullNode and other scalars land in
    // JsonValueWrapper, and any other node kind raises IllegalStateException.
    return when (node) {
        is ArrayNode -> JsonArrayWrapper(node)
        is ValueNode -> JsonValueWrapper(node)
        is ObjectNode -> JsonObjectWrapper(node)
        else -> error("Unsupported node type ${node.nodeType}")
    }
}

fun unwrap(element: JsonElement): JsonNode {
    // Any JsonElement that is not one of the three wrappers raises IllegalStateException.
    return when (element) {
        is JsonArrayWrapper -> element.node
        is JsonValueWrapper -> element.node
        is JsonObjectWrapper -> element.node
        else -> error("Unsupported wrapper type ${element::class.simpleName}")
    }
}

fun JsonBuilderContext.putRaw(key: String, element: ByteArray) {
    // The bytes are decoded with the JVM default charset on every write and emitted verbatim,
    // without parsing. Both serialize paths write the same text, so typed and untyped
    // serialization agree.
    __node.putRawValue(key, object : RawValue(element, true) {
        override fun _serialize(gen: JsonGenerator) {
            gen.writeRawValue(String(element, Charset.defaultCharset()))
        }

        override fun serializeWithType(gen: JsonGenerator, serializers: SerializerProvider?, typeSer: TypeSerializer?) {
            gen.writeRawValue(String(element, Charset.defaultCharset()))
        }
    })
}

fun JsonBuilderContext.putRaw(key: String, element: String) {
    __node.putRawValue(key, object : RawValue(element, true) {
        override fun _serialize(gen: JsonGenerator) {
            gen.writeRawValue(element)
        }

        override fun serializeWithType(gen: JsonGenerator, serializers: SerializerProvider?, typeSer: TypeSerializer?) {
            gen.writeRawValue(element)
        }
    })
}

fun JsonElement.isValue(): Boolean = this is JsonValue

fun JsonElement.asValue(): JsonValue = this as JsonValue

fun JsonElement.isObject(): Boolean = this is JsonObject

fun JsonElement.asObject(): JsonObject = this as JsonObject

fun JsonElement.isArray(): Boolean = this is JsonArray

fun JsonElement.asArray(): JsonArray = this as JsonArray

// Missing keys and JSON nulls both give null.
operator fun JsonObject.get(key: String): JsonElement? {
    return node().get(key)?.takeIf { it !is NullNode }?.let { wrap(it) }
}

// Missing keys, JSON nulls and values of another type give null.
fun JsonObject.getBoolean(key: String): Boolean? = node().get(key)?.takeIf { it is BooleanNode }?.booleanValue()

/**
 * Only text nodes pass, so the number 5 gives null here, not "5".
 */
fun JsonObject.getString(key: String): String? = node().get(key)?.takeIf { it is TextNode }?.textValue()

/**
 * toSet keeps the order in which the node yields its fields.
 */
fun JsonObject.fieldNames(): Set<String> {
    return node().fieldNames().asSequence().toSet()
}

fun JsonValue.isStringValue(): Boolean = node() is TextNode

fun JsonValue.isNumberValue(): Boolean = node() is NumericNode

fun JsonValue.isBoolValue(): Boolean = node() is BooleanNode

/**
 * These readers convert leniently without checking the kind: stringValue on 5 gives "5", intValue
 * on "abc" gives 0, and boolValue on the text true gives true.
 */
fun JsonValue.stringValue(): String = node().asText()

fun JsonValue.intValue(): Int = node().asInt()

fun JsonValue.longValue(): Long = node().asLong()

fun JsonValue.doubleValue(): Double = node().asDouble()

fun JsonValue.boolValue(): Boolean = node().asBoolean()

// The same reads as plain calls with the JSON first, as some parser files write them.

@JvmName("getOf")
fun get(json: JsonObject, key: String): JsonElement? = json[key]

/**
 * JvmName is needed because each plain function here compiles to the same JVM signature as the
 * extension it forwards to.
 */
@JvmName("asObjectOf")
fun asObject(json: JsonElement): JsonObject = json.asObject()

@JvmName("asArrayOf")
fun asArray(json: JsonElement): JsonArray = json.asArray()

@JvmName("asValueOf")
fun asValue(json: JsonElement): JsonValue = json.asValue()

@JvmName("stringValueOf")
fun stringValue(value: JsonValue): String = value.stringValue()

@JvmName("intValueOf")
fun intValue(value: JsonValue): Int = value.intValue()

@JvmName("longValueOf")
fun longValue(value: JsonValue): Long = value.longValue()

@JvmName("boolValueOf")
fun boolValue(value: JsonValue): Boolean = value.boolValue()

fun JsonArray.elements(): Array<JsonElement> {
    // Every element is wrapped eagerly; replacing entries in the returned array does not touch the
    // node.
    val list = ArrayList<JsonElement>().apply {
        node().elements().forEach { add(wrap(it)) }
    }
    return list.toTypedArray()
}

inline fun JsonArray.forEach(action: (JsonElement) -> Unit) {
    node().elements().forEach { action(wrap(it)) }
}

inline fun <R> JsonArray.map(transform: (JsonElement) -> R): List<R> {
    val arrayNode = node()
    // The list sizes itself from the array and reads by index, so transform runs once per index
    // from 0 upward.
    return List(arrayNode.size()) { transform(wrap(arrayNode.get(it))) }
}

inline fun <R : Any> JsonArray.mapNotNull(transform: (JsonElement) -> R?): List<R> {
    val arrayNode = node()
    // Capacity is the full size, but null results are skipped, so three elements with one null
    // result give two items.
    return buildList(arrayNode.size()) {
        for (index in 0 until arrayNode.size()) {
            transform(wrap(arrayNode.get(index)))?.let { add(it) }
        }
    }
}
