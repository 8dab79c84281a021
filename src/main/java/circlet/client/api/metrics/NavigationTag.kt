/*
 * Pairs each navigation tag constant with the string that stands for it as a query value, and
 * names the query parameter under which that string is carried.
 */
package circlet.client.api.metrics

/**
 * The source string can differ from the constant name, so a lookup must say which one it matches:
 * BLOGS_BLANK has the source "blogs-blank", while em_p_welcome has the source "em_p_welcome".
 */
enum class NavigationTag(val source: String) {
    BLOGS_BLANK("blogs-blank"),
    BLOGS_HEADER("blogs-header"),
    LANDING("landing-page"),
    TODO("todo-onboarding"),

    /**
     * In all of the lowercase entries that follow, the source string is identical to the constant
     * name.
     */
    em_p_welcome("em_p_welcome"),
    em_g_welcome("em_g_welcome"),
    em_p_trial("em_p_trial"),
    em_g_trial("em_g_trial"),
    em_reactivation1("em_reactivation1"),
    em_reactivation2("em_reactivation2"),
    em_reactivation3("em_reactivation3"),
    em_p_reactivation1("em_p_reactivation1"),
    em_p_reactivation2("em_p_reactivation2"),
    em_p_devfeatures("em_p_devfeatures"),
    em_g_devfeatures("em_g_devfeatures"),
    em_p_invite("em_p_invite"),
    em_g_invite("em_g_invite"),
    em_p_help("em_p_help"),
    em_p_project("em_p_project"),
    em_g_project("em_g_project"),
    em_p_permissions("em_p_permissions"),
    em_g_permissions("em_g_permissions"),
    em_p_repo("em_p_repo"),
    em_g_repo("em_g_repo"),
    em_p_codereview("em_p_codereview"),
    em_g_codereview("em_g_codereview"),
    em_p_teams("em_p_teams"),
    em_g_teams("em_g_teams"),
    em_p_docs("em_p_docs"),
    em_g_docs("em_g_docs");

    companion object {
        /**
         * This is the parameter key that carries a tag's source string.
         */
        const val QUERY_PARAMETER: String = "nav_tag"
    }
}
