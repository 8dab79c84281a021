/*
 * Turns JSON trees into dev-configuration warmup, hook and hibernation values, plus a nullable
 * team reference and a string array. Each internal entry point reads fields off an object by key
 * and passes nested values down to the private helpers, so parsing runs from a record to its lists
 * to each element. Required keys are dereferenced with !!, so a missing key throws and aborts the
 * whole record. A list element that fails is dropped and the rest of the list is kept.
 */
package circlet.rd.api.impl

import circlet.client.api.TD_Team
import circlet.platform.api.ADuration
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.spaceport.DevConfigurationHibernation
import circlet.rd.api.spaceport.DevConfigurationHook
import circlet.rd.api.spaceport.DevConfigurationHookTrigger
import circlet.rd.api.spaceport.DevConfigurationHooks
import circlet.rd.api.spaceport.DevConfigurationWarmup
import circlet.rd.api.spaceport.DevConfigurationWarmupTriggers
import libraries.klogging.KLogger
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
private val log: KLogger = libraries.klogging.KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)

private suspend fun JsonElement.parse_List_DevConfigurationWarmupTriggers(context: CallContext): List<DevConfigurationWarmupTriggers> {
    return asArray().mapCatchWarning(log) { it.parse_DevConfigurationWarmupTriggers(context) }
}

internal suspend fun JsonElement.parse_DevConfigurationWarmup(context: CallContext): DevConfigurationWarmup {
    // The indexing, triggers and timeoutMs fields are required and throw if absent. Script is
    // optional and becomes null when the key is missing.
    return DevConfigurationWarmup(asObject()["indexing"]!!.asValue().boolValue(), asObject()["script"]?.asValue()?.stringValue(), asObject()["triggers"]!!.parse_List_DevConfigurationWarmupTriggers(context), asObject()["timeoutMs"]!!.asValue().longValue())
}

private fun JsonElement.parse_DevConfigurationHookTrigger(context: CallContext): DevConfigurationHookTrigger {
    // valueOf needs the exact, case-sensitive name of a constant and throws otherwise. Inside a
    // hooks list, that throw drops only the one hook.
    return DevConfigurationHookTrigger.valueOf(this.asValue().stringValue())
}

private suspend fun JsonElement.parse_DevConfigurationHook(context: CallContext): DevConfigurationHook {
    // Both fields are required, so a hook with no script fails as a whole rather than getting a
    // null script.
    return DevConfigurationHook(asObject()["trigger"]!!.parse_DevConfigurationHookTrigger(context), asObject()["script"]!!.asValue().stringValue())
}

private suspend fun JsonElement.parse_List_DevConfigurationHook(context: CallContext): List<DevConfigurationHook> {
    return asArray().mapCatchWarning(log) { it.parse_DevConfigurationHook(context) }
}

internal suspend fun JsonElement.parse_DevConfigurationHooks(context: CallContext): DevConfigurationHooks {
    // A hooks array of three entries with one unknown trigger yields two hooks, not an error.
    return DevConfigurationHooks(asObject()["hooks"]!!.parse_List_DevConfigurationHook(context))
}

internal suspend fun JsonElement.parse_DevConfigurationHibernation(context: CallContext): DevConfigurationHibernation {
    // The duration text is handed unchanged to ADuration.parse, which decides the accepted format.
    return DevConfigurationHibernation(ADuration.parse(asObject()["hibernateAfter"]!!.asValue().stringValue()))
}

internal suspend fun JsonElement.parse_RefNullable_TD_Team(context: CallContext): Ref<TD_Team>? {
    // Resolution goes through the context's registry, and the result is nullable rather than
    // thrown on failure.
    return context.registry.tryDeserializeRef(this, context, ParserFunctionsParseRefNullableTDTeamClosure2)
}

internal suspend fun JsonElement.parse_Array_String(context: CallContext): Array<String> {
    // Elements that are not readable as strings are skipped, so the array can be shorter than the
    // JSON one.
    return asArray().mapCatchWarning(log) { it.asValue().stringValue() }.toTypedArray()
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_DevConfigurationHibernation_plain") internal suspend fun parse_DevConfigurationHibernation(__value: JsonElement, context: CallContext) = __value.parse_DevConfigurationHibernation(context)
@JvmName("parse_DevConfigurationHooks_plain") internal suspend fun parse_DevConfigurationHooks(__value: JsonElement, context: CallContext) = __value.parse_DevConfigurationHooks(context)
@JvmName("parse_DevConfigurationWarmup_plain") internal suspend fun parse_DevConfigurationWarmup(__value: JsonElement, context: CallContext) = __value.parse_DevConfigurationWarmup(context)
