/*
 * Checked exception that carries only a message and compares by value. Two instances are equal
 * when their messages are equal, including when both are null. hashCode and toString also depend
 * on the message alone, ignoring cause and stack trace.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ResultException extends Exception {
    public final String message;

    public ResultException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultException)) {
            return false;
        }
        ResultException that = (ResultException) other;
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        String message;
        message = this.message;
        // A null message hashes to 0, which stays consistent with equals treating two null
        // messages as equal.
        return message == null ? 0 : message.hashCode();
    }

    @Override
    public final String toString() {
        // Example: message "x" gives "ResultException(message=x)", and a null message prints as
        // "null".
        return new StringBuilder("ResultException(message=").append(this.message).append(')').toString();
    }
}
