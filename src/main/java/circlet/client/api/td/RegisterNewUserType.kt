package circlet.client.api.td

/**
 * Who can sign up through an authentication module: new members of the organization or external users.
 */
enum class RegisterNewUserType {
    /**
     * Member joins the organization; External signs up as an external user.
     */
    Member,
    External
}
