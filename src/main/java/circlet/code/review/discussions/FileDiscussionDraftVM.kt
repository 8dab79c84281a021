package circlet.code.review.discussions

import circlet.client.api.Attachment
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.Source

/**
 * A new discussion being written on selected lines of a file: its text, whether it is being
 * submitted, and the code suggestion it may carry.
 */
interface FileDiscussionDraftVM<TRange : LineRangeBase<TLine>, TLine> : TemporaryFileSelectionVM<TRange, TLine> {
    /** The range of a draft can be changed. */
    override val isRangeEditable: Boolean get() = true

    /**
     * The text as typed in the draft's editor. The text given to submit is what gets posted.
     */
    val text: MutableProperty<String>
    /**
     * True while the draft is being created as a discussion. Only the view model changes it.
     */
    val isSubmitting: Property<Boolean>

    /** Fires when the draft's editor should take the focus. */
    val focusSource: Source<Unit>

    /** Why no code suggestion can be made here; null when one can. */
    val suggestionUnavailabilityReason: LoadingProperty<CodeSuggestionUnavailabilityReason?>

    /** The code suggestion of the draft, while it has one. */
    val suggestion: MutableProperty<LoadingProperty<CodeSuggestionVM>?>
    /**
     * True while the draft carries a code suggestion.
     */
    val isSuggestion: Property<Boolean>

    /** How many lines of the file a suggestion on the selected lines replaces; null when it can replace none. */
    val suggestionLinesCount: Property<Int?>

    /** Creates the discussion with [decoratedText] (pending, when not said otherwise). */
    fun submit(decoratedText: String, attachments: List<Attachment>, pending: Boolean?)

    /**
     * Adds the code suggestion to the draft, or removes it.
     */
    fun toggleSuggestion(enabled: Boolean)
}

/** Why a code suggestion can't be made on the selected lines. */
enum class CodeSuggestionUnavailabilityReason {
    NOT_MERGE_REQUEST,
    MERGE_REQUEST_IS_CLOSED,
    NO_PERMISSION,
    NO_LINES_TO_SUGGEST,
}
