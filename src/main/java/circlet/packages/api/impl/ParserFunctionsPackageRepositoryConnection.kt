/*
 * Converts package-repository API types to and from JSON. The jsonify functions write fields into
 * a Jackson-backed builder context, and the parse functions read fields back from a JsonElement
 * object. Polymorphic types first write a "className" key holding the Kotlin simple class name,
 * which is the key parse_PackagesExecutionResult switches on. Settings types hand their fields to
 * the ExtendableSerializationRegistry, keyed on the runtime class. Nullable fields are left out
 * when null, and required fields are read with !!, so a missing required key throws.
 */
@file:Suppress("RemoveRedundantQualifierName")

package circlet.packages.api.impl

import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.PackageRepositoryConnectionSettings
import circlet.client.api.packages.PackageRepositoryCredentials
import circlet.client.api.packages.PackageRepositoryMode
import circlet.client.api.packages.PackageVersionRef
import circlet.client.api.packages.PackagesExecutionResult
import circlet.client.api.packages.ProjectPackageRepository
import circlet.client.api.packages.RetentionPolicyParams
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

/**
 * Writes the credentials as a single JSON value holding their name, not as a nested object.
 */
private fun PackageRepositoryCredentials.jsonify_PackageRepositoryCredentials(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    return __builder.value(name)
}

/**
 * Settings subclasses are open-ended, so only the discriminator is written here; the registry
 * writes the remaining fields for the concrete runtime class.
 */
private fun PackageRepositoryConnectionSettings.jsonify_PackageRepositoryConnectionSettings(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("className", this::class.simpleName!!)
    __registry.serialize(this, this::class, __builder)
}

/**
 * Both variants write the className discriminator first and then their own fields, so a reader
 * must inspect className to know which field set follows.
 */
fun PackageRepositoryConnection.jsonify_PackageRepositoryConnection(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("className", this::class.simpleName!!)
    when (this) {
        is PackageRepositoryConnection.Remote -> {
            val __tmp_9 = __builder.putContext("credentials")
            credentials?.let { __v -> __v.jsonify_PackageRepositoryCredentials(__tmp_9, __registry) }
            description?.let { __v -> __builder.put("description", __v) }
            __builder.put("enabled", enabled)
            __builder.put("id", id)
            // The array node is attached to the parent object before any element is pushed, and
            // the array context wraps that same node, so pushed values end up in the output. Null
            // filters omit the key, while an empty list writes [].
            packageNameFilters?.let { __v ->
                val __tmp_11__node = __builder.__factory.arrayNode()
                __builder.__node.set<com.fasterxml.jackson.databind.JsonNode>("packageNameFilters", __tmp_11__node)
                val __tmp_11__arrayCtx = JsonArrayBuilderContext(__tmp_11__node, __builder.__factory, __builder.__mapper)
                __v.forEach { __tmp_11 -> __tmp_11__arrayCtx.push(__tmp_11) }
            }
            __builder.put("rememberDownloaded", rememberDownloaded)
            secretId?.let { __v -> __builder.put("secretId", __v) }
            secretValue?.let { __v -> __builder.put("secretValue", __v) }
            // Settings are built in a fresh object node, which nodeSetter then installs under
            // "settings"; the nested object carries its own className from
            // jsonify_PackageRepositoryConnectionSettings.
            settings?.let { __v ->
                val __tmp_15__save = __builder.putContext("settings")
                val __tmp_15__node = __tmp_15__save.factory.objectNode()
                val __tmp_15 = JsonBuilderContext(
                    __tmp_15__node,
                    __tmp_15__save.factory, __tmp_15__save.mapper)
                __v.jsonify_PackageRepositoryConnectionSettings(__tmp_15, __registry)
                __tmp_15__save.nodeSetter(__tmp_15__node)
            }
            __builder.put("url", url)
        }

        is PackageRepositoryConnection.Space -> {
            description?.let { __v -> __builder.put("description", __v) }
            __builder.put("enabled", enabled)
            __builder.put("id", id)
            packageNameFilters?.let { __v ->
                val __tmp_18__node = __builder.__factory.arrayNode()
                __builder.__node.set<com.fasterxml.jackson.databind.JsonNode>("packageNameFilters", __tmp_18__node)
                val __tmp_18__arrayCtx = JsonArrayBuilderContext(__tmp_18__node, __builder.__factory, __builder.__mapper)
                __v.forEach { __tmp_18 -> __tmp_18__arrayCtx.push(__tmp_18) }
            }
            __builder.put("rememberDownloaded", rememberDownloaded)
            // A Space connection refers to its repository by the Ref's selector rather than
            // embedding the repository's fields.
            __builder.put("repository", repository.selector())
        }
    }
}

