package circlet.m2

import circlet.m2.channel.AsyncContactsResolver

/**
 * Function object that produces an AsyncContactsResolver tied to the ChatVm's lifetime and
 * workspace each time it is invoked.
 */
class ChatVmSpecialInlinedLazyVMClosure5x1(private val chatVm: ChatVm) : () -> AsyncContactsResolver {
    override fun invoke() = AsyncContactsResolver(chatVm.lifetime, chatVm.workspace)
}
