package circlet.pipelines.messages

import circlet.pipelines.config.localM2.MavenSettingsXmlParser
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path
import kotlin.test.assertEquals
import kotlin.test.assertNull

class ServiceMessagesTest {
    @Test
    fun `a printed message is parsed back as the same message`() {
        val failure = TestFailureServiceMessage("t1", 12, "boom", expected = "1", actual = "2", timestamp = Timestamp(1700000000000, 5))

        val line = failure.print()

        assert(line.startsWith(ServiceMessages.SERVICE_MESSAGE_START))
        assertEquals(failure, ServiceMessages.parse(line))
        assertEquals(NormalizedTestServiceMessage.Status.FAILED, (ServiceMessages.parse(line) as TestServiceMessage).normalized().status)
    }

    @Test
    fun `a custom print mode replaces the timestamp`() {
        val line = StderrTextServiceMessage("err", Timestamp(5, 7)).print(TimestampPrintMode.Custom(42))

        assertEquals(Timestamp(42, 0), ServiceMessages.parse(line).timestamp)
    }

    @Test
    fun `plain text and broken json become text messages`() {
        assertEquals("hello", (ServiceMessages.parse("hello") as TextServiceMessage).text)
        assertEquals("##circlet{bad", (ServiceMessages.parse("##circlet{bad") as TextServiceMessage).text)
    }

    @Test
    fun `the local repository is read from settings xml with properties substituted`(@TempDir dir: Path) {
        val settings = dir.resolve("settings.xml")
        Files.writeString(settings, "<settings><localRepository>\n  \${user.home}/repo\n</localRepository><localRepository>x</localRepository></settings>")
        assertEquals(System.getProperty("user.home") + "/repo", MavenSettingsXmlParser.parseLocalRepo(settings))

        Files.writeString(settings, "<settings><offline>true</offline></settings>")
        assertNull(MavenSettingsXmlParser.parseLocalRepo(settings))
    }
}
