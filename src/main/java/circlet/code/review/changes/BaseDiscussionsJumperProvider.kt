/*
 * Builds the jump targets for code discussions in a change list. Discussions anchored to a line or
 * an old line are grouped by their normalized file path. These groups are matched against each
 * change's visible path in sorted order, and each match is expanded into one location per
 * discussion. count follows items. canBeSelected needs ready to be loaded, the jumper to be
 * enabled and the optional feature flag to be on.
 */
package circlet.code.review.changes

import circlet.client.api.code.normalizeFilePath
import circlet.code.FileListLocation
import circlet.code.api.PropagatedCodeDiscussion
import circlet.m2.jumper.JumperProvider
import circlet.m2.jumper.isEnabled
import circlet.permissions.FeatureFlagsVm
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.featureFlags.FeatureFlag
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.derived
import runtime.reactive.isLoaded
import runtime.reactive.property

abstract class BaseDiscussionsJumperProvider<TChange>(
    override val lifetime: Lifetime,
    override val title: String,
    val changes: SortedChanges<TChange>,
    val discussionList: Property<RefComparableList<PropagatedCodeDiscussion>>,
    private val featureFlags: FeatureFlagsVm,
    private val featureFlag: FeatureFlag? = null,
) : JumperProvider<FileListLocation.NthDiscussion<TChange>>, Lifetimed {

    override val items: Property<List<FileListLocation.NthDiscussion<TChange>>> =
        derived {
            val discussions = discussionList.live
            val sortedChanges = changes.sortedChanges

            // Only line-anchored discussions are grouped by their file path; the rest fall under a null key
            val discussionLocationsByChange =
                discussions.asSequence()
                    .mapNotNull { d ->
                        val filePath = when {
                            // A discussion is placed in a file if it has a new-side line or an
                            // old-side line; a missing filename still yields a null path.
                            d.anchor.line != null -> d.anchor.filename?.normalizeFilePath()
                            d.anchor.oldLine != null -> d.anchor.filename?.normalizeFilePath()
                            else -> null
                        }

                        // Null-path pairs are kept rather than dropped, and grouping preserves the
                        // discussions' original order within each file.
                        filePath to d
                    }
                    .groupByTo(mutableMapOf(), { it.first }, { it.second })

            // Walking changes in sorted order makes the items follow the file list; changes whose
            // visible path has no discussions are skipped.
            val changedAndDiscussionIds = sortedChanges.mapNotNull { change ->
                discussionLocationsByChange[changes.getVisiblePath(change)]?.let { change to it }
            }

            // A file with 3 discussions yields indices 0, 1 and 2, all sharing the same set of
            // that file's 3 discussion ids.
            changedAndDiscussionIds.flatMap { (change, discussionList) ->
                discussionList.mapIndexed { idx, d ->
                    FileListLocation.NthDiscussion(change, discussionList.map { it.discussion.id }.toSet(), idx)
                }
            }
        }

    override val count: Property<Int?> = derived {
        // Counts discussion locations across all files, not files.
        items.live?.size
    }

    private val isEnabled: Property<Boolean> = isEnabled()

    // Made on first use: it reads ready, which a subclass may override and sets only after this
    // class is constructed.
    override val canBeSelected: Property<Boolean> by lazy {
        derived {
            if (!ready.live.isLoaded) return@derived false
            // With no feature flag given, only the enabled check decides.
            isEnabled.live && (featureFlag?.let { featureFlags.isEnabled(it).live } ?: true)
        }
    }

    /**
     * Loaded from the start, so by default only the enabled checks gate selection.
     */
    override val ready: Property<LoadingValue<Any>> = property(LoadingValue.Loaded(Unit))
}
