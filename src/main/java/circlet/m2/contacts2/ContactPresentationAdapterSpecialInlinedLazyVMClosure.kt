/*
 * When invoked, returns an interval source with period 1000, wrapped by markAsLazy.
 */
package circlet.m2.contacts2

import runtime.markAsLazy
import runtime.reactive.Source

class ContactPresentationAdapterSpecialInlinedLazyVMClosure : () -> Any {
    override fun invoke(): Any {
        return markAsLazy {
            Source.interval(1000)
        }
    }
}
