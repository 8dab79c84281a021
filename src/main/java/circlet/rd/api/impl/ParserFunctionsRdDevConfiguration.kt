/*
 * Builds an RdDevConfiguration from a JSON object by reading each key and handing nested objects
 * to per-type parse functions, passing the same CallContext down to them. Keys read with !! are
 * required, and a missing one throws a NullPointerException. The private access-settings parser is
 * called only for the optional "access" key.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.rd.api.spaceport.DevConfigurationAccessSettingsDTO
import circlet.rd.api.spaceport.RdDevConfiguration
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Requires a "view" key, whose value goes to the access-type parser.
 */
private suspend fun parse_DevConfigurationAccessSettingsDTO(json: JsonElement, context: CallContext): DevConfigurationAccessSettingsDTO {
    return DevConfigurationAccessSettingsDTO(view = parse_DevConfigurationAccessTypeDTO(json.asObject()["view"]!!, context))
}

// Optional fields become null when their key is missing; all others are required.
suspend fun parse_RdDevConfiguration(json: JsonElement, context: CallContext): RdDevConfiguration {
    // The nullable keys are hotPool, hooks, hibernation, projectRoot, sshEnabled and access. For
    // example, JSON without "hooks" gives hooks = null, while JSON without "warmup" or "arenaId"
    // throws before any object is built.
    return RdDevConfiguration (id = json.asObject()["id"]!!.asValue().stringValue(), name = json.asObject()["name"]!!.asValue().stringValue(), repoConnections = parse_List_RepoConnectionWithBranch(json.asObject()["repoConnections"]!!, context), devContainer = parse_RdDevContainer(json.asObject()["devContainer"]!!, context), ide = parse_RdDevConfigurationIde(json.asObject()["ide"]!!, context), instanceTypeName = json.asObject()["instanceTypeName"]!!.asValue().stringValue(), instanceType = parse_DevConfigurationInstanceType(json.asObject()["instanceType"]!!, context), project = parse_Ref_PR_Project(json.asObject()["project"]!!, context), hotPool = json.asObject()["hotPool"]?.let { parse_DevConfigurationHotPool(it, context) }, warmup = parse_DevConfigurationWarmup(json.asObject()["warmup"]!!, context), hooks = json.asObject()["hooks"]?.let { parse_DevConfigurationHooks(it, context) }, hibernation = json.asObject()["hibernation"]?.let { parse_DevConfigurationHibernation(it, context) }, projectRoot = json.asObject()["projectRoot"]?.asValue()?.stringValue(), sshEnabled = json.asObject()["sshEnabled"]?.asValue()?.boolValue(), access = json.asObject()["access"]?.let { parse_DevConfigurationAccessSettingsDTO(it, context) }, archived = json.asObject()["archived"]!!.asValue().boolValue(), arenaId = json.asObject()["arenaId"]!!.asValue().stringValue())
}
