/*
 * Exposes the sorted changes of a change list to a jumper as file locations.
 */
package circlet.code.review.changes

import circlet.code.FileListLocation
import circlet.m2.jumper.JumperProvider
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.property

class FileJumperProvider<TChange>(override val lifetime: Lifetime, val changes: SortedChanges<TChange>) :
    JumperProvider<FileListLocation<TChange>> {
    override val title = "Files"
    override val entityName: String = "file"
    /**
     * Count and items are derived from sortedChanges, so they update whenever that list changes.
     */
    override val count = derived { changes.sortedChanges.size }
    override val items = derived {
        changes.sortedChanges.map { FileListLocation.File(it) }
    }
    /**
     * Readiness is fixed as loaded and never passes through a loading state.
     */
    override val ready: Property<LoadingValue<Any>> = property(LoadingValue.Loaded(Unit))
    /**
     * Selection is allowed only when at least one file exists, so an empty list cannot be
     * selected.
     */
    override val canBeSelected: Property<Boolean> = derived {
        count.live > 0
    }
}
