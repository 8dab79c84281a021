/*
 * Converts package repository client events to and from JSON. Each parse_ function reads a
 * JsonElement under a CallContext and builds the event, and each jsonify_ function writes the
 * event's fields into a JsonBuilderContext. Nested values, such as package version refs and the
 * publishing state, are written by opening a child object under the field name, filling it through
 * an inner builder and then attaching it with nodeSetter. Parsers read the same field names the
 * writers produce, and each required field throws through !! when its key is absent.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageVersionRef
import circlet.client.api.packages.PackagesPublishingState
import circlet.packages.api.events.PackagesRepositoryClientEvent.FileUpload
import circlet.packages.api.events.PackagesRepositoryClientEvent.PackageDelete
import circlet.packages.api.events.PackagesRepositoryClientEvent.PackagePinChanged
import circlet.packages.api.events.PackagesRepositoryClientEvent.PackageUpload
import circlet.packages.api.events.PackagesRepositoryClientEvent.PublishingState
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get

fun FileUpload.jsonify_FileUpload(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("path", path)
}

/**
 * A missing packageVersion key throws NullPointerException. The ref itself is decoded by
 * parse_PackageVersionRef with the same context.
 */
suspend fun JsonElement.parse_PackageDelete(context: CallContext): PackageDelete {
    val o = asObject()
    val packageVersion = parse_PackageVersionRef((o["packageVersion"]!!), context)
    return PackageDelete(packageVersion)
}

fun PackageDelete.jsonify_PackageDelete(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    run {
        // The child object is attached through nodeSetter even when packageVersion is null, so the
        // key then holds an empty object rather than being left out.
        val valueBuilder = __builder.putContext("packageVersion")
        val objNode = valueBuilder.factory.objectNode()
        val innerBuilder = JsonBuilderContext(objNode, valueBuilder.factory, valueBuilder.mapper)
        packageVersion?.jsonify_PackageVersionRef(innerBuilder, __registry)
        valueBuilder.nodeSetter(objNode)
    }
}

suspend fun JsonElement.parse_PackagePinChanged(context: CallContext): PackagePinChanged {
    val packageVersion = parse_PackageVersionRef((asObject()["packageVersion"]!!), context)
    // Both keys are required. The pinned value must read as a boolean.
    val pinned = (asObject()["pinned"]!!).asValue().boolValue()
    return PackagePinChanged(packageVersion, pinned)
}

fun PackagePinChanged.jsonify_PackagePinChanged(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    run {
        val valueBuilder = __builder.putContext("packageVersion")
        val objNode = valueBuilder.factory.objectNode()
        val innerBuilder = JsonBuilderContext(objNode, valueBuilder.factory, valueBuilder.mapper)
        packageVersion?.jsonify_PackageVersionRef(innerBuilder, __registry)
        valueBuilder.nodeSetter(objNode)
    }
    // pinned goes at the top level, beside the nested packageVersion object rather than inside it.
    __builder.put("pinned", pinned)
}

suspend fun JsonElement.parse_PackageUpload(context: CallContext): PackageUpload {
    val o = asObject()
    val packageVersion = parse_PackageVersionRef((o["packageVersion"]!!), context)
    return PackageUpload(packageVersion)
}

fun PackageUpload.jsonify_PackageUpload(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    run {
        val valueBuilder = __builder.putContext("packageVersion")
        val objNode = valueBuilder.factory.objectNode()
        val innerBuilder = JsonBuilderContext(objNode, valueBuilder.factory, valueBuilder.mapper)
        packageVersion?.jsonify_PackageVersionRef(innerBuilder, __registry)
        valueBuilder.nodeSetter(objNode)
    }
}

suspend fun JsonElement.parse_PublishingState(context: CallContext): PublishingState {
    val o = asObject()
    // The state object carries a className key that records which PackagesPublishingState subtype
    // it is. jsonify_PackagesPublishingState writes that key.
    val state = parse_PackagesPublishingState((o["state"]!!), context)
    return PublishingState(state)
}

internal fun PackagesPublishingState.jsonify_PackagesPublishingState(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // The simple class name tells the parser which subtype to build
    val typeKey = this::class.simpleName!!
    // For example, a Status instance writes className "Status", then its status and publishingId
    // fields.
    __builder.put("className", typeKey)
    // All three branches write publishingId. Only Status and Failure add a field of their own:
    // status and error respectively.
    when (this) {
        is PackagesPublishingState.Success -> {
            __builder.put("publishingId", publishingId)
        }
        is PackagesPublishingState.Status -> {
            __builder.put("status", status)
            __builder.put("publishingId", publishingId)
        }
        is PackagesPublishingState.Failure -> {
            __builder.put("error", error)
            __builder.put("publishingId", publishingId)
        }
    }
}

fun PublishingState.jsonify_PublishingState(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    run {
        // The same nested-object pattern applies here, so a null state still leaves an empty
        // object under "state".
        val valueBuilder = __builder.putContext("state")
        val objNode = valueBuilder.factory.objectNode()
        val innerBuilder = JsonBuilderContext(objNode, valueBuilder.factory, valueBuilder.mapper)
        state?.jsonify_PackagesPublishingState(innerBuilder, __registry)
        valueBuilder.nodeSetter(objNode)
    }
}
