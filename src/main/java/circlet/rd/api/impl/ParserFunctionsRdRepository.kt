/*
 * Turns JSON trees into IDE types, workspace states, projects, project references and
 * repositories. Each parser reads fields from the object by key: `!!` makes a missing required
 * field throw, and `?.` leaves an optional field null. Nested values go to other parse_ functions
 * or to the call context's registry. Repositories are chosen by their "className" field, and the
 * list parser runs that choice on each array element through mapCatchWarning. The plain
 * two-argument forms at the end forward to the extension forms.
 */
package circlet.rd.api.impl

import circlet.client.api.PR_Project
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.IdeType
import circlet.rd.api.RdRepository
import circlet.rd.api.RdRepositoryStatus
import circlet.rd.api.RdWorkspaceState
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/**
 * Logger handed to mapCatchWarning when a repository list is parsed.
 */
private val log: KLogger = KLoggers.logger("circlet.rd.api.impl.ParserFunctions")

@Suppress("FunctionName", "unused")
internal suspend fun JsonElement.parse_IdeType(context: CallContext): IdeType {
    // Every field here is required, so an absent key throws NullPointerException before the
    // IdeType is built.
    val id = asObject()["id"]!!.asValue().stringValue()
    val toolboxId = asObject()["toolboxId"]!!.asValue().stringValue()
    val names = asObject()["names"]!!.parse_IdeNames(context)
    val description = asObject()["description"]!!.asValue().stringValue()
    val defaultWarmupProfile = asObject()["defaultWarmupProfile"]!!.asValue().stringValue()
    return IdeType(id, toolboxId, names, description, defaultWarmupProfile)
}

@Suppress("FunctionName", "unused")
internal fun JsonElement.parse_RdWorkspaceState(context: CallContext): RdWorkspaceState {
    // The JSON value must be a string, and it is matched to a state by name through valueOf.
    return asValue().stringValue().run { RdWorkspaceState.valueOf(this) }
}

@Suppress("FunctionName", "unused")
internal suspend fun JsonElement.parse_PR_Project(context: CallContext): PR_Project {
    val id = asObject()["id"]!!.asValue().stringValue()
    val key = asObject()["key"]!!.parse_ProjectKey(context)
    val name = asObject()["name"]!!.asValue().stringValue()
    // The JSON key "private" fills isPrivate.
    val isPrivate = asObject()["private"]!!.asValue().boolValue()
    // Description, icon and the two timestamps may be absent, and each absent one becomes null.
    val description = asObject()["description"]?.asValue()?.stringValue()
    val iconUrl = asObject()["icon"]?.asValue()?.stringValue()
    // Timestamps arrive as long numbers and are wrapped by aDateTime.
    val latestActivity = asObject()["latestRepositoryActivity"]?.let { aDateTime(it.asValue().longValue()) }
    val createdAt = asObject()["createdAt"]?.let { aDateTime(it.asValue().longValue()) }
    val isArchived = asObject()["archived"]!!.asValue().boolValue()
    val arenaId = asObject()["arenaId"]!!.asValue().stringValue()
    return PR_Project(id, key, name, isPrivate, description, iconUrl, latestActivity, createdAt, isArchived, arenaId)
}

@Suppress("FunctionName", "unused")
internal suspend fun JsonElement.parse_Ref_PR_Project(context: CallContext): Ref<PR_Project> {
    // The registry builds the reference from this element, given the closure object.
    return context.registry.deserializeRef(this, context, ParserFunctionsParseRefPRProjectClosure2)
}

@Suppress("FunctionName", "unused")
private suspend fun JsonElement.parse_RdRepositoryStatusNullable(context: CallContext): RdRepositoryStatus? {
    // The result is nullable, so a present "status" key can still give a null status.
    return context.registry.tryDeserialize<RdRepositoryStatus>(asObject(), context)
}

@Suppress("FunctionName", "unused")
suspend fun JsonElement.parse_RdRepository(context: CallContext): RdRepository {
    // A missing "className" fails with IllegalStateException "Class name is not found" before any
    // field is read.
    val className = asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")
    return when (className) {
        "DeletedRepository" -> {
            // Only a deleted repository may lack a name, so "name" is optional here but required
            // in the other two cases.
            val name = asObject()["name"]?.asValue()?.stringValue()
            val status = asObject()["status"]?.parse_RdRepositoryStatusNullable(context)
            RdRepository.DeletedRepository(name, status)
        }
        "SpaceRepository" -> {
            val name = asObject()["name"]!!.asValue().stringValue()
            val status = asObject()["status"]?.parse_RdRepositoryStatusNullable(context)
            RdRepository.SpaceRepository(name, status)
        }
        "ExternalRepository" -> {
            val name = asObject()["name"]!!.asValue().stringValue()
            // Only an external repository carries an access URL, and that URL is optional.
            val accessUrl = asObject()["accessUrl"]?.asValue()?.stringValue()
            val status = asObject()["status"]?.parse_RdRepositoryStatusNullable(context)
            RdRepository.ExternalRepository(name, accessUrl, status)
        }
        else -> {
            // Any other class name, including a differently cased one, throws
            // IllegalStateException.
            error("Class name is not recognized")
        }
    }
}

@Suppress("FunctionName", "unused")
internal suspend fun JsonElement.parse_List_RdRepository(context: CallContext): List<RdRepository> {
    // Each array element goes through parse_RdRepository, wrapped by mapCatchWarning with this
    // file's logger.
    return asArray().mapCatchWarning(log) {
        it.parse_RdRepository(context)
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_IdeType_plain") internal suspend fun parse_IdeType(__value: JsonElement, context: CallContext) = __value.parse_IdeType(context)
@JvmName("parse_RdRepository_plain") internal suspend fun parse_RdRepository(__value: JsonElement, context: CallContext) = __value.parse_RdRepository(context)
@JvmName("parse_Ref_PR_Project_plain") internal suspend fun parse_Ref_PR_Project(__value: JsonElement, context: CallContext) = __value.parse_Ref_PR_Project(context)
