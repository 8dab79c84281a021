/*
 * Holds article text as either rich-text JSON or markdown. The variant is chosen from the record's
 * draft type.
 */
package circlet.documents

import circlet.client.api.ArticleContentRecord
import circlet.client.api.DraftDocumentType

sealed class DocumentTextContentBody {
    data class RichText(val json: String) : DocumentTextContentBody()
    data class Markdown(val markdown: String) : DocumentTextContentBody()
}

fun ArticleContentRecord.toBody(): DocumentTextContentBody {
    return if (type == DraftDocumentType.NEW_RICH_TEXT) {
        // A NEW_RICH_TEXT record with a null model throws rather than falling back to markdown.
        val model = model ?: error("Missing json model in article $id")
        DocumentTextContentBody.RichText(model)
    } else {
        DocumentTextContentBody.Markdown(content)
    }
}
