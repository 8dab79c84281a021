/*
 * Converts package-publishing records to JSON and reads package version records back from JSON.
 * Each writer builds a nested object in the same way: it opens a child context for a key or array
 * slot, fills a fresh ObjectNode through a new JsonBuilderContext, then hands that node to the
 * child's nodeSetter. The batch writer passes each element to the single-record writer. The batch
 * parser passes the "data" array to the list parser, which parses each element with
 * parse_PackageVersionData. The registry and call context are passed through unchanged to every
 * nested call.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageVersionData
import circlet.client.api.packages.PackagesPublishing
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning

import com.fasterxml.jackson.databind.node.ObjectNode

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

/**
 * File-level logger, used only by mapCatchWarning in the list parser.
 */
private val log: KLogger = KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)

/**
 * Writes created, publishingId, source and successful unconditionally. Writes completed, error,
 * principal and started only when they are non-null, so absent values produce no key rather than a
 * JSON null.
 */
internal fun PackagesPublishing.jsonify_PackagesPublishing(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    val builder = __builder
    val completed = this.completed
    if (completed != null) {
        // Converted with toLong before writing, as started is below.
        val completed1 = completed.toLong()
        builder.put("completed", completed1)
    }
    builder.put("created", this.created)
    val error = this.error
    if (error != null) {
        val error1 = error
        builder.put("error", error1)
    }
    val principal = this.principal
    if (principal != null) {
        val this_ = builder
        val key = "principal"
        // Child context for "principal". The nested builder writes into objNode, which is attached
        // through nodeSetter once jsonify_CPrincipal has filled it.
        val valueBuilder = this_.putContext(key)
        val objNode = valueBuilder.factory.objectNode()
        val nested = JsonBuilderContext(objNode, valueBuilder.factory, valueBuilder.mapper)
        principal.jsonify_CPrincipal(nested, __registry)
        valueBuilder.nodeSetter.invoke(objNode)
    }
    builder.put("publishingId", this.publishingId)
    // "source" is always written, as an empty object when there is no source
    val this_1 = builder
    val key1 = "source"
    val valueBuilder1 = this_1.putContext(key1)
    val objNode1 = valueBuilder1.factory.objectNode()
    val nested1 = JsonBuilderContext(objNode1, valueBuilder1.factory, valueBuilder1.mapper)
    val source = this.source
    if (source != null) {
        // With a null source nothing is written into objNode1, so the output carries "source": {}.
        source.jsonify_PublishingSource(nested1, __registry)
    }
    valueBuilder1.nodeSetter.invoke(objNode1)
    val started = this.started
    if (started != null) {
        val started1 = started.toLong()
        builder.put("started", started1)
    }
    builder.put("successful", this.successful)
}

/**
 * Writes the "data" array first, then "next", then "totalCount" only when it is non-null.
 */
fun Batch<PackagesPublishing>.jsonify_Batch_PackagesPublishing(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    val builder = __builder
    val publishings = this.data
    val this_ = builder
    val key = "data"
    with(this_) {
        key.putArray {
            val arrayBuilder = this
            for (publishing in publishings) {
                // pushContext opens a new array slot for each publishing, and that slot receives
                // one nested object.
                val valueBuilder = arrayBuilder.pushContext()
                val objNode: ObjectNode = valueBuilder.factory.objectNode()
                val nested = JsonBuilderContext(objNode, valueBuilder.factory, valueBuilder.mapper)
                publishing.jsonify_PackagesPublishing(nested, __registry)
                valueBuilder.nodeSetter.invoke(objNode)
            }
        }
    }
    // Written without a null check, unlike totalCount.
    builder.put("next", this.next)
    val totalCount = this.totalCount
    if (totalCount != null) {
        // Converted to Int before writing.
        val totalCount1 = totalCount.toInt()
        builder.put("totalCount", totalCount1)
    }
}

/**
 * The keys type, repository, name, version and pinned are required: `!!` throws if any of them is
 * missing. Every other key is optional and becomes null when it is absent.
 */
internal suspend fun JsonElement.parse_PackageVersionData(context: CallContext): PackageVersionData {
    val element = asObject().get("type")!!
    val type = element.parse_PackageType(context)
    val element1 = asObject().get("repository")!!
    val repository = element1.asValue().stringValue()
    val element2 = asObject().get("name")!!
    val name = element2.asValue().stringValue()
    val element3 = asObject().get("version")!!
    val version = element3.asValue().stringValue()
    val element4 = asObject().get("tags")
    // A missing "tags" key gives a null list.
    val tags = element4?.parse_ListNullable_String(context)
    val element5 = asObject().get("pinned")!!
    val pinned = element5.asValue().boolValue()
    val element6 = asObject().get("created")
    val value1 = element6?.asValue()
    val created: Long? = value1?.longValue()
    val element7 = asObject().get("lastAccessed")
    val value2 = element7?.asValue()
    val lastAccessed: Long? = value2?.longValue()
    val element8 = asObject().get("downloads")
    val value3 = element8?.asValue()
    val downloads: Long? = value3?.longValue()
    val element9 = asObject().get("comment")
    val value4 = element9?.asValue()
    val comment: String? = value4?.stringValue()
    val element10 = asObject().get("diskSize")
    val value5 = element10?.asValue()
    val diskSize: Long? = value5?.longValue()
    val element11 = asObject().get("path")
    val value6 = element11?.asValue()
    val path: String? = value6?.stringValue()
    return PackageVersionData(
        type, repository, name, version, tags, pinned, created, lastAccessed, downloads, comment,
        diskSize, path
    )
}

private suspend fun JsonElement.parse_List_PackageVersionData(context: CallContext): List<PackageVersionData> {
    // Each array element is parsed in order, with the logger handed to mapCatchWarning.
    return asArray().mapCatchWarning(log) {
        it.parse_PackageVersionData(
            context
        )
    }
}

suspend fun JsonElement.parse_Batch_PackageVersionData(context: CallContext): Batch<PackageVersionData> {
    // "next" is required and read as a string, and "totalCount" is optional.
    val element = asObject().get("next")!!
    val next = element.asValue().stringValue()
    val element1 = asObject().get("totalCount")
    val value1 = element1?.asValue()
    val integer: Int? = value1?.intValue()
    val element2 = asObject().get("data")!!
    val jsonElem = element2
    val units = jsonElem.parse_List_PackageVersionData(context)
    // Argument order is next, totalCount, items, matching the order in which they were read.
    return Batch(next, integer, units)
}
