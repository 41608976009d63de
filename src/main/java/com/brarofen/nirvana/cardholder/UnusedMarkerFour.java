/*
 * Declares an empty package-private class with no members.
 */
package com.brarofen.nirvana.cardholder;

class UnusedMarkerFour {

}
