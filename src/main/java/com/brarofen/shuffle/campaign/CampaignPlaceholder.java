/*
 * Declares an empty package-private class with no members.
 */
package com.brarofen.shuffle.campaign;

class CampaignPlaceholder {
}
