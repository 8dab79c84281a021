/*
 * Turns JSON elements into member profile, channel contact, principal and timestamp values by
 * reading each element as an object and pulling fields by key. Required keys use !!, so a missing
 * key throws NullPointerException, while optional keys give null. Nested values go to other parse
 * functions with the same CallContext, and registry-typed values and references are resolved
 * through context.registry.
 */
package circlet.rd.api.impl

import circlet.client.api.CPrincipal
import circlet.client.api.CPrincipalDetails
import circlet.client.api.M2ChannelContact
import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import circlet.platform.api.KDateTime
import circlet.platform.api.Ref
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

/**
 * Each field calls asObject() again on the same receiver. suspendedAt and leftAt are read as longs
 * and wrapped by aDateTime, while joined is read as a date presentation and wrapped by aDate. The
 * required keys are id, username, name, speaksEnglish, languages, archived, notAMember and
 * arenaId.
 */
public suspend fun JsonElement.parse_TD_MemberProfile(context: CallContext): TD_MemberProfile = TD_MemberProfile(
	id = asObject()["id"]!!.asValue().stringValue(),
	username = asObject()["username"]!!.asValue().stringValue(),
	name = asObject()["name"]!!.parse_TD_ProfileName(context),
	speaksEnglish = asObject()["speaksEnglish"]!!.asValue().boolValue(),
	smallAvatar = asObject()["smallAvatar"]?.asValue()?.stringValue(),
	avatar = asObject()["avatar"]?.asValue()?.stringValue(),
	profilePicture = asObject()["profilePicture"]?.asValue()?.stringValue(),
	languages = asObject()["languages"]!!.parse_List_TD_ProfileLanguage(context),
	archived = asObject()["archived"]!!.asValue().boolValue(),
	notAMember = asObject()["notAMember"]!!.asValue().boolValue(),
	suspended = asObject()["suspended"]?.asValue()?.boolValue(),
	suspendedAt = asObject()["suspendedAt"]?.let {aDateTime(it.asValue().longValue())},
	joined = asObject()["joined"]?.let {aDate(it.asADatePresentation())},
	leftAt = asObject()["leftAt"]?.let {aDateTime(it.asValue().longValue())},
	external = asObject()["external"]?.asValue()?.boolValue(),
	externalLight = asObject()["externalLight"]?.asValue()?.boolValue(),
	arenaId = asObject()["arenaId"]!!.asValue().stringValue())

/**
 * Resolution is delegated to the registry together with the closure object, and the result may be
 * null.
 */
public suspend fun JsonElement.parse_RefNullable_TD_MemberProfile(context: CallContext): Ref<TD_MemberProfile>? = context.registry.tryDeserializeRef(this, context, ParserFunctionsParseRefNullableTDMemberProfileClosure2)

/**
 * The timestamp comes from the string under "value", not from a number, and a missing "value" key
 * throws.
 */
internal suspend fun JsonElement.parse_KDateTime(context: CallContext): KDateTime = KDateTime(asObject()["value"]!!.asValue().stringValue())

/**
 * The registry chooses the concrete type from the object and may yield null.
 */
private suspend fun JsonElement.parse_M2ChannelContactInfoNullable(context: CallContext): M2ChannelContactInfo? = context.registry.tryDeserialize(asObject(), context)

/**
 * ext is only handed to the registry when the key is present; an absent key gives null directly.
 */
internal suspend fun JsonElement.parse_M2ChannelContact(context: CallContext): M2ChannelContact = M2ChannelContact(
	defaultName = asObject()["defaultName"]!!.asValue().stringValue(),
	key = asObject()["key"]!!.asValue().stringValue(),
	ext = asObject()["ext"]?.let {it.parse_M2ChannelContactInfoNullable(context)})

/**
 * Decoded by the registry in the same way as the contact info above.
 */
private suspend fun JsonElement.parse_CPrincipalDetailsNullable(context: CallContext): CPrincipalDetails? = context.registry.tryDeserialize(asObject(), context)

/**
 * details is optional and follows the same present-or-null rule as ext in M2ChannelContact.
 */
internal suspend fun JsonElement.parse_CPrincipal(context: CallContext): CPrincipal = CPrincipal(
	name = asObject()["name"]!!.asValue().stringValue(),
	details = asObject()["details"]?.let {it.parse_CPrincipalDetailsNullable(context)})

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_CPrincipal_plain") internal suspend fun parse_CPrincipal(__value: JsonElement, context: CallContext) = __value.parse_CPrincipal(context)
@JvmName("parse_KDateTime_plain") internal suspend fun parse_KDateTime(__value: JsonElement, context: CallContext) = __value.parse_KDateTime(context)
/**
 * Forwards unchanged, so it keeps the same null and missing-key behaviour as the extension.
 */
@JvmName("parse_TD_MemberProfile_plain") internal suspend fun parse_TD_MemberProfile(__value: JsonElement, context: CallContext) = __value.parse_TD_MemberProfile(context)
