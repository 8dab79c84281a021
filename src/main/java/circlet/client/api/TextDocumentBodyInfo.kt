/*
 * Describes a text document body and resolves which id identifies it, preferring the plain id over
 * the record reference.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
data class TextDocumentBodyInfo(
    @Deprecated("The field containing Ref<TextDocumentRecord> is not used any longer and should be removed. It is safe to delete it after changes reach the cloud since the field was never used on mobile clients. ")
    val textDocument: Ref<TextDocumentRecord>? = null,

    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_2::class)
    val textDocumentId: String? = null,

    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_2::class)
    val textType: DraftDocumentType? = null
) : DocumentBodyInfo {

    override fun bodyType(): DocumentBodyType {
        return DocumentBodyType.TEXT
    }

    override fun bodyId(): String {
        // Tries textDocumentId first, then the id of the textDocument reference, and throws if
        // both are null, so at least one must be set. For example, with id "a" and a reference to
        // "b", the result is "a".
        return textDocumentId ?: textDocument?.id
        ?: throw IllegalStateException("bodyId should be specified")
    }
}
