/*
 * Converts project and package repository identifiers to JSON and reads package repository
 * identifiers and connections back, using a "className" key to tell subclasses apart. The writers
 * put the runtime subclass's simple name under "className" and then that subclass's own fields.
 * The parsers read "className" first, pick the matching constructor, and pull each field out by
 * key. Fields read with !! must be present, while fields read with ?. become null when absent.
 * Credentials, settings and repository references are handed to smaller helpers or to the registry
 * in the call context.
 */
@file:Suppress("UNUSED_PARAMETER", "LocalVariableName")

package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.PackageRepositoryConnectionSettings
import circlet.client.api.packages.PackageRepositoryCredentials
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

// The subclass name is written as "className" so the parser can pick the matching subclass
fun ProjectIdentifier.jsonify_ProjectIdentifier(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        // The simple name is what the parsers match on, so the !! requires a named subclass.
        put("className", this@jsonify_ProjectIdentifier::class.simpleName!!)
        // Subclasses other than Id and Key get only "className" and no payload.
        when (val identifier = this@jsonify_ProjectIdentifier) {
            is ProjectIdentifier.Id -> put("id", identifier.id)
            is ProjectIdentifier.Key -> put("key", identifier.key)
            else -> {}
        }
    }
}

suspend fun JsonElement.parse_PackageRepositoryIdentifier(context: CallContext): PackageRepositoryIdentifier {
    val className = asObject().get("className")?.asValue()?.stringValue()
    // A missing or non-string "className" skips the dispatch and ends in the "not found" error at
    // the bottom.
    if (className != null) {
        return when (className) {
            "Id" -> PackageRepositoryIdentifier.Id(asObject().get("id")!!.asValue().stringValue())
            "Key" -> PackageRepositoryIdentifier.Key(asObject().get("key")!!.asValue().stringValue())
            "TypeAndName" -> {
                // For example, {"className":"TypeAndName","type":"t","name":"n"} becomes
                // TypeAndName("t", "n"); a missing "type" or "name" throws a NullPointerException.
                val type = asObject().get("type")!!.asValue().stringValue()
                PackageRepositoryIdentifier.TypeAndName(type, asObject().get("name")!!.asValue().stringValue())
            }
            else -> error("Class name is not recognized")
        }
    }
    error("Class name is not found")
}

fun PackageRepositoryIdentifier.jsonify_PackageRepositoryIdentifier(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        // Round-tripping works only while the subclass names stay "Id", "Key" and "TypeAndName",
        // the strings the parser matches.
        put("className", this@jsonify_PackageRepositoryIdentifier::class.simpleName!!)
        when (val identifier = this@jsonify_PackageRepositoryIdentifier) {
            is PackageRepositoryIdentifier.Id -> put("id", identifier.id)
            is PackageRepositoryIdentifier.Key -> put("key", identifier.key)
            is PackageRepositoryIdentifier.TypeAndName -> {
                // The order of keys does not matter, because the parser looks each field up by
                // name.
                put("name", identifier.name)
                put("type", identifier.type)
            }
            else -> {}
        }
    }
}

/**
 * Credentials are stored as the constant's name string; valueOf throws IllegalArgumentException
 * for a name it does not know.
 */
private fun JsonElement.parse_PackageRepositoryCredentials(context: CallContext): PackageRepositoryCredentials =
    PackageRepositoryCredentials.valueOf(asValue().stringValue())

/**
 * Settings are resolved through the registry, and the result is nullable.
 */
private suspend fun JsonElement.parse_PackageRepositoryConnectionSettingsNullable(context: CallContext): PackageRepositoryConnectionSettings? =
    context.registry.tryDeserialize<PackageRepositoryConnectionSettings>(asObject(), context)

/**
 * The registry builds the reference, using the shared closure object for the referenced
 * repository.
 */
suspend fun JsonElement.parse_Ref_ProjectPackageRepository(context: CallContext): Ref<ProjectPackageRepository> =
    context.registry.deserializeRef(this, context, ParserFunctionsParseRefProjectPackageRepositoryClosure2)

/**
 * Both variants start with the same five fields: id, description, enabled, rememberDownloaded and
 * packageNameFilters. id, enabled and rememberDownloaded are required, and description and the
 * filters are optional. Remote then adds a required url and credentials, plus optional secretId,
 * secretValue and settings. Space adds a required repository reference.
 */
suspend fun JsonElement.parse_PackageRepositoryConnection(context: CallContext): PackageRepositoryConnection {
    return when (asObject().get("className")?.asValue()?.stringValue()) {
        "Remote" -> PackageRepositoryConnection.Remote(asObject().get("id")!!.asValue().stringValue(),
            asObject().get("description")?.asValue()?.stringValue(),
            asObject().get("enabled")!!.asValue().boolValue(),
            asObject().get("rememberDownloaded")!!.asValue().boolValue(),
            asObject().get("packageNameFilters")?.parse_ListNullable_String(context),
            asObject().get("url")!!.asValue().stringValue(),
            asObject().get("credentials")!!.parse_PackageRepositoryCredentials(context),
            asObject().get("secretId")?.asValue()?.stringValue(),
            asObject().get("secretValue")?.asValue()?.stringValue(),
            asObject().get("settings")?.parse_PackageRepositoryConnectionSettingsNullable(context)
        )
        "Space" -> PackageRepositoryConnection.Space(asObject().get("id")!!.asValue().stringValue(),
            asObject().get("description")?.asValue()?.stringValue(),
            asObject().get("enabled")!!.asValue().boolValue(),
            asObject().get("rememberDownloaded")!!.asValue().boolValue(),
            asObject().get("packageNameFilters")?.parse_ListNullable_String(context),
            asObject().get("repository")!!.parse_Ref_ProjectPackageRepository(context)
        )
        // As in the identifier parser, a missing discriminator and an unknown one fail with
        // different messages.
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}
