/*
 * Turns a JSON object into a Remote connection by reading each key in turn, and turns a Remote
 * back into JSON through a builder. Lists, the credentials enum and the settings object are each
 * handled by their own helper parser or writer. Keys that parse_Remote forces with !! must be
 * present, or a NullPointerException is thrown. Keys it reads with ?. become null when missing.
 * Settings go through the serialization registry in both directions.
 */
package circlet.packages.maven.api.impl

import circlet.client.api.packages.PackageRepositoryConnection.Remote
import circlet.client.api.packages.PackageRepositoryConnectionSettings
import circlet.client.api.packages.PackageRepositoryCredentials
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
import runtime.json.get
import runtime.json.isArray
import runtime.json.stringValue

// Functions that parse JSON into Maven repository connection values and write those values back out.
private val log: KLogger = KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)

/**
 * Gives null when the element is not an array, instead of failing; each item is read as a string
 * through mapCatchWarning with this file's logger.
 */
internal suspend fun JsonElement.parse_ListNullable_String(context: CallContext): List<String>? =
    (if (isArray()) asArray() else null)?.mapCatchWarning(log) { it.asValue().stringValue() }

/**
 * valueOf needs the exact constant name, which is what jsonify_PackageRepositoryCredentials
 * writes; any other string throws IllegalArgumentException.
 */
private fun JsonElement.parse_PackageRepositoryCredentials(context: CallContext): PackageRepositoryCredentials =
    PackageRepositoryCredentials.valueOf(asValue().stringValue())

private suspend fun JsonElement.parse_PackageRepositoryConnectionSettingsNullable(context: CallContext): PackageRepositoryConnectionSettings? {
    return context.registry.tryDeserialize<PackageRepositoryConnectionSettings>(
        asObject(), context
    )
}

/**
 * Arguments are positional, so their order must match Remote's constructor. For example, a missing
 * "url" throws, while a missing "secretId" passes null.
 */
suspend fun JsonElement.parse_Remote(context: CallContext): Remote = Remote(
    asObject().get("id")!!.asValue().stringValue(),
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

private fun PackageRepositoryCredentials.jsonify_PackageRepositoryCredentials(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.value(this.name)
}

fun PackageRepositoryConnectionSettings.jsonify_PackageRepositoryConnectionSettings(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // simpleName is null for anonymous classes, so the !! throws for them; the className key is
    // written before the registry adds the object's own fields.
    __builder.put("className", this::class.simpleName!!)
    __registry.serialize(this, this::class, __builder)
}

fun Remote.jsonify_Remote(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // The credentials key is opened before the null check; the enum is then written by its name.
    __builder.putContext("credentials")
        .let { __credentialsBuilder ->
            credentials?.let {
                it.jsonify_PackageRepositoryCredentials(
                    __credentialsBuilder,
                    __registry
                )
            }
        }
    description?.let { __builder.put("description", it) }
    __builder.put("enabled", enabled)
    __builder.put("id", id)
    // Filters keep their list order; when the list is null the key is left out, which parse_Remote
    // reads back as null.
    packageNameFilters?.let { filters ->
        __builder.putArray("packageNameFilters") { filters.forEach { i -> push(i) } }
    }
    __builder.put("rememberDownloaded", rememberDownloaded)
    secretId?.let { __builder.put("secretId", it) }
    secretValue?.let { __builder.put("secretValue", it) }
    settings?.let { settings ->
        __builder.putValue("settings") {
            // The settings object is written inside a value context, so it goes into JSON as a
            // nested object.
            value { settings.jsonify_PackageRepositoryConnectionSettings(this, __registry) }
        }
    }
    __builder.put("url", url)
}
