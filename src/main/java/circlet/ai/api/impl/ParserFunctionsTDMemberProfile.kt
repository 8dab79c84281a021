/*
 * Turns JSON trees into member-profile data objects by reading each field by key. A profile's
 * languages array is parsed element by element into profile-language entries, and each entry's
 * language goes through the call context's registry as a reference, with the language object built
 * by parse_TD_Language. Fields read with !! must be present or a NullPointerException is thrown,
 * while fields read with ?. become null when the key is absent. The same context is passed to
 * every nested call, so nested references resolve against one registry.
 */
package circlet.ai.api.impl

import circlet.client.api.TD_Language
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_ProfileLanguage
import circlet.client.api.TD_ProfileName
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
 * Logger passed to mapCatchWarning when profile-language lists are parsed.
 */
private val log: KLogger = KLoggers.logger("ParserFunctions")

/**
 * Every field is required, so a missing key throws a NullPointerException through !! before any
 * object is built.
 */
suspend fun JsonElement.parse_TD_Language(context: CallContext): TD_Language {
    val id = this.asObject()["id"]!!.asValue().stringValue()
    val code = this.asObject()["code"]!!.asValue().stringValue()
    val name = this.asObject()["name"]!!.asValue().stringValue()
    val nativeName = this.asObject()["nativeName"]!!.asValue().stringValue()
    val firstNameTitle = this.asObject()["firstNameTitle"]!!.asValue().stringValue()
    val lastNameTitle = this.asObject()["lastNameTitle"]!!.asValue().stringValue()
    val arenaId = this.asObject()["arenaId"]!!.asValue().stringValue()
    return TD_Language(id, code, name, nativeName, firstNameTitle, lastNameTitle, arenaId)
}

/**
 * Hands the element and parse_TD_Language to the registry's deserializeRef, which decides how the
 * reference is produced from the element.
 */
suspend fun JsonElement.parse_Ref_TD_Language(context: CallContext): Ref<TD_Language> {
    return context.registry.deserializeRef(this, context, JsonElement::parse_TD_Language)
}

/**
 * name and languageCode may be absent and then stay null, but language is required and is parsed
 * as a reference rather than inline.
 */
private suspend fun JsonElement.parse_TD_ProfileLanguage(context: CallContext): TD_ProfileLanguage {
    val name: TD_ProfileName? = this.asObject()["name"]?.parse_TD_ProfileName(context)
    val language = this.asObject()["language"]!!.parse_Ref_TD_Language(context)
    val languageCode = this.asObject()["languageCode"]?.asValue()?.stringValue()
    return TD_ProfileLanguage(name, language, languageCode)
}

/**
 * Expects a JSON array and runs each element through mapCatchWarning with this file's logger.
 */
private suspend fun JsonElement.parse_List_TD_ProfileLanguage(context: CallContext): List<TD_ProfileLanguage> {
    return this.asArray().mapCatchWarning(log) {
        it.parse_TD_ProfileLanguage(context)
    }
}

suspend fun JsonElement.parse_TD_MemberProfile(context: CallContext): TD_MemberProfile {
    val id = this.asObject()["id"]!!.asValue().stringValue()
    val username = this.asObject()["username"]!!.asValue().stringValue()
    val name = this.asObject()["name"]!!.parse_TD_ProfileName(context)
    val speaksEnglish = this.asObject()["speaksEnglish"]!!.asValue().boolValue()
    val smallAvatar = this.asObject()["smallAvatar"]?.asValue()?.stringValue()
    val avatar = this.asObject()["avatar"]?.asValue()?.stringValue()
    val profilePicture = this.asObject()["profilePicture"]?.asValue()?.stringValue()
    // The languages key must exist even though several neighbouring fields are optional.
    val languages = this.asObject()["languages"]!!.parse_List_TD_ProfileLanguage(context)
    val archived = this.asObject()["archived"]!!.asValue().boolValue()
    val notAMember = this.asObject()["notAMember"]!!.asValue().boolValue()
    val suspended = this.asObject()["suspended"]?.asValue()?.boolValue()
    // suspendedAt and leftAt are read as long numbers wrapped in aDateTime, while joined is parsed
    // from a date presentation into aDate. Each is null when its key is missing.
    val suspendedAt = this.asObject()["suspendedAt"]?.let { aDateTime(it.asValue().longValue()) }
    val joined = this.asObject()["joined"]?.let { aDate(it.asADatePresentation()) }
    val leftAt = this.asObject()["leftAt"]?.let { aDateTime(it.asValue().longValue()) }
    val external = this.asObject()["external"]?.asValue()?.boolValue()
    val externalLight = this.asObject()["externalLight"]?.asValue()?.boolValue()
    val arenaId = this.asObject()["arenaId"]!!.asValue().stringValue()
    return TD_MemberProfile(id, username, name, speaksEnglish, smallAvatar, avatar, profilePicture, languages, archived, notAMember, suspended, suspendedAt, joined, leftAt, external, externalLight, arenaId)
}

/**
 * Uses the same registry route as parse_Ref_TD_Language, with parse_TD_MemberProfile building the
 * object.
 */
suspend fun JsonElement.parse_Ref_TD_MemberProfile(context: CallContext): Ref<TD_MemberProfile> {
    return context.registry.deserializeRef(this, context, JsonElement::parse_TD_MemberProfile)
}
