/*
 * Describes an uploaded file attachment whose link identity comes from its id and filename.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import runtime.stringUtils.ellipsize
import java.util.Locale

@ApiSerializable
data class FileAttachment(override val id: String, val sizeBytes: Long, val filename: String) : AttachmentIn,
    LinkIdentity by FileIdentity(id, filename) {
    override fun asText(): String = "📄 " + ellipsize(filename, 20)

    /**
     * Returns the text after the last dot, lowercased: "Report.PDF" gives "pdf", and "README"
     * gives "".
     */
    fun extension(): String =
        filename.substringAfterLast('.', "").lowercase(Locale.ROOT)
}
