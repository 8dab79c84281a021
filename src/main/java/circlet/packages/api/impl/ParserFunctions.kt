/*
 * Builds package repository models from JSON: ProjectPackageRepository, PackageRepositoryRef and
 * CPrincipal are each read field by field from the element's object form. Nested values go through
 * the other parsers here, and refs and principal details are handed to the call context's
 * registry. Required fields are read with !!, so a missing key throws a NullPointerException.
 * Optional fields become null when their key is absent.
 */
package circlet.packages.api.impl

import circlet.client.api.CPrincipal
import circlet.client.api.CPrincipalDetails
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.ProjectPackageRepository
import circlet.packages.api.PackageRepositoryRef
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.mapNotNullCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

// JSON parsing helpers for project package repositories, package repository refs and principals.
private val log: KLogger = KLoggers.logger("ParserFunctions")

/**
 * Only description and permissions may be missing here; an absent permissions key yields null,
 * which is distinct from an empty list.
 */
internal suspend fun JsonElement.parse_ProjectPackageRepository(context: CallContext): ProjectPackageRepository {
    val id = asObject().get("id")!!.asValue().stringValue()
    val project = asObject().get("project")!!.parse_Ref_PR_Project(context)
    val name = asObject().get("name")!!.asValue().stringValue()
    val description = asObject().get("description")?.asValue()?.stringValue()
    val repository = asObject().get("repository")!!.parse_Ref_PackageRepository(context)
    val permissions = asObject().get("permissions")?.let { it.parse_ListNullable_String(context) }
    val archived = asObject().get("archived")!!.asValue().boolValue()
    val arenaId = asObject().get("arenaId")!!.asValue().stringValue()
    return ProjectPackageRepository(id, project, name, description, repository, permissions, archived, arenaId)
}

suspend fun JsonElement.parse_RefNullable_ProjectPackageRepository(context: CallContext): Ref<ProjectPackageRepository>? {
    // The registry resolves the ref using a fixed closure, and its nullable result is returned as
    // is.
    return context.registry.tryDeserializeRef(this, context, ParserFunctionsParseRefNullableProjectPackageRepositoryClosure2)
}

suspend fun JsonElement.parse_List_Ref_ProjectPackageRepository(context: CallContext): List<Ref<ProjectPackageRepository>> {
    // Each entry is parsed as a nullable ref, and the list is built through mapNotNullCatchWarning
    // with this file's logger rather than mapping entries directly.
    return asArray().mapNotNullCatchWarning(log) { it.parse_RefNullable_ProjectPackageRepository(context) }
}

private suspend fun JsonElement.parse_CPrincipalDetailsNullable(context: CallContext): CPrincipalDetails? {
    // The whole object goes to the registry, which chooses the concrete details type; the result
    // may be null.
    return context.registry.tryDeserialize(asObject(), context)
}

internal suspend fun JsonElement.parse_CPrincipal(context: CallContext): CPrincipal {
    val name = asObject().get("name")!!.asValue().stringValue()
    // A missing details key gives null without consulting the registry.
    val details = asObject().get("details")?.let { it.parse_CPrincipalDetailsNullable(context) }
    return CPrincipal(name, details)
}

suspend fun JsonElement.parse_PackageRepositoryRef(context: CallContext): PackageRepositoryRef {
    val id = asObject().get("id")!!.asValue().stringValue()
    val type: PackageType = asObject().get("type")!!.parse_PackageType(context)
    // projectRefs is required, but it may end up shorter than the JSON array, since nullable refs
    // feed a mapNotNull-style call.
    val projectRefs: List<Ref<ProjectPackageRepository>> = asObject().get("projectRefs")!!.parse_List_Ref_ProjectPackageRepository(context)
    val createdAt = asObject().get("createdAt")!!.asValue().longValue()
    // createdBy is optional, while createdAt and diskSize are required longs.
    val createdBy = asObject().get("createdBy")?.let { it.parse_CPrincipal(context) }
    val diskSize = asObject().get("diskSize")!!.asValue().longValue()
    return PackageRepositoryRef(id, type, projectRefs, createdAt, createdBy, diskSize)
}
