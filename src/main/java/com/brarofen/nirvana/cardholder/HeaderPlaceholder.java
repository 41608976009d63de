package com.brarofen.nirvana.cardholder;

/**
 * Empty placeholder class.
 */
class HeaderPlaceholder {
}
