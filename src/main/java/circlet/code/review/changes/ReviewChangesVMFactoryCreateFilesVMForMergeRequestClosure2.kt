/*
 * Provides an empty files view model for merged Git files, so callers get a ready value with no
 * tree and no discussions.
 */
package circlet.code.review.changes

import circlet.client.api.GitMergedFile
import circlet.code.api.PropagatedCodeDiscussion
import runtime.reactive.LoadingProperty
import runtime.reactive.ObservableMutableMap
import runtime.reactive.loadedValue
import runtime.reactive.loadingProperty

class ReviewChangesVMFactoryCreateFilesVMForMergeRequestClosure2 internal constructor() : ReviewFilesVM<GitMergedFile> {
    /**
     * The value is wrapped as already loaded, so observers see null at once instead of a pending
     * state.
     */
    override val changesTreeModel: LoadingProperty<ChangesTreeModel<GitMergedFile>?> = loadingProperty(loadedValue(null))

    override val discussions: ObservableMutableMap<String, PropagatedCodeDiscussion> = ObservableMutableMap.create<String, PropagatedCodeDiscussion>(
        emptyMap()
    )
}
