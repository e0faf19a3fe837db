package org.prirerel.mapyourtown;

/**
 * The kinds of address in a data set, as in the type column of its address table.
 */
enum AddressType {
    City, Street, House
}
