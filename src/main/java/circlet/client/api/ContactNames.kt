package circlet.client.api

/**
 * The name a chat shows under: the one its channel info gives, else the contact's default name.
 */
@Suppress("DEPRECATION")
fun M2ChannelContact.contactName(context: ContactInfoContext): String = ext?.name(context) ?: defaultName

/**
 * Non-extension form for Java callers, under its own JVM name.
 */
@JvmName("contactNameOf")
fun contactName(contact: M2ChannelContact, context: ContactInfoContext): String = contact.contactName(context)
