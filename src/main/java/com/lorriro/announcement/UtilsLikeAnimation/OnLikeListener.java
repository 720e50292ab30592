/*
 * Told when a LikeButton is switched on (liked) or off by a tap.
 */
package com.lorriro.announcement.UtilsLikeAnimation;

public interface OnLikeListener {
    void onLike(LikeButton likeButton);

    void onUnlike(LikeButton likeButton);
}
