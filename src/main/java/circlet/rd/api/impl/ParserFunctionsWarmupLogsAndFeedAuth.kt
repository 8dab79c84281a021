/*
 * Converts remote-development API values between JSON trees and Kotlin objects: parse_ functions
 * read a JsonElement object key by key into a new instance, and jsonify_ functions write an
 * instance's fields into a JsonBuilderContext. Nested values go to other parse and jsonify
 * functions, so warmup logs pass through the step-log parser and health state through its own
 * writer. Required keys are read with !!, so one missing key fails the whole parse with a
 * NullPointerException. Nullable fields are left out of the output when they are null.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.BasicFeedAuth
import circlet.rd.api.BearerFeedAuth
import circlet.rd.api.RdFromDevConfiguration
import circlet.rd.api.RdFromDevfile
import circlet.rd.api.RdHealth
import circlet.rd.api.RdHealthState
import circlet.rd.api.RdLimitsInfoDTO
import circlet.rd.api.RdWarmupLogs
import circlet.rd.api.RdWarmupStepLogs
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Within this file the logger is used only by mapCatchWarning when a warmup step-log array is
 * parsed.
 */
private val log: KLogger = KLoggers.logger("circlet.rd.api.impl.ParserFunctions")

/**
 * Both stepType and logs are required keys; parsing each one is handed to another parse function.
 */
suspend fun JsonElement.parse_RdWarmupStepLogs(context: CallContext): RdWarmupStepLogs {
    return RdWarmupStepLogs(
        stepType = this.asObject()["stepType"]!!.parse_WarmupStepType(context),
        logs = this.asObject()["logs"]!!.parse_RdLogs(context)
    )
}

private suspend fun JsonElement.parse_List_RdWarmupStepLogs(context: CallContext): List<RdWarmupStepLogs> {
    // Each array element is parsed in order by parse_RdWarmupStepLogs through mapCatchWarning,
    // which receives this file's logger.
    return this.asArray().mapCatchWarning(log) { json ->
        json.parse_RdWarmupStepLogs(context)
    }
}

suspend fun JsonElement.parse_RdWarmupLogs(context: CallContext): RdWarmupLogs {
    // The stepLogs key must be present; its value is read as an array of step logs.
    return RdWarmupLogs(
        stepLogs = this.asObject()["stepLogs"]!!.parse_List_RdWarmupStepLogs(context)
    )
}

@Suppress("RedundantSuspendModifier")
suspend fun JsonElement.parse_BasicFeedAuth(context: CallContext): BasicFeedAuth {
    // Both keys are required and must hold plain values, which are read as strings.
    return BasicFeedAuth(
        username = this.asObject()["username"]!!.asValue().stringValue(),
        password = this.asObject()["password"]!!.asValue().stringValue()
    )
}

fun BasicFeedAuth.jsonify_BasicFeedAuth(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Keys are written in alphabetical order, not constructor order: BasicFeedAuth(username = "u",
    // password = "p") gives password "p" first, then username "u". They use the same key names
    // that parse_BasicFeedAuth reads.
    with(__builder) {
        put("password", this@jsonify_BasicFeedAuth.password)
        put("username", this@jsonify_BasicFeedAuth.username)
    }
}

@Suppress("RedundantSuspendModifier")
suspend fun JsonElement.parse_BearerFeedAuth(context: CallContext): BearerFeedAuth {
    // The only key, header, is required, and jsonify_BearerFeedAuth writes it back under the same
    // name.
    return BearerFeedAuth(
        header = this.asObject()["header"]!!.asValue().stringValue()
    )
}

fun BearerFeedAuth.jsonify_BearerFeedAuth(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        put("header", this@jsonify_BearerFeedAuth.header)
    }
}

suspend fun JsonElement.parse_RdFromDevConfiguration(context: CallContext): RdFromDevConfiguration {
    // The devConfiguration value is read as a reference by parse_Ref_RdDevConfiguration, not as a
    // full object.
    return RdFromDevConfiguration(
        devConfiguration = this.asObject()["devConfiguration"]!!.parse_Ref_RdDevConfiguration(context)
    )
}

fun RdFromDevConfiguration.jsonify_RdFromDevConfiguration(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        // Only the reference's selector() is written, so the output holds a reference under the
        // same key the parser reads.
        put("devConfiguration", this@jsonify_RdFromDevConfiguration.devConfiguration.selector())
    }
}

@Suppress("RedundantSuspendModifier")
suspend fun JsonElement.parse_RdFromDevfile(context: CallContext): RdFromDevfile {
    // Both path and configurationRevision are required string keys, and jsonify_RdFromDevfile
    // writes them back in alphabetical order.
    return RdFromDevfile(
        path = this.asObject()["path"]!!.asValue().stringValue(),
        configurationRevision = this.asObject()["configurationRevision"]!!.asValue().stringValue()
    )
}

