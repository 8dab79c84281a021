/*
 * Holds what a contact avatar shows.
 */
package circlet.m2.contacts2

import circlet.m2.ui.ChatIcon

class ContactAvatarPresentation(
    val icon: ChatIcon,
    val online: Boolean,
    val indicatorIcon: ContactDecorationIcon?,
    val testId: String? = null,
)
