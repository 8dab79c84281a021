/*
 * Suspending supplier that asks the captured initializer to load the view model's channel from the
 * server, using the view model's provider and messages.
 */
package circlet.m2.channel

internal class M2ChannelMessagesReadonlyVmInitFromServerImplListClosure(
    private val initializer: M2MessageListInitializer,
    private val vm: M2ChannelMessagesReadonlyVm
) : suspend () -> M2MessageList {
    override suspend fun invoke(): M2MessageList = with(vm) {

        // The initial list size comes from the view model's mode, given this initializer and the
        // current contact.
        initializer.initFromServer(
            channelId,
            provider,
            mode.initialListSize(initializer, contact.value),
            messages
        )

    }
}
