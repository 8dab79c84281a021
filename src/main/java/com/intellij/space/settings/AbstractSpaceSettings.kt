package com.intellij.space.settings

import java.io.File
import java.util.Properties

/**
 * Whether the user was signed in to a server, and to which one.
 */
data class SpaceServerSettings(val enabled: Boolean = false, val server: String = "")

/**
 * Settings of one connector flavour, kept between starts in a plain properties file named
 * [fileName] in the user's settings folder.
 */
abstract class AbstractSpaceSettings(private val fileName: String) {
  /**
   * Resolved on each use, for example to <home>/.space-gateway/space.properties.
   */
  private val file: File get() = File(System.getProperty("user.home"), ".space-gateway/$fileName")

  /**
   * A missing file gives empty properties, so every value falls back to its default.
   */
  protected fun load(): Properties = Properties().also { props ->
    if (file.isFile) file.inputStream().use { props.load(it) }
  }

  protected fun save(props: Properties) {
    // The folder is created on the first save.
    file.parentFile.mkdirs()
    file.outputStream().use { props.store(it, null) }
    // the file holds an access token: only the user may read it
    file.setReadable(false, false)
    file.setReadable(true, true)
  }

  var serverSettings: SpaceServerSettings
    get() = load().let { SpaceServerSettings(it.getProperty("enabled") == "true", it.getProperty("server", "")) }
    set(value) {
      // Reloads before writing so that keys set through the other properties survive.
      save(load().apply {
        setProperty("enabled", value.enabled.toString())
        setProperty("server", value.server)
      })
    }

  /**
   * Access token of the last sign-in, used to sign in again at the next start.
   */
  var accessToken: String?
    get() = load().getProperty("accessToken")
    set(value) {
      save(load().apply { if (value == null) remove("accessToken") else setProperty("accessToken", value) })
    }
}
