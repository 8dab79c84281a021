/*
 * Checks reading the local repository path from a settings.xml file written to a temporary folder.
 */
package circlet.pipelines.config.localM2

import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path
import kotlin.test.assertEquals
import kotlin.test.assertNull

class MavenSettingsXmlParserTest {
    @Test
    fun `the local repository is read from settings xml with properties substituted`(@TempDir dir: Path) {
        val settings = dir.resolve("settings.xml")
        // Only the first localRepository element is used; its value loses the surrounding newline
        // and spaces, and user.home is replaced by the system property.
        Files.writeString(settings, "<settings><localRepository>\n  \${user.home}/repo\n</localRepository><localRepository>x</localRepository></settings>")
        assertEquals(System.getProperty("user.home") + "/repo", MavenSettingsXmlParser.parseLocalRepo(settings))

        // Without a localRepository element the parser returns null.
        Files.writeString(settings, "<settings><offline>true</offline></settings>")
        assertNull(MavenSettingsXmlParser.parseLocalRepo(settings))
    }
}
