package runtime.x.primitives

import runtime.reactive.Signal
import runtime.reactive.Source

/**
 * Lets a view model ask the view to move the input focus to its element: the view listens to
 * [focusRequests].
 */
class FocusVM {
    /**
     * Carries no value: each call is one request.
     */
    private val requests: Signal<Unit> = Signal.create()

    val focusRequests: Source<Unit> get() = requests

    /**
     * Fires every time, even when the element already has focus.
     */
    fun focus() {
        requests.fire(Unit)
    }
}

fun focusVM(): FocusVM = FocusVM()
