/*
 * Builds reactive scroll targets for a review's changed-file list. getFileListScrollTo derives a
 * property seeded with an initial target: either a discussion in the currently selected change, or
 * the first change that has a selected diff line range. After that, changes to the selected change
 * are followed as plain file locations. asFileListSelection wraps such a property in a mutable one
 * that ignores less specific updates for the same file. mapSelectedLines rekeys line selections
 * from file names to change objects.
 */
package circlet.code.review.details.changes

import circlet.client.api.GitMergedFile
import circlet.client.api.code.DiffLineNumber
import circlet.code.FileListLocation
import circlet.code.review.discussions.SelectedDiffLineRange
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.property.mapForNotNull
import runtime.reactive.property.startWith

object FileListLocationVM {
    fun Lifetimed.getFileListScrollTo(
        selectedChange: Property<GitMergedFile?>,
        changes: List<GitMergedFile>,
        selectedLines: Map<String, SelectedDiffLineRange>?,
        discussionId: String? = null,
    ): Property<FileListLocation<GitMergedFile>?> =
        getFileListScrollTo<GitMergedFile, String>(selectedChange, changes, selectedLines?.let {
            // Looks up a change's range by its name; a null map passes a null lookup, so no
            // line-based target is computed.
            l -> { c -> l[c.name] }
        }, discussionId)

    fun <TChange, TChangeKey> Lifetimed.getFileListScrollTo(
        selectedChange: Property<TChange?>,
        changes: List<TChange>,
        getSelectedDiffLineRange: ((change: TChange) -> SelectedDiffLineRange?)?,
        discussionId: String? = null,
    ): Property<FileListLocation<TChange>?> {
        val lazySelectionConsistent = mapForNotNull(selectedChange) {
            FileListLocation.File(it)
        }
        val scrollOnFirstSelectedLineChange = (selectedChange.value?.takeIf { discussionId != null }?.let { change ->
            FileListLocation.Discussion(change, discussionId!!)
        } ?: getSelectedDiffLineRange?.let { grl ->
            changes.firstNotNullOfOrNull { c ->
                grl(c)?.let { range ->
                    c to range.lineNumber
                }
            }?.let { (change, lineNumber) ->
                if (lineNumber.type == DiffLineNumber.Side.NEW) {
                    FileListLocation.NewLine(change, lineNumber.number)
                } else {
                    FileListLocation.OldLine(change, lineNumber.number)
                }
            }
        })
        return startWith(lazySelectionConsistent, scrollOnFirstSelectedLineChange)
    }

    fun mapSelectedLines(
        selectedLines: Map<String, SelectedDiffLineRange>?,
        sortedChanges: List<GitMergedFile>,
    ): Map<GitMergedFile, SelectedDiffLineRange>? =
        selectedLines?.mapNotNull { (key, value) ->
            val newKey = sortedChanges.firstOrNull { it.name == key } ?: return@mapNotNull null
            newKey to value
        }?.toMap()

    fun <TChange> Lifetimed.asFileListSelection(
        p: Property<FileListLocation<TChange>?>,
    ): MutableProperty<FileListLocation<TChange>?> {
        // Seeded with p's value at call time; later updates arrive through p.changes for this
        // lifetime.
        val ret = mutableProperty<FileListLocation<TChange>?>(p.value)
        p.changes.forEach(lifetime) {
            run {
                if (it != null) {
                    val retVal = ret.value
                    // If the current value is NewLine(a, 12) and p emits File(a), the line target
                    // is kept. A null update always overwrites.
                    if (retVal?.file == it.file && !it.hasInsideFileSpec) {
                        // keep old if new does not give much info
                        return@forEach
                    }
                }
                ret.value = it
            }
        }
        return ret
    }
}
