package output

/** What a speech session puts out: a Transcript or a SpeechFailure. */
typealias SpeechOutput = adloader.SessionOutput
