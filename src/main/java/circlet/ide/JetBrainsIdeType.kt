/*
 * Enumerates IDE products, each with a product name, an optional longer name and an optional
 * protocol host; knownValues returns every entry except Unknown.
 */
package circlet.ide

enum class JetBrainsIdeType(
    val productName: String,
    val fullName: String? = null,
    val jbProtocolHost: String? = null,
) {
    Unknown("", null, null),
    IntelliJ("IntelliJ IDEA", null, "idea"),
    PhpStorm("PhpStorm", null, "phpstorm"),
    PyCharm("PyCharm", null, "pycharm"),
    WebStorm("WebStorm", null, "webstorm"),
    /**
     * Rider is the only entry that sets fullName.
     */
    Rider("Rider", "JetBrains Rider", "rider"),
    GoLand("GoLand", null, "goland"),
    CLion("CLion", null, "clion"),
    RubyMine("RubyMine", null, "rubymine");

    companion object {
        fun knownValues(): List<JetBrainsIdeType> = entries.filter { it != Unknown }
    }
}
