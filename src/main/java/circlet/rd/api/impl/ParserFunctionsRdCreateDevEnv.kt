/*
 * Converts several Rd request and value types to and from the runtime JSON tree. Sealed
 * hierarchies are written with a "className" field holding the Kotlin simple class name, and the
 * parsers switch on that same string to choose the subclass, so both sides must use the same
 * names. Optional fields are mostly left out when null and read back with safe calls. Required
 * fields are read with !! and throw if they are absent. Nested types are passed on to other
 * jsonify_ or parse_ functions, along with the same builder, registry or CallContext.
 */
package circlet.rd.api.impl

import circlet.client.api.compute.CpuAmount
import circlet.client.api.compute.MemoryAmount
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.RdHotPoolState
import circlet.rd.api.spaceport.RdCreateDevEnv
import circlet.rd.api.spaceport.RdInstanceTypeIdentifier
import circlet.rd.api.spaceport.RdTestRepoConnection
import circlet.rd.api.spaceport.RdUpdateRepoConnection
import circlet.rd.api.warmup.Rd_WarmupExec
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

fun jsonify_RdTestRepoConnection(value: RdTestRepoConnection, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    // simpleName is null for anonymous classes, so the !! throws there; for a named subclass it
    // gives a value such as "RepoConnectionId".
    val className = value::class.simpleName!!
    builder.put("className", className)
    when(value) {
        is RdTestRepoConnection.RepoConnectionId -> {
            builder.put("id", value.id)
            // url is optional, so the key is written only when it is non-null.
            value.url?.let {
                builder.put("url", it)
            }
        }
        is RdTestRepoConnection.RepoConnectionInfo -> {
            value.auth?.let {
                // auth is written as a nested value inside its own "auth" node, and only when it
                // is present.
                builder.putContext("auth").value {
                    jsonify_RemoteRepositoryAuth(it, this, registry)
                }
            }
            builder.put("url", value.url)
        }
    }
}

fun jsonify_RdUpdateRepoConnection(value: RdUpdateRepoConnection, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    // The object node is written even when there is no connection info.
    builder.putContext("connectionInfo").value {
        value.connectionInfo?.let {
            jsonify_RdRepoConnectionInfo(it, this, registry)
        }
    }
    builder.put("id", value.id)
    builder.put("keepAuth", value.keepAuth)
}

/**
 * A missing id or keepAuth throws from the !!. The "connectionInfo" key must also exist, and its
 * whole node is handed to parse_RdRepoConnectionInfo.
 */
suspend fun parse_RdUpdateRepoConnection(json: JsonElement, context: CallContext): RdUpdateRepoConnection {
    return RdUpdateRepoConnection(
        id = json.asObject()["id"]!!.asValue().stringValue(),
        keepAuth = json.asObject()["keepAuth"]!!.asValue().boolValue(),
        connectionInfo = parse_RdRepoConnectionInfo(json.asObject()["connectionInfo"]!!, context)
    )
}

fun jsonify_List_Ref_Rd_WarmupExec(value: List<Ref<Rd_WarmupExec>>, builder: JsonValueBuilderContext, registry: ExtendableSerializationRegistry) {
    builder.array {
        value.forEach {
            // Each Ref is written only as the value that selector() returns, in list order.
            push(it.selector())
        }
    }
}

suspend fun parse_RdCreateDevEnv(json: JsonElement, context: CallContext): RdCreateDevEnv {
    // A missing key gives null, which the when below reports apart from an unknown name.
    val className = json.asObject()["className"]?.asValue()?.stringValue()
    // DevConfBased is the only subclass accepted. Its devConfId is required, and name, branch and
    // warmupSnapshotId may be absent.
    return when(className) {
        "DevConfBased" -> RdCreateDevEnv.DevConfBased(
            devConfId = json.asObject()["devConfId"]!!.asValue().stringValue(),
            name = json.asObject()["name"]?.asValue()?.stringValue(),
            branch = json.asObject()["branch"]?.asValue()?.stringValue(),
            warmupSnapshotId = json.asObject()["warmupSnapshotId"]?.asValue()?.stringValue()
        )
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

fun jsonify_RdCreateDevEnv(value: RdCreateDevEnv, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    val className = value::class.simpleName!!
    builder.put("className", className)
    when(value) {
        is RdCreateDevEnv.DevConfBased -> {
            value.branch?.let {
                builder.put("branch", it)
            }
            builder.put("devConfId", value.devConfId)
            value.name?.let {
                builder.put("name", it)
            }
            value.warmupSnapshotId?.let {
                builder.put("warmupSnapshotId", it)
            }
        }
    }
}

fun parse_RdHotPoolState(json: JsonElement, context: CallContext): RdHotPoolState {
    // valueOf needs an exact, case-sensitive match with a constant name and throws
    // IllegalArgumentException otherwise.
    return RdHotPoolState.valueOf(json.asValue().stringValue())
}

fun jsonify_CpuAmount(value: CpuAmount, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    // millis is the only field written, and parse_CpuAmount reads it back with intValue.
    builder.put("millis", value.millis)
}

fun jsonify_MemoryAmount(value: MemoryAmount, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    // The amount is written under the single key "bytes".
    builder.put("bytes", value.bytes)
}

suspend fun parse_CpuAmount(json: JsonElement, context: CallContext): CpuAmount {
    // If "millis" is missing, the !! throws.
    return CpuAmount(
        millis = json.asObject()["millis"]!!.asValue().intValue()
    )
}

suspend fun parse_RdInstanceTypeIdentifier(json: JsonElement, context: CallContext): RdInstanceTypeIdentifier {
    val className = json.asObject()["className"]?.asValue()?.stringValue()
    // Both subclasses carry only an id, so the className alone tells them apart. For example,
    // {"className":"Id","id":"x"} yields Id("x").
    return when(className) {
        "Id" -> RdInstanceTypeIdentifier.Id(
            id = json.asObject()["id"]!!.asValue().stringValue()
        )
        "InstanceTypeId" -> RdInstanceTypeIdentifier.InstanceTypeId(
            id = json.asObject()["id"]!!.asValue().stringValue()
        )
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_CpuAmount_ext") internal fun CpuAmount.jsonify_CpuAmount(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) = jsonify_CpuAmount(this, builder, registry)
@JvmName("jsonify_MemoryAmount_ext") internal fun MemoryAmount.jsonify_MemoryAmount(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) = jsonify_MemoryAmount(this, builder, registry)
@JvmName("parse_CpuAmount_ext") internal suspend fun JsonElement.parse_CpuAmount(context: CallContext) = parse_CpuAmount(this, context)
