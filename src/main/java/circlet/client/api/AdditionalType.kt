/*
 * Deprecated holder that pairs a string key with its batch info.
 */
package circlet.client.api

import runtime.batch.BatchInfo

@Deprecated("This API is deprecated")
class AdditionalType(
    val key: String,
    val batchInfo: BatchInfo
)
