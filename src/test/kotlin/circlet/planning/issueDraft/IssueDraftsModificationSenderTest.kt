/*
 * Checks that merging two queued modifications of one issue draft keeps the fields the later edit
 * leaves unset. A title-only edit must not wipe the project and tags queued earlier.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueDraftIdentifier
import circlet.planning.IssueDraftModification
import circlet.platform.api.Ref
import circlet.platform.api.kOption
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class IssueDraftsModificationSenderTest {
    private val draft = IssueDraftIdentifier.Id("d1")

    @Test
    fun `an edit that leaves the project unset keeps the fields queued with the project`() {
        val withProject = IssueDraftModification(draft, project = kOption(Ref("p1", "projects")), tags = kOption(listOf(Ref("t1", "tags"))))

        // The receiver holds the earlier project and tags. The argument sets only the title, which
        // must also appear in the merged result.
        val merged = withProject.merged(IssueDraftModification(draft, title = kOption("Crash")))

        assertEquals(kOption(Ref("p1", "projects")), merged.project)
        assertEquals(listOf(Ref<Nothing>("t1", "tags")), merged.tags.value)
        assertEquals("Crash", merged.title.value)
    }
}
