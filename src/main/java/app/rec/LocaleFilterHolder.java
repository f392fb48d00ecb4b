/*
 * Value holder for an optional locale, an optional prompt string and a maximum result count.
 * equals and hashCode cover all three fields, so two holders with the same values compare equal.
 * toString labels it as Params.
 */
package app.rec;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleFilterHolder {
    public final Locale lang;
    public final String prompt;
    public final int maxResults;

    public LocaleFilterHolder(Locale lang, String prompt, int maxResults) {
        this.lang = lang;
        this.prompt = prompt;
        this.maxResults = maxResults;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LocaleFilterHolder)) return false;
        LocaleFilterHolder other = (LocaleFilterHolder) obj;
        if (!Intrinsics.areEqual(this.lang, other.lang)) return false;
        if (!Intrinsics.areEqual(this.prompt, other.prompt)) return false;
        return this.maxResults == other.maxResults;
    }

    @Override
    public final int hashCode() {
        Locale lang = this.lang;
        // Null lang or prompt contributes 0. Example: lang null, prompt null, maxResults 5 gives
        // ((0 + 0) * 31) + 5 = 5.
        int hash = (lang == null ? 0 : lang.hashCode()) * 31;
        String prompt = this.prompt;
        return (hash + (prompt == null ? 0 : prompt.hashCode())) * 31 + this.maxResults;
    }

    @Override
    public final String toString() {
        return "Params(lang=" + this.lang + ", prompt=" + this.prompt + ", maxResults=" + this.maxResults + ')';
    }
}
