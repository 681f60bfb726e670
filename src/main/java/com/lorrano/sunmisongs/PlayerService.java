/*
 * Keeps one MediaPlayer in a static field. startPlayer always releases the previous player first,
 * so at most one song sounds, and it stores the new player only once it has started.
 * playerNotification posts an ongoing notification titled with AppConstant.play_title under a
 * fixed id, so each call replaces the last one. getTimeString formats positions for the clocks.
 */
package com.lorrano.sunmisongs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.Locale;

/**
 * Plays the songs from the app's assets and shows the player notification.
 */
public class PlayerService {

    /** The current player; null when nothing was started or it was stopped. */
    public static MediaPlayer mediaPlayer;

    private static final String CHANNEL_ID = "player";

    /** Plays the named asset from its start; false when the file can't be opened. */
    public static boolean startPlayer(Context context, String fileName) {
        // Stopping first means that when the new file fails to open, nothing plays and mediaPlayer
        // stays null.
        stopPlayer(context);
        MediaPlayer player = new MediaPlayer();
        // try-with-resources closes the descriptor once prepare has read it. openFd throws an
        // IOException for an asset stored compressed, which lands in the catch.
        try (AssetFileDescriptor afd = context.getAssets().openFd(fileName)) {
            // The offset and length are needed because the asset is a slice inside the package
            // file, not a file of its own.
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
        } catch (IOException e) {
            player.release();
            return false;
        }
        player.start();
        mediaPlayer = player;
        return true;
    }

    public static void stopPlayer(Context context) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static void playerNotification(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.play)
                .setContentTitle(AppConstant.play_title)
                .setOngoing(true)
                .build();
        manager.notify(AppConstant.not_id, notification);
    }

    /** Minutes and seconds, "mm:ss". */
    public static String getTimeString(int millis) {
        // Integer division drops the leftover milliseconds, and minutes do not wrap at 60. For
        // example, 59999 gives 59 s and "00:59", 200000 gives "03:20", and 3600000 gives "60:00".
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
