package circlet.m2

import kotlinx.coroutines.CoroutineScope
import runtime.reactive.XTrackableLifetimed

internal class ReactionsVMImplClosure2x1(
    private val vm: ReactionsVMImpl,
    private val effect: XTrackableLifetimed
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The calculation runs before the liveness check, so it may finish after the effect ended;
        // the check below then drops the stale result.
        val calc = vm.associateEmojisToReactors()

        // The result is only published while the effect's lifetime is still alive
        if (!effect.lifetime.isTerminated) {
            vm._emojisToReactors.value = calc
        }
    }
}
