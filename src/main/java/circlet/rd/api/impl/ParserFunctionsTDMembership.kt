/*
 * Builds a TD_Membership from a JSON object by looking up each field by key and converting it:
 * scalars are read as values, dates from a date presentation, timestamps from a long, and related
 * profiles, teams, roles and memberships through reference parsers that share the same
 * CallContext.
 */
package circlet.rd.api.impl

import circlet.client.api.TD_Membership
import circlet.platform.api.CallContext
import circlet.platform.api.aDate
import circlet.platform.api.aDateTime
import runtime.json.JsonElement
import runtime.json.asADatePresentation
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

// Required fields must be present; optional fields stay null when missing from the JSON.
suspend fun JsonElement.parse_TD_Membership(context: CallContext): TD_Membership {
    // A missing required key makes `!!` throw, so the whole parse fails instead of yielding a
    // partial membership.
    val id = this.asObject().get("id")!!.asValue().stringValue()
    val member = this.asObject().get("member")!!.parse_Ref_TD_MemberProfile(context)
    val team = this.asObject().get("team")!!.parse_Ref_TD_Team(context)
    val role = this.asObject().get("role")!!.parse_Ref_TD_Role(context)
    val lead = this.asObject().get("lead")!!.asValue().boolValue()
    val manager = this.asObject().get("manager")?.parse_RefNullable_TD_MemberProfile(context)
    // since and till become calendar dates, while activeSince and activeTill below become
    // date-times built from a long value.
    val since = this.asObject().get("since")?.let { aDate(it.asADatePresentation()) }
    val till = this.asObject().get("till")?.let { aDate(it.asADatePresentation()) }
    val activeSince = this.asObject().get("activeSince")?.let { aDateTime(it.asValue().longValue()) }
    val activeTill = this.asObject().get("activeTill")?.let { aDateTime(it.asValue().longValue()) }
    val requiresApproval = this.asObject().get("requiresApproval")!!.asValue().boolValue()
    val archived = this.asObject().get("archived")!!.asValue().boolValue()
    // editFor and pendingEdit refer to other memberships, parsed through the nullable reference
    // parser.
    val editFor = this.asObject().get("editFor")?.parse_RefNullable_TD_Membership(context)
    val pendingEdit = this.asObject().get("pendingEdit")?.parse_RefNullable_TD_Membership(context)
    val approver = this.asObject().get("approver")?.parse_RefNullable_TD_MemberProfile(context)
    val arenaId = this.asObject().get("arenaId")!!.asValue().stringValue()
    // All sixteen values are passed by position, so this order must match the constructor's
    // parameter order.
    return TD_Membership(id, member, team, role, lead, manager, since, till, activeSince, activeTill, requiresApproval, archived, editFor, pendingEdit, approver, arenaId)
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_TD_Membership_plain") internal suspend fun parse_TD_Membership(__value: JsonElement, context: CallContext) = __value.parse_TD_Membership(context)
