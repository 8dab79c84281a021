package circlet.client.api

import circlet.platform.api.Ref

/**
 * The member's name in English: first name, then last name.
 */
fun TD_MemberProfile.englishFullName(): String = name.fullName()

/**
 * Without the rename this function and the extension above would both compile to
 * englishFullName(TD_MemberProfile) and clash.
 */
@JvmName("englishFullNameOf")
fun englishFullName(profile: TD_MemberProfile): String = profile.englishFullName()

/**
 * The member's name in the language [preferredLanguage] (a language id) when the member gave
 * one in it, else in English.
 */
fun TD_MemberProfile.fullname(preferredLanguage: String?): String = getName(preferredLanguage).fullName()

/**
 * The rename keeps this from clashing with the extension fullname, which has the same parameters
 * once compiled.
 */
@JvmName("fullnameOf")
fun fullname(profile: TD_MemberProfile, preferredLanguage: String?): String = profile.fullname(preferredLanguage)

/**
 * The name of a conversation without a subject: its members' names, separated by commas; members
 * that cannot be resolved are left out.
 */
fun conversationName(users: List<Ref<TD_MemberProfile>>, context: ContactInfoContext): String =
    users.mapNotNull { it.resolveWithOrNull(context.resolver)?.englishFullName() }.joinToString(", ")

/**
 * The name as first name, then last name.
 */
fun TD_ProfileName.fullName(): String = "$firstName $lastName"

/**
 * The rename keeps this from clashing with the extension fullName on TD_ProfileName, which has the
 * same signature once compiled.
 */
@JvmName("fullNameOf")
fun fullName(name: TD_ProfileName): String = name.fullName()

/**
 * A member who has not left the organization: not archived and still a member.
 */
val TD_MemberProfile.isActive: Boolean
    get() = !archived && !notAMember

/**
 * The property's getter is already called isActive on the JVM, so this function needs another
 * name.
 */
@JvmName("isActiveOf")
fun TD_MemberProfile.isActive(): Boolean = isActive

/**
 * The member's name in the language [preferredLanguage] (a language id) when the member gave one in it, else the
 * English one.
 */
fun TD_MemberProfile.getName(preferredLanguage: String?): TD_ProfileName =
    languages.firstOrNull { it.language.id == preferredLanguage }?.name ?: name

/**
 * The whole name: first name, then last name.
 */
fun TD_ProfileName.print(): String = fullName()

/**
 * The short form of the name: the first name alone, or the last name when there is no first name.
 */
fun TD_ProfileName.printShort(): String = firstName.ifBlank { lastName }

/**
 * Whether this is the profile of the current user [me] (a profile id).
 */
fun TD_MemberProfile.isMe(me: String): Boolean = id == me
