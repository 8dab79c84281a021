/*
 * Turns JSON elements into member-profile values, their spoken-language entries and registry
 * references to languages, profiles and teams. The profile parser reads each field by key from the
 * JSON object and hands nested parts to the other functions: names to parse_TD_ProfileName and the
 * language array to the list parser, which parses each entry in turn. Reference parsing is
 * delegated to the call context's registry with a fixed closure object per target type.
 */
package circlet.packages.api.impl

import circlet.client.api.TD_Language
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_ProfileLanguage
import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.aDate
import circlet.platform.api.aDateTime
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
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Passed to mapCatchWarning when the languages array is parsed.
 */
private val log: KLogger = KLoggers.logger("MavenPackagesServiceImpl")

suspend fun JsonElement.parse_Ref_TD_Language(context: CallContext): Ref<TD_Language> {
    // The registry does the reference resolution; this function only picks the closure object for
    // language references.
    return context.registry.deserializeRef(this, context, ParserFunctionsParseRefTDLanguageClosure2)
}

/**
 * Only "language" is required; a missing key makes the !! throw, while a missing name or
 * languageCode becomes null.
 */
private suspend fun JsonElement.parse_TD_ProfileLanguage(context: CallContext): TD_ProfileLanguage {
    return TD_ProfileLanguage(
        name = this.asObject()["name"]?.parse_TD_ProfileName(context),
        language = this.asObject()["language"]!!.parse_Ref_TD_Language(context),
        languageCode = this.asObject()["languageCode"]?.asValue()?.stringValue()
    )
}

private suspend fun JsonElement.parse_List_TD_ProfileLanguage(context: CallContext): List<TD_ProfileLanguage> =
    asArray().mapCatchWarning(log) { it.parse_TD_ProfileLanguage(context) }

/**
 * Keys read with !! (id, username, name, speaksEnglish, languages, archived, notAMember, arenaId)
 * must be present or a NullPointerException is thrown. The other fields become null when absent.
 * suspendedAt and leftAt are read as longs and wrapped in aDateTime, while joined goes through the
 * date presentation into aDate.
 */
suspend fun JsonElement.parse_TD_MemberProfile(context: CallContext): TD_MemberProfile {
    return TD_MemberProfile(
        id = this.asObject()["id"]!!.asValue().stringValue(),
        username = this.asObject()["username"]!!.asValue().stringValue(),
        name = this.asObject()["name"]!!.parse_TD_ProfileName(context),
        speaksEnglish = this.asObject()["speaksEnglish"]!!.asValue().boolValue(),
        smallAvatar = this.asObject()["smallAvatar"]?.asValue()?.stringValue(),
        avatar = this.asObject()["avatar"]?.asValue()?.stringValue(),
        profilePicture = this.asObject()["profilePicture"]?.asValue()?.stringValue(),
        languages = this.asObject()["languages"]!!.parse_List_TD_ProfileLanguage(context),
        archived = this.asObject()["archived"]!!.asValue().boolValue(),
        notAMember = this.asObject()["notAMember"]!!.asValue().boolValue(),
        suspended = this.asObject()["suspended"]?.asValue()?.boolValue(),
        suspendedAt = this.asObject()["suspendedAt"]?.let { aDateTime(it.asValue().longValue()) },
        joined = this.asObject()["joined"]?.let { aDate(it.asADatePresentation()) },
        leftAt = this.asObject()["leftAt"]?.let { aDateTime(it.asValue().longValue()) },
        external = this.asObject()["external"]?.asValue()?.boolValue(),
        externalLight = this.asObject()["externalLight"]?.asValue()?.boolValue(),
        arenaId = this.asObject()["arenaId"]!!.asValue().stringValue(),
    )
}

suspend fun JsonElement.parse_Ref_TD_MemberProfile(context: CallContext): Ref<TD_MemberProfile> {
    return context.registry.deserializeRef(this, context, ParserFunctionsParseRefTDMemberProfileClosure2)
}

/**
 * Uses tryDeserializeRef, so the result type allows null.
 */
internal suspend fun JsonElement.parse_RefNullable_TD_Team(context: CallContext): Ref<TD_Team>? {
    return context.registry.tryDeserializeRef(this, context, ParserFunctionsParseRefNullableTDTeamClosure2)
}
