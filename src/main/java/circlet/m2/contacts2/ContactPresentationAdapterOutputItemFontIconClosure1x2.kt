/*
 * Picks a small font icon for a contact, chosen by the kind of its details. Default, thread and
 * conversation contacts reuse the glyph from their chat icon. App and profile contacts get fixed
 * space and user icons.
 */
package circlet.m2.contacts2

import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord
import circlet.m2.ui.ChatIcon
import circlet.ui.CircletFontIconTypeface
import platform.client.ui.FontIcon

internal class ContactPresentationAdapterOutputItemFontIconClosure1x2(private val contact: ChatContactRecord) : () -> FontIcon {
    override fun invoke(): FontIcon {
        return when (val details = contact.details) {
            is ChatContactDetails.Default, is ChatContactDetails.Thread, is ChatContactDetails.Conversation -> {
                // A picture icon gives its fallback's glyph. If none of these casts yields a
                // glyph, for example a picture with no fallback, the hash icon is used.
                details.icon().let {
                    (it as? ChatIcon.Picture)?.fallback?.icon
                        ?: (it as? ChatIcon.FontIcon)?.icon
                        ?: (it as? ChatIcon.ThreadIcon)?.threadIcon
                        ?: CircletFontIconTypeface.HASH_SMALL
                }
            }

            is ChatContactDetails.App -> CircletFontIconTypeface.SPACE_SMALL
            is ChatContactDetails.Profile -> CircletFontIconTypeface.USER_SMALL
        }
    }
}
