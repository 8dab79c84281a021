package circlet.client.api.mc

import circlet.client.api.AttachmentInfo
import circlet.client.api.DetailsWithAttachments
import circlet.client.api.UnfurlAttachment

/**
 * Collects the unfurls that a message links to, to be sent as its attachments.
 */
abstract class MessageAttachmentsBuilder {
    protected val attachments: MutableList<AttachmentInfo> = mutableListOf()

    /**
     * Attaches the unfurl and returns the markdown to put in the text in its place.
     */
    fun linkWithUnfurl(attachment: UnfurlAttachment): String {
        attachments.add(AttachmentInfo(attachment))
        // Only the unfurl's title goes into the text. The unfurl itself travels as an attachment.
        return attachment.unfurl.title
    }
}

/**
 * Builds a message: an outline line and sections, in the message's style.
 */
class MC_MESSAGE(private val style: MessageStyle) : MessageAttachmentsBuilder() {
    private var outline: MCOutline? = null
    private val sections = mutableListOf<MC_SECTION>()

    /**
     * The outline starts with the icon named [icon], followed by the line [init] writes.
     */
    fun outline(icon: String, init: LineBuilder.() -> Unit) {
        val line = LineBuilder(null, null)
        // The icon goes in before init runs, so it always leads the outline.
        line.add(MCIcon(icon, null))
        line.init()
        // A later outline() call replaces this outline rather than adding to it.
        outline = MCOutlineV2(line.inlineElements.toList())
    }

    fun section(init: MC_SECTION.() -> Unit) {
        // Sections take the message's style and regular text size. init runs now, but its builders
        // are built only in build().
        sections.add(MC_SECTION(style, MessageTextSize.REGULAR).apply(init))
    }

    /**
     * Attachments are copied, so the result keeps the list as it was when build() was called.
     */
    fun build(): DetailsWithAttachments<MCMessage> =
        DetailsWithAttachments(MCMessage(style, outline, sections.map { it.build() }), attachments.toList())
}

/**
 * The newer form of message builder; unfurl links are written the same way.
 */
class MC_MESSAGE_V2 : MessageAttachmentsBuilder()

/**
 * Builds at once. The style defaults to PRIMARY.
 */
fun message(style: MessageStyle = MessageStyle.PRIMARY, init: MC_MESSAGE.() -> Unit): DetailsWithAttachments<MCMessage> =
    MC_MESSAGE(style).apply(init).build()
