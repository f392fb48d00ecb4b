/*
 * Four-argument suspend function that combines the current locale, a locale list and a filter flag
 * into a LocaleChoice. invoke copies its arguments into a fresh instance and runs invokeSuspend at
 * once. When the flag is off the result is null. When it is on and the list contains the locale,
 * the list is rotated: items after the last occurrence come first, then items before the first
 * occurrence, and the occurrences themselves are dropped.
 */
package app.rec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class LocaleListFilter extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public Locale locale;
    public List locales;
    public boolean filterEnabled;

    public LocaleListFilter(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failure result.
        ResultKt.throwOnFailure(obj);
        Locale locale = this.locale;
        List list = locales;
        LocaleChoice choice;
        if (filterEnabled) {
            boolean contains = list.contains(locale);
            if (contains) {
                // Moves the items after the last occurrence of the locale in front of the items before it
                boolean isEmpty = list.isEmpty();
                Object tail = CollectionsKt.emptyList();
                search: {
                    if (!isEmpty) {
                        // Starts the iterator at the end so the search runs backward to the last
                        // occurrence.
                        ListIterator iterator = list.listIterator(list.size());
                        do {
                            if (!iterator.hasPrevious()) {
                                tail = CollectionsKt.toList(list);
                                break search;
                            }
                        } while (!Intrinsics.areEqual((Locale) iterator.previous(), locale));
                        // previous() has just returned the match; next() steps over it so
                        // nextIndex points just past it. Example: for [a, b, X, c, d], nextIndex
                        // is 3 and size is 5 - 3 = 2.
                        iterator.next();
                        int size = list.size() - iterator.nextIndex();
                        // Size is 0 when the locale is the last item; tail then stays the empty
                        // list.
                        if (size != 0) {
                            ArrayList arrayList = new ArrayList<>(size);
                            tail = arrayList;
                            while (iterator.hasNext()) {
                                arrayList.add(iterator.next());
                            }
                        }
                    }
                }
                // Collects items before the first occurrence. Example: [a, b, X, c, d] yields head
                // [a, b], so the result is [c, d, a, b]; for [a, X, b, X, c] it is [c, a].
                ArrayList head = new ArrayList<>();
                for (Object item : list) {
                    if (Intrinsics.areEqual((Locale) item, locale)) {
                        break;
                    }
                    head.add(item);
                }
                list = CollectionsKt.plus((Collection) tail, head);
            }
            choice = new LocaleChoice(locale, list, contains);
        } else {
            choice = null;
        }
        return choice;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Locale locale = (Locale) obj;
        List locales = (List) obj2;
        boolean filterEnabled = ((Boolean) obj3).booleanValue();
        Continuation continuation = (Continuation) obj4;
        // Arity 4 covers the three values plus the continuation. Each call gets its own instance,
        // so arguments stored for one emission do not carry into another.
        LocaleListFilter filter = new LocaleListFilter(4, continuation);
        filter.locale = locale;
        filter.locales = locales;
        filter.filterEnabled = filterEnabled;
        return filter.invokeSuspend(Unit.INSTANCE);
    }
}
