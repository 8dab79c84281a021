/*
 * Converts warmup-event data between JSON and its Kotlin types. The parse_ functions read a
 * JsonElement object field by field, and the jsonify_ functions write the same keys into a
 * JsonBuilderContext. Nested values are handed to their own parse_ or jsonify_ helpers, and the
 * polymorphic principal details go to the ExtendableSerializationRegistry. parse_RdWarmupEvent
 * reads "meta" through parse_KMetaMod, and jsonify_KMetaMod writes that part back through
 * jsonify_CPrincipal and jsonify_CPrincipalDetails.
 */
@file:Suppress("DuplicatedCode", "SpellCheckingInspection", "RedundantVisibilityModifier", "RedundantUnitReturnType", "LocalVariableName", "UNCHECKED_CAST")

package circlet.rd.api.impl

import circlet.client.api.CPrincipal
import circlet.client.api.CPrincipalDetails
import circlet.client.api.KMetaMod
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime
import circlet.platform.api.getMillis
import circlet.rd.api.spaceport.RdWarmupM2ItemContentDetails
import circlet.rd.api.subscriptions.RdWarmupEvent
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

public suspend fun parse_RdWarmupM2ItemContentDetails(jsonDe: JsonElement, context: CallContext): RdWarmupM2ItemContentDetails {
    jsonDe.asObject().run {
        // Required keys are read with !!, so a missing key throws a NullPointerException instead
        // of producing a default value.
        val warmupExecId_ = get("warmupExecId")!!.asValue().stringValue
        val ideType_ = parse_IdeType(get("ideType")!!, context)
        val repoName_ = get("repoName")!!.asValue().stringValue
        // The safe calls make "branch" optional here, so an absent key gives a null branch.
        val branch_ = get("branch")?.asValue()?.stringValue
        val projectKey_ = parse_ProjectKey(get("projectKey")!!, context)
        val configurationName_ = get("configurationName")!!.asValue().stringValue
        val status_ = parse_WarmupExecutionStatus(get("status")!!, context)
        return RdWarmupM2ItemContentDetails(warmupExecId_, ideType_, repoName_, branch_, projectKey_, configurationName_, status_)
    }
}

public fun jsonify_RdWarmupM2ItemContentDetails(
    ser: RdWarmupM2ItemContentDetails,
    builder: JsonBuilderContext,
    registry: circlet.platform.api.serialization.ExtendableSerializationRegistry
) {
    builder.run {
        /* branch */
        val getterValue_1 = ser.branch
        // The "branch" key is left out entirely when it is null, which matches the parser's
        // reading of an absent key as null.
        if (getterValue_1 != null) {
            put("branch", getterValue_1)
        }
        /* configurationName */
        put("configurationName", ser.configurationName)
        /* ideType */
        val getterValue_0 = ser.ideType
        // Nested objects are written inside a child context under their key, and the matching
        // jsonify_ helper fills in their fields.
        putContext("ideType").run {
            value {
                getterValue_0?.let { jsonify_IdeType(it, this, registry) }
            }
        }
        /* projectKey */
        val getterValue_2 = ser.projectKey
        putContext("projectKey").run {
            value {
                getterValue_2?.let { jsonify_ProjectKey(it, this, registry) }
            }
        }
        /* repoName */
        put("repoName", ser.repoName)
        /* status */
        val getterValue_3 = ser.status
        // Unlike ideType and projectKey, the status helper gets the "status" context itself rather
        // than a value block inside it.
        putContext("status").run {
            getterValue_3?.let { jsonify_WarmupExecutionStatus(it, this, registry) }
        }
        /* warmupExecId */
        put("warmupExecId", ser.warmupExecId)
    }
}

private suspend fun parse_KMetaMod(jsonDe: JsonElement, context: CallContext): KMetaMod {
    jsonDe.asObject().run {
        val principal_ = parse_CPrincipal(get("principal")!!, context)
        // The timestamp is carried as a long number. jsonify_KMetaMod writes it with getMillis,
        // and aDateTime turns it back into a date-time here.
        val timestamp_ = get("timestamp")!!.asValue().longValue.aDateTime()
        val method_ = get("method")!!.asValue().stringValue
        return KMetaMod(principal_, timestamp_, method_)
    }
}

public suspend fun parse_RdWarmupEvent(jsonDe: JsonElement, context: CallContext): RdWarmupEvent {
    jsonDe.asObject().run {
        val meta_ = parse_KMetaMod(get("meta")!!, context)
        // The warmup execution is parsed as a reference by its own helper rather than as an inline
        // object.
        val warmupExecution_ = parse_Ref_Rd_WarmupExec(get("warmupExecution")!!, context)
        return RdWarmupEvent(meta_, warmupExecution_)
    }
}

private fun jsonify_CPrincipalDetails(
    ser: CPrincipalDetails,
    builder: JsonBuilderContext,
    registry: circlet.platform.api.serialization.ExtendableSerializationRegistry
) {
    builder.run {
        // "className" records the runtime subclass's simple name so that a reader can tell which
        // details type follows. The !! throws for a class with no simple name, such as an
        // anonymous object.
        put("className", ser::class.simpleName!!)
        // The registry writes the subclass's own fields into the same builder, next to
        // "className".
        registry.serialize<CPrincipalDetails>(ser, ser::class, builder)
    }
}

private fun jsonify_CPrincipal(
    ser: CPrincipal,
    builder: JsonBuilderContext,
    registry: circlet.platform.api.serialization.ExtendableSerializationRegistry
) {
    builder.run {
        /* details */
        val getterValue_0 = ser.details
        // When details is null, no "details" key is written at all.
        if (getterValue_0 != null) {
            putContext("details").run {
                value {
                    jsonify_CPrincipalDetails(getterValue_0, this, registry)
                }
            }
        }
        /* name */
        put("name", ser.name)
    }
}

internal fun jsonify_KMetaMod(
    ser: KMetaMod,
    builder: JsonBuilderContext,
    registry: circlet.platform.api.serialization.ExtendableSerializationRegistry
) {
    builder.run {
        /* method */
        put("method", ser.method)
        /* principal */
        val getterValue_0 = ser.principal
        putContext("principal").run {
            value {
                getterValue_0?.let { jsonify_CPrincipal(it, this, registry) }
            }
        }
        /* timestamp */
        put("timestamp", ser.timestamp.getMillis())
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_KMetaMod_ext") internal fun KMetaMod.jsonify_KMetaMod(builder: JsonBuilderContext, registry: circlet.platform.api.serialization.ExtendableSerializationRegistry) = jsonify_KMetaMod(this, builder, registry)
