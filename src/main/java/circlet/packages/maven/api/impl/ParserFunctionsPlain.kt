/*
 * Bridges the two calling forms of the Maven API's JSON functions. Functions that take the value
 * or JSON element as an argument forward it as the receiver of the extension with the same name.
 * The functions after them go the other way: they turn a receiver call into an argument call that
 * passes this. Parse bridges are suspend and hand on the CallContext unchanged, while jsonify
 * bridges write into the given builder with the given registry. Every function here only forwards,
 * so a new serialized type needs a bridge in the direction its callers use.
 */
package circlet.packages.maven.api.impl

import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.CPrincipal
import circlet.client.api.packages.PackageOrigin
import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.PackageRepositoryConnectionSettings
import circlet.packages.maven.ES_MavenRepositorySettings
import circlet.packages.maven.KotlinPlatform
import circlet.packages.maven.MavenPackageDependency
import circlet.packages.maven.MavenPackageFile
import circlet.packages.maven.MavenPackageParent
import circlet.packages.maven.MavenPackageType
import circlet.packages.maven.MavenPackageVersionDetails
import circlet.packages.maven.MavenRepositoryConnectionSettings
import circlet.packages.maven.NexusStagingProfile
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValue
import runtime.json.longValue
import runtime.json.stringValue

// The proxies and closures call some parse/jsonify functions with the value as first argument and
// others on the value as receiver; these pass each call on to the form that the parser files define.

internal fun jsonify_ES_MavenRepositorySettings(__value: ES_MavenRepositorySettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_ES_MavenRepositorySettings(__builder, __registry)

/**
 * Forwards the generic package repository settings from the client API. They are a separate type
 * from the Maven settings above, so each has its own bridge.
 */
internal fun jsonify_ES_PackageRepositorySettings(__value: ES_PackageRepositorySettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_ES_PackageRepositorySettings(__builder, __registry)

/**
 * Forwards the Maven package type to its receiver-form jsonify.
 */
internal fun jsonify_MavenPackageType(__value: MavenPackageType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_MavenPackageType(__builder, __registry)

/**
 * Forwards Maven version details, which the receiver form writes into the builder.
 */
internal fun jsonify_MavenPackageVersionDetails(__value: MavenPackageVersionDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_MavenPackageVersionDetails(__builder, __registry)

/**
 * Forwards the Maven-specific connection settings.
 */
internal fun jsonify_MavenRepositoryConnectionSettings(__value: MavenRepositoryConnectionSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_MavenRepositoryConnectionSettings(__builder, __registry)

/**
 * Forwards the generic connection settings declared in the client API package.
 */
internal fun jsonify_PackageRepositoryConnectionSettings(__value: PackageRepositoryConnectionSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PackageRepositoryConnectionSettings(__builder, __registry)

/**
 * The name drops the outer type: Remote is nested in PackageRepositoryConnection, yet callers look
 * for jsonify_Remote.
 */
internal fun jsonify_Remote(__value: PackageRepositoryConnection.Remote, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_Remote(__builder, __registry)

/**
 * Each parse bridge moves the element from argument to receiver and passes on the same
 * CallContext. Because they are suspend, they can only be called from a coroutine.
 */
internal suspend fun parse_ES_MavenRepositorySettings(json: JsonElement, context: CallContext): ES_MavenRepositorySettings =
    json.parse_ES_MavenRepositorySettings(context)

internal suspend fun parse_ES_PackageRepositorySettings(json: JsonElement, context: CallContext): ES_PackageRepositorySettings =
    json.parse_ES_PackageRepositorySettings(context)

/**
 * Parses the whole list of Nexus staging profiles in one call. Reading each element is left to the
 * receiver form.
 */
internal suspend fun parse_List_NexusStagingProfile(json: JsonElement, context: CallContext): List<NexusStagingProfile> =
    json.parse_List_NexusStagingProfile(context)

internal suspend fun parse_MavenPackageType(json: JsonElement, context: CallContext): MavenPackageType =
    json.parse_MavenPackageType(context)

/**
 * Forwards the parsing of Maven version details.
 */
internal suspend fun parse_MavenPackageVersionDetails(json: JsonElement, context: CallContext): MavenPackageVersionDetails =
    json.parse_MavenPackageVersionDetails(context)

internal suspend fun parse_MavenRepositoryConnectionSettings(json: JsonElement, context: CallContext): MavenRepositoryConnectionSettings =
    json.parse_MavenRepositoryConnectionSettings(context)

/**
 * This is the generic counterpart of the Maven connection settings parser above.
 */
internal suspend fun parse_PackageRepositoryConnectionSettings(json: JsonElement, context: CallContext): PackageRepositoryConnectionSettings =
    json.parse_PackageRepositoryConnectionSettings(context)

/**
 * From here the direction flips. Receiver calls become argument calls that pass this as the value.
 */
internal fun CPrincipal.jsonify_CPrincipal(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_CPrincipal(this, __builder, __registry)

/**
 * Forwards a Maven dependency to the argument-form jsonify.
 */
internal fun MavenPackageDependency.jsonify_MavenPackageDependency(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_MavenPackageDependency(this, __builder, __registry)

/**
 * Forwards a Maven package file to the argument-form jsonify.
 */
internal fun MavenPackageFile.jsonify_MavenPackageFile(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_MavenPackageFile(this, __builder, __registry)

internal fun KotlinPlatform.jsonify_KotlinPlatform(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_KotlinPlatform(this, __builder, __registry)

/**
 * Applies to any Map<String, String> in the module, because the extension is internal and not tied
 * to a Maven type.
 */
internal fun Map<String, String>.jsonify_Map_String_String(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_Map_String_String(this, __builder, __registry)

/**
 * Forwards the package origin, a client API type, to its argument form.
 */
internal fun PackageOrigin.jsonify_PackageOrigin(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_PackageOrigin(this, __builder, __registry)

/**
 * Forwards the Maven parent reference to the argument-form jsonify.
 */
internal fun MavenPackageParent.jsonify_MavenPackageParent(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_MavenPackageParent(this, __builder, __registry)

/**
 * Forwards the generic package type. It is separate from the Maven package type, which is bridged
 * the other way above.
 */
internal fun PackageType.jsonify_PackageType(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_PackageType(this, __builder, __registry)
