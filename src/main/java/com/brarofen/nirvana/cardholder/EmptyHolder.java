/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.brarofen.nirvana.cardholder;

class EmptyHolder {

}
