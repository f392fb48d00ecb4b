package callbacks

/** The callback a PrefValueWriter of another kind than 0 to 3 hands on (no caller builds one). */
interface Callback
