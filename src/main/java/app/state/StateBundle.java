/*
 * Plain immutable holder that pairs an int code with three callbacks taking three, one and two
 * arguments; it runs none of them itself.
 */
package app.state;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class StateBundle {
    public final int code;
    public final Function3 config;
    public final Function1 source;
    public final Function2 listener;

    public StateBundle(int code, Function3 config, Function1 source, Function2 listener) {
        super();
        this.code = code;
        this.config = config;
        this.source = source;
        this.listener = listener;
    }
}
