/*
 * Declares a view model contract that exposes a reactive ready flag.
 */
package circlet.vm

import runtime.reactive.Property

interface AsyncClientVM {
    val ready: Property<Boolean>
}
