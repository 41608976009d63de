/*
 * Declares an empty package-private class with no members.
 */
package com.brarofen.logv3.toolkit;

class NoOpLogHelper {
}
