package jaltelin;

/**
 * Two more names for the string table in Strings.
 */
final class StringHolder {
    static final Strings strings = Strings.Pool, lookup = Strings.Pool;
}
