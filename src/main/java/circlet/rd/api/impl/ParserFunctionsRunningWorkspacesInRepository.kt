/*
 * Converts running-workspace records, workspace previews and repository statuses between JSON and
 * Kotlin objects. Parsers read fields from a JSON object, where `!!` throws on a missing required
 * key, and pass the same CallContext to the parsers of nested refs and VCS data. Writers emit into
 * a JsonBuilderContext. The plain wrappers at the end forward to the extension parsers.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.RdRepositoryStatus
import circlet.rd.api.RdWorkspacePreview
import circlet.rd.api.RdWorkspaceVcsData
import circlet.rd.api.Rd_Workspace
import circlet.rd.api.RunningWorkspacesInRepositoryInitialRecord
import circlet.rd.api.RunningWorkspacesInRepositoryUpdate
import libraries.klogging.KLogger
import libraries.klogging.logger
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

/**
 * Given to mapCatchWarning when list elements are parsed.
 */
private val log: KLogger = logger("ParserFunctions")

/**
 * Writes a batch as an object: a "data" array holding each ref's selector(), then "next", then
 * "totalCount". The registry is not used here.
 */
fun Batch<Ref<Rd_Workspace>>.jsonify_Batch_Ref_Rd_Workspace(__builder: JsonBuilderContext, @Suppress(
    "UNUSED_PARAMETER") __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        "data".putArray {
            for (sub in this@jsonify_Batch_Ref_Rd_Workspace.data) {
                push(sub.selector())
            }
        }
        put("next", this@jsonify_Batch_Ref_Rd_Workspace.next)
        // A null totalCount leaves the key out entirely rather than writing null.
        this@jsonify_Batch_Ref_Rd_Workspace.totalCount?.let { totalCount ->
            put("totalCount", totalCount)
        }
    }
}

suspend fun JsonElement.parse_RunningWorkspacesInRepositoryUpdate(context: CallContext): RunningWorkspacesInRepositoryUpdate {
    // Missing "branch" throws NullPointerException from `!!`.
    val __branch = stringValue(asObject()["branch"]!!.asValue())
    // An absent "workspaceRef" key gives a null ref without calling the parser.
    val __workspaceRef = asObject()["workspaceRef"]?.let { sub ->
        sub.parse_RefNullable_Rd_Workspace(context)
    }
    return RunningWorkspacesInRepositoryUpdate(__branch, __workspaceRef)
}

suspend fun JsonElement.parse_RunningWorkspacesInRepositoryInitialRecord(context: CallContext): RunningWorkspacesInRepositoryInitialRecord {
    val __branch = stringValue(asObject()["branch"]!!.asValue())
    // Unlike the update, the initial record requires "workspaceRef" and uses the non-nullable ref
    // parser.
    val __workspaceRef = asObject()["workspaceRef"]!!.parse_Ref_Rd_Workspace(context)
    return RunningWorkspacesInRepositoryInitialRecord(__branch, __workspaceRef)
}

suspend fun JsonElement.parse_List_RunningWorkspacesInRepositoryInitialRecord(context: CallContext): List<RunningWorkspacesInRepositoryInitialRecord> {
    // Each array element is parsed as an initial record, and mapCatchWarning receives the file
    // logger.
    return asArray().mapCatchWarning(log) { sub -> sub.parse_RunningWorkspacesInRepositoryInitialRecord(context) }
}

suspend fun JsonElement.parse_RdWorkspacePreview(context: CallContext): RdWorkspacePreview {
    val __id = stringValue(asObject()["id"]!!.asValue())
    val __number = intValue(asObject()["number"]!!.asValue())
    val __name = stringValue(asObject()["name"]!!.asValue())
    val __project = asObject()["project"]!!.parse_Ref_PR_Project(context)
    // An absent "vcsData" key leaves the preview's VCS data null.
    val __vcsData = asObject()["vcsData"]?.let { sub ->
        sub.parse_RdWorkspaceVcsData(context)
    }
    return RdWorkspacePreview(__id, __number, __name, __project, __vcsData)
}

internal fun RdRepositoryStatus.jsonify_RdRepositoryStatus(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime simple name goes under "className" before the registry writes the fields into
    // the same builder. `!!` throws for classes without a simple name, such as anonymous objects.
    __builder.put("className", this@jsonify_RdRepositoryStatus::class.simpleName!!)
    __registry.serialize(this@jsonify_RdRepositoryStatus, this@jsonify_RdRepositoryStatus::class, __builder)
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_RunningWorkspacesInRepositoryInitialRecord_plain") internal suspend fun parse_RunningWorkspacesInRepositoryInitialRecord(__value: JsonElement, context: CallContext) = __value.parse_RunningWorkspacesInRepositoryInitialRecord(context)
/**
 * JvmName keeps each plain form apart on the JVM from the extension function of the same Kotlin
 * name.
 */
@JvmName("parse_RunningWorkspacesInRepositoryUpdate_plain") internal suspend fun parse_RunningWorkspacesInRepositoryUpdate(__value: JsonElement, context: CallContext) = __value.parse_RunningWorkspacesInRepositoryUpdate(context)
