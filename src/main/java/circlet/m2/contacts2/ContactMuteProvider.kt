/*
 * Tracks which chat channel types are muted and updates as settings change. viewModelAsync first
 * loads the workspace's notification scheme as a property, then builds the provider. The provider
 * maps each channel type that a scheme entry matches to that entry's notification defaults, read
 * live from profile settings. isChannelTypeMuted turns that map into a lookup function that is
 * rebuilt whenever the map changes.
 */
package circlet.m2.contacts2

import circlet.client.api.ChatGroupNotificationDefaults
import circlet.client.api.ChatNotificationLevel
import circlet.settings.ChatNotificationSchemeCache.ChatNotificationSchemeVM
import circlet.vm.async
import circlet.vm.toLoadedProperty
import circlet.workspaces.Workspace
import kotlinx.coroutines.Deferred
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.derived

class ContactMuteProvider private constructor(
    scheme: Property<List<ChatNotificationSchemeVM>?>,
    private val workspace: Workspace,
    override val lifetime: Lifetime,
) : Lifetimed {
    val scheme: Property<List<ChatNotificationSchemeVM>?> = scheme

    /**
     * A null scheme gives an empty map, and if two entries list the same channel type, toMap keeps
     * the later one.
     */
    private val channelTypeToGroupDefaults: Property<Map<String, ChatGroupNotificationDefaults?>> =
        derived {
            (getLive(this@ContactMuteProvider.scheme) ?: emptyList()).flatMap { schemeEntry ->
                schemeEntry.matchingChannelTypes.map { channelType ->
                    channelType to getLive(workspace.profileSettings.getProperty(schemeEntry.notificationDefaultsSetting))
                }
            }.toMap()
        }

    val isChannelTypeMuted: Property<(String) -> Boolean> =
        derived {
            val defaultGetter = getLive(channelTypeToGroupDefaults)
            // A type missing from the map, or mapped to null defaults, counts as not muted.
            fun(channelType: String): Boolean =
                defaultGetter[channelType]?.level == ChatNotificationLevel.Mute
        }

    companion object {

        fun viewModelAsync(
            lifetime: Lifetime,
            workspace: Workspace,
        ): Deferred<ContactMuteProvider> = lifetime.async {
            val s = workspace.chatVm.notificationScheme.scheme.toLoadedProperty(lifetime)
            ContactMuteProvider(s, workspace, lifetime)
        }
    }
}
