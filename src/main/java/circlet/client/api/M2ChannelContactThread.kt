/*
 * Contact info for a message thread, pointing at the parent channel record and the message the
 * thread belongs to. The display name is built from the message text and attachments. Predefined
 * mentions come from resolving the parent and asking its contact info.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class M2ChannelContactThread(
    override val parent: Ref<M2ChannelRecord>,
    val text: String?, // todo: private
    override val messageId: String,
    val messageAuthor: CPrincipal?,
    val attachments: String?,
) : ChannelContactThread {

    override val notificationDefaults: ChannelSpecificDefaults?
        get() = null

    /**
     * Ignores the context and returns the text-based thread name.
     */
    @Deprecated("See base method", ReplaceWith(""))
    override fun name(context: ContactInfoContext): String? {
        return threadName()
    }

    /**
     * Gives null when the parent resolves to nothing or the parent has no ext.
     */
    @Deprecated("See base method", ReplaceWith(""))
    override fun predefinedMentions(resolver: RefResolver?) = resolveWithOrNull(parent, resolver)?.contact?.ext?.predefinedMentions(resolver)

    /**
     * Text "Hi" and attachments "2 files" give "Hi · 2 files". Blank text gives "2 files". Blank
     * text and null attachments give an empty string.
     */
    fun threadName(): String {
        val threadName = buildString {
            if (!text.isNullOrBlank()) {
                append(text)
            }
            if (attachments != null) {
                // The separator is used only when text was appended first.
                if (text.isNullOrBlank()) {
                    append(attachments)
                } else {
                    append(" · $attachments")
                }
            }
        }
        return threadName
    }

    override fun channelType(): ChannelTypeThread = ChannelTypeThread()
}
