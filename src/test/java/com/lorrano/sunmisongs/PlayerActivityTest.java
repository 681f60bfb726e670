/*
 * Drives PlayerActivity as a user would: it taps rows, clicks buttons, ticks boxes and advances
 * the main looper. It then checks the views, the static fields of AppConstant and PlayerService,
 * the saved preferences, and shadows of the notification, audio, toast and permission services.
 * The shadow media player reports every source as SONG_MS long, so advancing the clock past that
 * runs the song-end handling. Several tests open the screen twice to see what a reopen restores.
 */
package com.lorrano.sunmisongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Ten seconds shows as "00:10" on the finish clock. The song-end tests advance SONG_MS + 500
     * to get past the end.
     */
    private static final int SONG_MS = 10000;

    private Application app;
    private ActivityController<PlayerActivity> controller;
    private PlayerActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The media's length, as a device's decoder would give it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
        // The player is static, so one left over from another test would make playing() or the
        // null checks give wrong results.
        PlayerService.mediaPlayer = null;
    }

    /** Opens the screen as the launcher does. */
    private void open() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create through resume, so the restore, permission request, audio focus
        // request and ad loading have all run when open() returns.
        controller = Robolectric.buildActivity(PlayerActivity.class, launch).setup();
        activity = controller.get();
    }

    private ListView list() {
        return activity.findViewById(R.id.listViewMain);
    }

    private void tap(int position) {
        // A null view and an id equal to the position are enough to reach the list's item click
        // listener the way a tap would.
        list().performItemClick(null, position, position);
    }

    private void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task that falls due, delayed
        // progress updates included. idle(0) runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void click(int buttonId) {
        activity.findViewById(buttonId).performClick();
    }

    private int icon() {
        ImageButton button = activity.findViewById(R.id.imageButtonStartPause);
        // The resource id the drawable was created from, which lets icon() be compared with
        // R.mipmap.play or R.mipmap.pause.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private String clock(int id) {
        return ((Chronometer) activity.findViewById(id)).getText().toString();
    }

    private CheckBox box(int id) {
        return activity.findViewById(id);
    }

    private Notification notification() {
        // Null when nothing is posted under the id, which is how the tests see the notification
        // removed.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(AppConstant.not_id);
    }

    private boolean playing() {
        // Checks for null first, since stopping clears the field. A paused player is non-null but
        // not playing.
        return PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying();
    }

    private InterstitialAd interstitial() throws Exception {
        // Reflection reads the private field. It is null when ads are removed.
        Field field = PlayerActivity.class.getDeclaredField("facebookInterstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    @Test
    public void opensWithSongListPlayIconAndZeroClocks() {
        open();
        // Fifteen rows, indexes 0 to 14. The first and last titles are the wrap points of the next
        // and previous buttons.
        assertEquals(15, list().getCount());
        assertEquals("Gashina", list().getItemAtPosition(0));
        assertEquals("Dance", list().getItemAtPosition(14));
        assertEquals(R.mipmap.play, icon());
        assertEquals("00:00", clock(R.id.chronometer1_start));
        assertEquals("00:00", clock(R.id.chronometer2_finish));
        assertEquals("Gashina", activity.getTitle().toString());
        assertEquals(AudioManager.AUDIOFOCUS_GAIN,
                shadowOf(app.getSystemService(AudioManager.class)).getLastAudioFocusRequest().durationHint);
        // On a first open nothing has been listened to, so no toast is shown.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void storagePermissionIsAskedOnlyWhenNotGranted() {
        open();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // After granting both permissions, a fresh activity with its own shadow must record no
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void reopeningToastsAndScrollsToLastListened() {
        open();
        tap(3);
        // The first screen is fully torn down. Resetting the toasts ensures the next check sees
        // only the toast from the reopen.
        controller.pause().stop().destroy();
        ShadowToast.reset();

        open();
        assertEquals("Last listened: Heroine", ShadowToast.getTextOfLatestToast());
        // onCreate scrolls to the title's index + 1.
        assertEquals(4, shadowOf(list()).getSmoothScrolledPosition());
        assertEquals("Heroine", activity.getTitle().toString());
    }

    @Test
    public void tappingARowPlaysItAndSavesIt() {
        open();
        // Row 2 is "Siren" with asset "siren.mp3". The shadow's 10000 ms length is what makes the
        // finish clock read "00:10".
        tap(2);
        assertTrue(playing());
        assertEquals(R.mipmap.pause, icon());
        assertEquals("Siren", notification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Siren", activity.getTitle().toString());
        assertEquals("00:10", clock(R.id.chronometer2_finish));
        assertEquals("siren.mp3", AppConstant.getPrefText("lastListenedMediaName", app));
        // The title is saved under the package name as key, next to the asset name under
        // "lastListenedMediaName".
        assertEquals("Siren", AppConstant.getPrefText(app.getPackageName(), app));
        assertEquals(2, list().getSelectedItemPosition());
    }

    @Test
    public void aFileThatCantBeOpenedToastsAndKeepsThePlayIcon() {
        open();
        // Changes only the asset name, so the row keeps its title but opening the file throws and
        // startPlayer returns false.
        AppConstant.mediaName.set(2, "missing.mp3");
        tap(2);
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.play, icon());
        assertNull(PlayerService.mediaPlayer);
    }

    @Test
    public void tappingThePlayingRowStops() {
        open();
        tap(1);
        // Two seconds of playback move the bar and start clock, so the zeros checked after
        // stopping come from the stop itself.
        idle(2000);
        tap(1);
        assertNull(PlayerService.mediaPlayer);
        assertEquals(R.mipmap.play, icon());
        assertNull(notification());
        assertEquals(0, ((SeekBar) activity.findViewById(R.id.seekBar1_music)).getProgress());
        assertEquals("00:00", clock(R.id.chronometer1_start));
        assertEquals("00:00", clock(R.id.chronometer2_finish));
    }

    @Test
    public void playPauseButtonStartsPausesAndResumes() {
        open();
        // Nothing was tapped yet, so the first click plays the song whose title the screen opened
        // with.
        click(R.id.imageButtonStartPause);
        assertTrue(playing());
        assertEquals("Gashina", notification().extras.getString(Notification.EXTRA_TITLE));

        click(R.id.imageButtonStartPause);
        // Pausing keeps the same player object but removes the notification. The third click
        // resumes it.
        assertNotNull(PlayerService.mediaPlayer);
        assertFalse(playing());
        assertEquals(R.mipmap.play, icon());
        assertNull(notification());

        click(R.id.imageButtonStartPause);
        assertTrue(playing());
        assertEquals(R.mipmap.pause, icon());
        assertNotNull(notification());
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() {
        open();
        // From index 0, previous wraps to 14 ("Dance"). From 14, next wraps to 0 ("Gashina"), and
        // next again gives index 1 ("Lalalay").
        click(R.id.imageButtonPrevious);
        assertEquals("Dance", AppConstant.play_title);
        assertTrue(playing());
        click(R.id.imageButtonNext);
        assertEquals("Gashina", AppConstant.play_title);
        click(R.id.imageButtonNext);
        assertEquals("Lalalay", AppConstant.play_title);
        assertEquals("lalalay.mp3", AppConstant.play_url);
    }

    @Test
    public void nextAndPreviousGoToTheFirstSongForATitleNotInTheList() {
        open();
        // indexOf gives -1 for this title. Both directions must still land on index 0.
        AppConstant.play_title = "unknown";
        click(R.id.imageButtonNext);
        assertEquals("Gashina", AppConstant.play_title);
        AppConstant.play_title = "unknown";
        click(R.id.imageButtonPrevious);
        assertEquals("Gashina", AppConstant.play_title);
    }

    @Test
    public void touchingTheSeekBarWhilePlayingSeeks() {
        open();
        SeekBar bar = activity.findViewById(R.id.seekBar1_music);
        bar.setProgress(3000);
        // With no player, touching the bar must not start one.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNull(PlayerService.mediaPlayer);

        tap(0);
        bar.setProgress(6000);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Runs the work already due so that the seek made on touch shows in the player's position.
        idle(0);
        assertEquals(6000, PlayerService.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void progressFollowsThePlayerEverySecond() {
        open();
        tap(0);
        // Three one-second updates (each frame drawn moves the clock on a little).
        idle(3500);
        // Dividing by 1000 accepts any progress from 3000 to 3999.
        assertEquals(3, ((SeekBar) activity.findViewById(R.id.seekBar1_music)).getProgress() / 1000);
        assertEquals("00:03", clock(R.id.chronometer1_start));
        assertEquals("00:10", clock(R.id.chronometer2_finish));
    }

    @Test
    public void boxesAreExclusiveSavedAndRestored() {
        open();
        // Ticking one box unticks the other. The reopen shows the state last saved, which is
        // replay only.
        box(R.id.checkBoxReplay).setChecked(true);
        box(R.id.checkBoxAutoplayNext).setChecked(true);
        assertFalse(box(R.id.checkBoxReplay).isChecked());
        box(R.id.checkBoxReplay).setChecked(true);
        assertFalse(box(R.id.checkBoxAutoplayNext).isChecked());

        open();
        assertTrue(box(R.id.checkBoxReplay).isChecked());
        assertFalse(box(R.id.checkBoxAutoplayNext).isChecked());
    }

    @Test
    public void openingRestoresAutoplayOverReplayAndFallsBackToTheFirstSong() {
        // Both boxes are saved as ticked and the saved asset is not in the list. Opening keeps
        // autoplay, writes replay back as false, and falls back to row 0's title.
        AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, true, app);
        AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, app);
        AppConstant.putPrefText("lastListenedMediaName", "gone.mp3", app);
        open();
        assertFalse(box(R.id.checkBoxReplay).isChecked());
        assertTrue(box(R.id.checkBoxAutoplayNext).isChecked());
        assertFalse(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, app));
        assertEquals("Gashina", activity.getTitle().toString());
    }

    @Test
    public void songEndReplaysWhenReplayIsTicked() {
        open();
        // Row 4 is "Noir". Once it has ended, the same song plays again.
        box(R.id.checkBoxReplay).setChecked(true);
        tap(4);
        idle(SONG_MS + 500);
        assertEquals("Noir", AppConstant.play_title);
        assertTrue(playing());
    }

    @Test
    public void songEndPlaysNextAfterTheLastTheFirstElseARandomSong() {
        open();
        box(R.id.checkBoxAutoplayNext).setChecked(true);
        // Row 14 is the last, so autoplay wraps to row 0.
        tap(14);
        idle(SONG_MS + 500);
        assertEquals("Gashina", AppConstant.play_title);
        assertTrue(playing());

        box(R.id.checkBoxAutoplayNext).setChecked(false);
        // With autoplay unticked, the next end still starts some song. Since it is random, only
        // checks that its title and asset share one index.
        idle(SONG_MS);
        assertTrue(playing());
        assertEquals(AppConstant.mediaTitle.indexOf(AppConstant.play_title),
                AppConstant.mediaName.indexOf(AppConstant.play_url));
    }

    @Test
    public void losingAudioFocusStops() {
        open();
        tap(0);
        // Calls the listener the activity passed with its focus request, as the system would on a
        // permanent loss.
        shadowOf(app.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener
                .onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(PlayerService.mediaPlayer);
        assertEquals(R.mipmap.play, icon());
    }

    @Test
    public void settingsMenuOpensAppSetting() {
        open();
        shadowOf(activity).clickMenuItem(R.id.settings);
        // getNextStartedActivity gives the intent passed to startActivity without launching it, so
        // the test builds AppSetting from that intent itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppSetting.class.getName(), started.getComponent().getClassName());
        AppSetting settings = Robolectric.buildActivity(AppSetting.class, started).setup().get();
        assertEquals("Settings", settings.getTitle().toString());
    }

    @Test
    public void adsLoadShowAndAreDestroyedWithTheScreen() throws Exception {
        open();
        LinearLayout adHolder = activity.findViewById(R.id.linearLayoutPlayerAdView);
        assertTrue(adHolder.getChildAt(0) instanceof AdView);
        // The stub banner becomes visible only in loadAd, so isShown proves the banner was loaded
        // and attached.
        assertTrue(adHolder.getChildAt(0).isShown());
        InterstitialAd interstitial = interstitial();
        assertTrue(interstitial.isAdLoaded());

        tap(0);
        // The tap shows the interstitial, and showing uses it up.
        assertFalse(interstitial.isAdLoaded());

        controller.pause().stop().destroy();
        // Destroying the screen destroys both ads: the banner leaves its holder and the
        // interstitial is marked invalidated.
        assertEquals(0, adHolder.getChildCount());
        assertTrue(interstitial.isAdInvalidated());
    }

    @Test
    public void noAdsWhenAdsAreRemoved() throws Exception {
        // Set before open, so no banner is added, the interstitial is never created, and tapping
        // still plays.
        AppConstant.putPref("areAdsRemoved", true, app);
        open();
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.linearLayoutPlayerAdView)).getChildCount());
        assertNull(interstitial());
        tap(0);
        assertTrue(playing());
    }

    @Test
    public void timeStringIsMinutesAndSeconds() {
        assertEquals("00:00", PlayerService.getTimeString(0));
        assertEquals("00:59", PlayerService.getTimeString(59999));
        assertEquals("03:20", PlayerService.getTimeString(200000));
    }
}
