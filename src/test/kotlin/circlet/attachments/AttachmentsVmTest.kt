/*
 * Runs AttachmentsVm with an upload function supplied by each test. Attachments already on the
 * server come from onServer. Files being uploaded appear as local statuses built by the factory
 * lambdas. An upload whose returned id matches a server record replaces that record and is listed
 * after the remaining server entries. shown() waits for the list to load and flattens it into
 * strings, so a whole list can be compared at once. Tests run on the ui dispatcher.
 */
package circlet.attachments

import circlet.platform.api.ARecord
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import runtime.ui
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.LoadingValue
import runtime.reactive.VMCtx
import runtime.reactive.awaitLoaded
import runtime.reactive.loadingProperty
import runtime.reactive.mutableProperty
import kotlin.test.assertEquals

class AttachmentsVmTest {
    /**
     * A minimal ARecord carrying only an id, with a fixed arenaId.
     */
    private class FileRecord(override val id: String) : ARecord {
        override val arenaId: String get() = "attachments"
    }

    /**
     * Holds the three local states that AttachmentsVm receives factories for. Failed keeps the
     * retry callback so that a test can trigger it.
     */
    private sealed class Upload {
        class Loading(val file: String) : Upload()
        class Failed(val file: String, val retry: () -> Unit, val error: Throwable) : Upload()
        class Done(val file: String, val id: String) : Upload()
    }

    private val lifetime = LifetimeSource()
    /**
     * handleFailure rethrows, so any failure reported to the context fails the test rather than
     * being dropped.
     */
    private val ctx = object : VMCtx {
        override val lifetime: Lifetime get() = this@AttachmentsVmTest.lifetime
        override fun showLoader(lifetime: Lifetime) {}
        override fun handleFailure(error: Throwable) = throw error
    }
    /**
     * Starts already Loaded with records a1 and a2, so no server call is needed to list them.
     */
    private val onServer = loadingProperty(mutableProperty<LoadingValue<List<FileRecord>>>(LoadingValue.Loaded(listOf(FileRecord("a1"), FileRecord("a2")))))

    /**
     * Only the upload function differs between tests. The last lambda yields a server id only for
     * a Done status, and null for Loading and Failed.
     */
    private fun vm(upload: suspend (String) -> String) = AttachmentsVm<String, FileRecord, Upload, Upload.Loading, Upload.Failed, Upload.Done>(
        ctx, onServer, {}, { file, _ -> upload(file) },
        { file, _ -> Upload.Loading(file) },
        { file, _, retry, error -> Upload.Failed(file, retry, error) },
        { file, id -> Upload.Done(file, id) },
        { (it as? Upload.Done)?.id },
    )

    /**
     * Waits up to 10 s for a loaded list and maps each entry to one line, such as "server a1" or
     * "done photo.png as a2".
     */
    private suspend fun AttachmentsVm<String, FileRecord, Upload, *, *, *>.shown(): List<String> =
        attachments.awaitLoaded(timeoutMs = 10_000).map {
            when (it) {
                is AttachmentStatus.Server -> "server ${it.issueAttachmentRecord.id}"
                is AttachmentStatus.Local -> when (val s = it.status) {
                    is Upload.Loading -> "loading ${s.file}"
                    is Upload.Failed -> "failed ${s.file}: ${s.error.message}"
                    is Upload.Done -> "done ${s.file} as ${s.id}"
                }
            }
        }

    @AfterEach
    fun stop() = lifetime.terminate()

    @Test
    fun `an uploaded file is listed after the server's attachments and stands for the server record of its id`() = runBlocking(ui) {
        // The upload returns a2, which is also the id of a server record.
        val vm = vm { "a2" }

        assertEquals("a2", vm.uploadFile("photo.png"))
        // Server record a2 is no longer listed on its own: the finished upload with that id stands
        // in its place, after a1.
        assertEquals(listOf("server a1", "done photo.png as a2"), vm.shown())
    }

    @Test
    fun `a failed upload offers a retry, which uploads the file again`() = runBlocking(ui) {
        var attempts = 0
        // The first attempt throws "network down" through error(), and any later attempt returns
        // a3.
        val vm = vm { if (++attempts == 1) error("network down") else "a3" }

        // uploadFile is started in async because it stays suspended through the failure until the
        // retry succeeds, and the test must watch the list meanwhile.
        val upload = async { vm.uploadFile("photo.png") }
        // Polls every 10 ms, for at most 10 s, until the last entry shows the failure.
        withTimeout(10_000) { while (!vm.shown().last().startsWith("failed")) delay(10) }
        assertEquals("failed photo.png: network down", vm.shown().last())
        ((vm.attachments.value as LoadingValue.Loaded).value.last() as AttachmentStatus.Local).let { (it.status as Upload.Failed).retry() }

        // After the retry triggered above, the same pending uploadFile call completes with the
        // second attempt's id.
        assertEquals("a3", upload.await())
        // a3 matches no server record, so a1 and a2 both stay.
        assertEquals(listOf("server a1", "server a2", "done photo.png as a3"), vm.shown())
    }
}
