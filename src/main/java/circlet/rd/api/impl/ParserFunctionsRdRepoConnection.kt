/*
 * Turns JSON elements into remote-development API values: health records, repository connections,
 * warmup VCS data and triggers, dev container images and enum values. Each parser reads fields
 * from the element's object form, passing the same call context down to nested parsers.
 * Reference-typed values go through the context's registry. Sealed types pick their subclass from
 * a "className" string. Flat wrapper functions at the end expose some parsers as plain
 * two-argument calls that forward to the extension form.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.RdHealth
import circlet.rd.api.spaceport.EnvVarType
import circlet.rd.api.spaceport.RdDevContainerImage
import circlet.rd.api.spaceport.RdRepoConnection
import circlet.rd.api.spaceport.RepoConnectionWithBranch
import circlet.rd.api.warmup.RdWarmupVcsData
import circlet.rd.api.warmup.WarmupExecutionStatus
import circlet.rd.api.warmup.WarmupExecutionTrigger
import libraries.klogging.KLogger
import libraries.klogging.KLogging
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

/**
 * Shared by the list parser below, which hands it to mapCatchWarning.
 */
private val log: KLogger = KLogging.logger("RdApiSerialization")


/**
 * Fields read with !! are required, so a missing id, healthState, updated or projectId throws a
 * NullPointerException. The optional code becomes null when absent.
 */
suspend fun JsonElement.parse_RdHealth(context: CallContext): RdHealth {
    return RdHealth(
        id = this.asObject().get("id")!!.asValue().stringValue(),
        healthState = this.asObject().get("healthState")!!.parse_RdHealthState(context),
        updated = this.asObject().get("updated")!!.parse_KDateTime(context),
        code = this.asObject().get("code")?.asValue()?.intValue(),
        projectId = this.asObject().get("projectId")!!.asValue().stringValue(),
    )
}

/**
 * The element, context and a fixed closure object go to the registry's deserializeRef, so how the
 * reference is built depends on that registry.
 */
internal suspend fun JsonElement.parse_Ref_RdHealth(context: CallContext): Ref<RdHealth> = context.registry.deserializeRef(this, context, ParserFunctionsParseRefRdHealthClosure2)

suspend fun JsonElement.parse_RdWarmupVcsData(context: CallContext): RdWarmupVcsData {
    return RdWarmupVcsData(
        repositories = this.asObject().get("repositories")!!.parse_List_RdRepository(context),
    )
}

/**
 * valueOf matches the string against the constant names exactly, so an unknown or differently
 * cased name throws IllegalArgumentException.
 */
internal fun JsonElement.parse_WarmupExecutionStatus(context: CallContext): WarmupExecutionStatus = WarmupExecutionStatus.valueOf(this.asValue().stringValue())
/**
 * The subclass is chosen by the "className" field. For example, {"className":"Manual"} with no
 * "user" gives Manual with a null user. A Scheduled trigger without "cronExpressions" throws.
 */
internal suspend fun JsonElement.parse_WarmupExecutionTrigger(context: CallContext): WarmupExecutionTrigger {
    // A missing or non-string-valued className fails here with IllegalStateException, before any
    // subclass fields are read.
    val className = this.asObject().get("className")?.asValue()?.stringValue() ?: error("Class name is not found")
    return when (className) {
        "Legacy" -> WarmupExecutionTrigger.Legacy()
        "Manual" -> WarmupExecutionTrigger.Manual(
            user = this.asObject().get("user")?.parse_RefNullable_TD_MemberProfile(context),
        )
        "VCS" -> WarmupExecutionTrigger.VCS()
        "Scheduled" -> WarmupExecutionTrigger.Scheduled(
            cronExpressions = this.asObject().get("cronExpressions")!!.parse_List_String(context),
        )
        else -> error("Class name is not recognized")
    }
}


/**
 * Reads the credentials kind by its exact constant name. An unmatched string throws
 * IllegalArgumentException.
 */
private fun JsonElement.parse_FetchCredentials(context: CallContext): circlet.client.api.code.FetchCredentials = circlet.client.api.code.FetchCredentials.valueOf(this.asValue().stringValue())
/**
 * Only accessUrl and temporaryId may be absent and come back null. Every other field is required
 * and throws if missing.
 */
