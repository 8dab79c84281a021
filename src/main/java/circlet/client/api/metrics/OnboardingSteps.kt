/*
 * Names the onboarding steps, and these constant names become the permitted stepName values.
 */
package circlet.client.api.metrics

enum class OnboardingSteps {
    TELL_ABOUT_YOURSELF, CREATE_PROJECT, INVITE_TEAMMATES, SETUP_ON_PREM
}
