/*
 * Converts Maven repository settings, Nexus staging profiles and retention policy parameters
 * between JSON elements and their API types. Parsers read a JSON object key by key. A missing
 * required key fails with a null-assertion error, while a missing optional key becomes null.
 * Writers put each field into a builder. Settings typed only by the general package repository
 * interfaces are not read field by field here; they go through the serialization registry, which
 * the call context carries when parsing and which is passed in as an argument when writing.
 */
package circlet.packages.maven.api.impl

import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.packages.PackageRepositoryConnectionSettings
import circlet.client.api.packages.RetentionPolicyParams
import circlet.packages.maven.ES_MavenRepositorySettings
import circlet.packages.maven.NexusStagingProfile
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.logger
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

/**
 * The logger is handed to mapCatchWarning when a list of staging profiles is parsed.
 */
private val log: KLogger = logger("ParserFunctions")

suspend fun JsonElement.parse_ES_MavenRepositorySettings(context: CallContext): ES_MavenRepositorySettings {
    val json = asObject()
    // Only enableSnapshots is required; if any of the other three keys is absent, its field stays
    // null.
    val enableSnapshots = json["enableSnapshots"]!!.asValue().boolValue()
    // Retention parameters are parsed only when the key is present, so a missing key yields null
    // rather than an error.
    val retentionPolicyParams = json["retentionPolicyParams"]?.let { it.parse_RetentionPolicyParams(context) }
    val immutablePackageVersions = json["immutablePackageVersions"]?.asValue()?.boolValue()
    val checkVulnerabilities = json["checkVulnerabilities"]?.asValue()?.boolValue()
    return ES_MavenRepositorySettings(enableSnapshots, retentionPolicyParams, immutablePackageVersions, checkVulnerabilities)
}

internal fun NexusStagingProfile.jsonify_NexusStagingProfile(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("id", id)
    __builder.put("name", name)
}

internal suspend fun JsonElement.parse_NexusStagingProfile(context: CallContext): NexusStagingProfile {
    val json = asObject()
    val id = json["id"]!!.asValue().stringValue()
    val name = json["name"]!!.asValue().stringValue()
    return NexusStagingProfile(
        id = id,
        name = name
    )
}

/**
 * Each array element goes through parse_NexusStagingProfile, with mapCatchWarning wrapping the
 * per-element calls.
 */
suspend fun JsonElement.parse_List_NexusStagingProfile(context: CallContext)  : List<NexusStagingProfile> = asArray().mapCatchWarning(log, { it.parse_NexusStagingProfile(context) })

/**
 * Writes one JSON object per profile, in list order, each with id and name; an empty list gives an
 * empty array.
 */
fun List<NexusStagingProfile>.jsonify_List_NexusStagingProfile(__builder : JsonValueBuilderContext, __registry : ExtendableSerializationRegistry) {
    with(__builder) {
        array {
            this@jsonify_List_NexusStagingProfile.forEach {
                pushValue {
                    value {
                        it.jsonify_NexusStagingProfile(this, __registry)
                    }
                }
            }
        }
    }
}

/**
 * The whole object is handed to the registry, and the result type comes from this function's
 * return type.
 */
suspend fun JsonElement.parse_ES_PackageRepositorySettings(context: CallContext): ES_PackageRepositorySettings {
    val json = asObject()
    return context.registry.deserialize(json, context)
}

fun ES_PackageRepositorySettings.jsonify_ES_PackageRepositorySettings(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The class's simple name is written before the registry adds the fields; simpleName is null
    // for anonymous classes, so the assertion throws for them.
    __builder.put("className", this::class.simpleName!!)
    __registry.serialize(this, this::class, __builder)
}

suspend fun JsonElement.parse_PackageRepositoryConnectionSettings(context: CallContext): PackageRepositoryConnectionSettings {
    val json = asObject()
    return context.registry.deserialize(json, context)
}

private suspend fun JsonElement.parse_RetentionPolicyParams(context: CallContext): RetentionPolicyParams {
    val json = asObject()
    return RetentionPolicyParams(
        numberOfDaysToRetain = json["numberOfDaysToRetain"]?.asValue()?.intValue(),
        numberOfVersionsToRetain = json["numberOfVersionsToRetain"]?.asValue()?.intValue(),
        retainDownloadedOnce = json["retainDownloadedOnce"]!!.asValue().boolValue()
    )
}

internal fun RetentionPolicyParams.jsonify_RetentionPolicyParams(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Null counts are left out rather than written as null, and the parser reads a missing key
    // back as null. For example, 30 days with no version limit gives
    // {"numberOfDaysToRetain":30,"retainDownloadedOnce":false}.
    numberOfDaysToRetain?.let { __builder.put("numberOfDaysToRetain", it) }
    numberOfVersionsToRetain?.let { __builder.put("numberOfVersionsToRetain", it) }
    __builder.put("retainDownloadedOnce", retainDownloadedOnce)
}
