/*
 * Writes a saved-message label as a flat JSON object and reads it back in three forms: as a label,
 * as a registry reference, or inside a paged batch of references. All four label fields are
 * written unconditionally and all four are required when reading, so a missing one throws a
 * NullPointerException.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.savedMessages.SavedMessageLabel
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.doubleValue
import runtime.json.fieldNames
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * archived is written as a JSON boolean and read back with boolValue; id, name and arenaId are
 * plain strings.
 */
internal fun jsonify_SavedMessageLabel(value: SavedMessageLabel, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * A page of label references: next is required, totalCount may be absent and then becomes null,
 * and every element of data goes through parse_Ref_SavedMessageLabel.
 */
internal suspend fun parse_Batch_Ref_SavedMessageLabel(json: JsonElement, context: CallContext): Batch<Ref<SavedMessageLabel>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_SavedMessageLabel(it, context) },
    )

/**
 * The registry receives parse_SavedMessageLabel as the parser to use for the referenced label's
 * JSON.
 */
internal suspend fun parse_Ref_SavedMessageLabel(json: JsonElement, context: CallContext): Ref<SavedMessageLabel> =
    context.registry.deserializeRef(json, context, ::parse_SavedMessageLabel)

internal suspend fun parse_SavedMessageLabel(json: JsonElement, context: CallContext): SavedMessageLabel =
    SavedMessageLabel(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )
