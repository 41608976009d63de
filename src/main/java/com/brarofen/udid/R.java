package com.brarofen.udid;

/**
 * Auto-generated file. Do not modify.
 */

public final class R {

}
