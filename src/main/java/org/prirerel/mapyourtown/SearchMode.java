package org.prirerel.mapyourtown;

/**
 * How DataSetQueries matches names: the first 50, the names starting with the text, or the names
 * containing it.
 */
enum SearchMode {
    First50, ByOneLetter, All
}