fun RdFromDevfile.jsonify_RdFromDevfile(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        put("configurationRevision", this@jsonify_RdFromDevfile.configurationRevision)
        put("path", this@jsonify_RdFromDevfile.path)
    }
}

private fun RdHealthState.jsonify_RdHealthState(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The state is written as a bare value holding its name, not as an object.
    __builder.value(name)
}

fun RdHealth.jsonify_RdHealth(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        put("archived", this@jsonify_RdHealth.archived)
        put("arenaId", this@jsonify_RdHealth.arenaId)
        // A null code leaves the key out entirely, so the output has no "code" key at all.
        this@jsonify_RdHealth.code?.let { code ->
            put("code", code)
        }
        "healthState".putValue {
            // When healthState is null this block writes nothing inside the "healthState" value.
            this@jsonify_RdHealth.healthState?.jsonify_RdHealthState(this, __registry)
        }
        put("id", this@jsonify_RdHealth.id)
        put("projectId", this@jsonify_RdHealth.projectId)
        this@jsonify_RdHealth.temporaryId?.let { temporaryId ->
            put("temporaryId", temporaryId)
        }
        // "updated" is always written as an object; it stays empty when there is no timestamp
        "updated".putValue {
            value {
                // The timestamp's own layout is left to jsonify_KDateTime.
                this@jsonify_RdHealth.updated?.jsonify_KDateTime(this, __registry)
            }
        }
    }
}

/**
 * This type is only written here and has no parse function in this file.
 */
fun RdLimitsInfoDTO.jsonify_RdLimitsInfoDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        put("computeCreditsHardCapReached", this@jsonify_RdLimitsInfoDTO.computeCreditsHardCapReached)
        // Both nullable limits are dropped when null. For example, a null threshold with
        // maxConcurrentEnvironments = 5 gives three keys: the hard-cap flag,
        // maxConcurrentEnvironments, and the reached flag.
        this@jsonify_RdLimitsInfoDTO.computeCreditsWarningThreshold?.let { computeCreditsWarningThreshold ->
            put("computeCreditsWarningThreshold", computeCreditsWarningThreshold)
        }
        this@jsonify_RdLimitsInfoDTO.maxConcurrentEnvironments?.let { maxConcurrentEnvironments ->
            put("maxConcurrentEnvironments", maxConcurrentEnvironments)
        }
        put("maxConcurrentEnvironmentsReached", this@jsonify_RdLimitsInfoDTO.maxConcurrentEnvironmentsReached)
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_BasicFeedAuth_plain") internal fun jsonify_BasicFeedAuth(__value: BasicFeedAuth, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_BasicFeedAuth(__builder, __registry)
@JvmName("jsonify_BearerFeedAuth_plain") internal fun jsonify_BearerFeedAuth(__value: BearerFeedAuth, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_BearerFeedAuth(__builder, __registry)
@JvmName("jsonify_RdFromDevConfiguration_plain") internal fun jsonify_RdFromDevConfiguration(__value: RdFromDevConfiguration, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdFromDevConfiguration(__builder, __registry)
@JvmName("jsonify_RdFromDevfile_plain") internal fun jsonify_RdFromDevfile(__value: RdFromDevfile, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdFromDevfile(__builder, __registry)
@JvmName("jsonify_RdHealth_plain") internal fun jsonify_RdHealth(__value: RdHealth, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdHealth(__builder, __registry)
@JvmName("jsonify_RdLimitsInfoDTO_plain") internal fun jsonify_RdLimitsInfoDTO(__value: RdLimitsInfoDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdLimitsInfoDTO(__builder, __registry)
/**
 * Only four types get parse wrappers. They take the element first and still have to be called from
 * a coroutine, because the wrapped functions are suspend.
 */
@JvmName("parse_BasicFeedAuth_plain") internal suspend fun parse_BasicFeedAuth(__value: JsonElement, context: CallContext) = __value.parse_BasicFeedAuth(context)
@JvmName("parse_BearerFeedAuth_plain") internal suspend fun parse_BearerFeedAuth(__value: JsonElement, context: CallContext) = __value.parse_BearerFeedAuth(context)
@JvmName("parse_RdFromDevConfiguration_plain") internal suspend fun parse_RdFromDevConfiguration(__value: JsonElement, context: CallContext) = __value.parse_RdFromDevConfiguration(context)
@JvmName("parse_RdFromDevfile_plain") internal suspend fun parse_RdFromDevfile(__value: JsonElement, context: CallContext) = __value.parse_RdFromDevfile(context)
