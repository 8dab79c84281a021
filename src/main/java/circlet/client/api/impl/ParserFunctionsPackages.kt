/*
 * Writes package models into a JsonBuilderContext (jsonify_*) and rebuilds them from a JsonElement
 * (parse_*), so each writer and its same-named reader must agree on key names and value kinds.
 * Optional fields are left out when null and read back with a safe call. Required fields are read
 * with `!!`, so a missing key throws NullPointerException. Many pairs only forward to same-named
 * functions in the packages implementation packages, imported under packages_ aliases. The two
 * annotations add these functions to the JVM class ParserFunctionsKt, shared with the rights
 * parsers and any other file of this package that carries the same pair.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.packages.DryCleanupResults
import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.packages.FileData
import circlet.client.api.packages.FileDataType
import circlet.client.api.packages.GlobalPackageRepository
import circlet.client.api.packages.PackageData
import circlet.client.api.packages.PackageMetadata
import circlet.client.api.packages.PackageOrigin
import circlet.client.api.packages.PackageRepository
import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.PackageRepositoryConnectionSettings
import circlet.client.api.packages.PackageRepositoryStats
import circlet.client.api.packages.PackageStats
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.PackageVersionData
import circlet.client.api.packages.PackageVersionInfo
import circlet.client.api.packages.PackageVersionRef
import circlet.client.api.packages.PackageVulnerability
import circlet.client.api.packages.PackagesAccessRecipient
import circlet.client.api.packages.PackagesAccessRecipientIdentifier
import circlet.client.api.packages.PackagesExecutionResult
import circlet.client.api.packages.PackagesPublishing
import circlet.client.api.packages.PackagesPublishingState
import circlet.client.api.packages.ProjectPackageRepository
import circlet.client.api.packages.PublishingSource
import circlet.client.api.packages.VulnerabilityOverview
import circlet.client.api.packages.VulnerabilityResponse
import circlet.packages.api.impl.jsonify_PackageRepositoryConnection as packages_jsonify_PackageRepositoryConnection
import circlet.packages.api.impl.jsonify_PackageRepositoryStats as packages_jsonify_PackageRepositoryStats
import circlet.packages.api.impl.jsonify_PackageStats as packages_jsonify_PackageStats
import circlet.packages.api.impl.jsonify_PackageVersionData as packages_jsonify_PackageVersionData
import circlet.packages.api.impl.jsonify_PackageVersionInfo as packages_jsonify_PackageVersionInfo
import circlet.packages.api.impl.jsonify_PackageVulnerability as packages_jsonify_PackageVulnerability
import circlet.packages.api.impl.jsonify_PackagesAccessRecipient as packages_jsonify_PackagesAccessRecipient
import circlet.packages.api.impl.jsonify_PackagesAccessRecipientIdentifier as packages_jsonify_PackagesAccessRecipientIdentifier
import circlet.packages.api.impl.jsonify_PackagesExecutionResult as packages_jsonify_PackagesExecutionResult
import circlet.packages.api.impl.jsonify_PackagesPublishing as packages_jsonify_PackagesPublishing
import circlet.packages.api.impl.jsonify_PackagesPublishingState as packages_jsonify_PackagesPublishingState
import circlet.packages.api.impl.jsonify_PublishingSource as packages_jsonify_PublishingSource
import circlet.packages.api.impl.jsonify_VulnerabilityOverview as packages_jsonify_VulnerabilityOverview
import circlet.packages.api.impl.jsonify_VulnerabilityResponse as packages_jsonify_VulnerabilityResponse
import circlet.packages.api.impl.parse_PackageRepository as packages_parse_PackageRepository
import circlet.packages.api.impl.parse_PackageRepositoryConnection as packages_parse_PackageRepositoryConnection
import circlet.packages.api.impl.parse_PackageRepositoryStats as packages_parse_PackageRepositoryStats
import circlet.packages.api.impl.parse_PackageStats as packages_parse_PackageStats
import circlet.packages.api.impl.parse_PackageVersionData as packages_parse_PackageVersionData
import circlet.packages.api.impl.parse_PackageVersionInfo as packages_parse_PackageVersionInfo
import circlet.packages.api.impl.parse_PackageVulnerability as packages_parse_PackageVulnerability
import circlet.packages.api.impl.parse_PackagesAccessRecipient as packages_parse_PackagesAccessRecipient
import circlet.packages.api.impl.parse_PackagesAccessRecipientIdentifier as packages_parse_PackagesAccessRecipientIdentifier
import circlet.packages.api.impl.parse_PackagesExecutionResult as packages_parse_PackagesExecutionResult
import circlet.packages.api.impl.parse_PackagesPublishing as packages_parse_PackagesPublishing
import circlet.packages.api.impl.parse_PackagesPublishingState as packages_parse_PackagesPublishingState
import circlet.packages.api.impl.parse_ProjectPackageRepository as packages_parse_ProjectPackageRepository
import circlet.packages.api.impl.parse_PublishingSource as packages_parse_PublishingSource
import circlet.packages.api.impl.parse_VulnerabilityOverview as packages_parse_VulnerabilityOverview
import circlet.packages.api.impl.parse_VulnerabilityResponse as packages_parse_VulnerabilityResponse
import circlet.packages.maven.api.impl.jsonify_PackageOrigin as packages_jsonify_PackageOrigin
import circlet.packages.maven.api.impl.jsonify_PackageRepositoryConnectionSettings as packages_jsonify_PackageRepositoryConnectionSettings
import circlet.packages.maven.api.impl.parse_PackageOriginNullable
import circlet.packages.maven.api.impl.parse_PackageRepositoryConnectionSettings as packages_parse_PackageRepositoryConnectionSettings
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.doubleValue
import runtime.json.fieldNames
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * Writes one flat object: "className" comes first, then only the fields of the matched variant,
 * all at the same level. For example, Failure(error = "x") becomes
 * {"className":"Failure","error":"x"}, and parse_DryCleanupResults maps it back by that same name.
 * simpleName!! throws for a class that has no simple name, such as an anonymous object.
 */
