/*
 * Tracks, for each attachment id, whether a preview image is available, as a reactive property.
 * The property starts null. A coroutine on the Ui dispatcher then fills it from the status lookup,
 * and starts preview generation when no preview exists but one can be created.
 */
package circlet.attachments

import circlet.client.api.attachments.PreviewInfo
import kotlinx.coroutines.CoroutineStart
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.klogging.KLogging
import runtime.Ui
import runtime.markAsLazy
import runtime.reactive.Property
import runtime.reactive.mutableProperty

class AttachmentPreviewsVm(
    override val lifetime: Lifetime,
    private val getPreviewStatus: suspend (attachmentId: String) -> PreviewInfo,
    private val generateAttachmentPreview: suspend (attachmentId: String) -> Boolean
) : Lifetimed {
    companion object : KLogging()

    // Preview status per attachment id, created on first request
    private val previewStatus = mutableMapOf<String, Property<PreviewStatus?>>()

    fun getPreview(attachmentId: String): Property<PreviewStatus?> {
        /**
         * The map keeps the first property made for an id, so later calls share it and never start
         * another lookup, even after a failed one.
         */
        return previewStatus.getOrPut(attachmentId) {
            markAsLazy {
                val attachPreviewProp = mutableProperty<PreviewStatus?>(null)

                // UNDISPATCHED runs the body at once on the calling thread until its first
                // suspension.
                launch(Ui, start = CoroutineStart.UNDISPATCHED) {
                    val info = try {
                        getPreviewStatus(attachmentId)
                    } catch (th: Throwable) {
                        logger.error(th) { "Failed to get preview status for $attachmentId" }
                        attachPreviewProp.value = PreviewStatus.Known(false)
                        return@launch
                    }
                    when {
                        info.doesPreviewExist -> attachPreviewProp.value = PreviewStatus.Known(true)
                        !info.canCreatePreview -> attachPreviewProp.value = PreviewStatus.Known(false)
                        else -> {
                            val previewGenerationStatus = mutableProperty<Boolean?>(null)

                            // InProgress is published before generation starts. Its inner property
                            // stays null until the call returns, then holds the result, or false
                            // after an exception.
                            attachPreviewProp.value = PreviewStatus.InProgress(previewGenerationStatus)
                            previewGenerationStatus.value = try {
                                generateAttachmentPreview(attachmentId)
                            } catch (th: Throwable) {
                                logger.error(th) { "Failed to launch preview generation for $attachmentId" }
                                false
                            }
                        }
                    }
                }

                attachPreviewProp
            }
        }
    }
}
