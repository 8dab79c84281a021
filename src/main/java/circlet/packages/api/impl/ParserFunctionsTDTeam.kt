/*
 * Turns JSON elements into team-directory model objects: teams, references to teams and member
 * profiles, string arrays and permission recipients. Each function extends JsonElement and takes a
 * CallContext, which it passes down when it decodes a nested field with the matching parse
 * function. References are resolved through context.registry. Required keys are read with !!, and
 * optional keys become null when they are absent.
 */
package circlet.packages.api.impl

import circlet.client.api.PermissionsRecipient
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.aDate
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asADatePresentation
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Logger passed to mapCatchWarning when array elements are decoded.
 */
private val log: KLogger = KLoggers.logger("packages/api/impl/parser.kt")

private suspend fun JsonElement.parse_Array_String(context: CallContext): Array<String> {
    val array = this.asArray()
    // Each element must be a JSON value read as a string; the mapped list is then copied into an
    // Array.
    return array.mapCatchWarning(log) { it.asValue().stringValue() }.toTypedArray()
}

suspend fun JsonElement.parse_RefNullable_TD_MemberProfile(context: CallContext) : Ref<TD_MemberProfile>? {
    val registry = context.registry
    // Uses tryDeserializeRef, whose result may be null, unlike deserializeRef in parse_Ref_TD_Team
    // below.
    return registry.tryDeserializeRef(this, context, ParserFunctionsParseRefNullableTDMemberProfileClosure2)
}

internal suspend fun JsonElement.parse_TD_Team(context: CallContext): TD_Team {
    // id, name, description, archived and arenaId are required, so a missing key throws
    // NullPointerException. A missing optional key such as parent or disbandedAt yields null
    // instead.
    return TD_Team(
        id = this.asObject()["id"]!!.asValue().stringValue(),
        name = this.asObject()["name"]!!.asValue().stringValue(),
        description = this.asObject()["description"]!!.asValue().stringValue(),
        parent = this.asObject()["parent"]?.let { it.parse_RefNullable_TD_Team(context) },
        emails = this.asObject()["emails"]?.let { it.parse_Array_String(context) },
        channelId = this.asObject()["channelId"]?.asValue()?.stringValue(),
        archived = this.asObject()["archived"]!!.asValue().boolValue(),
        disbanded = this.asObject()["disbanded"]?.asValue()?.boolValue(),
        disbandedAt = this.asObject()["disbandedAt"]?.let { aDate(it.asADatePresentation()) },
        externalId = this.asObject()["externalId"]?.asValue()?.stringValue(),
        defaultManager = this.asObject()["defaultManager"]?.let { it.parse_RefNullable_TD_MemberProfile(context) },
        arenaId = this.asObject()["arenaId"]!!.asValue().stringValue()
    )
}

private suspend fun JsonElement.parse_Ref_TD_Team(context: CallContext): Ref<TD_Team> {
    val registry = context.registry
    // Returns a non-null Ref, so this is used where a team reference is mandatory.
    return registry.deserializeRef(this, context, ParserFunctionsParseRefTDTeamClosure2)
}

internal suspend fun JsonElement.parse_PermissionsRecipientNullable(context: CallContext): PermissionsRecipient? {
    // The "className" field selects the concrete recipient subtype
    val typename = this.asObject()["className"]?.asValue()?.stringValue() ?: return null
    // An unknown class name also gives null. For a known one, such as {"className":"Team"} with no
    // "team" key, the !! throws.
    return when (typename) {
        "Team" -> PermissionsRecipient.Team(
            team = this.asObject()["team"]!!.let { it.parse_Ref_TD_Team(context) }
        )
        "ProjectRole" -> PermissionsRecipient.ProjectRole(
            project = this.asObject()["project"]!!.let { it.parse_Ref_PR_Project(context) },
            roleId = this.asObject()["roleId"]!!.asValue().stringValue(),
            name = this.asObject()["name"]!!.asValue().stringValue()
        )
        "Profile" -> PermissionsRecipient.Profile(
            profile = this.asObject()["profile"]!!.let { it.parse_Ref_TD_MemberProfile(context) }
        )
        else -> null
    }
}