fun Ref<ProjectPackageRepository>.jsonify_Ref_ProjectPackageRepository(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    return __builder.value(selector())
}

/**
 * Both retention limits are optional and stay null when their key is absent, but
 * retainDownloadedOnce is required and !! throws if it is missing. Example:
 * {"numberOfDaysToRetain":30,"retainDownloadedOnce":true} gives 30 days, a null version count and
 * true.
 */
suspend fun JsonElement.parse_RetentionPolicyParams(context: CallContext): RetentionPolicyParams {
    val __obj = this.asObject()
    return RetentionPolicyParams(
        numberOfDaysToRetain = __obj["numberOfDaysToRetain"]?.let { it.asValue().intValue() },
        numberOfVersionsToRetain = __obj["numberOfVersionsToRetain"]?.let { it.asValue().intValue() },
        retainDownloadedOnce = run {
            val __tmp_22 = __obj["retainDownloadedOnce"]!!
            __tmp_22.asValue().boolValue()
        }
    )
}

fun RetentionPolicyParams.jsonify_RetentionPolicyParams(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // Null limits are skipped instead of being written as JSON null, which gives the missing-key
    // form that the parser maps back to null.
    numberOfDaysToRetain?.let { __v -> __builder.put("numberOfDaysToRetain", __v) }
    numberOfVersionsToRetain?.let { __v -> __builder.put("numberOfVersionsToRetain", __v) }
    __builder.put("retainDownloadedOnce", retainDownloadedOnce)
}

suspend fun JsonElement.parse_PackagesExecutionResult(context: CallContext): PackagesExecutionResult {
    val __obj = this.asObject()
    // The lookup tolerates a missing key, so an object without className reaches the null branch
    // instead of failing inside asValue.
    val __className = __obj["className"]?.let { it.asValue().stringValue() }
    return when (__className) {
        "Failure" -> {
            PackagesExecutionResult.Failure(
                error = run {
                    val __tmp_21 = __obj["error"]!!
                    __tmp_21.asValue().stringValue()
                }
            )
        }

        "Success" -> {
            PackagesExecutionResult.Success
        }

        null -> {
            // error() throws IllegalStateException, so a result without a discriminator is
            // rejected and never defaulted.
            error("Class name is not found")
        }

        else -> {
            error("Class name is not recognized")
        }
    }
}

fun PackagesExecutionResult.jsonify_PackagesExecutionResult(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // simpleName!! throws for a class that has no simple name, such as an anonymous object.
    __builder.put("className", this::class.simpleName!!)
    when (this) {
        is PackagesExecutionResult.Failure -> {
            __builder.put("error", error)
        }

        is PackagesExecutionResult.Success -> {}
    }
}

fun JsonElement.parse_Boolean(context: CallContext): Boolean {
    return this.asValue().boolValue()
}

fun Boolean.jsonify_Boolean(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    return __builder.value(this)
}

/**
 * The whole object, including its className, goes to the context's registry, and the registry
 * picks the concrete settings subtype.
 */
suspend fun JsonElement.parse_ES_PackageRepositorySettings(context: CallContext): ES_PackageRepositorySettings {
    val __obj = this.asObject()
    return context.registry.deserialize(__obj, context)
}

fun ES_PackageRepositorySettings.jsonify_ES_PackageRepositorySettings(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("className", this::class.simpleName!!)
    __registry.serialize(this, this::class, __builder)
}

/**
 * The mode is stored as a plain JSON string holding its name.
 */
fun PackageRepositoryMode.jsonify_PackageRepositoryMode(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    return __builder.value(name)
}

/**
 * Both name and version are required, and a missing key throws from !! before the
 * PackageVersionRef is built.
 */
internal suspend fun JsonElement.parse_PackageVersionRef(context: CallContext): PackageVersionRef {
    val __obj = this.asObject()
    return PackageVersionRef(
        name = run {
            val __tmp_23 = __obj["name"]!!
            __tmp_23.asValue().stringValue()
        }, version = run {
            val __tmp_25 = __obj["version"]!!
            __tmp_25.asValue().stringValue()
        }
    )
}
