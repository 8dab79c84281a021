/*
 * Checks that when resolveRecords returns nothing for a code review description ref, the client
 * keeps a failed entry instead of the record.
 */
package circlet.platform.client

import circlet.code.api.CodeReviewDescriptionRecord
import circlet.platform.api.OptionalRecord
import circlet.platform.api.Ref
import circlet.platform.api.services.ArenasFailureReason
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import kotlin.test.assertIs
import kotlin.test.assertNull

class ArenaFetchTombstoneTest : WorkspaceStandInTest() {
    @Test
    fun `a record the server does not return is kept as a tombstone that tells it was not found`() = runBlocking<Unit> {
        registerApiClasses()
        // An empty list means the server returned none of the requested records.
        reply("RefService", "resolveRecords", "[]")
        val ref = Ref<CodeReviewDescriptionRecord>("r1", "codeReviewsV2_p1", client.arena).toExtensionRef(CodeReviewDescriptionRecord::class)

        // Fetching yields null. The arena then holds an OptionalRecord.Failed whose reason is
        // NotFound.
        assertNull(ref.resolveOrFetchOrNull())
        assertIs<ArenasFailureReason.NotFound>(assertIs<OptionalRecord.Failed<*>>(ref.optResolve()).reason)
    }
}
