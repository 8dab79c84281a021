/*
 * Carries the dialog's previously saved state, if any, for setup.
 */
package circlet.rd.spaceport.devenv

internal class InitialStateInfo(val lastState: NewDevEnvDialogPersistedState? = null)
