/*
 * Extension functions on CPrincipal that turn its optional details into a display name, identity
 * checks and typed lookups, and that build principals from member or application refs. Names come
 * from the matching details variant and fall back to the principal's own name. User and
 * application variants resolve their refs before reading names.
 */
package circlet.principals

import circlet.applications.presentableName
import circlet.client.api.CApplicationPrincipalDetails
import circlet.client.api.CBuiltInServicePrincipalDetails
import circlet.client.api.CPrincipal
import circlet.client.api.CPrincipalDetails
import circlet.client.api.CUserPrincipalDetails
import circlet.client.api.CUserWithEmailPrincipalDetails
import circlet.client.api.TD_MemberProfile
import circlet.client.api.getName
import circlet.client.api.print
import circlet.client.api.printShort
import circlet.client.api.apps.ES_App
import circlet.platform.api.Ref
import circlet.platform.client.resolve

/**
 * Only an explicit true gives the full printed profile name; false or null gives the short form.
 */
fun CPrincipal.getName(preferredLanguage: String? = null, fullUserName: Boolean? = true): String =
    details?.getName(preferredLanguage, fullUserName) ?: name

/**
 * Only a user principal whose user id equals me reads "You"; application and built-in principals
 * never do.
 */
fun CPrincipal.messageAuthorName(me: String): String = if (isUser(me)) "You" else getName()

/**
 * Unlisted variants return null, so the public getName falls back to CPrincipal.name.
 */
private fun CPrincipalDetails.getName(preferredLanguage: String?, fullUserName: Boolean?): String? = when (this) {
    is CUserPrincipalDetails -> {
        val profileName = user.resolve().getName(preferredLanguage)
        if (fullUserName == true) profileName.print() else profileName.printShort()
    }
    is CApplicationPrincipalDetails -> app.resolve().presentableName()
    is CBuiltInServicePrincipalDetails -> name
    is CUserWithEmailPrincipalDetails -> name
    else -> null
}

fun CPrincipal.isUser(userId: String): Boolean = (details as? CUserPrincipalDetails)?.user?.id == userId

/**
 * A principal with null details and the name " " counts as empty; any details make it non-empty.
 */
fun CPrincipal.isEmpty(): Boolean = details == null && name.isBlank()

fun CPrincipal.getAsUser(): TD_MemberProfile? = (details as? CUserPrincipalDetails)?.user?.let { it.resolve() }
fun CPrincipal.getAsUserRef(): Ref<TD_MemberProfile>? = (details as? CUserPrincipalDetails)?.user

fun CPrincipal.getAsApplication(): ES_App? = (details as? CApplicationPrincipalDetails)?.app?.let { it.resolve() }
fun CPrincipal.getAsApplicationRef(): Ref<ES_App>? = (details as? CApplicationPrincipalDetails)?.app

fun CPrincipal.getAsBuiltInServiceName(): String? = (details as? CBuiltInServicePrincipalDetails)?.name

/**
 * The name is the resolved profile's username, while the details keep the ref.
 */
fun Ref<TD_MemberProfile>.getAsUserPrincipal(): CPrincipal =
    CPrincipal(resolve().username, CUserPrincipalDetails(this))

fun Ref<ES_App>.getAsApplicationPrincipal(): CPrincipal =
    CPrincipal(resolve().name, CApplicationPrincipalDetails(this))
