package circlet.pipelines.config.localM2

import org.xml.sax.SAXException

/**
 * Thrown by [MavenSettingsXmlParser] to stop parsing once the local repository path is read.
 */
internal class LocalRepositoryFoundEarly(val repoPath: String) : SAXException("localRepository found: $repoPath")
