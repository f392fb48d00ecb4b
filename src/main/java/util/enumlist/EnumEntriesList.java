/*
 * Read-only list view over an enum array whose positions match the constants' ordinals, as with
 * values(). Membership and index lookups read entries[ordinal] and compare by identity instead of
 * scanning. Example: entries [A, B, C], contains(B) gives ordinal 1, entries[1] == B, so true and
 * indexOf 1.
 */
package util.enumlist;

import K3.AbstractReadOnlyList;

import X3.KotlinChecks;

import java.io.Serializable;
import java.util.List;

import r0.RuntimeHelpers;

import Y3.KMappedMarker;

public final class EnumEntriesList extends AbstractReadOnlyList implements Serializable, List, KMappedMarker {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object element) {
        // Non-enum values, including null, are never members.
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum element2 = (Enum) element;
        KotlinChecks.checkNotNullParameter(element2, "element");
        int ordinal = element2.ordinal();
        Enum[] entries = this.entries;
        KotlinChecks.checkNotNullParameter(entries, "<this>");
        // An out-of-range ordinal yields null, and the identity check rejects a constant of
        // another enum type that has the same ordinal.
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == element2;
    }

    @Override
    public final int getSize() {
        return entries.length;
    }

    @Override
    public final Object get(int index) {
        Enum[] entries = this.entries;
        int length = entries.length;
        // Example: index 5 on three entries throws with a message built from "index: ", 5, ",
        // size: " and 3.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(RuntimeHelpers.indexMessage(index, length, "index: ", ", size: "));
        }
        return entries[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum element2 = (Enum) element;
        KotlinChecks.checkNotNullParameter(element2, "element");
        int ordinal = element2.ordinal();
        Enum[] entries = this.entries;
        KotlinChecks.checkNotNullParameter(entries, "<this>");
        return ((ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == element2 ? ordinal : -1);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum element2 = (Enum) element;
        KotlinChecks.checkNotNullParameter(element2, "element");
        // Reuses indexOf, relying on each constant appearing at most once.
        return indexOf(element2);
    }
}
