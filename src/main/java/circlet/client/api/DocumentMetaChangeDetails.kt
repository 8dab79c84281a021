/*
 * Records one metadata change to a document: its authors, its kind, an optional source document
 * and date, and the resulting title, publication and deletion state.
 */
package circlet.client.api

import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class DocumentMetaChangeDetails(override val authors: List<CPrincipal>,
                                     override val changeType: DocumentMetaChangeType,
                                     override val sourceDocumentId: String?,
                                     override val sourceDate: KotlinXDateTime?,
                                     val title: String,
                                     val published: Boolean,
                                     val deleted: Boolean,
                                     val publicationDetails: PublicationDetails?) : DocumentChangeDetails
