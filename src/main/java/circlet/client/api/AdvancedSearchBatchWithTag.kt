/*
 * Deprecated holder that tags a batch of advanced search items with a string.
 */
package circlet.client.api

import runtime.batch.Batch

@Deprecated("This API is deprecated")
class AdvancedSearchBatchWithTag(
    val tag: String,
    val batch: Batch<AdvancedSearchAdditionalItem>
)
