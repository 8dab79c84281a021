/*
 * Function object that passes each reactions record and its lifetime to the view model.
 */
package circlet.m2

import circlet.client.api.AllReactionsToItemRecord
import libraries.coroutines.extra.Lifetime

internal class ReactionsVMImplClosure1x1(private val vm: ReactionsVMImpl) : (Lifetime, AllReactionsToItemRecord) -> Unit {
    override fun invoke(lt: Lifetime, all: AllReactionsToItemRecord) {
        // The record comes first here, the lifetime second.
        vm.assignVms(all, lt)
    }
}
