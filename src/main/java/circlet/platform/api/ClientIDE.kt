/*
 * IDE products a client can report, with Other for any unlisted IDE.
 */
package circlet.platform.api

enum class ClientIDE {
    Other,
    AppCode,
    AndroidStudio,
    CLion,
    DataGrip,
    DataSpell,
    GoLand,
    IDEACommunity,
    IDEAEdu,
    IDEAUltimate,
    MPS,
    PhpStorm,
    PyCharmCommunity,
    PyCharmEdu,
    PyCharmProfessional,
    RubyMine,
    WebStorm
}
