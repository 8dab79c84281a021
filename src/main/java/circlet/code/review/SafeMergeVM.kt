/*
 * Declares what a safe merge view model exposes: loading merge info, starting and stopping flags,
 * and a suspend factory for a nullable merge operation view model.
 */
package circlet.code.review

import circlet.client.api.MergeSelectOptions
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingProperty
import runtime.reactive.Property

interface SafeMergeVM {
    val safeMergeInfo: LoadingProperty<SafeMergeInfo>
    val isSafeMergeStarting: Property<Boolean>
    val isSafeMergeStopping: Property<Boolean>
    suspend fun createMergeOperationVM(
        lifetime: Lifetime,
        mergeOptions: MergeSelectOptions,
    ): MergeOperationVM?
}
