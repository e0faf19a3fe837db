package org.prirerel.mapyourtown;

/**
 * How a_2 matches names: the first 50, the names starting with the text, or the names
 * containing it.
 */
enum d_2 {
    First50, ByOneLetter, All
}
