/*
 * Matched by class name because AnimatorPlayer is outside the Android SDK; the empty play() means
 * no animation ever starts.
 */
package com.rallerel.vermaassociates;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * SpotsDialog restarts its animation for ever, so a looper that runs it never goes idle: the
 * tests leave it still.
 */
@Implements(className = "dmax.dialog.AnimatorPlayer", isInAndroidSdk = false)
public class ShadowAnimatorPlayer {

    @Implementation
    protected void play() {
    }
}
