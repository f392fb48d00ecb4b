package dictation

/** An owner of the dictation model (the activity, through its component). */
interface DictationHost {
    val dictationState: DictationModel
}
