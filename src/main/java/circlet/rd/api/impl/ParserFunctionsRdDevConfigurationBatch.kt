/*
 * Converts dev-configuration API types between JSON trees and Kotlin objects. Parsers read
 * required keys with !!, so a missing key throws NullPointerException, while optional keys become
 * null. The list parsers use the catch-warning mappers, which log a bad element to log and skip it
 * instead of failing the whole list. The batch writer emits the same three keys the batch parser
 * reads.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.platform.api.serialization.mapNotNullCatchWarning
import circlet.rd.api.devconfig.ConfigOwnerType
import circlet.rd.api.spaceport.CreateDevConfigurationHotPool
import circlet.rd.api.spaceport.RdCreateDevConfigurationIde
import circlet.rd.api.spaceport.RdDevConfiguration
import circlet.rd.api.spaceport.RdSetDevConfigurationRepoConnection

import com.fasterxml.jackson.databind.JsonNode

import libraries.klogging.KLogger

import runtime.batch.Batch
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
private val log: KLogger = libraries.klogging.KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)

/**
 * valueOf matches the exact constant name and throws IllegalArgumentException on any other string;
 * jsonify_ConfigOwnerType writes that same name.
 */
fun JsonElement.parse_ConfigOwnerType(context: CallContext): ConfigOwnerType = ConfigOwnerType.valueOf(this.asValue().stringValue)

fun ConfigOwnerType.jsonify_ConfigOwnerType(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(name)
}

/**
 * A null result from tryDeserializeRef is passed on as null rather than thrown, so the list parser
 * below can drop it.
 */
private suspend fun JsonElement.parse_RefNullable_RdDevConfiguration(context: CallContext): Ref<RdDevConfiguration>? {
    return context.registry.tryDeserializeRef(this, context, ParserFunctionsParseRefNullableRdDevConfigurationClosure2)
}

/**
 * Elements that parse to null or fail are left out, so the list can be shorter than the JSON
 * array.
 */
suspend fun JsonElement.parse_List_Ref_RdDevConfiguration(context: CallContext): List<Ref<RdDevConfiguration>> = this.asArray().mapNotNullCatchWarning(log) { it.parse_RefNullable_RdDevConfiguration(context) }

/**
 * next and data are required, but totalCount may be absent and then stays null.
 */
suspend fun JsonElement.parse_Batch_Ref_RdDevConfiguration(context: CallContext): Batch<Ref<RdDevConfiguration>> = Batch(
    this.asObject()["next"]!!.asValue().stringValue,
    this.asObject()["totalCount"]?.asValue()?.intValue,
    this.asObject()["data"]!!.parse_List_Ref_RdDevConfiguration(context)
)

fun Batch<Ref<RdDevConfiguration>>.jsonify_Batch_Ref_RdDevConfiguration(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val __data_array = __builder.__factory.arrayNode()
    // The array is attached to the node first and then filled through a builder that wraps the
    // same array.
    __builder.__node.set<JsonNode>("data", __data_array)
    val __data_builder = JsonArrayBuilderContext(__data_array, __builder.__factory, __builder.__mapper)
    this.data.forEach {
        val __it_value = it
        run {
            // Each element is written as the value its selector() returns.
            __data_builder.push(__it_value.selector())
        }
    }
    __builder.put("next", this.next)
    // A null totalCount is left out rather than written as JSON null, which matches the parser
    // treating the key as optional.
    this.totalCount?.let { __builder.put("totalCount", it) }
}

/**
 * externalRepoId is required, but defaultBranch may be missing.
 */
internal suspend fun JsonElement.parse_RdSetDevConfigurationRepoConnection(context: CallContext): RdSetDevConfigurationRepoConnection = RdSetDevConfigurationRepoConnection(
    this.asObject()["externalRepoId"]!!.asValue().stringValue,
    this.asObject()["defaultBranch"]?.asValue()?.stringValue
)

/**
 * Uses mapCatchWarning, which skips and logs elements that fail, so a malformed entry does not
 * abort the whole list.
 */
internal suspend fun JsonElement.parse_List_RdSetDevConfigurationRepoConnection(context: CallContext): List<RdSetDevConfigurationRepoConnection> = this.asArray().mapCatchWarning(log) { it.parse_RdSetDevConfigurationRepoConnection(context) }

/**
 * version is parsed only when the key is present, while a missing vmOptions key throws.
 */
internal suspend fun JsonElement.parse_RdCreateDevConfigurationIde(context: CallContext): RdCreateDevConfigurationIde = RdCreateDevConfigurationIde(
    this.asObject()["typeId"]!!.asValue().stringValue,
    this.asObject()["version"]?.parse_PreferredIdeVersionNullable(context),
    this.asObject()["vmOptions"]!!.parse_List_String(context)
)

/**
 * All four keys are required, so a missing one throws NullPointerException.
 */
internal suspend fun JsonElement.parse_CreateDevConfigurationHotPool(context: CallContext): CreateDevConfigurationHotPool = CreateDevConfigurationHotPool(
    this.asObject()["size"]!!.asValue().intValue,
    this.asObject()["cronSchedule"]!!.asValue().stringValue,
    this.asObject()["hibernateInstances"]!!.asValue().boolValue,
    this.asObject()["timezone"]!!.asValue().stringValue
)

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_ConfigOwnerType_plain") internal fun jsonify_ConfigOwnerType(__value: ConfigOwnerType, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_ConfigOwnerType(__builder, __registry)
