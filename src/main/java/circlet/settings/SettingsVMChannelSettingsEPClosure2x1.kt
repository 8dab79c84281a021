/*
 * Builds the default channel settings variants. Every channel gets the standard notification
 * options. Thread subscription options are added only when the context type equals the shared or
 * conversation channel prefix.
 */
package circlet.settings

import circlet.client.api.ChannelTypeConversation
import circlet.client.api.ChannelTypeShared

class SettingsVMChannelSettingsEPClosure2x1 internal constructor() : ChannelSettingsExtension {
    override val extensionId: String = "Chat.Channel.Settings.Default"
    override suspend fun createVariants(context: ChannelSettingsExtensionContext): List<VariantModel<*>> = listOf(
            ChannelSettingsExtension.standardNotificationOptions(context.lifetime, context.settings),
            when (context.type) {
                // The else branch yields null, and filterNotNull drops it, so any other channel
                // type gets a one-item list.
                ChannelTypeShared().prefix(),
                ChannelTypeConversation().prefix() -> ChannelSettingsExtension.threadsSubscribedOptions(context.lifetime, context.settings)
                else -> null
            }
    ).filterNotNull()
}