suspend fun JsonElement.parse_RdRepoConnection(context: CallContext): RdRepoConnection = RdRepoConnection(
        id = this.asObject().get("id")!!.asValue().stringValue(),
        projectId = this.asObject().get("projectId")!!.asValue().stringValue(),
        name = this.asObject().get("name")!!.asValue().stringValue(),
        sshUrl = this.asObject().get("sshUrl")!!.asValue().stringValue(),
        accessUrl = this.asObject().get("accessUrl")?.asValue()?.stringValue(),
        currentCredentials = this.asObject().get("currentCredentials")!!.parse_FetchCredentials(context),
        archived = this.asObject().get("archived")!!.asValue().boolValue(),
        temporaryId = this.asObject().get("temporaryId")?.asValue()?.stringValue(),
        arenaId = this.asObject().get("arenaId")!!.asValue().stringValue(),
)
suspend fun JsonElement.parse_Ref_RdRepoConnection(context: CallContext): Ref<RdRepoConnection> = context.registry.deserializeRef(this, context, ParserFunctionsParseRefRdRepoConnectionClosure2)

/**
 * The connection is parsed as a reference through the registry, not inline. The default branch is
 * optional.
 */
private suspend fun JsonElement.parse_RepoConnectionWithBranch(context: CallContext): RepoConnectionWithBranch {
    return RepoConnectionWithBranch(
        connection = this.asObject().get("connection")!!.parse_Ref_RdRepoConnection(context),
        defaultBranch = this.asObject().get("defaultBranch")?.asValue()?.stringValue(),
    )
}

internal suspend fun JsonElement.parse_List_RepoConnectionWithBranch(context: CallContext): List<RepoConnectionWithBranch> {
    // Each array element is parsed on its own. How a failing element is handled is left to
    // mapCatchWarning, which receives the shared logger.
    return this.asArray().mapCatchWarning(log) { it.parse_RepoConnectionWithBranch(context) }
}

suspend fun JsonElement.parse_RdDevContainerImage(context: CallContext): RdDevContainerImage {
    // Unlike the warmup trigger parser, this keeps a missing className as null, so the when below
    // can report it as its own case.
    val className = this.asObject().get("className")?.asValue()?.stringValue()
    return when (className) {
        "Default" -> RdDevContainerImage.Default
        "FromRegistry" -> RdDevContainerImage.FromRegistry(
            image = this.asObject().get("image")!!.asValue().stringValue(),
        )
        // A missing className gets a different error message from an unknown one.
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

internal fun JsonElement.parse_EnvVarType(context: CallContext): EnvVarType = EnvVarType.valueOf(this.asValue().stringValue())

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_EnvVarType_plain") internal fun parse_EnvVarType(__value: JsonElement, context: CallContext) = __value.parse_EnvVarType(context)
/**
 * The suspend wrappers can only be called from a coroutine, because the parsers they forward to
 * suspend. The JvmName values keep each wrapper's JVM name distinct from its extension
 * counterpart.
 */
@JvmName("parse_List_RepoConnectionWithBranch_plain") internal suspend fun parse_List_RepoConnectionWithBranch(__value: JsonElement, context: CallContext) = __value.parse_List_RepoConnectionWithBranch(context)
@JvmName("parse_RdDevContainerImage_plain") internal suspend fun parse_RdDevContainerImage(__value: JsonElement, context: CallContext) = __value.parse_RdDevContainerImage(context)
@JvmName("parse_RdHealth_plain") internal suspend fun parse_RdHealth(__value: JsonElement, context: CallContext) = __value.parse_RdHealth(context)
@JvmName("parse_RdRepoConnection_plain") internal suspend fun parse_RdRepoConnection(__value: JsonElement, context: CallContext) = __value.parse_RdRepoConnection(context)
@JvmName("parse_RdWarmupVcsData_plain") internal suspend fun parse_RdWarmupVcsData(__value: JsonElement, context: CallContext) = __value.parse_RdWarmupVcsData(context)
/**
 * Not suspend, because the enum lookup it forwards to does no suspending work.
 */
@JvmName("parse_WarmupExecutionStatus_plain") internal fun parse_WarmupExecutionStatus(__value: JsonElement, context: CallContext) = __value.parse_WarmupExecutionStatus(context)
