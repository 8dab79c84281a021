/*
 * Converts workspace references, paged batches, batch requests, project identifiers, workspace
 * states and owner filters between JSON and their API types, with a parse_ and jsonify_ function
 * for each type. A batch of refs is parsed from the top down: parse_Batch_Ref_Rd_Workspace reads
 * the object fields, then passes "data" to the list parser, which resolves each element through
 * the call context's registry. Enums are written as their constant names and read back by name.
 * ProjectIdentifier uses a "className" field to pick its subtype.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.rd.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.platform.api.serialization.mapNotNullCatchWarning
import circlet.rd.api.RdWorkspaceOwnerFilter
import circlet.rd.api.RdWorkspaceState
import circlet.rd.api.Rd_Workspace
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/**
 * The list and collection parsers hand this logger to mapNotNullCatchWarning and mapCatchWarning.
 */
private val log = KLoggers.logger()

suspend fun JsonElement.parse_ProjectIdentifier(context: CallContext): ProjectIdentifier {
    // A missing "className" field yields null, which the null branch turns into an error.
    val className = asObject()["className"]?.asValue()?.stringValue()
    return when (className) {
        "Key" -> {
            // Here and for "id", the "!!" throws a NullPointerException when the field is absent,
            // rather than raising the error message used for the class name.
            val key = asObject()["key"]!!.asValue().stringValue()
            ProjectIdentifier.Key(key)
        }
        "Id" -> {
            val id = asObject()["id"]!!.asValue().stringValue()
            ProjectIdentifier.Id(id)
        }
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

fun ProjectIdentifier.jsonify_ProjectIdentifier(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime simple name is "Key" or "Id", the exact strings parse_ProjectIdentifier matches,
    // so renaming a subclass breaks reading back what was written.
    __builder.put("className", this::class.simpleName!!)

    when (this) {
        is ProjectIdentifier.Key -> {
            val key = this.key
            __builder.put("key", key)
        }
        is ProjectIdentifier.Id -> {
            val id = this.id
            __builder.put("id", id)
        }
    }
}

// Unresolvable refs are dropped from the list instead of failing the whole batch
internal suspend fun JsonElement.parse_List_Ref_Rd_Workspace(context: CallContext): List<Ref<Rd_Workspace>> {
    // Each element goes through the nullable ref parser; mapNotNullCatchWarning leaves null
    // results out of the returned list.
    return asArray().mapNotNullCatchWarning(log) { it.parse_RefNullable_Rd_Workspace(context) }
}

suspend fun JsonElement.parse_Batch_Ref_Rd_Workspace(context: CallContext): Batch<Ref<Rd_Workspace>> {
    // "next" and "data" are required, but "totalCount" may be absent, so {"next":"20","data":[]}
    // parses to Batch("20", null, empty list).
    val next_raw = asObject()["next"]!!
    val next = next_raw.asValue().stringValue()
    val totalCount_raw = asObject()["totalCount"]
    val totalCount = totalCount_raw?.asValue()?.intValue()
    val data_raw = asObject()["data"]!!
    val data = data_raw.parse_List_Ref_Rd_Workspace(context)
    return Batch(next, totalCount, data)
}
suspend fun JsonElement.parse_BatchInfo(context: CallContext): BatchInfo {
    // "offset" is optional and "batchSize" is required, which mirrors jsonify_BatchInfo:
    // BatchInfo(null, 10) is written as {"batchSize":10} and parses back to the same value.
    val offset_raw = asObject()["offset"]
    val offset = offset_raw?.asValue()?.stringValue()
    val batchSize_raw = asObject()["batchSize"]!!
    val batchSize = batchSize_raw.asValue().intValue()
    return BatchInfo(offset, batchSize)
}
fun BatchInfo.jsonify_BatchInfo(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("batchSize", this.batchSize)

    val offset = this.offset
    if (offset != null) {
        __builder.put("offset", offset)
    }
}

suspend fun JsonElement.parse_Collection_RdWorkspaceState(context: CallContext): Collection<RdWorkspaceState> {
    // Unlike the ref list, this applies mapCatchWarning with no null filtering, and the result is
    // returned as a Collection.
    return (asArray().mapCatchWarning(log) { it.parse_RdWorkspaceState(context) })
}
fun Collection<RdWorkspaceState>.jsonify_Collection_RdWorkspaceState(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Writes a JSON array with one element per state, each filled by jsonify_RdWorkspaceState.
    __builder.array {
        this@jsonify_Collection_RdWorkspaceState.forEach {
            pushValue {
                it.jsonify_RdWorkspaceState(this, __registry)
            }
        }
    }
}
fun RdWorkspaceState.jsonify_RdWorkspaceState(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(this.name)
}

fun JsonElement.parse_Int(context: CallContext): Int {
    val value_raw = asValue()
    val value = value_raw.intValue()
    return value
}
fun Int.jsonify_Int(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(this)
}

fun JsonElement.parse_RdWorkspaceOwnerFilter(context: CallContext): RdWorkspaceOwnerFilter {
    val value_raw = asValue()
    // valueOf is case-sensitive and throws IllegalArgumentException for a name with no matching
    // constant, so only names written by the jsonify function below are accepted.
    val value = RdWorkspaceOwnerFilter.valueOf(value_raw.stringValue())
    return value
}
fun RdWorkspaceOwnerFilter.jsonify_RdWorkspaceOwnerFilter(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(this.name)
}

suspend fun JsonElement.parse_Ref_Rd_Workspace(context: CallContext): Ref<Rd_Workspace> {
    // The strict ref parser returns a non-null Ref, while parse_RefNullable_Rd_Workspace uses
    // tryDeserializeRef and may return null.
    val value = context.registry.deserializeRef(this, context, ParserFunctionsParseRefRdWorkspaceClosure2)
    return value
}
fun Ref<Rd_Workspace>.jsonify_Ref_Rd_Workspace(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // A ref is written as the single string from selector().
    __builder.value(this.selector())
}

suspend fun JsonElement.parse_RefNullable_Rd_Workspace(context: CallContext): Ref<Rd_Workspace>? {
    val value = context.registry.tryDeserializeRef(this, context, ParserFunctionsParseRefNullableRdWorkspaceClosure2)
    return value
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_BatchInfo_plain") internal fun jsonify_BatchInfo(__value: BatchInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_BatchInfo(__builder, __registry)
/**
 * An extension function compiles to a static method that takes the receiver as its first
 * parameter, so without these JvmName values each plain form would have the same JVM signature as
 * its extension.
 */
@JvmName("jsonify_ProjectIdentifier_plain") internal fun jsonify_ProjectIdentifier(__value: ProjectIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_ProjectIdentifier(__builder, __registry)
@JvmName("jsonify_RdWorkspaceState_plain") internal fun jsonify_RdWorkspaceState(__value: RdWorkspaceState, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdWorkspaceState(__builder, __registry)