internal fun jsonify_DryCleanupResults(value: DryCleanupResults, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // Each branch writes only its own variant's keys. A variant added to DryCleanupResults needs a
    // branch both here and in parse_DryCleanupResults, because the reader matches the exact simple
    // names "Results" and "Failure".
    when (value) {
        is DryCleanupResults.Results -> {
                // parse_DryCleanupResults reads totalSize with longValue and totalCount with
                // intValue.
                __builder.putValue("totalSize") { this.value(value.totalSize) }
                __builder.putValue("totalCount") { this.value(value.totalCount) }
                // Each ref becomes a nested object with "name" and "version", pushed in list
                // order.
                __builder.putValue("packageVersions") { this.array { value.packageVersions.forEach { __it -> pushValue { this.value { jsonify_PackageVersionRef(__it, this, __registry) } } } } }
        }
        is DryCleanupResults.Failure -> {
                // error is a plain string in both directions, and a Failure carries no totals or
                // refs.
                __builder.putValue("error") { this.value(value.error) }
        }
    }
}

/**
 * Only "className" is written here. The registry receives the runtime class and writes the rest,
 * and parse_ES_PackageRepositorySettings hands the whole object back to the registry's
 * deserialize.
 */
internal fun jsonify_ES_PackageRepositorySettings(value: ES_PackageRepositorySettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Mirrors parse_FileData key for key: type is a nested object written by jsonify_PackageType,
 * fileType is its enum constant name for parse_FileDataType, and created and size are read back
 * with longValue.
 */
internal fun jsonify_FileData(value: FileData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("type") { this.value { jsonify_PackageType(value.type, this, __registry) } }
    __builder.putValue("repository") { this.value(value.repository) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("path") { this.value(value.path) }
    __builder.putValue("fileType") { this.value(value.fileType.name) }
    __builder.putValue("created") { this.value(value.created) }
    __builder.putValue("size") { this.value(value.size) }
}

/**
 * Uses the same layout as FileData but without path, fileType, created and size. versions and
 * updated are read back with longValue.
 */
internal fun jsonify_PackageData(value: PackageData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("type") { this.value { jsonify_PackageType(value.type, this, __registry) } }
    __builder.putValue("repository") { this.value(value.repository) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("versions") { this.value(value.versions) }
    __builder.putValue("updated") { this.value(value.updated) }
    __builder.putValue("lastVersion") { this.value(value.lastVersion) }
}

/**
 * When connectionId is null the object stays empty, {}, and parse_PackageMetadata turns the
 * missing key back into null.
 */
internal fun jsonify_PackageMetadata(value: PackageMetadata, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.connectionId?.let { __v -> __builder.putValue("connectionId") { this.value(__v) } }
}

/**
 * The registry receives the runtime class and writes that class's fields beside "className".
 * parse_PackageType passes the whole object, with that key, back to the registry to rebuild it.
 */
internal fun jsonify_PackageType(value: PackageType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Package types are told apart by their class, as the other polymorphic types
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Both keys are read back with `!!` in parse_PackageVersionRef, so both must always be present.
 */
internal fun jsonify_PackageVersionRef(value: PackageVersionRef, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("version") { this.value(value.version) }
}

/**
 * Forwards to the implementation imported under the packages_ alias, which keeps it apart from
 * this same-named function. Most of these wrappers call it as an extension on value, while
 * PackagesAccessRecipient and PackageOrigin pass value as an argument.
 */
internal fun jsonify_PackageRepositoryConnection(value: PackageRepositoryConnection, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    value.packages_jsonify_PackageRepositoryConnection(__builder, __registry)
internal fun jsonify_PackageRepositoryConnectionSettings(value: PackageRepositoryConnectionSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    value.packages_jsonify_PackageRepositoryConnectionSettings(__builder, __registry)
internal fun jsonify_PackageRepositoryStats(value: PackageRepositoryStats, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    value.packages_jsonify_PackageRepositoryStats(__builder, __registry)
internal fun jsonify_PackageStats(value: PackageStats, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    value.packages_jsonify_PackageStats(__builder, __registry)
internal fun jsonify_PackageVersionData(value: PackageVersionData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    value.packages_jsonify_PackageVersionData(__builder, __registry)
internal fun jsonify_PackageVersionInfo(value: PackageVersionInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    value.packages_jsonify_PackageVersionInfo(__builder, __registry)
internal fun jsonify_PackageVulnerability(value: PackageVulnerability, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    value.packages_jsonify_PackageVulnerability(__builder, __registry)
internal fun jsonify_PackagesAccessRecipient(value: PackagesAccessRecipient, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    packages_jsonify_PackagesAccessRecipient(value, __builder, __registry)
internal fun jsonify_PackagesAccessRecipientIdentifier(value: PackagesAccessRecipientIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    value.packages_jsonify_PackagesAccessRecipientIdentifier(__builder, __registry)
internal fun jsonify_PackagesExecutionResult(value: PackagesExecutionResult, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    value.packages_jsonify_PackagesExecutionResult(__builder, __registry)
internal fun jsonify_PackagesPublishing(value: PackagesPublishing, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    value.packages_jsonify_PackagesPublishing(__builder, __registry)
internal fun jsonify_PackagesPublishingState(value: PackagesPublishingState, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    value.packages_jsonify_PackagesPublishingState(__builder, __registry)
internal fun jsonify_PublishingSource(value: PublishingSource, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    value.packages_jsonify_PublishingSource(__builder, __registry)
internal fun jsonify_VulnerabilityOverview(value: VulnerabilityOverview, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    value.packages_jsonify_VulnerabilityOverview(__builder, __registry)
internal fun jsonify_VulnerabilityResponse(value: VulnerabilityResponse, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    value.packages_jsonify_VulnerabilityResponse(__builder, __registry)
internal fun jsonify_PackageOrigin(value: PackageOrigin, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    packages_jsonify_PackageOrigin(value, __builder, __registry)

/**
 * Writes exactly the two string keys that parse_GlobalPackageRepository requires.
 */
internal fun jsonify_GlobalPackageRepository(value: GlobalPackageRepository, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * name, description and settings are written only when non-null. type and settings are nested
 * polymorphic objects with their own "className", and mode is its enum constant name. Reading is
 * left to the packages implementation behind parse_PackageRepository.
 */
internal fun jsonify_PackageRepository(value: PackageRepository, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("type") { this.value { jsonify_PackageType(value.type, this, __registry) } }
    // A null name or description leaves its key out entirely instead of writing a JSON null.
    value.name?.let { __v -> __builder.putValue("name") { this.value(__v) } }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    __builder.putValue("public") { this.value(value.public) }
    __builder.putValue("cleanupEnabled") { this.value(value.cleanupEnabled) }
    // When present, settings is nested and carries the "className" written by
    // jsonify_ES_PackageRepositorySettings.
    value.settings?.let { __v -> __builder.putValue("settings") { this.value { jsonify_ES_PackageRepositorySettings(__v, this, __registry) } } }
    __builder.putValue("mode") { this.value(value.mode.name) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * project and repository go out as selector values, not as nested objects. The reader is the
 * packages implementation behind parse_ProjectPackageRepository.
 */
internal fun jsonify_ProjectPackageRepository(value: ProjectPackageRepository, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    // Refs travel as their selectors
    __builder.putValue("project") { this.value(value.project.selector()) }
    __builder.putValue("name") { this.value(value.name) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    __builder.putValue("repository") { this.value(value.repository.selector()) }
    // Each permission is pushed as a raw item, keeping list order. A null list leaves the key out,
    // while an empty list writes [].
    value.permissions?.let { __v -> __builder.putValue("permissions") { this.array { __v.forEach { __it -> push(__it) } } } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Both keys are required string values, and a missing one makes `!!` throw NullPointerException.
 * The parse_ functions are suspend, so they can only be called from a coroutine or from another
 * suspend function.
 */
internal suspend fun parse_GlobalPackageRepository(json: JsonElement, context: CallContext): GlobalPackageRepository =
    GlobalPackageRepository(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * A null result from parse_PackageOriginNullable is turned into an IllegalStateException with this
 * message by error().
 */
internal suspend fun parse_PackageOrigin(json: JsonElement, context: CallContext): PackageOrigin =
    json.parse_PackageOriginNullable(context) ?: error("Class name is not recognized")

/**
 * This reader and the ones up to parse_PackageRepository forward to the packages implementations.
 * All of them call it as an extension on json except parse_PackagesAccessRecipient, which passes
 * json as an argument.
 */
internal suspend fun parse_PackageRepositoryConnection(json: JsonElement, context: CallContext): PackageRepositoryConnection =
    json.packages_parse_PackageRepositoryConnection(context)
internal suspend fun parse_PackageRepositoryConnectionSettings(json: JsonElement, context: CallContext): PackageRepositoryConnectionSettings =
    json.packages_parse_PackageRepositoryConnectionSettings(context)
internal suspend fun parse_PackageRepositoryStats(json: JsonElement, context: CallContext): PackageRepositoryStats =
    json.packages_parse_PackageRepositoryStats(context)
internal suspend fun parse_PackageStats(json: JsonElement, context: CallContext): PackageStats =
    json.packages_parse_PackageStats(context)
internal suspend fun parse_PackageVersionData(json: JsonElement, context: CallContext): PackageVersionData =
    json.packages_parse_PackageVersionData(context)
internal suspend fun parse_PackageVersionInfo(json: JsonElement, context: CallContext): PackageVersionInfo =
    json.packages_parse_PackageVersionInfo(context)
internal suspend fun parse_PackageVulnerability(json: JsonElement, context: CallContext): PackageVulnerability =
    json.packages_parse_PackageVulnerability(context)
internal suspend fun parse_PackagesAccessRecipient(json: JsonElement, context: CallContext): PackagesAccessRecipient =
    packages_parse_PackagesAccessRecipient(json, context)
internal suspend fun parse_PackagesAccessRecipientIdentifier(json: JsonElement, context: CallContext): PackagesAccessRecipientIdentifier =
    json.packages_parse_PackagesAccessRecipientIdentifier(context)
internal suspend fun parse_PackagesExecutionResult(json: JsonElement, context: CallContext): PackagesExecutionResult =
    json.packages_parse_PackagesExecutionResult(context)
internal suspend fun parse_PackagesPublishing(json: JsonElement, context: CallContext): PackagesPublishing =
    json.packages_parse_PackagesPublishing(context)
internal suspend fun parse_PackagesPublishingState(json: JsonElement, context: CallContext): PackagesPublishingState =
    json.packages_parse_PackagesPublishingState(context)
internal suspend fun parse_ProjectPackageRepository(json: JsonElement, context: CallContext): ProjectPackageRepository =
    json.packages_parse_ProjectPackageRepository(context)
internal suspend fun parse_PublishingSource(json: JsonElement, context: CallContext): PublishingSource =
    json.packages_parse_PublishingSource(context)
internal suspend fun parse_VulnerabilityOverview(json: JsonElement, context: CallContext): VulnerabilityOverview =
    json.packages_parse_VulnerabilityOverview(context)
internal suspend fun parse_VulnerabilityResponse(json: JsonElement, context: CallContext): VulnerabilityResponse =
    json.packages_parse_VulnerabilityResponse(context)
internal suspend fun parse_PackageRepository(json: JsonElement, context: CallContext): PackageRepository =
    json.packages_parse_PackageRepository(context)

/**
 * The whole object, "className" included, goes to the registry's deserialize. This is the
 * counterpart of the serialize call in jsonify_PackageType.
 */
internal suspend fun parse_PackageType(json: JsonElement, context: CallContext): PackageType =
    context.registry.deserialize<PackageType>(json.asObject(), context)

internal suspend fun parse_PackageVersionRef(json: JsonElement, context: CallContext): PackageVersionRef =
    PackageVersionRef(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            version = json.asObject()["version"]!!.asValue().stringValue(),
        )

/**
 * Picks the variant by "className". A missing key throws "Class name is not found". Any other name
 * than "Results" or "Failure", such as the simple name of a renamed variant, throws "Class name
 * ... is not recognized". Both come from error() as IllegalStateException. packageVersions goes
 * through mapCatchWarning with this file's logger.
 */
internal suspend fun parse_DryCleanupResults(json: JsonElement, context: CallContext): DryCleanupResults =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Results" -> DryCleanupResults.Results(
            totalSize = json.asObject()["totalSize"]!!.asValue().longValue(),
            totalCount = json.asObject()["totalCount"]!!.asValue().intValue(),
            packageVersions = json.asObject()["packageVersions"]!!.asArray().mapCatchWarning(log) { parse_PackageVersionRef(it, context) },
        )
        "Failure" -> DryCleanupResults.Failure(
            error = json.asObject()["error"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Reads what jsonify_ES_PackageRepositorySettings wrote by passing the whole object, "className"
 * included, to the registry.
 */
internal suspend fun parse_ES_PackageRepositorySettings(json: JsonElement, context: CallContext): ES_PackageRepositorySettings =
    context.registry.deserialize<ES_PackageRepositorySettings>(json.asObject(), context)

/**
 * type and fileType go through their own readers. The other keys are required scalars, with
 * created and size read as Long.
 */
internal suspend fun parse_FileData(json: JsonElement, context: CallContext): FileData =
    FileData(
            type = parse_PackageType(json.asObject()["type"]!!, context),
            repository = json.asObject()["repository"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            path = json.asObject()["path"]!!.asValue().stringValue(),
            fileType = parse_FileDataType(json.asObject()["fileType"]!!, context),
            created = json.asObject()["created"]!!.asValue().longValue(),
            size = json.asObject()["size"]!!.asValue().longValue(),
        )

/**
 * Reads a bare string value, not an object. Enum.valueOf throws IllegalArgumentException for any
 * name that does not exactly match a constant, including a difference in case.
 */
internal suspend fun parse_FileDataType(json: JsonElement, context: CallContext): FileDataType =
    FileDataType.valueOf(json.asValue().stringValue())

/**
 * Every key is required. versions and updated are read as Long, and lastVersion as a string.
 */
internal suspend fun parse_PackageData(json: JsonElement, context: CallContext): PackageData =
    PackageData(
            type = parse_PackageType(json.asObject()["type"]!!, context),
            repository = json.asObject()["repository"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            versions = json.asObject()["versions"]!!.asValue().longValue(),
            updated = json.asObject()["updated"]!!.asValue().longValue(),
            lastVersion = json.asObject()["lastVersion"]!!.asValue().stringValue(),
        )

/**
 * connectionId is the only optional field: a missing key yields null through the safe call instead
 * of throwing.
 */
internal suspend fun parse_PackageMetadata(json: JsonElement, context: CallContext): PackageMetadata =
    PackageMetadata(
            connectionId = json.asObject()["connectionId"]?.let { it.asValue().stringValue() },
        )
