/*
 * Thread that waits three seconds and then stops the notifier's player if it is still playing.
 */
package com.cn.galrivio.ehealth.util.chat;

final class DelayedStopVoiceThread extends Thread {
        final EaseNotifier notifier;

        DelayedStopVoiceThread(EaseNotifier easeNotifier) {
            this.notifier = easeNotifier;
        }

        @Override
        public final void run() {
            try {
                // Any exception, including an interrupt during the sleep, is swallowed, so the
                // thread simply ends.
                Thread.sleep(3000);
                if (this.notifier.player.isPlaying()) {
                    this.notifier.player.stop();
                }
            } catch (Exception e) {
            }
        }
    }
