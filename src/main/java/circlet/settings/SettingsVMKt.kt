/*
 * Declares the channel settings extension point and two channel helpers: one builds a reference to
 * a channel record, the other reads a message id from thread contact details.
 */
@file:JvmName("SettingsVMKt")

package circlet.settings

import circlet.client.api.M2ChannelRecord
import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolveOrFetch
import circlet.platform.extensions.ExtensionPoint
import circlet.platform.extensions.ExtensionsContainer

val ChannelSettingsEP: ExtensionPoint<ChannelSettingsExtension> by ExtensionsContainer.createEP("Chat.Channel.Settings", SettingsVMChannelSettingsEPClosure2)

/**
 * apply runs the suspending resolveOrFetch before the Ref is returned. The key is the channel id
 * with a prefix, so "abc" gives "m2-record_abc".
 */
internal suspend fun createChannel(client: KCircletClient, channelId: String): Ref<M2ChannelRecord> =
        Ref<M2ChannelRecord>(channelId, "m2-record_$channelId", client.arena).apply { resolveOrFetch() }

/**
 * Returns null when the details are not a thread.
 */
private fun ChatContactRecord.messageId(): String? =
        (details as? ChatContactDetails.Thread)?.let { it.message.id }
