/*
 * Converts package publishing records between a JSON tree and API objects. The parsers read fields
 * from a JsonElement object: `!!` makes a required field throw when it is missing, and `?.let`
 * chains turn absent optional fields into null. PublishingSource is polymorphic: its className
 * field picks the subtype when reading, and the runtime simple class name is written when
 * serializing, so both directions must agree on that name. The batch parser reads next, totalCount
 * and data, and the list parser passes each element through mapCatchWarning with the file-level
 * logger. Serialization writes into the Jackson node held by a builder context and builds one
 * child object node per list element.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackagesPublishing
import circlet.client.api.packages.PublishingSource
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning

import com.fasterxml.jackson.databind.JsonNode

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

import runtime.batch.Batch
import runtime.json.JsonArrayBuilderContext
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
 * Only the className "Packages" is recognized. A missing className fails in checkNotNull and any
 * other value fails in error, and both throw IllegalStateException.
 */
internal suspend fun JsonElement.parse_PublishingSource(context: CallContext): PublishingSource {
    val className = get(asObject(this), "className")?.let { asValue(it) }?.let { stringValue(it) }
    if (className == "Packages") {

        val items = (get(asObject(this), "items")!!).parse_List_PackageVersionRef(context)

        return PublishingSource.Packages(items = items)
    } else {
        checkNotNull(className) { "Class name is not found" }
        error("Class name is not recognized")
    }
}

internal suspend fun JsonElement.parse_PackagesPublishing(context: CallContext): PackagesPublishing {

    val publishingId = stringValue(asValue((get(asObject(this), "publishingId")!!)))

    val source = (get(asObject(this), "source")!!).parse_PublishingSource(context)

    val created = longValue(asValue((get(asObject(this), "created")!!)))

    val started = get(asObject(this), "started")?.let { asValue(it) }?.let { longValue(it) }

    val completed = get(asObject(this), "completed")?.let { asValue(it) }?.let { longValue(it) }

    val successful = boolValue(asValue((get(asObject(this), "successful")!!)))

    val error = get(asObject(this), "error")?.let { asValue(it) }?.let { stringValue(it) }

    // The JSON key is "principal" and the parsed value goes to the principal argument. When the
    // key is absent, the result is null.
    val publisher = get(asObject(this), "principal")?.parse_CPrincipal(context)

    return PackagesPublishing(
        publishingId = publishingId,
        source = source,
        created = created,
        started = started,
        completed = completed,
        successful = successful,
        error = error,
        principal = publisher
    )
}

/**
 * This logger is handed to mapCatchWarning when parsing lists of publishing records.
 */
private val log: KLogger = KLoggers.logger("circlet.packages.api.impl.ParserFunctions")

private suspend fun JsonElement.parse_List_PackagesPublishing(context: CallContext): List<PackagesPublishing> {

    val content = mapCatchWarning(asArray(this), log) {
        it.parse_PackagesPublishing(context)
    }

    return content
}

internal suspend fun JsonElement.parse_Batch_PackagesPublishing(context: CallContext): Batch<PackagesPublishing> {

    // next is required here, while an absent totalCount gives a null count.
    val next = stringValue(asValue((get(asObject(this), "next")!!)))

    val totalCount = get(asObject(this), "totalCount")?.let { asValue(it) }?.let { intValue(it) }

    val data = (get(asObject(this), "data")!!).parse_List_PackagesPublishing(context)

    return Batch(
        next = next,
        totalCount = totalCount,
        data = data
    )
}

fun PublishingSource.jsonify_PublishingSource(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // The name written here is what parse_PublishingSource matches, for example "Packages" for
    // PublishingSource.Packages. Renaming a subtype therefore changes the stored className, and an
    // anonymous class would throw at `!!` because it has no simple name.
    val __className = this::class.simpleName!!
    __builder.put("className", __className)

    // A source that is not Packages is written with only its className.
    if (this is PublishingSource.Packages) {
        val __fieldArrayNode_items = __builder.__factory.arrayNode()
        // The array node is attached to the parent object before it is filled, so items added
        // through the array context end up in the output.
        __builder.__node.set<JsonNode>("items", __fieldArrayNode_items)

        val __fieldArrayContext_items = JsonArrayBuilderContext(
            __fieldArrayNode_items,
            __builder.__factory,
            __builder.__mapper
        )

        for (elem in items) {
            // Each element gets a fresh object node, which jsonify_PackageVersionRef fills and
            // which is then passed to the pushed context's nodeSetter.
            val __objectContext = __fieldArrayContext_items.pushContext()
            val __elemObjectNode = __objectContext.factory.objectNode()
            val __elemBuilder = JsonBuilderContext(__elemObjectNode, __objectContext.factory, __objectContext.mapper)

            with(elem) {
                jsonify_PackageVersionRef(__elemBuilder, __registry)
            }

            __objectContext.nodeSetter(__elemObjectNode)
        }
    }
}
