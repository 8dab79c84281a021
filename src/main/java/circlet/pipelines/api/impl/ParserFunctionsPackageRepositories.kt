/*
 * Converts JSON elements into pipeline and package repository API objects, and writes batches of
 * strings and artifact usage types back to JSON. Each parser reads fields by key from the
 * element's object view: a required key is read with a non-null assertion, so a missing one
 * throws, while an optional key yields null. Nested types are handed to context.registry, and
 * references go through deserializeRef or tryDeserializeRef with a local parser as the callback.
 * The parsers are suspend functions because those registry calls are.
 */
package circlet.pipelines.api.impl

import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.packages.PackageRepository
import circlet.client.api.packages.PackageRepositoryMode
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.ProjectPackageRepository
import circlet.pipelines.api.ArtifactUsageType
import circlet.pipelines.api.WorkerChangedEvent
import circlet.pipelines.api.WorkerDTO
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Writes the page items as a "data" array in order, then "next"; "totalCount" is written only when
 * it is non-null, so a null total leaves the key out rather than writing a JSON null.
 */
public fun Batch<String>.jsonify_Batch_String(__builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        "data".putArray {
            data.forEach { value ->
                push(value)
            }
        }
        put("next", next)
        totalCount?.let {
            put("totalCount", it)
        }
    }
}

/**
 * The "worker" key is required, so an event without it throws before the worker is parsed.
 */
public suspend fun JsonElement.parse_WorkerChangedEvent(context: CallContext): WorkerChangedEvent = WorkerChangedEvent(parse_WorkerDTO(this.asObject()["worker"]!!, context))

/**
 * Looks up the enum constant by its exact name, so a string that matches no constant throws
 * IllegalArgumentException; this reads back what the writer below emits.
 */
public fun JsonElement.parse_ArtifactUsageType(context: CallContext): ArtifactUsageType = ArtifactUsageType.valueOf(this.asValue().stringValue())

public fun ArtifactUsageType.jsonify_ArtifactUsageType(__builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry) {
    // Writes the constant's name as a bare JSON value.
    __builder.value(name)
}

private suspend fun JsonElement.parse_PackageType(context: CallContext): PackageType = context.registry.deserialize(this.asObject(), context)

private suspend fun JsonElement.parse_ES_PackageRepositorySettingsNullable(context: CallContext): ES_PackageRepositorySettings? = context.registry.tryDeserialize<ES_PackageRepositorySettings>(this.asObject(), context)

private fun JsonElement.parse_PackageRepositoryMode(context: CallContext): PackageRepositoryMode = PackageRepositoryMode.valueOf(this.asValue().stringValue())

/**
 * Ten keys are read: "name", "description" and "settings" are optional, and the other seven are
 * required; for example, an object with no "name" key gives a repository whose name is null.
 */
suspend fun JsonElement.parse_PackageRepository(context: CallContext): PackageRepository {
    val id = this.asObject()["id"]!!.asValue().stringValue()
    val type = this.asObject()["type"]!!.parse_PackageType(context)
    val name = this.asObject()["name"]?.asValue()?.stringValue()
    val description = this.asObject()["description"]?.asValue()?.stringValue()
    val public = this.asObject()["public"]!!.asValue().boolValue()
    val cleanupEnabled = this.asObject()["cleanupEnabled"]!!.asValue().boolValue()
    // Settings end up null either when the key is missing or when the registry's tryDeserialize
    // returns null.
    val settings = this.asObject()["settings"]?.parse_ES_PackageRepositorySettingsNullable(context)
    val mode = this.asObject()["mode"]!!.parse_PackageRepositoryMode(context)
    val archived = this.asObject()["archived"]!!.asValue().boolValue()
    val arenaId = this.asObject()["arenaId"]!!.asValue().stringValue()
    return PackageRepository(id, type, name, description, public, cleanupEnabled, settings, mode, archived, arenaId)
}

/**
 * The callback passes the JSON for a package repository to parse_PackageRepository, so the
 * reference is built from the same field rules.
 */
private suspend fun JsonElement.parse_Ref_PackageRepository(context: CallContext): Ref<PackageRepository> = context.registry.deserializeRef(this, context) { json, _context ->
    json.parse_PackageRepository(_context)
}

suspend fun JsonElement.parse_ProjectPackageRepository(context: CallContext):
        ProjectPackageRepository {
    val id = this.asObject()["id"]!!.asValue().stringValue()
    val project = this.asObject()["project"]!!.parse_Ref_PR_Project(context)
    val name = this.asObject()["name"]!!.asValue().stringValue()
    val description = this.asObject()["description"]?.asValue()?.stringValue()
    val repository = this.asObject()["repository"]!!.parse_Ref_PackageRepository(context)
    // When "permissions" is absent, the result's permissions are null, not an empty list.
    val permissions = this.asObject()["permissions"]?.parse_ListNullable_String(context)
    val archived = this.asObject()["archived"]!!.asValue().boolValue()
    val arenaId = this.asObject()["arenaId"]!!.asValue().stringValue()
    return ProjectPackageRepository(id, project, name, description, repository, permissions, archived, arenaId)
}

/**
 * Returns a nullable reference, parsing each repository through parse_ProjectPackageRepository.
 */
suspend fun JsonElement.parse_RefNullable_ProjectPackageRepository(context: CallContext): Ref<ProjectPackageRepository>? = context.registry.tryDeserializeRef<ProjectPackageRepository>(this, context) { json, _context ->
    json.parse_ProjectPackageRepository(_context)
}
