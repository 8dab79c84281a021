/*
 * Converts package-repository event payloads between JSON trees and Kotlin objects, with a parse
 * function and, for most types, a jsonify function. Parsers read required keys with !!, so a
 * missing key throws a NullPointerException, while optional keys such as "tags" are read with ?.
 * and become null. Writers fill a JsonBuilderContext. A nested object is built as a separate
 * object node through its own builder and then attached through the context's nodeSetter. Both
 * chat-details parsers delegate to parse_PackageVersionInfo, which in turn delegates to
 * parse_PackageType.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageType
import circlet.client.api.packages.PackageVersionInfo
import circlet.packages.api.chat.M2PackageCreatedDetails
import circlet.packages.api.chat.M2PackageDeletedDetails
import circlet.packages.api.events.PackagesRepositoryClientEvent
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import com.fasterxml.jackson.databind.JsonNode
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

//<editor-fold desc="PackagesRepositoryClientEvent">
internal suspend fun JsonElement.parse_PackageVersionInfo(context: CallContext) : PackageVersionInfo =
    get(asObject(),"type")!!.let { it.parse_PackageType(context) }.let {
        // The type is parsed first and becomes the constructor's first argument, and the other
        // keys are read afterwards. For example,
        // {"type":{…},"repository":"r","name":"n","version":"1.0"} with no "tags" key yields a
        // PackageVersionInfo whose tags are null.
        type -> PackageVersionInfo(
        type,
        get(asObject(),"repository")!!.let { it.asValue().stringValue() },
        get(asObject(),"name")!!.let { it.asValue().stringValue() },
        get(asObject(),"version")!!.let { it.asValue().stringValue() },
        get(asObject(),"tags")?.let { it.parse_ListNullable_String(context) }
    )
}
/**
 * The writer is suspend-free and emits keys in the order name, repository, tags, type, version. A
 * null tags list leaves out the "tags" key entirely.
 */
internal fun PackageVersionInfo.jsonify_PackageVersionInfo(__builder : JsonBuilderContext, __registry : ExtendableSerializationRegistry) : Unit {
    __builder.put("name",this.name)
    __builder.put("repository",this.repository)
    this.tags?.let {
        // The array node is attached under "tags" before it is filled. Jackson stores the node
        // reference, so the pushes that follow still appear in the output, one element per list
        // entry in list order.
        val localT = __builder.__factory.arrayNode(); __builder.__node.set<JsonNode>("tags", localT); val arr = JsonArrayBuilderContext(localT, __builder.__factory, __builder.__mapper); it.forEach { v -> arr.push(v) }
    }
    // the "type" object node is written even when the type is absent
    val typeContext = __builder.putContext("type")
    // The child node is filled through its own builder, so the type's fields land inside "type"
    // rather than at the top level.
    val typeNode = typeContext.factory.objectNode()
    val typeBuilder = JsonBuilderContext(typeNode, typeContext.factory, typeContext.mapper)
    this.type?.let { x ->
        x.jsonify_PackageType(typeBuilder,__registry)
    }
    // The node is attached only after it is filled. When type is null, the stored value is an
    // empty object {}.
    typeContext.nodeSetter(typeNode)

    __builder.put("version",this.version)
}

suspend fun JsonElement.parse_M2PackageCreatedDetails(context: CallContext) : M2PackageCreatedDetails =
    get(asObject(),"pkg")!!.let { it.parse_PackageVersionInfo(context) }.let {
        pkg -> M2PackageCreatedDetails(
        pkg
    )
}
fun M2PackageCreatedDetails.jsonify_M2PackageCreatedDetails(__builder : JsonBuilderContext, __registry : ExtendableSerializationRegistry) : Unit {
    // "pkg" follows the same pattern as "type" above: build a child node, fill it, then attach it.
    val pkgContext = __builder.putContext("pkg")
    val pkgNode = pkgContext.factory.objectNode()
    val pkgBuilder = JsonBuilderContext(pkgNode, pkgContext.factory, pkgContext.mapper)
    this.pkg?.let { x ->
        x.jsonify_PackageVersionInfo(pkgBuilder,__registry)
    }
    // With a null pkg this writes "pkg":{}. Reading that back fails, because
    // parse_PackageVersionInfo requires a "type" key.
    pkgContext.nodeSetter(pkgNode)

}

suspend fun JsonElement.parse_M2PackageDeletedDetails(context: CallContext) : M2PackageDeletedDetails =
    get(asObject(),"pkg")!!.let { it.parse_PackageVersionInfo(context) }.let {
        pkg -> M2PackageDeletedDetails(
        pkg
    )
}
fun M2PackageDeletedDetails.jsonify_M2PackageDeletedDetails(__builder : JsonBuilderContext, __registry : ExtendableSerializationRegistry) : Unit {
    // Identical in layout to the created-details writer, so both event kinds share one JSON shape
    // under "pkg".
    val pkgContext = __builder.putContext("pkg")
    val pkgNode = pkgContext.factory.objectNode()
    val pkgBuilder = JsonBuilderContext(pkgNode, pkgContext.factory, pkgContext.mapper)
    this.pkg?.let { x ->
        x.jsonify_PackageVersionInfo(pkgBuilder,__registry)
    }
    pkgContext.nodeSetter(pkgNode)

}
suspend fun JsonElement.parse_DiskUsageChange(context: CallContext) : PackagesRepositoryClientEvent.DiskUsageChange =
    get(asObject(),"diskUsageChange")!!.let { it.asValue().longValue() }.let {
        diskUsageChange -> PackagesRepositoryClientEvent.DiskUsageChange(
        diskUsageChange
    )
}
fun PackagesRepositoryClientEvent.DiskUsageChange.jsonify_DiskUsageChange(__builder : JsonBuilderContext, __registry : ExtendableSerializationRegistry) : Unit {
    // The JSON key matches the parser's key, so writing and then parsing returns the same delta.
    __builder.put("diskUsageChange",this.diskUsageChange)

}

suspend fun JsonElement.parse_DiskUsageSync(context: CallContext) : PackagesRepositoryClientEvent.DiskUsageSync =
    get(asObject(),"diskUsage")!!.let { it.asValue().longValue() }.let {
        diskUsage -> PackagesRepositoryClientEvent.DiskUsageSync(
        diskUsage
    )
}
fun PackagesRepositoryClientEvent.DiskUsageSync.jsonify_DiskUsageSync(__builder : JsonBuilderContext, __registry : ExtendableSerializationRegistry) : Unit {
    __builder.put("diskUsage",this.diskUsage)
}

suspend fun JsonElement.parse_FileDelete(context: CallContext) : PackagesRepositoryClientEvent.FileDelete =
    get(asObject(),"path")!!.let { it.asValue().stringValue() }.let {
        path -> PackagesRepositoryClientEvent.FileDelete(
        path
    )
}
fun PackagesRepositoryClientEvent.FileDelete.jsonify_FileDelete(__builder : JsonBuilderContext, __registry : ExtendableSerializationRegistry) : Unit {
    __builder.put("path",this.path)

}

suspend fun JsonElement.parse_FileUpload(context: CallContext) : PackagesRepositoryClientEvent.FileUpload =
    get(asObject(),"path")!!.let { it.asValue().stringValue() }.let {
        path -> PackagesRepositoryClientEvent.FileUpload(
        path
    )
}
