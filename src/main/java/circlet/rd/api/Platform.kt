package circlet.rd.api

/**
 * The operating system a client download is built for; the constant name is the wire form.
 */
enum class Platform {
    /**
     * Renaming a constant changes its wire form; reordering does not.
     */
    Windows,
    Mac,
    Linux
}
