/*
 * Serializable inline unfurl payload that points at an import transaction record through a
 * reference rather than embedding its data, marked with an obsolete API flag.
 */
package circlet.planning

import circlet.client.api.ImportTransactionRecord
import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
@ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
data class UnfurlDetailsIssueImportTransaction(
    val importTransaction: Ref<ImportTransactionRecord>
) : InlineUnfurlDetails
