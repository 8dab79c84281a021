/*
 * Converts JSON elements into strings, booleans, numbers, string lists, date-times and SSH key
 * records, and writes batch info, date-times, string lists and identifier variants into JSON
 * builders. Readers take a JsonElement and a CallContext, and writers take a builder and a
 * serialization registry. The JvmName and JvmMultifileClass annotations merge this file with every
 * other file of the same JVM name into one facade class, ParserFunctionsKt. Lists are read through
 * mapCatchWarning with this file's logger. Identifiers are written as a "className" field holding
 * the variant's simple class name, followed by that variant's own field.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ProjectParameterScope
import circlet.client.api.SshKeyData
import circlet.client.api.apps.ApplicationIdentifier
import circlet.platform.api.CallContext
import circlet.platform.api.KDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// Functions that convert JSON into and out of the plain values, identifiers and SSH keys.
private val log: KLogger = KLoggers.logger()

/**
 * The element is taken as a scalar value and read as a string; the context is not used, as in the
 * other scalar readers below.
 */
internal fun parse_String(json: JsonElement, context: CallContext): String = json.asValue().stringValue()

internal fun parse_Boolean(json: JsonElement, context: CallContext): Boolean = json.asValue().boolValue()

internal fun parse_Int(json: JsonElement, context: CallContext): Int = json.asValue().intValue()

internal fun parse_Long(json: JsonElement, context: CallContext): Long = json.asValue().longValue()

/**
 * A Unit result carries nothing worth reading, whatever the server sent.
 */
internal fun parse_Unit(json: JsonElement, context: CallContext): Unit = Unit

/**
 * Both this receiver form and parse_Unit compile to a JVM method taking a JsonElement and a
 * CallContext, so the JvmName keeps the two signatures from clashing. The same holds for the other
 * "_ext" form below.
 */
@JvmName("parse_Unit_ext") internal fun JsonElement.parse_Unit(context: CallContext): Unit = parse_Unit(this, context)

/**
 * Each array element is read as a scalar string through mapCatchWarning, which is given this
 * file's logger.
 */
internal fun parse_List_String(json: JsonElement, context: CallContext): List<String> =
    json.asArray().mapCatchWarning(log) { it.asValue().stringValue() }

@JvmName("parse_List_String_ext") internal fun JsonElement.parse_List_String(context: CallContext): List<String> = parse_List_String(this, context)

/**
 * Each string is pushed into one JSON array in list order; the registry is not used.
 */
internal fun jsonify_List_String(list: List<String>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array {
        list.forEach { push(it) }
    }
}

/**
 * A date-time travels as an object whose "value" field holds its string form, so an object without
 * "value" throws at the !!.
 */
internal fun parse_KDateTime(json: JsonElement, context: CallContext): KDateTime =
    KDateTime(json.asObject()["value"]!!.asValue().stringValue())

/**
 * Writes the shape that parse_KDateTime reads back: the date-time's value under the key "value".
 */
internal fun jsonify_KDateTime(value: KDateTime, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("value", value.value)
}

internal fun jsonify_BatchInfo(batchInfo: BatchInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // A null offset is left out, which asks for the first batch.
    batchInfo.offset?.let { __builder.put("offset", it) }
    // The batch size is written whether or not an offset was given.
    __builder.put("batchSize", batchInfo.batchSize)
}

internal fun jsonify_ProfileIdentifier(id: ProfileIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the server which variant it is
    __builder.put("className", id::class.simpleName!!)
    // Only the variant's own field follows className, so a Username becomes
    // {"className":"Username","username":...}, and Me writes nothing beyond className.
    when (id) {
        is ProfileIdentifier.Id -> __builder.put("id", id.id)
        is ProfileIdentifier.Username -> __builder.put("username", id.username)
        is ProfileIdentifier.ExternalId -> __builder.put("externalId", id.externalId)
        is ProfileIdentifier.Me -> Unit
    }
}

internal fun jsonify_ApplicationIdentifier(id: ApplicationIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The variant is tagged by its simple class name in the same way as for profile identifiers.
    __builder.put("className", id::class.simpleName!!)
    // A ClientId variant gives {"className":"ClientId","clientId":...}, and Me adds nothing after
    // className.
    when (id) {
        is ApplicationIdentifier.Id -> __builder.put("id", id.id)
        is ApplicationIdentifier.ClientId -> __builder.put("clientId", id.clientId)
        is ApplicationIdentifier.Me -> Unit
    }
}

internal fun jsonify_ProjectIdentifier(id: ProjectIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The variant is tagged by its simple class name, followed by either "id" or "key".
    __builder.put("className", id::class.simpleName!!)
    when (id) {
        is ProjectIdentifier.Id -> __builder.put("id", id.id)
        is ProjectIdentifier.Key -> __builder.put("key", id.key)
    }
}

/**
 * Reads fingerprint, publicKey and comment with !!, so a missing one throws. The other four fields
 * become null when their key is absent, and createdAt and lastUsed are objects read through
 * parse_KDateTime.
 */
internal fun parse_SshKeyData(json: JsonElement, context: CallContext): SshKeyData {
    // The element is converted to an object once and reused for every field lookup.
    val obj = json.asObject()
    return SshKeyData(
        fingerprint = obj["fingerprint"]!!.asValue().stringValue(),
        sha256fingerprint = obj["sha256fingerprint"]?.asValue()?.stringValue(),
        publicKey = obj["publicKey"]!!.asValue().stringValue(),
        comment = obj["comment"]!!.asValue().stringValue(),
        createdAt = obj["createdAt"]?.let { parse_KDateTime(it, context) },
        lastUsed = obj["lastUsed"]?.let { parse_KDateTime(it, context) },
        lastResource = obj["lastResource"]?.asValue()?.stringValue(),
    )
}

/**
 * Each array element is read as a full SSH key record through mapCatchWarning with this file's
 * logger.
 */
internal fun parse_List_SshKeyData(json: JsonElement, context: CallContext): List<SshKeyData> =
    json.asArray().mapCatchWarning(log) { parse_SshKeyData(it, context) }

// The proxies of project parameters write their arguments through these receiver forms.
internal fun ProjectIdentifier.jsonify(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_ProjectIdentifier(this, __builder, __registry)

/**
 * Receiver form that hands the batch info to jsonify_BatchInfo with the same builder and registry.
 */
internal fun BatchInfo.jsonify(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_BatchInfo(this, __builder, __registry)

/**
 * Receiver form that hands the scope to jsonify_ProjectParameterScope with the same builder and
 * registry.
 */
internal fun ProjectParameterScope.jsonify(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_ProjectParameterScope(this, __builder, __registry)
