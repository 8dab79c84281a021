/*
 * Lists the tutorial identifiers, and each one carries a code string that is its entry name in
 * lowercase.
 */
package circlet.client.api.tutorial

/**
 * Every entry has a Tutorial entry with a matching id, though the two enums declare them in
 * different orders.
 */
enum class TutorialId(val code: String) {
    SETUP_ORG("setup_org"),
    TELL_ABOUT_YOURSELF("tell_about_yourself"),
    SINGLE_PROJECT_NAVIGATION_FOR_EXISTING_USERS("single_project_navigation_for_existing_users"),
    SINGLE_PROJECT_NAVIGATION_FOR_NEW_USERS("single_project_navigation_for_new_users"),
    PERSONALIZE_YOUR_SPACE("personalize_your_space"),
    SETUP_APPEARANCE("setup_appearance"),
    SETUP_DEMO_PROJECT("setup_demo_project"),
    WHAT_IS_SPACE("what_is_space"),
    TRIAL("trial"),
    MOBILE_APPS("mobile_apps"),
    CSAT_WIDGET("csat_widget"),
    NPS_WIDGET("nps_widget"),
    PROJECT_FOR_ADMINS("project_for_admins"),
    PROJECT_FOR_USERS("project_for_users"),
    TEAMS("teams");
}
