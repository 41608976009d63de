/*
 * Maps an entity's integer badge bit mask to one badge kind, and pairs each badge and sub-badge
 * kind with a drawable resource id. getBadgeType tests the flags in a fixed priority order, so
 * when several bits are set the first match wins. EntityModel then turns the chosen kind's
 * drawable into its badge image.
 */
package com.brarofen.nirvana;

import com.brarofen.api.proto.BadgeEnum;

public class BadgeUtil {

    public static BadgeType getBadgeType(EntityModel entityModel) {
        if (entityModel.getEntity() != null && entityModel.getEntity().badge != null) {
            int badge = entityModel.getEntity().badge;
            // A flag matches only when all of its bits are present in badge. The order of these
            // checks decides the result when several flags are set: new product, then gift, then
            // award, then publish.
            if ((BadgeEnum.Badge.NEW_PRODUCT.getValue() & badge) == BadgeEnum.Badge.NEW_PRODUCT
                    .getValue()) {
                return BadgeType.NEW_PRODUCT;
            }
            if ((BadgeEnum.Badge.GIFT.getValue() & badge) == BadgeEnum.Badge.GIFT.getValue()) {
                return BadgeType.GIFT;
            }
            if ((BadgeEnum.Badge.AWARD.getValue() & badge) == BadgeEnum.Badge.AWARD.getValue()) {
                return BadgeType.DESIGN_AWARD;
            }
            if ((BadgeEnum.Badge.PUBLISH.getValue() & badge) == BadgeEnum.Badge.PUBLISH.getValue()) {
                return BadgeType.PUBLISH;
            }
        }
        // Null when the entity or its badge is missing, or when none of the tested flags is set,
        // so callers must handle null.
        return null;
    }

    public enum BadgeType {
        /**
         * PUBLISH reuses the new-product drawable.
         */
        NEW_PRODUCT(R.drawable.ic_explore_badge_new), GIFT(R.drawable.ic_explore_badge_gift), DESIGN_AWARD(
                R.drawable.ic_explore_badge_design), PUBLISH(R.drawable.ic_explore_badge_new);

        private int imageResId;

        BadgeType(int imageResId) {
            this.imageResId = imageResId;
        }

        public int getImageResId() {
            return this.imageResId;
        }
    }

    public enum SubBadgeType {
        WANDOU_COIN(R.drawable.ic_explore_meta_coin), QUALITY(R.drawable.ic_explore_meta_good), SPREAD(
                R.drawable.ic_explore_meta_promotion), VERIFIED(R.drawable.verified);

        private int imageResId;

        SubBadgeType(int imageResId) {
            this.imageResId = imageResId;
        }

        public int getImageResId() {
            return this.imageResId;
        }
    }

}
