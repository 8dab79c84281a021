package circlet.settings

import circlet.platform.client.KCircletClient
import circlet.vm.VMAction1
import circlet.vm.VMAction1Impl
import circlet.vm.VMActionExecution
import circlet.vm.VMActionParameters
import circlet.vm.VMActionType
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.klogging.KLogging
import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty
import runtime.ui

/**
 * The member's notification settings of one chat channel, [_channelId] (none yet while the channel is being made).
 */
class SettingsVM(override val lifetime: Lifetime, val client: KCircletClient, channelId: String?) : Lifetimed {
    /**
     * Starts as the given id, null for a channel still being made; being mutable, it can be given
     * the id once the channel exists.
     */
    val _channelId: MutableProperty<String?> = mutableProperty(channelId)

    /**
     * Takes the channel's notification settings back to the member's defaults; it fails while there is no channel.
     */
    val resetSettings: VMAction1<Boolean, Unit> = VMAction1Impl(
        SettingsVMResetSettingsClosure1x1(this),
        VMActionParameters(lifetime, client, ui, logger, VMActionType.ScreenAction, VMActionExecution.Latest)
    )

    /**
     * The logger passed in the reset action's parameters, so that action's failures are logged
     * under this class.
     */
    companion object : KLogging(SettingsVM::class)
}
