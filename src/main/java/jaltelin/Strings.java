package jaltelin;

/**
 * Stand-in for the program's string table. Its entries are hidden and are not in the sources, so
 * this class hands back each entry's number as its text. Every other spelling of the table
 * (StringHolder, StringLookup, I) reaches this one instance.
 */
final class Strings {

    static final Strings Pool = new Strings();

    final String get(int entry) {
        return String.valueOf(entry);
    }

    final String lookup(int entry) {
        return get(entry);
    }

    final String getString(int entry) {
        return get(entry);
    }

    final String I(int entry) {
        return get(entry);
    }
}
