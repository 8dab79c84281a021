package circlet.pipelines.config.localM2

import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/**
 * Try to locate path to Local Repository:
 * 1. Check for `maven.repo.local` system property
 * 2. Check whether `localRepository` is set in `~/.m2/settings.xml`
 * 3. Check `conf/settings.xml` in the `M2_HOME` directory
 * 4. In case all above doesn't work, returns default path `~/.m2/repository`
 */
internal fun findLocalM2RepoPathString() : String {
    return readFromSystemProperty()
        ?: parseFromUserHomeM2Settings()
        ?: parseFromM2HomeConfSettings()
        ?: System.getProperty("user.home") + "/.m2/repository"
}

/**
 * A blank property counts as unset, so the next source is tried.
 */
private fun readFromSystemProperty() : String? = System.getProperty("maven.repo.local")?.takeIf { it.isNotBlank() }

private fun parseFromUserHomeM2Settings() : String? {
    return System.getProperty("user.home")?.let { userHome ->
        parseLocalRepoIfExists(Paths.get("$userHome/.m2/settings.xml"))
    }
}

private fun parseFromM2HomeConfSettings() : String? {
    // The inner return exits the whole function. An unset or blank M2_HOME yields null.
    return System.getenv("M2_HOME")?.takeIf { it.isNotBlank() }?.let { m2Home ->
        return parseLocalRepoIfExists(Paths.get("$m2Home/conf/settings.xml"))
    }
}

private fun parseLocalRepoIfExists(settingsXml: Path): String? {
    // A missing file yields null, so the elvis chain falls through to the next source.
    return if (Files.exists(settingsXml))
        MavenSettingsXmlParser.parseLocalRepo(settingsXml)
    else
        null
}
