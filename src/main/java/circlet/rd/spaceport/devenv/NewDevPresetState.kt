/*
 * Sealed marker shared by the create parameters and the saved dialog state.
 */
package circlet.rd.spaceport.devenv

sealed interface NewDevPresetState
