/*
 * Gson type token that supplies the SelfUpdateResult type when results are saved as JSON.
 */
package com.brarofen.update.toolkit;

import com.google.gson.reflect.TypeToken;

final class SelfUpdateResultType extends TypeToken<SelfUpdateResult> {
}
