/*
 * Describes a preview as finished with a success flag, or still generating.
 */
package circlet.attachments

import runtime.reactive.Property

sealed class PreviewStatus {
    class Known(val hasSucceeded: Boolean) : PreviewStatus()
    class InProgress(val generationStatus: Property<Boolean?>) : PreviewStatus()
}
