/*
 * Merges attachments already stored on the server with files being uploaded into one reactive
 * list, and moves each upload through loading, failed and completed states. Server records come
 * from an arena that is looked up and fully loaded before its live records are exposed. attach
 * starts one uploadFile coroutine per file, and each upload adds its own status property to
 * loadingAttachments. The attachments derivation reads those statuses together with
 * removedAttachmentIds, so a server record whose id matches a locally completed upload appears
 * only once, as the local entry.
 */
package circlet.attachments

import circlet.platform.api.ARecord
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import circlet.platform.client.recordsLive
import circlet.services.upload.cancelOrProceed
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.flatMapLoading
import runtime.reactive.load
import runtime.reactive.mapLoading
import runtime.reactive.mutableProperty
import runtime.ui

/**
 * Unlike getServerAttachments, the live record list is flattened into the loading property itself,
 * so callers observe list changes without unwrapping an inner property.
 */
fun <Record : Any> Lifetimed.getServerAttachmentsFlattened(client: KCircletClient, arena: String): LoadingProperty<List<Record>> {
    val attachmentsArena: LoadingProperty<ClientArena> = load {
        val arena1 = client.arena.lookupArena(arena, true)
        // The arena must finish loading before its records are exposed.
        arena1.ensureFullyLoaded()
        arena1
    }
    return flatMapLoading(attachmentsArena) { arena1 ->
        arena1.recordsLive(lifetime, false)
    }
}

fun <Record : Any> Lifetimed.getServerAttachments(client: KCircletClient, arena: String): LoadingProperty<Property<List<Record>>> {
    val attachmentsArena: LoadingProperty<ClientArena> = load {
        val arena1 = client.arena.lookupArena(arena, true)
        arena1.ensureFullyLoaded()
        arena1
    }

    // The inner live property is returned as is, so callers wait once for the arena and then
    // observe that property.
    return mapLoading(attachmentsArena) { arena1 ->
        arena1.recordsLive(lifetime, false)
    }
}

/**
 * Viewmodel to manage attachments array with a number of different lifecycles and sources
 *  of attached items.
 */
class AttachmentsVm<File, ServerRecord : ARecord, LoadingStatus : Any, IsLoading : LoadingStatus, Failed : LoadingStatus, Completed : LoadingStatus>(
    vmCtx: VMCtx,
    private val serverAttachments: LoadingProperty<List<ServerRecord>>,
    internal val removeAttachmentFn: suspend (attachmentId: String) -> Unit,
    private val uploadAttachmentFn: suspend (file: File, loadingState: IsLoading) -> String,
    private val createLoadingState: (file: File, cancelFileAttachment: () -> Unit) -> IsLoading,
    internal val createFailedState: (file: File, cancelFileAttachment: () -> Unit, retryFileAttachment: () -> Unit, error: Throwable) -> Failed,
    private val createCompletedState: (file: File, id: String) -> Completed,
    private val getLocallyLoadedAttachmentId: (LoadingStatus) -> String?
) : VMBase(vmCtx) {


    /**
     * Each entry is the status of one upload started by uploadFile; entries are removed only when
     * that upload is cancelled.
     */
    private val loadingAttachments: MutableProperty<List<Property<LoadingStatus>>> = mutableProperty(emptyList())
    /**
     * Ids for which removal was requested; this class never clears it.
     */
    private val removedAttachmentIds: MutableSet<String> = mutableSetOf()

    val attachments: LifetimedLoadingProperty<List<AttachmentStatus<out LoadingStatus, out ServerRecord>>> = derivedLoading {
        // Local entries whose reported id was removed are dropped; entries with no id, such as
        // still loading or failed ones, always stay.
        val loadingStatuses = getLive(loadingAttachments).map { getLive(it) }.filter { getLocallyLoadedAttachmentId(it)?.let { id -> id !in removedAttachmentIds } ?: true }
        val completedAttachmentIds = loadingStatuses.mapNotNull { getLocallyLoadedAttachmentId(it) }.toSet()
        // Example: server ids {a, b} and a local upload completed as b leave only a here, so b is
        // listed once, as Local; server entries come first, then local ones in upload order.
        val serverAttachmentsExcludingLocal = getLiveLoaded(serverAttachments).filter { it.id !in completedAttachmentIds }
        val serverAttachmentStatuses = serverAttachmentsExcludingLocal.map { AttachmentStatus.Server(it) }
        serverAttachmentStatuses + loadingStatuses.map { AttachmentStatus.Local(it) }
    }

    /**
     * The id is recorded before removal is launched, so a completed local upload with that id is
     * filtered out.
     */
    val removeEntityAttachment: (String) -> Unit = { attachmentToRemoveId ->
        removedAttachmentIds.add(attachmentToRemoveId)
        launch { AttachmentsVmRemoveEntityAttachmentClosure1x1(this@AttachmentsVm, attachmentToRemoveId)() }
    }

    fun attach(files: Array<File>) {
        // Each file runs in its own coroutine, so the cancel action given to its loading state
        // cancels only that file's upload.
        files.map { file -> launch(ui, "Uploading file") { uploadFile(file) } }
    }

    suspend fun uploadFile(file: File): String? {
        // Cancelling this coroutine's job makes the upload throw CancellationException, which the
        // catch below handles by removing this entry.
        val statusLoading = createLoadingState(file, AttachmentsVmUploadFileStatusLoadingClosure(coroutineContext))

        val status = mutableProperty<LoadingStatus>(statusLoading)

        // The entry is added before uploading starts, so the file is listed as loading at once.
        loadingAttachments.value = loadingAttachments.value + status

        val id = try {
            uploadAttachmentFn(file, statusLoading)
        } catch (e: CancellationException) {
            loadingAttachments.value = loadingAttachments.value - status
            return null
        } catch (initialError: Throwable) {
            // Keep offering cancel or retry until an upload attempt succeeds
            var currentError = initialError
            var uploadedId: String? = null
            while (uploadedId == null) {
                try {
                    // The closure sets the failed state with cancel and retry actions; once
                    // cancelOrProceed returns, a fresh loading state replaces it and the upload is
                    // tried again, and a new failure repeats the loop with the latest error.
                    cancelOrProceed(AttachmentsVmUploadFileIdClosure2x1(status, this, file, currentError))
                    val loadingAgain = createLoadingState(file, AttachmentsVmUploadFileIdLoadingAgainClosure2x1(coroutineContext))
                    status.value = loadingAgain
                    uploadedId = uploadAttachmentFn(file, loadingAgain)
                } catch (e: CancellationException) {
                    loadingAttachments.value = loadingAttachments.value - status
                    return null
                } catch (e: Throwable) {
                    currentError = e
                }
            }
            uploadedId
        }
        // If getLocallyLoadedAttachmentId returns this id for the completed state, the matching
        // server record is filtered out of attachments.
        status.value = createCompletedState(file, id)
        return id
    }

}
