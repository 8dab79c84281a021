/*
 * Converts IDE version detail batches and remote-development cleanup settings to and from the JSON
 * tree types in runtime.json. Each parse function reads fields from one object and builds the
 * value, delegating nested objects to the matching parse function and passing the same CallContext
 * down. Each jsonify function writes fields into a JsonBuilderContext in alphabetical key order; a
 * nested object gets a new object node with its own builder over the same factory and mapper. The
 * internal functions at the end forward to the extension forms with the value as an ordinary first
 * argument.
 */
package circlet.rd.api.impl

import circlet.platform.api.ADuration
import circlet.platform.api.CallContext
import circlet.platform.api.getMillis
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.DevenvCleanupConfig
import circlet.rd.api.RdCleanupConfig
import circlet.rd.api.WarmupCleanupConfig
import circlet.rd.api.ide.versions.IdeVersionDetails
import com.fasterxml.jackson.databind.JsonNode
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

/**
 * Only the list parser below uses this logger, handing it to mapCatchWarning.
 */
private val log: KLogger = KLoggers.logger("circlet.rd.api.impl.ParserFunctions")

/**
 * The element must be a JSON array; each item goes through parse_IdeVersionDetails by way of
 * mapCatchWarning, with the shared logger.
 */
private suspend fun JsonElement.parse_List_IdeVersionDetails(context: CallContext) : List<IdeVersionDetails> = mapCatchWarning(asArray(), log, { it.parse_IdeVersionDetails(context) })

/**
 * "next" and "data" are required: a missing key fails at !! with a NullPointerException.
 * "totalCount" is optional, so an absent key or value yields null through the ?. chain.
 */
suspend fun JsonElement.parse_Batch_IdeVersionDetails(context: CallContext) : Batch<IdeVersionDetails> = Batch(
    next = (asObject()["next"]!!.asValue().stringValue()),
    totalCount = (asObject()["totalCount"]?.asValue()?.intValue()),
    data = (asObject()["data"]!!.parse_List_IdeVersionDetails(context))
)

fun IdeVersionDetails.jsonify_IdeVersionDetails(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("build", this@jsonify_IdeVersionDetails.build)
    __builder.put("ideName", this@jsonify_IdeVersionDetails.ideName)
    // The "quality" object node is always created; when quality is null nothing is written into
    // it, so the output holds an empty object, "quality": {}.
    run { val __context = __builder.putContext("quality"); __context.nodeSetter(__context.factory.objectNode().also { val __objectBuilder = runtime.json.JsonBuilderContext(it, __context.factory, __context.mapper); quality?.jsonify_IdeVersionQuality(__objectBuilder, __registry) }) }
    // Omitted when null; otherwise stored as epoch milliseconds from getMillis().
    this@jsonify_IdeVersionDetails.releaseDate?.let { __builder.put("releaseDate", it.getMillis()) }
    __builder.put("version", this@jsonify_IdeVersionDetails.version)
    __builder.put("versionAndQuality", this@jsonify_IdeVersionDetails.versionAndQuality)
    __builder.put("versionDisplayName", this@jsonify_IdeVersionDetails.versionDisplayName)
}

fun Batch<IdeVersionDetails>.jsonify_Batch_IdeVersionDetails(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Writes "data" as an array: each item pushes a new array slot and fills a fresh object node
    // through jsonify_IdeVersionDetails. An empty data list gives "data": [].
    run { val __arrayBuilder = __builder.__factory.arrayNode(); __builder.__node.set<JsonNode>("data", __arrayBuilder); val __contextArray = JsonArrayBuilderContext(__arrayBuilder, __builder.__factory, __builder.__mapper); for (__item in this@jsonify_Batch_IdeVersionDetails.data) { (__contextArray.pushContext()).also { val __context = it; __context.nodeSetter(__context.factory.objectNode().also { val __objectBuilder = runtime.json.JsonBuilderContext(it, __context.factory, __context.mapper); __item.jsonify_IdeVersionDetails(__objectBuilder, __registry) }) }  } }
    __builder.put("next", this@jsonify_Batch_IdeVersionDetails.next)
    // Absent from the output when null, which the parser above reads back as null.
    this@jsonify_Batch_IdeVersionDetails.totalCount?.let { __builder.put("totalCount", it) }
}

/**
 * All three keys are required. The two durations arrive as strings and go through ADuration.parse;
 * the writer below stores them with toString().
 */
suspend fun JsonElement.parse_DevenvCleanupConfig(context: CallContext) : DevenvCleanupConfig = DevenvCleanupConfig(
    enabled = (asObject()["enabled"]!!.asValue().boolValue()),
    remindAfter = (asObject()["remindAfter"]!!.asValue().stringValue().let<String, ADuration>{ ADuration.parse(it) }),
    deleteAfter = (asObject()["deleteAfter"]!!.asValue().stringValue().let<String, ADuration>{ ADuration.parse(it) })
)

suspend fun JsonElement.parse_WarmupCleanupConfig(context: CallContext) : WarmupCleanupConfig = WarmupCleanupConfig(
    enabled = (asObject()["enabled"]!!.asValue().boolValue()),
    deleteAfter = (asObject()["deleteAfter"]!!.asValue().stringValue().let<String, ADuration>{ ADuration.parse(it) })
)

/**
 * "devenv" and "warmup" must be JSON objects, since their parsers call asObject() on them.
 */
suspend fun JsonElement.parse_RdCleanupConfig(context: CallContext) : RdCleanupConfig = RdCleanupConfig(
    editable = (asObject()["editable"]!!.asValue().boolValue()),
    devenv = (asObject()["devenv"]!!.parse_DevenvCleanupConfig(context)),
    warmup = (asObject()["warmup"]!!.parse_WarmupCleanupConfig(context))
)

fun DevenvCleanupConfig.jsonify_DevenvCleanupConfig(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Durations are written as text; booleans stay JSON booleans.
    __builder.put("deleteAfter", this@jsonify_DevenvCleanupConfig.deleteAfter.toString())
    __builder.put("enabled", this@jsonify_DevenvCleanupConfig.enabled)
    __builder.put("remindAfter", this@jsonify_DevenvCleanupConfig.remindAfter.toString())
}

fun WarmupCleanupConfig.jsonify_WarmupCleanupConfig(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("deleteAfter", this@jsonify_WarmupCleanupConfig.deleteAfter.toString())
    __builder.put("enabled", this@jsonify_WarmupCleanupConfig.enabled)
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_DevenvCleanupConfig_plain") internal fun jsonify_DevenvCleanupConfig(__value: DevenvCleanupConfig, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_DevenvCleanupConfig(__builder, __registry)
/**
 * On the JVM, an extension function takes its receiver as the first parameter, so without a
 * distinct JvmName these would clash with the extension forms above.
 */
@JvmName("jsonify_WarmupCleanupConfig_plain") internal fun jsonify_WarmupCleanupConfig(__value: WarmupCleanupConfig, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_WarmupCleanupConfig(__builder, __registry)
/**
 * Suspend, like the extension parser it calls.
 */
@JvmName("parse_DevenvCleanupConfig_plain") internal suspend fun parse_DevenvCleanupConfig(__value: JsonElement, context: CallContext) = __value.parse_DevenvCleanupConfig(context)
@JvmName("parse_RdCleanupConfig_plain") internal suspend fun parse_RdCleanupConfig(__value: JsonElement, context: CallContext) = __value.parse_RdCleanupConfig(context)
@JvmName("parse_WarmupCleanupConfig_plain") internal suspend fun parse_WarmupCleanupConfig(__value: JsonElement, context: CallContext) = __value.parse_WarmupCleanupConfig(context)
