/*
 * Pairs a channel's default name and key with optional type-specific contact info.
 */
package circlet.client.api

data class M2ChannelContact(val defaultName: String, val key: String,
                            val ext : M2ChannelContactInfo?)
