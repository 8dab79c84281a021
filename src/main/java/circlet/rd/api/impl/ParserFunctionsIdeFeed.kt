/*
 * Converts between JSON trees and the IDE feed, limits, workspace-state and warmup-snapshot API
 * types. List parsers hand each array element to a per-item parser through mapCatchWarning with
 * the shared logger. Object parsers read fields by key: required ones use `!!`, so a missing key
 * throws NullPointerException, and optional ones yield null. Writers emit every field into a
 * builder but leave out any nullable field that is null. The logger is the only state the
 * functions share.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.IdeFeed
import circlet.rd.api.RdLimitsInfoDTO
import circlet.rd.api.RdWarmupSnapshot
import circlet.rd.api.WorkspaceStateWithMessage
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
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

// Parsers and JSON writers for IDE feeds, limits, workspace state and warmup snapshots.

private val log: KLogger = KLoggers.logger("circlet.rd.api.impl.ParserFunctions")

/**
 * Parses each element with parse_IdeFeed, in array order.
 */
suspend fun JsonElement.parse_List_IdeFeed(context: CallContext): List<IdeFeed> = this.asArray().mapCatchWarning(log) { it.parse_IdeFeed(context) }

fun IdeFeed.jsonify_IdeFeed(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    (__builder) {
        // The property is copied into a local so Kotlin can smart-cast it to non-null, which it
        // cannot do for a property that may change between the check and the use.
        val __auth = auth
        if (__auth != null) {
            putValue("auth") { value { __auth.jsonify_FeedAuth(this, __registry) } }
        }
        // Non-nullable fields are always written. A null auth, id or type drops the key entirely
        // rather than writing null.
        put("displayName", displayName)
        put("editable", editable)
        put("enabled", enabled)
        val __id = id
        if (__id != null) {
            put("id", __id)
        }
        put("name", name)
        val __type = type
        if (__type != null) {
            putValue("type") { __type.jsonify_IdeFeedType(this, __registry) }
        }
        put("url", url)
    }
}

fun List<IdeFeed>.jsonify_List_IdeFeed(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    (__builder) {
        // Pushes one element per feed in list order, so an empty list gives an empty array.
        array {
            for (__value in this@jsonify_List_IdeFeed) {
                pushValue { value { __value.jsonify_IdeFeed(this, __registry) } }
            }
        }
    }
}

/**
 * Both booleans are required. For example,
 * {"computeCreditsHardCapReached":true,"maxConcurrentEnvironmentsReached":false} parses with both
 * integer fields null.
 */
suspend fun JsonElement.parse_RdLimitsInfoDTO(context: CallContext): RdLimitsInfoDTO {
    val computeCreditsHardCapReached = (this.asObject())["computeCreditsHardCapReached"]!!.asValue().boolValue()
    val computeCreditsWarningThreshold = (this.asObject())["computeCreditsWarningThreshold"]?.asValue()?.intValue()
    val maxConcurrentEnvironmentsReached = (this.asObject())["maxConcurrentEnvironmentsReached"]!!.asValue().boolValue()
    val maxConcurrentEnvironments = (this.asObject())["maxConcurrentEnvironments"]?.asValue()?.intValue()
    return RdLimitsInfoDTO(computeCreditsHardCapReached, computeCreditsWarningThreshold, maxConcurrentEnvironmentsReached, maxConcurrentEnvironments)
}

suspend fun JsonElement.parse_WorkspaceStateWithMessage(context: CallContext): WorkspaceStateWithMessage {
    // Both keys must be present. The state value is passed whole to parse_RdWorkspaceState.
    val state = (this.asObject())["state"]!!.parse_RdWorkspaceState(context)
    val message = (this.asObject())["message"]!!.asValue().stringValue()
    return WorkspaceStateWithMessage(state, message)
}

/**
 * Private, so it is reached only through the list parser below. Id, createdAt and branch are
 * required; the other three fields are null when absent.
 */
private suspend fun JsonElement.parse_RdWarmupSnapshot(context: CallContext): RdWarmupSnapshot {
    val id = (this.asObject())["id"]!!.asValue().stringValue()
    val createdAt = (this.asObject())["createdAt"]!!.parse_KDateTime(context)
    val branch = (this.asObject())["branch"]!!.asValue().stringValue()
    val ideType = (this.asObject())["ideType"]?.parse_IdeType(context)
    val ideVersionDetails = (this.asObject())["ideVersionDetails"]?.parse_IdeVersionDetails(context)
    val devfile = (this.asObject())["devfile"]?.asValue()?.stringValue()
    return RdWarmupSnapshot(id, createdAt, branch, ideType, ideVersionDetails, devfile)
}

suspend fun JsonElement.parse_List_RdWarmupSnapshot(context: CallContext): List<RdWarmupSnapshot> = this.asArray().mapCatchWarning(log) { it.parse_RdWarmupSnapshot(context) }

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_IdeFeed_plain") internal fun jsonify_IdeFeed(__value: IdeFeed, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_IdeFeed(__builder, __registry)
/**
 * The extension with the same name compiles to a static method taking the receiver as its first
 * parameter, so without a distinct JVM name the two signatures would clash.
 */
@JvmName("parse_RdLimitsInfoDTO_plain") internal suspend fun parse_RdLimitsInfoDTO(__value: JsonElement, context: CallContext) = __value.parse_RdLimitsInfoDTO(context)
@JvmName("parse_WorkspaceStateWithMessage_plain") internal suspend fun parse_WorkspaceStateWithMessage(__value: JsonElement, context: CallContext) = __value.parse_WorkspaceStateWithMessage(context)
