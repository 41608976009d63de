/*
 * States of an UpdateClient run; each callback acts only in the state it expects.
 */
package com.brarofen.update.toolkit;

enum Step {
  GET_UPDATE_INFO, ASK_INSTALL, DOWNLOAD_AND_INSTALL, STOP
}
