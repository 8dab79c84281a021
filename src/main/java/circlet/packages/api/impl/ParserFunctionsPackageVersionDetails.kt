/*
 * Converts package API values to and from the runtime JSON tree. Flat types such as metadata,
 * filters and stats are read field by field and written key by key. Optional properties are
 * skipped when null, and keys that must be present are read with !!. Polymorphic
 * PackageVersionDetails values go through the serialization registry instead. Each jsonify
 * function writes into a builder the caller supplies, and each parse function reads an element the
 * caller has already located.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageMetadata
import circlet.client.api.packages.PackageStats
import circlet.client.api.packages.PackageVersionData
import circlet.client.api.packages.PackageVersionDetails
import circlet.client.api.packages.PackagesFilters
import circlet.packages.api.PackageNotification
import circlet.platform.api.CallContext
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Nullable properties are written only when set, so absent keys mean null to a reader; name,
 * pinned, repository and version are always written.
 */
internal fun PackageVersionData.jsonify_PackageVersionData(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    this?.comment?.let { __builder.put("comment", it) }
    this?.created?.let { __builder.put("created", it) }
    this?.diskSize?.let { __builder.put("diskSize", it) }
    this?.downloads?.let { __builder.put("downloads", it) }
    this?.lastAccessed?.let { __builder.put("lastAccessed", it) }
    __builder.put("name", name)
    this?.path?.let { __builder.put("path", it) }
    __builder.put("pinned", pinned)
    __builder.put("repository", repository)
    this?.tags?.let { tags -> __builder.putArray("tags") { tags.forEach { push(it) } } }
    // "type" is always written; it stays an empty object when the version has no type
    __builder.putValue("type") {
        value { this@jsonify_PackageVersionData.type?.let { it.jsonify_PackageType(this, __registry) } }
    }
    __builder.put("version", version)
}

/**
 * Produces an object with a "data" array of one nested object per version, the "next" cursor
 * always, and "totalCount" only when it is known.
 */
fun Batch<PackageVersionData>.jsonify_Batch_PackageVersionData(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putArray("data") {
        this@jsonify_Batch_PackageVersionData.data.forEach {
            pushValue { value { it.jsonify_PackageVersionData(this, __registry) } }
        }
    }
    __builder.put("next", next)
    this?.totalCount?.let { __builder.put("totalCount", it) }
}

/**
 * Expects a bare numeric JSON value holding epoch milliseconds, which is the form
 * jsonify_ADateTime writes.
 */
fun JsonElement.parse_ADateTime(context: CallContext): KotlinXDateTime = aDateTime(this.asValue().longValue())

fun KotlinXDateTime.jsonify_ADateTime(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Written as the plain epoch milliseconds that parse_ADateTime reads.
    __builder.value(this.epochMillis)
}

/**
 * Hands reference decoding to the registry along with a closure object, so the result depends on
 * what the registry does with that element.
 */
suspend fun JsonElement.parse_RefNullable_PackageNotification(context: CallContext): Ref<PackageNotification>? {
    return context.registry.tryDeserializeRef(this, context, ParserFunctionsParseRefNullablePackageNotificationClosure2)
}

/**
 * Resolves the concrete subtype through the registry rather than by reading fields here; a
 * non-object element fails at asObject.
 */
suspend fun JsonElement.parse_PackageVersionDetails(context: CallContext): PackageVersionDetails {
    val _builder = this.asObject()
    val __result: PackageVersionDetails = context.registry.deserialize(_builder, context)
    return __result
}


/**
 * The "className" key is written before the registry's fields and names the concrete subtype; an
 * anonymous subclass has no simple name, so the !! would throw.
 */
fun PackageVersionDetails.jsonify_PackageVersionDetails(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", this::class.simpleName!!)
    __registry.serialize(this, this::class, __builder)
}

/**
 * Same as parse_PackageVersionDetails, but it returns whatever nullable result tryDeserialize
 * gives.
 */
suspend fun JsonElement.parse_PackageVersionDetailsNullable(context: CallContext): PackageVersionDetails? {
    val _builder = this.asObject()
    val __result: PackageVersionDetails? = context.registry.tryDeserialize(_builder, context)
    return __result
}


/**
 * A missing "connectionId" key yields metadata with a null connection id.
 */
suspend fun JsonElement.parse_PackageMetadata(context: CallContext): PackageMetadata {
    return PackageMetadata(
        this.asObject()["connectionId"]?.asValue()?.stringValue()
    )
}

fun PackageMetadata.jsonify_PackageMetadata(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    this?.connectionId?.let { __builder.put("connectionId", it) }
}

/**
 * "text" is required, and a missing key throws at !!; "connectionId" and "pinned" become null when
 * absent.
 */
suspend fun JsonElement.parse_PackagesFilters(context: CallContext): PackagesFilters {
    return PackagesFilters(
        this.asObject()["text"]!!.asValue().stringValue(),
        this.asObject()["connectionId"]?.asValue()?.stringValue(),
        this.asObject()["pinned"]?.asValue()?.boolValue()
    )
}

fun PackagesFilters.jsonify_PackagesFilters(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    this?.connectionId?.let { __builder.put("connectionId", it) }
    this?.pinned?.let { __builder.put("pinned", it) }
    __builder.put("text", text)
}

/**
 * Values are matched by key, so JSON key order does not matter; the constructor takes them in the
 * order diskSize, versions, downloads. Any missing key throws.
 */
suspend fun JsonElement.parse_PackageStats(context: CallContext): PackageStats {
    return PackageStats(
        this.asObject()["diskSize"]!!.asValue().longValue(),
        this.asObject()["versions"]!!.asValue().longValue(),
        this.asObject()["downloads"]!!.asValue().longValue()
    )
}

/**
 * Every field is written, which matches the parser's need for all three keys.
 */
fun PackageStats.jsonify_PackageStats(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("diskSize", diskSize)
    __builder.put("downloads", downloads)
    __builder.put("versions", versions)
}
