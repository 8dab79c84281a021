package runtime.executor

/** Runs the work of view models; passed down from the owner of the view models. */
interface XExecutor
