/*
 * Models a chat contact as one of five kinds, each of which builds a display name from a
 * ContactInfoContext whose resolver looks up referenced records. Page titles and unfurls fall back
 * to that name; only Thread overrides them, and it does so by resolving its parent record's
 * details. Default and Thread store a nullable resolved flag that reads as false when null and is
 * replaced through copyResolved. The other kinds always report false and return themselves from
 * copyResolved.
 */
package circlet.client.api.chat

import circlet.client.api.CPrincipal
import circlet.client.api.ContactInfoContext
import circlet.client.api.M2
import circlet.client.api.MessageInfo
import circlet.client.api.PrivateFeedColor
import circlet.client.api.TD_MemberProfile
import circlet.client.api.apps.ES_App
import circlet.client.api.content
import circlet.client.api.conversationName
import circlet.client.api.englishFullName
import circlet.client.api.resolveWith
import circlet.common.Mention
import circlet.platform.api.Ref

import kotlin.text.isNotBlank

sealed class ChatContactDetails {
    abstract fun name(context: ContactInfoContext): String

    open fun nameForPageTitle(context: ContactInfoContext) = name(context)

    open fun nameForUnfurl(context: ContactInfoContext) = name(context)

    abstract fun resolved(): Boolean

    /**
     * Kinds that store a flag return a copy with it set; because the default argument is false,
     * calling without an argument clears the flag.
     */
    abstract fun copyResolved(resolved: Boolean = false): ChatContactDetails

    data class Default(
        val type: String,
        val name: String,
        val icon: String? = null,
        val fontIcon: String? = null,
        val fontIconColor: PrivateFeedColor? = null,
        val access: M2.Access? = null,
        val resolvedImpl: Boolean? = null,
        val extra: ContactExtraTag? = null
    ) : ChatContactDetails() {
        override fun name(context: ContactInfoContext) = name

        override fun resolved() = resolvedImpl ?: false

        override fun copyResolved(resolved: Boolean): ChatContactDetails = copy(resolvedImpl = resolved)
    }

    data class Thread(
        val parent: Ref<ChatContactRecord>,
        val message: MessageInfo,
        val authors: List<CPrincipal>?,
        val replies: Int?,
        val absorbingParent: Boolean? = false,
        val resolvedImpl: Boolean? = false,

        ) : ChatContactDetails() {
        /**
         * Mentions inside the message content are flattened to plain text, so the name is the
         * readable message text.
         */
        override fun name(context: ContactInfoContext): String {
            return Mention.plain(message.content())
        }

        /**
         * The parent is resolved first, so a thread in a Default contact named "general" gets the
         * title "Thread in general".
         */
        override fun nameForPageTitle(context: ContactInfoContext) =
            "Thread in ${parent.resolveWith(context.resolver).details.name(context)}"

        /**
         * Joins the parent's name and the message text with " / ", giving for example "general /
         * hello".
         */
        override fun nameForUnfurl(context: ContactInfoContext): String {
            val parentDetails = parent.resolveWith(context.resolver).details
            return "${parentDetails.name(context)} / ${Mention.plain(message.content())}"
        }

        override fun resolved() = resolvedImpl ?: false

        override fun copyResolved(resolved: Boolean): ChatContactDetails = copy(resolvedImpl = resolved)
    }

    data class Profile(
        val user: Ref<TD_MemberProfile>,
    ) : ChatContactDetails() {
        override fun name(context: ContactInfoContext) = englishFullName(user.resolveWith(context.resolver))

        override fun resolved() = false

        /**
         * Profiles keep no resolved flag, so the requested value is ignored.
         */
        override fun copyResolved(resolved: Boolean): ChatContactDetails = this
    }

    data class Conversation(
        val users: List<Ref<TD_MemberProfile>>,
        val subject: String?
    ) : ChatContactDetails() {
        /**
         * A subject that is null or blank, such as "  ", is skipped, and the name falls back to
         * conversationName built from users.
         */
        override fun name(context: ContactInfoContext): String {
            subject?.let {
                if (it.isNotBlank()) {
                    return it
                }
            }
            return conversationName(users, context)
        }

        override fun resolved() = false

        override fun copyResolved(resolved: Boolean): ChatContactDetails = this
    }

    data class App(val app: Ref<ES_App>, val icon: String? = null) : ChatContactDetails() {
        override fun name(context: ContactInfoContext): String = app.resolveWith(context.resolver).name

        override fun resolved() = false

        override fun copyResolved(resolved: Boolean): ChatContactDetails = this
    }
}
