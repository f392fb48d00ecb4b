package app.results

/** A failed [Result] carrying an IllegalStateException with [message]. */
fun <T> resultFailure(message: String): Result<T> = Result.failure(IllegalStateException(message))
