/*
 * Defines the tutorial counter group and the Metrics extension functions that send its events.
 * TutorialEventBase gives the five lifecycle events a shared tutorialId column, and
 * InterruptTutorial adds a step and a reason. Each sender calls event with a lambda in which the
 * event object is the receiver, so its columns resolve without qualification, and `it` is the
 * record being filled.
 */
package circlet.client.api.metrics

import circlet.client.api.tutorial.Tutorial
import circlet.client.api.tutorial.TutorialId
import circlet.platform.metrics.product.Metrics
import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object TutorialEvents : MetricsEventGroup("tutorial", "Events related to tutorials", MetricsEventGroup.Type.COUNTER, 20) {

    abstract class TutorialEventBase(name: String, description: String) :
        MetricsEvent(TutorialEvents, name, description) {
        /**
         * Every subclass inherits this column, and each lifecycle sender fills it from
         * tutorial.id.
         */
        val tutorialId: Column<TutorialId, String> = enum<TutorialId>("tutorialId", "Tutorial code")
    }

    object ShowTutorial : TutorialEventBase("show-tutorial", "Tutorial shown")

    object StartTutorial : TutorialEventBase("start-tutorial", "Tutorial started")

    object CompleteTutorial : TutorialEventBase("complete-tutorial", "Tutorial successfully finished")

    object InterruptTutorial : TutorialEventBase("interrupt-tutorial", "Tutorial interrupted") {
        val step = int("step", "Step")

        /**
         * The reason value is restricted by an enumeration of six labels.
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
     * Extends MetricsEvent directly rather than TutorialEventBase, so this event has no tutorialId
     * column.
     */
    object TutorialAction : MetricsEvent(TutorialEvents, "tutorial-action", "Tutorial action is used") {
        val action = string(
            "action",
            "Action",
            enumeration(*arrayOf("Download apps", "Invitations", "Invite members", "Take the survey", "Watch video"))
        )
    }
}

fun Metrics.sendShowTutorialEvent(tutorial: Tutorial) {
    event(TutorialEvents.ShowTutorial) {
        it.set(tutorialId, tutorial.id)
    }
}

fun Metrics.sendStartTutorialEvent(tutorial: Tutorial) {
    event(TutorialEvents.StartTutorial) {
        it.set(tutorialId, tutorial.id)
    }
}

fun Metrics.sendCompleteTutorialEvent(tutorial: Tutorial) {
    event(TutorialEvents.CompleteTutorial) {
        it.set(tutorialId, tutorial.id)
    }
}

fun Metrics.sendInterruptTutorialEvent(tutorial: Tutorial, step: Int, reason: String?) {
    event(TutorialEvents.InterruptTutorial) {
        it.set(tutorialId, tutorial.id)
        // `this.step` is needed because the step parameter shadows the column of the same name.
        it.set(this.step, step)
        // The column is set only when a reason is given; inside let, the reason lambda parameter
        // shadows the column, so `this.reason` names the column.
        reason?.let { reason -> it.set(this.reason, reason) }
    }
}

fun Metrics.sendSkipTutorialEvent(tutorial: Tutorial) {
    event(TutorialEvents.SkipTutorial) {
        it.set(tutorialId, tutorial.id)
    }
}

fun Metrics.sendTutorialActionEvent(action: String) {
    event(TutorialEvents.TutorialAction) {
        // The action string should be one of the five labels enumerated on TutorialAction.action.
        it.set(this.action, action)
    }
}
