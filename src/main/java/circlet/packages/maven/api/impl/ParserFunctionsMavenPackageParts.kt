/*
 * Converts Maven package data between JSON and Kotlin objects. The jsonify functions write an
 * instance's fields into a JsonBuilderContext. The parse functions read a JsonElement back,
 * building simple types field by field and handing polymorphic or map types to the CallContext
 * registry. Required fields are read with !!, so an absent key throws, while optional fields
 * become null. List parsers pass each item through mapCatchWarning with the file-level log.
 */
package circlet.packages.maven.api.impl

import circlet.client.api.CPrincipal
import circlet.client.api.CPrincipalDetails
import circlet.client.api.packages.PackageOrigin
import circlet.client.api.packages.PackageType
import circlet.packages.maven.ES_MavenRepositorySettings
import circlet.packages.maven.MavenPackageDependency
import circlet.packages.maven.MavenPackageType
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.isArray
import runtime.json.stringValue

/**
 * Null optional settings are left out of the JSON rather than written as null, while
 * enableSnapshots is written unconditionally. Retention policy params are nested as an object
 * through their own jsonify function, using the same registry.
 */
fun ES_MavenRepositorySettings.jsonify_ES_MavenRepositorySettings(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    val __instance = this
    val builder = __builder
    val registry = __registry
    __instance.checkVulnerabilities?.let { builder.put("checkVulnerabilities", it) }

    run {
        builder.put("enableSnapshots", __instance.enableSnapshots)
    }

    __instance.immutablePackageVersions?.let { builder.put("immutablePackageVersions", it) }

    __instance.retentionPolicyParams?.let {
        with(builder) {
            "retentionPolicyParams".putValue {
                value {
                    it.jsonify_RetentionPolicyParams(this, registry)
                }
            }
        }
    }
}

/**
 * Requires an object with an "id" key; a missing id throws a NullPointerException from !!.
 */
suspend fun JsonElement.parse_MavenPackageType(context: CallContext): MavenPackageType {
    return context.let {
        MavenPackageType(id = asObject().get("id")!!.asValue().stringValue())
    }
}

fun MavenPackageType.jsonify_MavenPackageType(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    val __instance = this
    val builder = __builder
    run {
        builder.put("id", __instance.id)
    }
}

/**
 * The registry reads the object and decides which PackageType subtype to build.
 */
internal suspend fun JsonElement.parse_PackageType(context: CallContext): PackageType {
    return context.registry.deserialize(asObject(), context)
}

/**
 * Unlike parse_PackageType, this uses tryDeserialize and returns a nullable result.
 */
private suspend fun JsonElement.parse_CPrincipalDetailsNullable(context: CallContext): CPrincipalDetails? {
    return context.registry.tryDeserialize(asObject(), context)
}

/**
 * "name" is required. An absent "details" key gives null details, and a present one is delegated
 * to the registry.
 */
internal suspend fun JsonElement.parse_CPrincipal(context: CallContext): CPrincipal {
    return context.let {
        CPrincipal(
            name = asObject().get("name")!!.asValue().stringValue(),
            details = asObject().get("details")?.let { it.parse_CPrincipalDetailsNullable(context) }
        )
    }
}

internal suspend fun JsonElement.parse_ListNullable_CPrincipal(context: CallContext): List<CPrincipal>? {
    // A non-array element yields null rather than failing; per-item parse errors go through
    // mapCatchWarning with the shared log.
    return (if (isArray()) asArray() else null)?.mapCatchWarning(log) { it.parse_CPrincipal(context) }
}

internal suspend fun JsonElement.parse_PackageOriginNullable(context: CallContext): PackageOrigin? {
    // "className" selects the PackageOrigin subtype; unknown or missing values give null
    val className = asObject().get("className")?.asValue()?.stringValue()
    // For example, {"className":"Build"} with no other keys gives Build(name = null, url = null).
    // {"className":"Url"} without a "url" key throws from !!.
    return when (className) {
        "Build" -> {
            context.let {
                PackageOrigin.Build(
                    name = asObject().get("name")?.asValue()?.stringValue(),
                    url = asObject().get("url")?.asValue()?.stringValue()
                )
            }
        }
        "Url" -> {
            context.let {
                PackageOrigin.Url(
                    url = asObject().get("url")!!.asValue().stringValue()
                )
            }
        }
        else -> {
            null
        }
    }
}

/**
 * Map parsing is delegated to the registry's tryDeserialize, so the result may be null.
 */
internal suspend fun JsonElement.parse_MapNullable_String_String(context: CallContext): Map<String, String>? {
    return context.registry.tryDeserialize(asObject(), context)
}

/**
 * Unlike the CPrincipal list parser, this does not check isArray first; asArray is called
 * directly, and the result is non-null.
 */
internal suspend fun JsonElement.parse_List_String(context: CallContext): List<String> {
    return asArray().mapCatchWarning(log) { it.asValue().stringValue() }
}

/**
 * "scope", "group" and "artifact" are required, while an absent "version" gives a null version.
 */
internal suspend fun JsonElement.parse_MavenPackageDependency(context: CallContext): MavenPackageDependency {
    return context.let {
        MavenPackageDependency(
            scope = asObject().get("scope")!!.asValue().stringValue(),
            group = asObject().get("group")!!.asValue().stringValue(),
            artifact = asObject().get("artifact")!!.asValue().stringValue(),
            version = asObject().get("version")?.asValue()?.stringValue()
        )
    }
}

/**
 * Shared by the list parsers for per-item parse warnings.
 */
private val log: KLogger = KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)
