package jaltelin;

/**
 * Another name for the string table in Strings.
 */
final class I {
    static final Strings I_2 = Strings.Pool;
}
