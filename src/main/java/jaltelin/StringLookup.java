package jaltelin;

/**
 * Another name for the string table in Strings.
 */
final class StringLookup {
    static final Strings INSTANCE = Strings.Pool;
}
