/*
 * Chooses the URL to show for an attachment from its preview status, or null when nothing can be
 * displayed.
 */
package circlet.attachments

import runtime.canDisplayInImgTag
import runtime.reactive.XTrackable

fun XTrackable.getDisplayUrl(
    previewStatus: PreviewStatus,
    contentType: String,
    srcUrl: String,
    previewUrl: String
): String? {
    return when (previewStatus) {
        is PreviewStatus.Known -> when {
            previewStatus.hasSucceeded -> previewUrl
            canDisplayInImgTag(contentType) -> srcUrl
            else -> null
        }
        is PreviewStatus.InProgress -> when {
            canDisplayInImgTag(contentType) -> srcUrl
            else -> when (previewStatus.generationStatus.live) {
                true -> previewUrl
                false -> null
                null -> null
            }
        }
    }
}
