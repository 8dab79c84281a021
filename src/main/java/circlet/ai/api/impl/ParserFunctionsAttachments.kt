/*
 * Compiled into one JVM facade class named ParserFunctionsKt, which other files with the same
 * JvmName can also feed. Each list parser returns null when the element is not a JSON array.
 * Otherwise it hands every element to a single-item parser through mapCatchWarning, using this
 * file's logger. The single-item parsers read fields by key.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.ai.api.impl

import circlet.client.api.Attachment
import circlet.client.api.AttachmentInfo
import circlet.client.api.CPrincipal
import circlet.client.api.EntityMention
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.isArray
import runtime.json.stringValue

// Suspend parsers that turn JSON into attachments, attachment infos and entity mentions,
// including the list variants that map each element through a parser.

private val log: KLogger = KLoggers.logger("circlet.ai.api.impl.ParserFunctionsKt")

/**
 * The concrete Attachment type is not picked here; the context's registry resolves it from the
 * JSON object, and its result may be null.
 */
suspend fun JsonElement.parse_AttachmentNullable(context: CallContext): Attachment? {
  val jobj = asObject()
  return context.registry.tryDeserialize(jobj, context)
}

private suspend fun JsonElement.parse_AttachmentInfo(context: CallContext): AttachmentInfo {
  val jobj = asObject()

  // If "details" is absent, it stays null and AttachmentInfo is built with no details.
  var details: Attachment? = null
  jobj["details"]?.let {
    details = it.parse_AttachmentNullable(context)
  }

  return AttachmentInfo(details)
}

internal suspend fun JsonElement.parse_ListNullable_AttachmentInfo(context: CallContext): List<AttachmentInfo>? {
    // Non-array input, such as an object, yields null rather than an empty list.
    val jarr = (if (isArray()) asArray() else null) ?: return null
    return mapCatchWarning(jarr, log) { it.parse_AttachmentInfo(context) }
}

internal suspend fun JsonElement.parse_ListNullable_CPrincipal(context: CallContext): List<CPrincipal>? {
    val jarr = (if (isArray()) asArray() else null) ?: return null
    return mapCatchWarning(jarr, log) { it.parse_CPrincipal(context) }
}

private suspend fun JsonElement.parse_EntityMention(context: CallContext): EntityMention {
  val jobj = asObject()
  // All three keys are required; a missing one makes `!!` throw.
  return EntityMention(
            jobj["position"]!!.asValue().intValue(),
            jobj["length"]!!.asValue().intValue(),
            jobj["link"]!!.asValue().stringValue())
}

internal suspend fun JsonElement.parse_ListNullable_EntityMention(context: CallContext): List<EntityMention>? {
  val jarr = (if (isArray()) asArray() else null) ?: return null
  return mapCatchWarning(jarr, log) { it.parse_EntityMention(context) }
}
