/*
 * Suspend callback that resets notification settings through the M2 API for every entry of batch.
 */
package circlet.settings

import circlet.client.M2Ex
import circlet.client.api.impl.m2

internal class ChatNotificationDefaultsVMResetNotificationProcessorClosure1x1(
    private val vm: ChatNotificationDefaultsVM,
    private val batch: List<Pair<String, String>>,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        // Only the second element of each pair is sent.
        M2Ex(vm.workspace.client.api.m2).resetContactNotificationSettings(batch.map { pair -> pair.second })
    }
}
