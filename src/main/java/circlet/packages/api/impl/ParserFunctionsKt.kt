/*
 * Converts JSON elements into project and package repository values, and writes strings back to
 * JSON. Each parser reads named keys from asObject(): required fields use !!, so a missing key
 * throws NullPointerException, and optional fields use ?. chains, so a missing key gives null.
 * Package types, repository settings and references are resolved through the context's registry
 * rather than read field by field. Reference parsers pass deserializeRef a closure object, one per
 * referenced type.
 */
package circlet.packages.api.impl

import circlet.client.api.PR_Project
import circlet.client.api.ProjectKey
import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.packages.PackageRepository
import circlet.client.api.packages.PackageRepositoryMode
import circlet.client.api.packages.PackageType
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.isArray
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Shared logger that mapCatchWarning receives when parsing string lists.
 */
private val log: KLogger = KLoggers.logger()

/**
 * The context is not read here.
 */
fun JsonElement.parse_String(context: CallContext): String = asValue().stringValue()

/**
 * Writes the receiver as a JSON string value and does not use the registry.
 */
fun String.jsonify_String(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(this)
}

/**
 * The registry, not a fixed field list, builds the PackageType from the object.
 */
internal suspend fun JsonElement.parse_PackageType(context: CallContext): PackageType =
    context.registry.deserialize(asObject(), context)

internal suspend fun JsonElement.parse_ProjectKey(context: CallContext): ProjectKey {
    // A missing "key" field throws NullPointerException through !!.
    return ProjectKey(key = asObject().get("key")!!.asValue().stringValue())
}

/**
 * Description, icon and both timestamps are optional. Each timestamp is read as a long and wrapped
 * by aDateTime. Every field read calls asObject() again on the same element.
 */
internal suspend fun JsonElement.parse_PR_Project(context: CallContext): PR_Project {
    return PR_Project(
        id = asObject().get("id")!!.asValue().stringValue(),
        key = asObject().get("key")!!.parse_ProjectKey(context),
        name = asObject().get("name")!!.asValue().stringValue(),
        private = asObject().get("private")!!.asValue().boolValue(),
        description = asObject().get("description")?.asValue()?.stringValue(),
        icon = asObject().get("icon")?.asValue()?.stringValue(),
        latestRepositoryActivity = asObject().get("latestRepositoryActivity")?.let { aDateTime(it.asValue().longValue()) },
        createdAt = asObject().get("createdAt")?.let { aDateTime(it.asValue().longValue()) },
        archived = asObject().get("archived")!!.asValue().boolValue(),
        arenaId = asObject().get("arenaId")!!.asValue().stringValue()
    )
}

internal suspend fun JsonElement.parse_Ref_PR_Project(context: CallContext): Ref<PR_Project> =
    context.registry.deserializeRef(
        this,
        context,
        ParserFunctionsParseRefPRProjectClosure2
    )

/**
 * Gives null whenever tryDeserialize does, so settings can be null even when the "settings" key is
 * present.
 */
private suspend fun JsonElement.parse_ES_PackageRepositorySettingsNullable(context: CallContext): ES_PackageRepositorySettings? =
    context.registry.tryDeserialize(asObject(), context)

/**
 * Kotlin's enum valueOf throws IllegalArgumentException unless the string matches a constant name
 * exactly, including case.
 */
fun JsonElement.parse_PackageRepositoryMode(context: CallContext): PackageRepositoryMode =
    PackageRepositoryMode.valueOf(asValue().stringValue())

/**
 * The fields id, type, public, cleanupEnabled, mode, archived and arenaId are required. Name,
 * description and settings may be absent.
 */
internal suspend fun JsonElement.parse_PackageRepository(context: CallContext): PackageRepository {
    return PackageRepository(
        id = asObject().get("id")!!.asValue().stringValue(),
        type = asObject().get("type")!!.parse_PackageType(context),
        name = asObject().get("name")?.asValue()?.stringValue(),
        description = asObject().get("description")?.asValue()?.stringValue(),
        public = asObject().get("public")!!.asValue().boolValue(),
        cleanupEnabled = asObject().get("cleanupEnabled")!!.asValue().boolValue(),
        settings = asObject().get("settings")?.parse_ES_PackageRepositorySettingsNullable(context),
        mode = asObject().get("mode")!!.parse_PackageRepositoryMode(context),
        archived = asObject().get("archived")!!.asValue().boolValue(),
        arenaId = asObject().get("arenaId")!!.asValue().stringValue()
    )
}

internal suspend fun JsonElement.parse_Ref_PackageRepository(context: CallContext): Ref<PackageRepository> =
    context.registry.deserializeRef(
        this,
        context,
        ParserFunctionsParseRefPackageRepositoryClosure2
    )

// A non-array element yields null; elements that fail to parse are logged and skipped by mapCatchWarning.
internal suspend fun JsonElement.parse_ListNullable_String(context: CallContext): List<String>? {
    // An empty array gives an empty list, not null. An array in which one element fails gives a
    // list that is one entry shorter.
    return (if (isArray()) asArray() else null)?.mapCatchWarning(log) { it.asValue().stringValue() }
}
