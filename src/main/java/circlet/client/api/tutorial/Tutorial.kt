/*
 * Defines a fixed catalogue of tutorial cards, each pairing a TutorialId with display data: images
 * at up to four sizes, colors, header text, an optional video, related resources and a
 * TutorialActions kind. The constructor's defaults let an entry state only what differs, so most
 * entries give image, imageSmall, backgroundColor and header and let the rest fall back. Each
 * entry's id is the TutorialId of the same name, and the lookup in Tutorials.kt matches on that
 * id. All properties are vals set when the enum class is initialized.
 */
package circlet.client.api.tutorial

import kotlinx.css.Color
import kotlin.time.DurationUnit
import platform.common.themes.currentTheme
import runtime.ui.ImageWithDimensions

/**
 * Suppresses unused warnings, since findByCode reaches entries through values() rather than by
 * name. Image parameters default down a chain: imageLarge to image, imageMedium to imageLarge,
 * imageSmall to imageMedium. For example, SETUP_ORG sets only image and imageSmall, so image,
 * imageLarge and imageMedium are all 722x258 and imageSmall is 406x259. Unless an entry sets them,
 * foregroundColor is black, priority 0, actions DEFAULT and resources empty.
 */
@Suppress("unused")
enum class Tutorial(
    val id: TutorialId,
    val priority: Int = 0,
    val image: ImageWithDimensions,
    val imageLarge: ImageWithDimensions = image,
    val imageMedium: ImageWithDimensions = imageLarge,
    val imageSmall: ImageWithDimensions = imageMedium,
    val video: String? = null,
    val backgroundColor: Color,
    val foregroundColor: Color = Color.black,
    val header: String,
    val subheader: String? = null,
    val showOnMobile: Boolean = false,
    val resources: List<RelatedResource> = listOf(),
    val actions: TutorialActions = TutorialActions.DEFAULT
) {
    /**
     * video repeats the URL of the first Video resource. Resource lengths mix units, for example
     * 136 SECONDS for the video and 3 MINUTES for the guide.
     */
    SETUP_ORG(
        TutorialId.SETUP_ORG,
        priority = 30,
        image = ImageWithDimensions("tutorial-setup-onetone.svg", 722, 258),
        imageSmall = ImageWithDimensions("tutorial-setup-small-onetone.svg", 406, 259),
        video = "https://www.youtube.com/watch?v=zwV-LyxkFqM&list=PLQ176FUIyIUaUAuW_OnM1CrZoz2srn4KW&index=2&ab_channel=JetBrainsTV",
        backgroundColor = Color("#efc1ff"),
        header = "Set up your organization in Space",
        subheader = "Customize Space to reflect your corporate identity and mirror your organizational structure.",
        showOnMobile = false,
        resources = listOf(
            RelatedResource.Video("Set up your organization in Space", "https://www.youtube.com/watch?v=zwV-LyxkFqM&list=PLQ176FUIyIUaUAuW_OnM1CrZoz2srn4KW&index=2&ab_channel=JetBrainsTV", 136, DurationUnit.SECONDS),
            RelatedResource.Documentation(
                "Organization Creator Quick Start Guide",
                "https://www.jetbrains.com/help/space/organization-creator-quick-start-guide.html",
                3,
                DurationUnit.MINUTES
            ),
            RelatedResource.Blog("Introducing Custom Issue Fields in Space", "https://blog.jetbrains.com/space/2021/06/01/custom-issue-fields/", 4, DurationUnit.MINUTES),
            RelatedResource.Blog("Introduction to Space Applications", "https://blog.jetbrains.com/space/2020/11/20/introduction-to-space-applications/", 7, DurationUnit.MINUTES),
        ),
    ),

    /**
     * Priority 1000 is the highest of all entries, far above the next one, TRIAL at 50. It has no
     * video or resources, and it uses CUSTOM actions and shows on mobile.
     */
    TELL_ABOUT_YOURSELF(
        TutorialId.TELL_ABOUT_YOURSELF,
        priority = 1000,
        image = ImageWithDimensions("tutorial-tell-about-yourself-onetone.svg", 549, 258),
        imageSmall = ImageWithDimensions("tutorial-tell-about-yourself-small-onetone.svg", 442, 258),
        backgroundColor = Color("#faa"),
        header = "Tell us about yourself",
        subheader = "Let us know a little bit more so we can create the best experience for you.",
        showOnMobile = true,
        actions = TutorialActions.CUSTOM,
    ),

    /**
     * Shares its header and subheader with SINGLE_PROJECT_NAVIGATION_FOR_NEW_USERS. This entry
     * differs in its images, its white foregroundColor and its CUSTOM actions, where the other
     * keeps DEFAULT.
     */
    SINGLE_PROJECT_NAVIGATION_FOR_EXISTING_USERS(
        TutorialId.SINGLE_PROJECT_NAVIGATION_FOR_EXISTING_USERS,
        priority = 0,
        image = ImageWithDimensions("tutorial-single-project-navigation-onetone.svg", 615, 258),
        imageSmall = ImageWithDimensions("tutorial-single-project-navigation-small-onetone.svg", 493, 259),
        backgroundColor = Color("#070d34"),
        foregroundColor = Color.white,
        header = "New navigation",
        subheader = "There’s a new navigation scheme in Space that makes your favorite projects the star of the show. Check it out!",
        showOnMobile = false,
        actions = TutorialActions.CUSTOM,
    ),

    /**
     * Omits foregroundColor and actions, so it takes black text and DEFAULT actions.
     */
    SINGLE_PROJECT_NAVIGATION_FOR_NEW_USERS(
        TutorialId.SINGLE_PROJECT_NAVIGATION_FOR_NEW_USERS,
        priority = 0,
        image = ImageWithDimensions("tutorial-new-navigation-onetone.svg", 692, 258),
        imageSmall = ImageWithDimensions("tutorial-new-navigation-small-onetone.svg", 352, 258),
        backgroundColor = Color("#b5ffc1"),
        header = "New navigation",
        subheader = "There’s a new navigation scheme in Space that makes your favorite projects the star of the show. Check it out!",
        showOnMobile = false,
    ),

    /**
     * As in SETUP_ORG, video equals the first Video resource's URL and only imageSmall is
     * overridden. Priority 20 sits between CSAT_WIDGET and NPS_WIDGET at 10 and SETUP_ORG at 30.
     */
    PERSONALIZE_YOUR_SPACE(
        TutorialId.PERSONALIZE_YOUR_SPACE,
        priority = 20,
        image = ImageWithDimensions("tutorial-personalize-onetone.svg", 698, 258),
        imageSmall = ImageWithDimensions("tutorial-personalize-small-onetone.svg", 477, 258),
        video = "https://www.youtube.com/watch?v=UOBjGq75GIE&list=PLQ176FUIyIUaUAuW_OnM1CrZoz2srn4KW&index=3&ab_channel=JetBrainsTV",
        backgroundColor = Color("#00f0ff"),
        header = "Personalize your Space",
        subheader = "Customize Space to suit your needs so you can work more efficiently with others in your team.",
        showOnMobile = false,
        resources = listOf(
            RelatedResource.Video("Set up your personal environment in Space", "https://www.youtube.com/watch?v=UOBjGq75GIE&list=PLQ176FUIyIUaUAuW_OnM1CrZoz2srn4KW&index=3&ab_channel=JetBrainsTV", 112, DurationUnit.SECONDS),
            RelatedResource.Documentation("New User Quick Start Guide", "https://www.jetbrains.com/help/space/new-user-quick-start-guide.html", 3, DurationUnit.MINUTES),
            RelatedResource.Blog("Introducing Subscriptions: a Universal Way to Manage Notifications in Space", "https://blog.jetbrains.com/space/2021/08/05/introducing-subscriptions/", 7, DurationUnit.MINUTES),
            RelatedResource.Documentation("Personal Productivity Tips", "https://www.jetbrains.com/help/space/tips-personal.html", 3, DurationUnit.MINUTES),
        ),
    ),

    /**
     * With no subheader given, subheader stays null. Text is white, and priority is 40.
     */
    MOBILE_APPS(
        TutorialId.MOBILE_APPS,
        priority = 40,
        image = ImageWithDimensions("tutorial-mobile-apps-onetone.svg", 468, 258),
        imageSmall = ImageWithDimensions("tutorial-mobile-apps-small-onetone.svg", 368, 258),
        backgroundColor = Color("#167dff"),
        foregroundColor = Color.white,
        header = "Collaborate on the go with the Space app for iOS and Android",
        showOnMobile = true,
        actions = TutorialActions.CUSTOM,
    ),

    /**
     * CSAT_WIDGET and NPS_WIDGET both have priority 10, so priority alone does not separate them.
     * Both show on mobile and use CUSTOM actions.
     */
    CSAT_WIDGET(
        TutorialId.CSAT_WIDGET,
        priority = 10,
        image = ImageWithDimensions("csat-widget-onetone.svg", 582, 258),
        imageSmall = ImageWithDimensions("csat-widget-small-onetone.svg", 401, 258),
        backgroundColor = Color("#a67dff"),
        header = "Rate your Space experience",
        subheader = "Please answer a simple question to help us improve.",
        showOnMobile = true,
        actions = TutorialActions.CUSTOM,
    ),

    /**
     * Uses the same backgroundColor as SETUP_ORG.
     */
    NPS_WIDGET(
        TutorialId.NPS_WIDGET,
        priority = 10,
        image = ImageWithDimensions("nps-widget-onetone.svg", 512, 258),
        imageSmall = ImageWithDimensions("nps-widget-small-onetone.svg", 456, 259),
        backgroundColor = Color("#efc1ff"),
        header = "Share your Space experience with us",
        subheader = "Help us making Space better by taking a short survey.",
        showOnMobile = true,
        actions = TutorialActions.CUSTOM,
    ),

    /**
     * Every field except id matches PROJECT_FOR_USERS, so a text or image change here has to be
     * repeated there to keep the two cards alike.
     */
    PROJECT_FOR_ADMINS(
        TutorialId.PROJECT_FOR_ADMINS,
        priority = 0,
        image = ImageWithDimensions("tutorial-software-development-onetone.svg", 668, 258),
        imageSmall = ImageWithDimensions("tutorial-software-development-small-onetone.svg", 396, 258),
        backgroundColor = Color("#00f0ff"),
        header = "Your headquarters for collaboration",
        subheader = "Each project in Space provides access to a collection of tools that help you plan, build, and deliver your vision of a product or service. " +
                "Store and manage work-related resources including repositories, checklists, issues, and more.",
        showOnMobile = false,
    ),

    /**
     * Mirrors PROJECT_FOR_ADMINS; only the id differs.
     */
    PROJECT_FOR_USERS(
        TutorialId.PROJECT_FOR_USERS,
        priority = 0,
        image = ImageWithDimensions("tutorial-software-development-onetone.svg", 668, 258),
        imageSmall = ImageWithDimensions("tutorial-software-development-small-onetone.svg", 396, 258),
        backgroundColor = Color("#00f0ff"),
        header = "Your headquarters for collaboration",
        subheader = "Each project in Space provides access to a collection of tools that help you plan, build, and deliver your vision of a product or service. " +
                "Store and manage work-related resources including repositories, checklists, issues, and more.",
        showOnMobile = false,
    ),

    /**
     * As in SETUP_ORG and PERSONALIZE_YOUR_SPACE, video is the first resource's URL. Its four
     * resources last 86 seconds, 4 minutes, 1 minute and 2 minutes.
     */
    TEAMS(
        TutorialId.TEAMS,
        priority = 0,
        image = ImageWithDimensions("tutorial-team-management-onetone.svg", 707, 258),
        imageSmall = ImageWithDimensions("tutorial-team-management-small-onetone.svg", 372, 258),
        video = "https://www.youtube.com/watch?v=lkflqEgTZe0&list=PLQ176FUIyIUaUAuW_OnM1CrZoz2srn4KW",
        backgroundColor = Color("#d3e645"),
        header = "Introduction to Space Teams",
        subheader = "Efficiently organize your staff and their working schedules using Teams.",
        showOnMobile = false,
        resources = listOf(
            RelatedResource.Video("Create and manage teams and members", "https://www.youtube.com/watch?v=lkflqEgTZe0&list=PLQ176FUIyIUaUAuW_OnM1CrZoz2srn4KW", 86, DurationUnit.SECONDS),
            RelatedResource.Blog("Teams — a Core Concept to Working and Communicating in Space", "https://blog.jetbrains.com/space/2019/12/17/teams-a-core-concept-to-working-and-communicating-in-space/", 4, DurationUnit.MINUTES),
            RelatedResource.Documentation("Teams and Members", "https://www.jetbrains.com/help/space/teams-and-members.html", 1, DurationUnit.MINUTES),
            RelatedResource.Documentation("Team Productivity Tips", "https://www.jetbrains.com/help/space/tips-teams.html", 2, DurationUnit.MINUTES),
        ),

        ),

    /**
     * Sets only image, so imageLarge, imageMedium and imageSmall all resolve to the same 800x568
     * webp. It is the only entry whose image is not an svg.
     */
    WHAT_IS_SPACE(
        TutorialId.WHAT_IS_SPACE,
        priority = 0,
        image = ImageWithDimensions("what-is-space-slide-1.webp", 800, 568),
        backgroundColor = Color("#167dff"),
        header = "What is Space",
        showOnMobile = false,
        actions = TutorialActions.CUSTOM,
    ),

    /**
     * No subheader or video is set, so it keeps black text and null for both.
     */
    SETUP_APPEARANCE(
        TutorialId.SETUP_APPEARANCE,
        priority = 0,
        image = ImageWithDimensions("", 0, 0),
        backgroundColor = Color("#167dff"),
        header = "Setup appearance",
        showOnMobile = false,
        actions = TutorialActions.CUSTOM
    ),

    /**
     * Sets imageLarge and imageMedium but not imageSmall, so imageSmall falls back to imageMedium
     * at 189x196. Its colors are read from currentTheme once, when the enum entries are created,
     * so the stored values do not follow later theme changes.
     */
    SETUP_DEMO_PROJECT(
        TutorialId.SETUP_DEMO_PROJECT,
        priority = 0,
        image = ImageWithDimensions("create-demo-project.svg", 381, 224),
        imageLarge = ImageWithDimensions("create-demo-project-large.svg", 320, 224),
        imageMedium = ImageWithDimensions("create-demo-project-medium.svg", 189, 196),
        backgroundColor = currentTheme.mainColor5,
        foregroundColor = currentTheme.textColor,
        header = "Experience everything Space has to offer right away with no additional setup.",
        subheader = "When you think you've learned enough, just delete the project.",
        showOnMobile = false,
        actions = TutorialActions.CUSTOM
    ),

    /**
     * Priority 50 is second only to TELL_ABOUT_YOURSELF, and the two share a backgroundColor.
     */
    TRIAL(
        TutorialId.TRIAL,
        priority = 50,
        image = ImageWithDimensions("space-advanced-trial.svg", 602, 258),
        imageSmall = ImageWithDimensions("space-advanced-trial-small.svg", 484, 258),
        backgroundColor = Color("#faa"),
        header = "Try premium features for free",
        subheader = "Get hands-on experience using our most powerful tools without spending a cent. No card required.",
        showOnMobile = true,
        actions = TutorialActions.CUSTOM,
    )
}
