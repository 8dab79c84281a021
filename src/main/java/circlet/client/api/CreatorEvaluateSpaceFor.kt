/*
 * Choices for the scope of evaluation, each carrying its display text.
 */
package circlet.client.api

enum class CreatorEvaluateSpaceFor(val text: String) {
    JustLooking("I’m just looking around"),
    MyTeam("With my team"),
    SeveralTeams("With several teams"),
    WholeCompany("With the whole company")
}
