/*
 * Lists organizational roles, each with the label text shown for it.
 */
package circlet.client.api

enum class CreatorRoleInOrg(val text: String) {
    TeamLeader("Team Leader"),
    TeamMember("Team Member"),
    Director("Director / C Level / VP"),
    Freelancer("Freelancer")
}
