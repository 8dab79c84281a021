package circlet.ai.api.impl

import circlet.client.api.GrazieCorrectionType
import circlet.client.api.GrazieProblem
import circlet.client.api.GrazieProblemCategory
import circlet.client.api.GrazieProblemFix
import circlet.client.api.GrazieProblemFixPart
import circlet.client.api.GrazieProblemHighlighting
import circlet.client.api.GrazieProblemInfo
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import com.fasterxml.jackson.databind.JsonNode
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonValueBuilderContext
import runtime.text.TextRange

/**
 * Writes one fix part as a JSON object whose "className" field holds the runtime class's simple
 * name, so a reader can tell which variant the remaining fields belong to: Change adds "range" and
 * "text", Context adds only "text", and Skip adds nothing beyond the class name.
 */
private fun jsonify_GrazieProblemFixPart(fixPart: GrazieProblemFixPart, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    // The !! throws if the runtime class has no simple name, as with an anonymous class.
    val fixPartType = fixPart::class.simpleName!!
    builder.put("className", fixPartType)
    when (fixPart) {
        is GrazieProblemFixPart.Change -> {
            // The "range" object is attached even when range is null, so a Change with a null
            // range and text "x" becomes {"className":"Change","range":{},"text":"x"}.
            builder.putContext("range").let { objectContext ->
                objectContext.factory.objectNode().let { objectNode ->
                    val objectBuilder = JsonBuilderContext(objectNode, objectContext.factory, objectContext.mapper)
                    fixPart.range?.let { jsonify_TextRange(it, objectBuilder, registry) }
                    objectContext.nodeSetter(objectNode)
                }
            }

            builder.put("text", fixPart.text)
        }
        is GrazieProblemFixPart.Context -> {
            builder.put("text", fixPart.text)
        }
        is GrazieProblemFixPart.Skip -> {
        }
    }
}
/**
 * Writes batchId only when it is non-null, so the key is left out rather than written as null,
 * then writes "parts" as an array with one object per part, in list order.
 */
private fun jsonify_GrazieProblemFix(fix: GrazieProblemFix, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    fix.batchId?.let { builder.put("batchId", it) }
    builder.__factory.arrayNode().let { arrayNode ->
        builder.__node.set<JsonNode>("parts", arrayNode)
        val arrayBuilder = JsonArrayBuilderContext(arrayNode, builder.__factory, builder.__mapper)
        for (item in fix.parts) {
            // pushContext opens a new array slot, and nodeSetter fills that slot with the object
            // built for this part.
            arrayBuilder.pushContext().let { objectContext ->
                objectContext.factory.objectNode().let { objectNode ->
                    val objectBuilder = JsonBuilderContext(objectNode, objectContext.factory, objectContext.mapper)
                    jsonify_GrazieProblemFixPart(item, objectBuilder, registry)
                    objectContext.nodeSetter(objectNode)
                }
            }
        }
    }
}
/**
 * Both range lists are always written as arrays, even when they are empty, so a highlighting with
 * no ranges becomes {"always":[],"onHover":[]}.
 */
private fun jsonify_GrazieProblemHighlighting(highlighting: GrazieProblemHighlighting, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    builder.__factory.arrayNode().let { arrayNode ->
        builder.__node.set<JsonNode>("always", arrayNode)
        val arrayBuilder = JsonArrayBuilderContext(arrayNode, builder.__factory, builder.__mapper)
        // Each range in "always" becomes its own object, in list order.
        for (item in highlighting.always) {
            arrayBuilder.pushContext().let { objectContext ->
                objectContext.factory.objectNode().let { objectNode ->
                    val objectBuilder = JsonBuilderContext(objectNode, objectContext.factory, objectContext.mapper)
                    jsonify_TextRange(item, objectBuilder, registry)
                    objectContext.nodeSetter(objectNode)
                }
            }
        }
    }

    builder.__factory.arrayNode().let { arrayNode ->
        builder.__node.set<JsonNode>("onHover", arrayNode)
        val arrayBuilder = JsonArrayBuilderContext(arrayNode, builder.__factory, builder.__mapper)
        // The "onHover" ranges follow the same per-item pattern as "always".
        for (item in highlighting.onHover) {
            arrayBuilder.pushContext().let { objectContext ->
                objectContext.factory.objectNode().let { objectNode ->
                    val objectBuilder = JsonBuilderContext(objectNode, objectContext.factory, objectContext.mapper)
                    jsonify_TextRange(item, objectBuilder, registry)
                    objectContext.nodeSetter(objectNode)
                }
            }
        }
    }
}
/**
 * The enum is written as its constant name string, not its ordinal, so reordering constants does
 * not change the output.
 */
private fun jsonify_GrazieProblemCategory(category: GrazieProblemCategory, builder: JsonValueBuilderContext, registry: ExtendableSerializationRegistry) {
    builder.value(category.name)
}
internal fun jsonify_GrazieCorrectionType(correctionType: GrazieCorrectionType, builder: JsonValueBuilderContext, registry: ExtendableSerializationRegistry) {
    builder.value(correctionType.name)
}
private fun jsonify_GrazieProblemInfo(info: GrazieProblemInfo, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    // A null category writes nothing into the opened value context; service is handled the same
    // way below.
    builder.putContext("category").let { valueContext ->
        info.category?.let { jsonify_GrazieProblemCategory(it, valueContext, registry) }
    }

    // displayName and id are written unconditionally.
    builder.put("displayName", info.displayName)
    builder.put("id", info.id)
    builder.putContext("service").let { valueContext ->
        info.service?.let { jsonify_GrazieCorrectionType(it, valueContext, registry) }
    }

}
/**
 * Writes a problem in a fixed order: first the fixes array, then the highlighting and info
 * objects, then the message.
 */
internal fun jsonify_GrazieProblem(problem: GrazieProblem, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    builder.__factory.arrayNode().let { arrayNode ->
        builder.__node.set<JsonNode>("fixes", arrayNode)
        val arrayBuilder = JsonArrayBuilderContext(arrayNode, builder.__factory, builder.__mapper)
        for (item in problem.fixes) {
            arrayBuilder.pushContext().let { objectContext ->
                objectContext.factory.objectNode().let { objectNode ->
                    val objectBuilder = JsonBuilderContext(objectNode, objectContext.factory, objectContext.mapper)
                    jsonify_GrazieProblemFix(item, objectBuilder, registry)
                    objectContext.nodeSetter(objectNode)
                }
            }
        }
    }

    // A null highlighting still yields "highlighting": {}, unlike batchId, which is omitted when
    // it is null; readers must treat an empty object as absent.
    builder.putContext("highlighting").let { objectContext ->
        objectContext.factory.objectNode().let { objectNode ->
            val objectBuilder = JsonBuilderContext(objectNode, objectContext.factory, objectContext.mapper)
            problem.highlighting?.let { jsonify_GrazieProblemHighlighting(it, objectBuilder, registry) }
            objectContext.nodeSetter(objectNode)
        }
    }

    // info follows the same rule, so a null info becomes an empty object.
    builder.putContext("info").let { objectContext ->
        objectContext.factory.objectNode().let { objectNode ->
            val objectBuilder = JsonBuilderContext(objectNode, objectContext.factory, objectContext.mapper)
            problem.info?.let { jsonify_GrazieProblemInfo(it, objectBuilder, registry) }
            objectContext.nodeSetter(objectNode)
        }
    }

    // message is written as is, with no null check in this method.
    builder.put("message", problem.message)
}
