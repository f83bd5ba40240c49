/*
 * Copies each frame's animated value from a ValueAnimator into the page's baseRotation field, so
 * the page reads the current rotation from there.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.animation.ValueAnimator;

class AnimatorValueListener implements ValueAnimator.AnimatorUpdateListener {
    final MusicDetailPage page;

    AnimatorValueListener(MusicDetailPage page) {
        this.page = page;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        page.baseRotation = (Float) animation.getAnimatedValue();
    }
}
