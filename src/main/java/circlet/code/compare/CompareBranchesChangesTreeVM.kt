/*
 * Builds the changes tree for a branch comparison from a merge preview. The preview's files become
 * a flat list of changes, and each change is wrapped in a tree item for the TOC tree and in an
 * item for the navigation view. Per-file details (discussion counts, read state, a manual-read
 * callback) live in one reactive map that is rebuilt when the counters or reading states change,
 * and every tree item reads its own entry from that map. Properties are set up in declaration
 * order, so the tree model must stay declared after filesToDetails.
 */
package circlet.code.compare

import circlet.client.api.GitDiffSize
import circlet.client.api.GitEntryType
import circlet.client.api.GitMergedFile
import circlet.client.api.code.normalizeFilePath
import circlet.code.api.DiscussionCounter
import circlet.code.api.ReviewChangeIdentifier
import circlet.code.review.MergePreviewWithFiles
import circlet.code.review.ReviewChangesReadingVM
import circlet.code.review.toReviewChangeId
import circlet.code.review.changes.ChangeTreeItemIcon
import circlet.code.review.changes.ChangeTreeItemVM
import circlet.code.review.changes.ChangesTreeNavigationItem
import circlet.code.review.changes.ChangesTreeNavigationVMImpl
import circlet.code.review.changes.ChangesTreeVM
import circlet.code.review.changes.DiscussionCounters
import circlet.code.review.changes.FileDetails
import circlet.code.review.changes.buildFilesTreeModel
import libraries.coroutines.extra.Lifetime
import runtime.reactive.MutableProperty
import runtime.reactive.NULL_PROPERTY
import runtime.reactive.Property
import runtime.reactive.RefComparableMap
import runtime.reactive.property
import runtime.reactive.property.map
import runtime.reactive.refComparable
import runtime.ui.DirectoryGroupId
import runtime.ui.RootGroupId
import runtime.ui.TocEntry
import runtime.ui.TocGroup
import runtime.ui.TocNode
import runtime.ui.TocTreeModel
import runtime.ui.leafs

class CompareBranchesChangesTreeVM(
    override val lifetime: Lifetime,
    override val selectedChange: MutableProperty<GitMergedFile?>,
    override val highlightedChange: Property<GitMergedFile?>,
    private val repositoryName: String,
    mergePreview: MergePreviewWithFiles,
    changesReadingModel: ReviewChangesReadingVM?,
    discussionCounters: Property<DiscussionCounters?>,
) : ChangesTreeVM<GitMergedFile> {

    /**
     * The list is read back from the leaves of a files tree, so the navigation view and the tree
     * model both see changes in tree order, not in the preview's order.
     */
    override val changes: List<GitMergedFile> = leafs(buildFilesTreeModel(mergePreview.files))

    override val changesComplete: Boolean = !mergePreview.tooManyChanges

    /**
     * Entries are keyed by normalized path, and directory and root groups by their id key. Any
     * other node is its own key.
     */
    override val keyFn: (TocNode<ChangeTreeItemVM<GitMergedFile>>) -> Any = { node ->
        when (node) {
            is TocEntry -> normalizeFilePath(node.value.visiblePath)
            is TocGroup -> when (val groupId = node.id) {
                is DirectoryGroupId -> groupId.key
                is RootGroupId -> groupId.key
                else -> node
            }
            else -> node
        }
    }

    /**
     * A change with no diff size is stored as zero added and zero removed, so every change has an
     * entry here. The tree items keep null instead.
     */
    override val diffSize: RefComparableMap<GitMergedFile, GitDiffSize> =
        refComparable(changes.associateWith { it.diffSize ?: GitDiffSize(0, 0) })

    /**
     * Without a reading model, NULL_PROPERTY is passed, so readingStates arrives as null and every
     * file is treated as read.
     */
    override val filesToDetails: Property<RefComparableMap<GitMergedFile, FileDetails>> =
        map(discussionCounters, changesReadingModel?.readingStates ?: NULL_PROPERTY) { counters, readingStates ->
            refComparable(changes.associateWith { change ->
                FileDetails(
                    discussionsCount = counters?.getForPath(normalizeFilePath(change.name)) ?: DiscussionCounter.ZERO,
                    // Without reading states every file counts as read
                    isRead = readingStates?.let {
                        // The last argument is true only when sourceId is null, the same case the
                        // icon getter shows as deleted.
                        val changeId = ReviewChangeIdentifier(
                            repositoryName,
                            normalizeFilePath(change.name),
                            change.sourceId,
                            change.sourceId == null
                        )
                        // If reading states exist but have no entry for this change, the file
                        // counts as unread.
                        it[changeId]?.read ?: false
                    } ?: true,
                    markAsManualRead = changesReadingModel?.let { vm ->
                        { read ->
                            vm.markAsManualRead(change.toReviewChangeId(repositoryName), read)
                        }
                    },
                )
            })
        }

    /**
     * buildTreeModel reads filesToDetails, so moving this line above that property would make it
     * read an uninitialized field.
     */
    override val treeModel: TocTreeModel<ChangeTreeItemVM<GitMergedFile>> = buildTreeModel(changes)

    /**
     * The list is wrapped in a constant property, so navigation never sees later changes to the
     * set of files.
     */
    override val navigation = ChangesTreeNavigationVMImpl(lifetime, property<List<GitMergedFile>>(changes), selectedChange) { change ->
        ChangesTreeNavigationItem(
            name = change.name,
            icon = change.changeTypeIcon,
            diffSize = change.diffSize,
        )
    }

    private fun buildTreeModel(changes: List<GitMergedFile>): TocTreeModel<ChangeTreeItemVM<GitMergedFile>> {
        val items = changes.map { file ->
            object : ChangeTreeItemVM<GitMergedFile> {

                override val change = file

                override val changeTypeIcon: ChangeTreeItemIcon = file.changeTypeIcon

                override val type: GitEntryType = file.entryType

                override val visiblePath: String = file.name

                override val detachedFromCommit: String? = null

                override val isHighlighted: Property<Boolean> = map(highlightedChange) { it == file }

                // Each file comes from changes, which are the map's keys, so this lookup finds an
                // entry once the map is built.
                override val fileDetails: Property<FileDetails?> = map(filesToDetails) { it[file] }

                override val diffSize: Property<GitDiffSize?> = property(file.diffSize)
            }
        }
        // Items are placed in the tree by change name. keyFn, by contrast, normalizes the visible
        // path.
        return buildFilesTreeModel(items) { it.change.name }
    }
}

/**
 * Conflict is checked first, then added or deleted by which side has an id. For example, sourceId
 * "a" with targetId "b" and oldName "x" gives Renamed("x"), and with no oldName it gives Modified.
 */
private val GitMergedFile.changeTypeIcon: ChangeTreeItemIcon
    get() = when {
        conflicting -> ChangeTreeItemIcon.Conflict
        sourceId != null && targetId == null -> ChangeTreeItemIcon.Added
        sourceId == null && targetId != null -> ChangeTreeItemIcon.Deleted
        else -> oldName?.let { ChangeTreeItemIcon.Renamed(it) } ?: ChangeTreeItemIcon.Modified
    }
