package circlet.client.api.metrics

import circlet.client.api.tutorial.Tutorial
import circlet.platform.metrics.product.Metrics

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
        // Inside the event block the event's own fields shadow the parameters, so this.step and
        // this.reason name the fields.
        it.set(this.step, step)
        // A null reason leaves the field unset instead of recording an empty value.
        reason?.let { reason -> it.set(this.reason, reason) }
    }
}

fun Metrics.sendSkipTutorialEvent(tutorial: Tutorial) {
    event(TutorialEvents.SkipTutorial) {
        it.set(tutorialId, tutorial.id)
    }
}

/**
 * Unlike the others, this event carries no tutorial id, only the action string.
 */
fun Metrics.sendTutorialActionEvent(action: String) {
    event(TutorialEvents.TutorialAction) {
        it.set(this.action, action)
    }
}
