/*
 * Builds an RdCreateDevConfiguration from a JSON object by reading each field by key, converting
 * scalar values directly and handing nested values to the matching parse_ helpers along with the
 * same CallContext. Each value is then passed to the constructor by position.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.rd.api.spaceport.RdCreateDevConfiguration
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

internal suspend fun JsonElement.parse_RdCreateDevConfiguration(context: CallContext) : RdCreateDevConfiguration {
    val fields = this.asObject()
    // Keys read with !! are required; if one is absent, a NullPointerException is thrown before
    // any later field is read.
    val name = fields["name"]!!.asValue().stringValue()
    val projectIdentifier = fields["projectIdentifier"]!!.parse_ProjectIdentifier(context)
    val repoConnections = fields["repoConnections"]!!.parse_List_RdSetDevConfigurationRepoConnection(context)
    val devContainer = fields["devContainer"]!!.parse_RdDevContainer(context)
    val ide = fields["ide"]!!.parse_RdCreateDevConfigurationIde(context)
    val instanceTypeId = fields["instanceTypeId"]!!.asValue().stringValue()
    val warmup = fields["warmup"]!!.parse_DevConfigurationWarmup(context)
    // From here, keys read with ?. are optional and become null when absent.
    val hotPool = fields["hotPool"]?.parse_CreateDevConfigurationHotPool(context)
    val projectRoot = fields["projectRoot"]?.asValue()?.stringValue()
    val sshEnabled = fields["sshEnabled"]?.asValue()?.boolValue()
    val access = fields["access"]?.parse_DevConfigurationAccessSettingsDTOIn(context)
    val hibernation = fields["hibernation"]?.parse_DevConfigurationHibernation(context)
    // hooks is required even though it follows the optional fields.
    val hooks = fields["hooks"]!!.parse_DevConfigurationHooks(context)
    // Arguments are positional, so their order must match the constructor's parameter order.
    return RdCreateDevConfiguration(
        name,
        projectIdentifier,
        repoConnections,
        devContainer,
        ide,
        instanceTypeId,
        warmup,
        hotPool,
        projectRoot,
        sshEnabled,
        access,
        hibernation,
        hooks
    )
}
