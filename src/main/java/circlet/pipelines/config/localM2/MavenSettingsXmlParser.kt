/*
 * Streams a Maven settings file through SAX and returns the text of the first localRepository
 * element to close, after passing it through substituteProperties. The handler starts collecting
 * character data once that element opens. When it closes, the handler throws
 * LocalRepositoryFoundEarly to stop parsing at once. parseLocalRepo catches that and returns the
 * carried path, or null when no such element appears.
 */
package circlet.pipelines.config.localM2

import java.nio.file.Path
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

class MavenSettingsXmlParser private constructor() : DefaultHandler() {
    /**
     * Once set this stays true, because parsing ends at the closing tag.
     */
    private var readingLocalRepo = false
    private val localRepoBuilder = StringBuilder()

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        if (qName == LOCAL_REPOSITORY_TAG) {
            readingLocalRepo = true
        }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        if (readingLocalRepo) {
            // SAX may deliver one text node in several chunks, so each chunk is appended to the
            // earlier ones.
            localRepoBuilder.appendRange(ch, start, start + length)
        }
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        if (qName == LOCAL_REPOSITORY_TAG) {
            val localRepo = localRepoBuilder.toString()
            throw LocalRepositoryFoundEarly(substituteProperties(localRepo))
        }
    }

    companion object {
        private const val LOCAL_REPOSITORY_TAG = "localRepository"

        fun parseLocalRepo(settingsXml : Path) : String? {
            return try {
                val factory = SAXParserFactory.newInstance()
                // external entities and DTDs are never needed to read settings.xml
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
                factory.newSAXParser().parse(settingsXml.toFile(), MavenSettingsXmlParser())
                // Reaching here means parsing finished without any localRepository element
                // closing.
                null
            } catch (e: LocalRepositoryFoundEarly) {
                e.repoPath
            }
        }
    }
}
