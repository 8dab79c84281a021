/*
 * Operating systems a client can report, with Other for any unlisted one.
 */
package circlet.platform.api

enum class ClientOS {
    Other,
    Windows,
    MacOS,
    Linux,
    Android,
    iOS
}
