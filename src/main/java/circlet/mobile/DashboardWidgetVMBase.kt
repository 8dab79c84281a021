package circlet.mobile

import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.Signal
import runtime.reactive.Source
import runtime.reactive.mutableProperty

/**
 * A widget whose subclass sets whether it has loaded and fires its failures and updates.
 */
abstract class DashboardWidgetVMBase : DashboardWidgetVM {
    /**
     * Starts false; internal rather than protected, so code in the same module, not only
     * subclasses, can mark the widget loaded.
     */
    internal val loadedImpl: MutableProperty<Boolean> = mutableProperty(false)
    protected val onErrorImpl: Signal<Throwable> = Signal.create()
    protected val updatedImpl: Signal<DashboardWidgetUpdateSignal> = Signal.create()

    override val loaded: Property<Boolean> get() = loadedImpl
    override val onError: Source<Throwable> get() = onErrorImpl
    override val updated: Source<DashboardWidgetUpdateSignal> get() = updatedImpl
}
