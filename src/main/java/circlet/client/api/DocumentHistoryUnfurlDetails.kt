/*
 * Holds the details of a document-history inline unfurl and turns them into link text built from
 * the unfurl's title and formatted dates.
 */
package circlet.client.api

import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Unfurl
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class DocumentHistoryUnfurlDetails(
    val document: String,
    val title: String,
    val version2: KotlinXDateTime?,
    val base2: KotlinXDateTime?,
    val preview2: KotlinXDateTime?
) : InlineUnfurlDetails {
    /**
     * A set preview2 wins, then a version2 and base2 pair names a range; for example, base2 and
     * version2 both set give "after <base2> through <version2>". With no date set, unfurl.text is
     * used.
     */
    fun linkText(unfurl: Unfurl, formatDateTime: (KotlinXDateTime) -> String): String = when {
        preview2 != null -> """Preview of "${unfurl.title}" version at ${formatDateTime(preview2)}"""
        version2 != null && base2 != null -> """Changes applied to "${unfurl.title}" after ${formatDateTime(base2)} through ${formatDateTime(version2)}"""
        version2 != null -> """Changes applied to "${unfurl.title}" before ${formatDateTime(version2)}"""
        else -> unfurl.text
    }
}
