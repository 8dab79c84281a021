/*
 * Declares the view model contract for choosing one dev configuration from a paged list.
 */
package circlet.rd.spaceport.devconf

import circlet.rd.api.spaceport.RdDevConfiguration

import libraries.coroutines.extra.Lifetimed

import runtime.reactive.BatchIterable
import runtime.reactive.MutableProperty

interface DevConfSelectorVm : Lifetimed {
    /**
     * Holds the chosen configuration; null means nothing is selected yet.
     */
    val selected: MutableProperty<RdDevConfiguration?>
    val devConfsBatched: BatchIterable<RdDevConfiguration>
}
