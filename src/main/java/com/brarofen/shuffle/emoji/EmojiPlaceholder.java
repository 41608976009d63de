/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.brarofen.shuffle.emoji;

class EmojiPlaceholder {
}
