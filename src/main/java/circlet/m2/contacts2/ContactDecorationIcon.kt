/*
 * Holds the look of a small icon drawn on a contact.
 */
package circlet.m2.contacts2

import runtime.reactive.Property

class ContactDecorationIcon(
    val icon: ContactIconShape,
    val color: CommonChatColor,
    val tooltip: Property<String>?,
    val size: Int,
    val testId: String? = null,
) : ContactPresentationDetails
