/*
 * Converts feed-upsert requests and IDE version values between JSON trees and Kotlin objects,
 * reading with the parse_ functions and writing into builder contexts with the jsonify_ functions.
 * Parsing an UpsertIdeFeed hands its optional type and auth fields to the nullable parsers.
 * Writing mirrors this and tags auth with a className key, which the auth parser later switches
 * on. Required keys are read with !!, so a missing key throws, while absent optional keys become
 * null and are left out on output.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.BasicFeedAuth
import circlet.rd.api.BearerFeedAuth
import circlet.rd.api.FeedAuth
import circlet.rd.api.IdeFeedType
import circlet.rd.api.IdeVersionSortOrder
import circlet.rd.api.UpsertIdeFeed
import circlet.rd.api.ide.versions.IdeVersionDetails
import circlet.rd.api.ide.versions.IdeVersionQuality
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Emits one array element per quality, each written by jsonify_IdeVersionQuality; an empty list
 * yields an empty array.
 */
fun List<IdeVersionQuality>.jsonify_List_IdeVersionQuality(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        array {
            this@jsonify_List_IdeVersionQuality.forEach {
                pushValue {
                    value {
                        it.jsonify_IdeVersionQuality(this, __registry)
                    }
                }
            }
        }
    }
}

internal fun JsonElement.parse_IdeFeedTypeNullable(context: CallContext): IdeFeedType? {
    val value = asValue().stringValue()
    // Unknown names yield null instead of throwing
    if (value in IdeFeedType.values().map {it.name})
        return IdeFeedType.valueOf(value)
    return null
}

internal suspend fun JsonElement.parse_FeedAuthNullable(context: CallContext): FeedAuth? {
    // The className key picks the subtype; a missing key or an unrecognised class name gives null
    // rather than an error, though a matched class with a missing field still throws.
    val className = asObject()["className"]?.asValue()?.stringValue()

    return when (className) {
        "BasicFeedAuth" -> BasicFeedAuth(
            username = asObject()["username"]!!.asValue().stringValue(),
            password = asObject()["password"]!!.asValue().stringValue()
        )

        "BearerFeedAuth" -> BearerFeedAuth(
            header = asObject()["header"]!!.asValue().stringValue()
        )

        else -> null
    }
}


/**
 * name and url must be present or the !! throws; type and auth are null when their key is absent,
 * and also when the type name or className is not recognised.
 */
suspend fun JsonElement.parse_UpsertIdeFeed(context: CallContext): UpsertIdeFeed = UpsertIdeFeed(
    name = asObject()["name"]!!.asValue().stringValue(),
    type = asObject()["type"]?.let{ it.parse_IdeFeedTypeNullable(context) },
    url = asObject()["url"]!!.asValue().stringValue(),
    auth = asObject()["auth"]?.let { it.parse_FeedAuthNullable(context) }
)


internal fun FeedAuth.jsonify_FeedAuth(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Writes the runtime class's simple name, for example "BasicFeedAuth", which is the value
    // parse_FeedAuthNullable matches on, so both sides must change together; any other FeedAuth
    // subtype gets only className and is read back as null.
    __builder.put("className", this::class.simpleName!!)
    when (this) {
        is BasicFeedAuth -> {
            __builder.put("password", password)
            __builder.put("username", username)
        }
        is BearerFeedAuth -> {
            __builder.put("header", header)
        }
    }
}

internal fun IdeFeedType.jsonify_IdeFeedType(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(name)
}

fun UpsertIdeFeed.jsonify_UpsertIdeFeed(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        // A null auth or type is skipped, so the key is missing rather than null, and parsing
        // turns the missing key back into null.
        this@jsonify_UpsertIdeFeed.auth?.let { "auth".putValue { value { it?.jsonify_FeedAuth(
            this,
            __registry
        ) } } }
        put("name", this@jsonify_UpsertIdeFeed.name)
        this@jsonify_UpsertIdeFeed.type?.let { typ -> "type".putValue {
            typ?.jsonify_IdeFeedType(
                this,
                __registry
            )
        } }
        put("url", this@jsonify_UpsertIdeFeed.url)
    }
}

/**
 * Unlike the feed-type parser, an unknown name here throws from valueOf instead of giving null.
 */
fun JsonElement.parse_IdeVersionSortOrder(context: CallContext): IdeVersionSortOrder = IdeVersionSortOrder.valueOf(asValue().stringValue())


fun IdeVersionSortOrder.jsonify_IdeVersionSortOrder(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(name)
}

/**
 * Only releaseDate may be absent; when present, it is read as a long and turned into a date-time
 * with aDateTime.
 */
suspend fun JsonElement.parse_IdeVersionDetails(context: CallContext): IdeVersionDetails = IdeVersionDetails(
    ideName = asObject()["ideName"]!!.asValue().stringValue(),
    version = asObject()["version"]!!.asValue().stringValue(),
    versionDisplayName = asObject()["versionDisplayName"]!!.asValue().stringValue(),
    build = asObject()["build"]!!.asValue().stringValue(),
    releaseDate = asObject()["releaseDate"]?.let{ it.asValue().longValue().aDateTime() },
    quality = asObject()["quality"]!!.let { it.parse_IdeVersionQuality(context) }
)

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_UpsertIdeFeed_plain") internal fun jsonify_UpsertIdeFeed(__value: UpsertIdeFeed, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_UpsertIdeFeed(__builder, __registry)
@JvmName("parse_UpsertIdeFeed_plain") internal suspend fun parse_UpsertIdeFeed(__value: JsonElement, context: CallContext) = __value.parse_UpsertIdeFeed(context)
