package circlet.client.api.metrics

import circlet.client.api.tutorial.TutorialId
import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object TutorialEvents : MetricsEventGroup("tutorial", "Events related to tutorials", MetricsEventGroup.Type.COUNTER, 20) {

    /**
     * Every subclass inherits a tutorialId column, so each of these events is reported per
     * TutorialId.
     */
    abstract class TutorialEventBase(name: String, description: String) :
        MetricsEvent(TutorialEvents, name, description) {
        val tutorialId: Column<TutorialId, String> = enum<TutorialId>("tutorialId", "Tutorial code")
    }

    object ShowTutorial : TutorialEventBase("show-tutorial", "Tutorial shown")

    object StartTutorial : TutorialEventBase("start-tutorial", "Tutorial started")

    object CompleteTutorial : TutorialEventBase("complete-tutorial", "Tutorial successfully finished")

    object InterruptTutorial : TutorialEventBase("interrupt-tutorial", "Tutorial interrupted") {
        val step = int("step", "Step")

        /**
         * Reason must be one of these literal strings; it is not tied to an enum type, so the list
         * is kept by hand.
         */
        val reason = string(
            "reason",
            "Reason",
            enumeration(*arrayOf("GotIt", "LearnMore", "Navigate", "EscPressed", "ClickOutside", "Other")),
            true
        )
    }

    object SkipTutorial : TutorialEventBase("skip-tutorial", "Tutorial skipped")

    /**
     * Extends MetricsEvent directly rather than TutorialEventBase, so actions carry no tutorialId.
     */
    object TutorialAction : MetricsEvent(TutorialEvents, "tutorial-action", "Tutorial action is used") {
        val action = string(
            "action",
            "Action",
            enumeration(*arrayOf("Download apps", "Invitations", "Invite members", "Take the survey", "Watch video"))
        )
    }
}
