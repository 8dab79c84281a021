/*
 * Reads a few rights from the permission catalogue and checks what they expose: codes, title,
 * flags, dependencies, group, project feature and how their defaults propagate. It then checks
 * which rights a predefined document folder role takes.
 */
package circlet.common.permissions

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RightCatalogueTest {
    @Test
    fun `rights declared with named and with positional arguments read the same way`() {
        assertEquals("Project.Issues.Edit", EditIssues.uniqueCode)
        assertEquals(EditIssues.uniqueCode, EditIssues.code)
        assertEquals("Update issues", EditIssues.title)
        assertEquals(setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App), EditIssues.flags)
        assertEquals(listOf<Right>(ViewIssues), EditIssues.dependencies)
        assertEquals(ProjectFeature.ISSUES, EditIssues.projectFeature)

        // ViewSpentTime is expected to sit in the time tracking group and depend on ViewIssues. It
        // has no project feature, hence the null.
        assertEquals(TimeTrackingRightGroup, ViewSpentTime.group)
        assertEquals(listOf<Right>(ViewIssues), ViewSpentTime.dependencies)
        assertNull(ViewSpentTime.projectFeature)
    }

    @Test
    fun `defaults propagate unless a right opts out or overrides the version`() {
        // ViewIssues is expected to propagate its defaults under version "1", while WritePackages
        // opts out with Ignore.
        assertEquals(RightPropagation.Versioned("1"), ViewIssues.defaultsPropagation)
        assertEquals(RightPropagation.Ignore, WritePackages.defaultsPropagation)
    }

    @Test
    fun `folder roles accept the document rights of the documents inside but no project right`() {
        // The editor works in the document folder context. It takes document rights such as
        // creating and archiving, but not the project right ViewProject.
        val editor = PredefinedDocumentFolderRoleDescriptor.DocumentFolderEditor
        assertTrue(editor.acceptsRight(CreateDocuments))
        assertTrue(editor.acceptsRight(ArchiveDocuments))
        assertFalse(editor.acceptsRight(ViewProject))
        assertEquals(PermissionContextType.DOCUMENT_FOLDER, editor.contextType)
    }
}
