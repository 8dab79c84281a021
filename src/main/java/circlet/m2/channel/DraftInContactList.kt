/*
 * A contact's draft text and its time, with an optional channel id.
 */
package circlet.m2.channel

data class DraftInContactList(val contactKey: String, val channelId: String?, val draft: String, val time: Long)
