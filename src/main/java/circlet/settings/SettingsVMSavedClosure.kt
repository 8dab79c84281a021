package circlet.settings

// Runs the given suspend action.
internal class SettingsVMSavedClosure : suspend (suspend () -> Unit) -> Unit {
    /**
     * Awaits the action in the caller's coroutine, so its exceptions reach the caller.
     */
    override suspend fun invoke(it: suspend () -> Unit) {
        it()
    }
}
