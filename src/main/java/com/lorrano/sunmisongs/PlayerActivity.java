/*
 * Runs the song player screen. It fills the shared parallel lists of file names and titles and
 * shows the titles in a list. List taps, play/pause, previous and next all lead to playNewFile,
 * which starts the shared PlayerService player from AppConstant.play_url and records the last
 * played title and file. A static self-rescheduling updater moves the seek bar and elapsed-time
 * chronometer once per second while playing. When a song ends, the stored replay and autoplay-next
 * preferences, which the two checkboxes keep mutually exclusive, choose between repeating,
 * advancing with wrap-around or picking a random song. The screen also holds audio focus for its
 * whole life and shows banner and interstitial ads unless a stored flag removes them.
 */
package com.lorrano.sunmisongs;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Random;

/**
 * Implements the audio focus listener itself so it can register with AudioManager and stop
 * playback when focus is lost.
 */
public class PlayerActivity extends Activity implements AudioManager.OnAudioFocusChangeListener{

    ListView listViewMain;
    MainAdapter adapter;
    ImageButton imageButtonStartPause;
    ImageButton imageButtonNext;
    ImageButton imageButtonPrevious;

    /**
     * Static so the static updateMP3TimeBar and its one-second ticker can reach them without an
     * instance; each onCreate overwrites them with the newest activity's views.
     */
    private static SeekBar seekBar_progess;
    private static Chronometer startChronometer;
    private static Chronometer finishChronometer;
    CheckBox checkBoxReplay;
    CheckBox checkBoxViewAutolayNext;

    /**
     * Shared by every progress tick, each posted with a one-second delay.
     */
    private static final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);

        // Ads are set up first so that areAdsRemoved is known before any list tap calls
        // showFullPageAds.
        initAdsConfig();

        // Must run before the adapter is built from mediaTitle below; it also stops any current
        // playback and points play_title and play_url at the last listened file.
        mainList();

        imageButtonStartPause = findViewById(R.id.imageButtonStartPause);
        imageButtonNext = findViewById(R.id.imageButtonNext);
        imageButtonPrevious = findViewById(R.id.imageButtonPrevious);
        seekBar_progess = findViewById(R.id.seekBar1_music);
        startChronometer = findViewById(R.id.chronometer1_start);
        finishChronometer = findViewById(R.id.chronometer2_finish);
        seekBar_progess.setOnTouchListener(listenerTourchSeekBarProg);

        //check box
        checkBoxReplay = findViewById(R.id.checkBoxReplay);
        // Listeners are attached before the stored state is restored, so the setChecked calls
        // below also run them and rewrite the preferences.
        checkBoxReplay.setOnCheckedChangeListener(listenerCheckBoxReplay);
        checkBoxViewAutolayNext = findViewById(R.id.checkBoxAutoplayNext);
        checkBoxViewAutolayNext.setOnCheckedChangeListener(listenerCheckBoxAutoplayNext);


        try {
            if(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, getApplicationContext())){
                checkBoxReplay.setChecked(true);
            }
            // If both preferences were stored as true, autoplay-next wins: replay is unchecked and
            // cleared, leaving at most one mode on.
            if(AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext())){
                checkBoxReplay.setChecked(false);
                AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, false, getApplicationContext());
                checkBoxViewAutolayNext.setChecked(true);
                AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        imageButtonStartPause.setOnClickListener(listenerStartPause);
        imageButtonPrevious.setOnClickListener(listenerPrevious);
        imageButtonNext.setOnClickListener(listenerNext);

        listViewMain = findViewById(R.id.listViewMain);

        // The adapter shows mediaTitle, so list positions match indexes in mediaName, which the
        // item click listener relies on.
        adapter = new MainAdapter(this, AppConstant.mediaTitle);
        listViewMain.setAdapter(adapter);
        listViewMain.setOnItemClickListener(listenerListView);

        // Reapplies the autoplay-wins rule to the stored preferences outside the try block, so it
        // holds even when the block above stopped early.
        if(AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext())){
            AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, false, getApplicationContext());
            AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext());
        }

        // Focus is requested once when the screen is created, not each time a song starts.
        initAudioManager();

        //last listened title, "yeni" means nothing was listened yet
        String last_played_name = AppConstant.getPrefText(getPackageName(), getApplicationContext());

        if(last_played_name==null || last_played_name.equalsIgnoreCase("yeni")){
        }else{
            // A title at index 3 scrolls to position 4; a title no longer in the list gives -1 + 1
            // = 0.
            final int index = AppConstant.mediaTitle.indexOf(last_played_name) + 1;
            // Posted so the scroll runs after the list has been laid out.
            listViewMain.post(new Runnable() {
                @Override
                public void run() {
                    // Scroll the last listened item into view
                    listViewMain.smoothScrollToPosition(index);
                }
            });
            Toast.makeText(getApplicationContext(), getString(R.string.last_listened)+" "+
                    last_played_name
                    , Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Redraws the seek bar and chronometers from the shared player and restarts the one-second
        // ticker if it is playing.
        updateMP3TimeBar();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Syncs the button with the shared player's real state; when nothing is playing, the
        // notification is cancelled as well.
        if(PlayerService.mediaPlayer!=null && PlayerService.mediaPlayer.isPlaying()){
            imageButtonStartPause.setImageResource(R.mipmap.pause);
        }else{
            imageButtonStartPause.setImageResource(R.mipmap.play);
            close_notification();
        }

        //set title to the current song
        setTitle(AppConstant.play_title);
    }

    /**
     * Plays the file in AppConstant.play_url, so callers set play_title and play_url first. The
     * completion listener is attached after each successful start so listenerMP3Complete decides
     * what follows. Title and file are saved whether or not the start succeeded, and the file name
     * must be saved before setHighlite because getPosition reads it back.
     */
    private void playNewFile(){
        //start player
        if(PlayerService.startPlayer(getApplicationContext(), AppConstant.play_url)){
            imageButtonStartPause.setImageResource(R.mipmap.pause);
            PlayerService.playerNotification(getApplicationContext());
            PlayerService.mediaPlayer.setOnCompletionListener(listenerMP3Complete);

            updateMP3TimeBar();
        }else{
            imageButtonStartPause.setImageResource(R.mipmap.play);
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.fileNotFound), Toast.LENGTH_LONG).show();
        }

        //set title to the current song
        setTitle(AppConstant.play_title);

        //save last played name
        AppConstant.putPrefText(getPackageName(), AppConstant.play_title, getApplicationContext());

        //save last played file name
        AppConstant.putPrefText("lastListenedMediaName", AppConstant.play_url, getApplicationContext());

        //listView selector
        setHighlite();
    }

    /**
     * Selects the row of the last saved file, falling back to row 0 through getPosition;
     * requestFocusFromTouch is needed because a ListView in touch mode does not show a selection.
     */
    private void setHighlite(){
        int position = getPosition();

        listViewMain.requestFocusFromTouch();
        listViewMain.setSelection(position);

        listViewMain.setSelector(R.drawable.selector_list);

        listViewMain.requestFocus();
    }

    /**
     * Stops through PlayerService and resets the button and notification; updateMP3TimeBar then
     * redraws the bar from whatever player state remains.
     */
    private void stopMediaPlayer(){
        PlayerService.stopPlayer(getApplicationContext());
        imageButtonStartPause.setImageResource(R.mipmap.play);
        close_notification();
        updateMP3TimeBar();
    }

    private void close_notification(){
        final NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the notification posted under AppConstant.not_id.
        nMgr.cancel(AppConstant.not_id);
    }

    /**
     * Ticks once per second while playing: the position in milliseconds goes straight into the
     * seek bar, whose max is the duration, and into the elapsed chronometer. The chain ends by
     * itself when a tick finds the player paused or absent. At 65,000 ms of a 200,000 ms song, the
     * thumb sits at about a third.
     */
    private static void starPlayerProgessUpdater() {

        if(PlayerService.mediaPlayer!=null && PlayerService.mediaPlayer.isPlaying()){
            int progress = PlayerService.mediaPlayer.getCurrentPosition();
            seekBar_progess.setProgress(progress);
            startChronometer.setText(PlayerService.getTimeString(progress));
            if (PlayerService.mediaPlayer.isPlaying()) {
                Runnable progressUpdate = new Runnable() {
                    public void run() {
                        starPlayerProgessUpdater();
                    }
                };handler.postDelayed(progressUpdate, 1000);
            }else{
                PlayerService.mediaPlayer.pause();
                seekBar_progess.setProgress(0);
                startChronometer.setText(PlayerService.getTimeString(0));
                finishChronometer.setText(PlayerService.getTimeString(0));
            }
        }
    }

    //update mediaplayer  timebar
    public static void updateMP3TimeBar(){

        // Max is set to the duration in milliseconds so getCurrentPosition values map directly
        // onto the bar; the ticker is started only from here and from itself.
        if(PlayerService.mediaPlayer!=null ){
            int duration = PlayerService.mediaPlayer.getDuration();
            seekBar_progess.setMax(duration);
            finishChronometer.setText(PlayerService.getTimeString(duration));
            starPlayerProgessUpdater();
        }else{
            // With no player, all three widgets are zeroed.
            seekBar_progess.setProgress(0);
            finishChronometer.setText(PlayerService.getTimeString(0));
            startChronometer.setText(PlayerService.getTimeString(0));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the settings item is handled here; any other item goes to the default handling.
        if (id == R.id.settings) {
            setting();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setting(){
        Intent intent = new Intent(this, AppSetting.class);
        startActivity(intent);
    }

    /******************************************************************************
     ********************Facebook Ads Configuration********************************
     */
    private AdView facebookBannerAd;
    private InterstitialAd facebookInterstitialAd;

    private void initAdsConfig(){
        // Kept in the shared AppConstant field so showFullPageAds can check it later without
        // reading storage again.
        AppConstant.areAdsRemoved = AppConstant.getBooleanValue("areAdsRemoved", getApplicationContext());

        if(!AppConstant.areAdsRemoved){
            //facebook
            // Add your test device hashed id. It can be found in your logcat output when app makes an ad request.
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_HASH");

            // Instantiate an AdView view
            facebookBannerAd = new AdView(this, getString(R.string.facebookBanner), AdSize.BANNER_HEIGHT_50);
            // The banner goes into the player layout's ad container, which exists because onCreate
            // sets R.layout.player before this runs.
            LinearLayout linearLayoutMainActivityFacebookAdView = findViewById(R.id.linearLayoutPlayerAdView);
            // Add the ad view to your activity layout
            linearLayoutMainActivityFacebookAdView.addView(facebookBannerAd);
            // Request an ad
            facebookBannerAd.loadAd();

            // Loaded now so it is ready by the time a list tap calls showFullPageAds.
            facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebookFullPage));
            // Set listeners for the Interstitial Ad
            facebookInterstitialAd.setAdListener(facebookListenerInterstitial);
            //load ads
            facebookInterstitialAd.loadAd();
        }
    }

    /**
     * Every callback is empty; the ad's loaded and invalidated state is polled in showFullPageAds
     * instead.
     */
    private InterstitialAdListener facebookListenerInterstitial = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }
        @Override
        public void onInterstitialDismissed(Ad ad) {
        }
        @Override
        public void onError(Ad ad, AdError adError) {
        }
        @Override
        public void onAdLoaded(Ad ad) {
        }
        @Override
        public void onAdClicked(Ad ad) {
        }
        @Override
        public void onLoggingImpression(Ad ad) {
        }
    };

    /**
     * Shows the interstitial only when ads are on, it has loaded and it has not been invalidated;
     * otherwise it does nothing and requests no new load.
     */
    private void showFullPageAds(){
        if(!AppConstant.areAdsRemoved){
            if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
                if(facebookInterstitialAd.isAdInvalidated()){
                    //no ads to show
                }else{
                    //show ads
                    facebookInterstitialAd.show();
                }
            }
        }
    }

    /******************************************************************************/

    View.OnClickListener listenerPrevious = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Stays 0 if play_title is not found, so previous then plays the first song.
            int posit = 0;

            for(int i=0; i<AppConstant.mediaTitle.size(); i++){
                if(AppConstant.mediaTitle.get(i).equalsIgnoreCase(AppConstant.play_title)){
                    posit = i - 1;
                    break;
                }
            }

            // Wraps from the first song to the last: with 15 songs, a title at index 0 gives -1,
            // which becomes 14.
            if(posit>=0 && AppConstant.mediaTitle.size()>posit){
            }else{
                posit = AppConstant.mediaTitle.size() -1;
            }

            AppConstant.play_title = AppConstant.mediaTitle.get(posit);
            // mediaTitle and mediaName are parallel, so one index selects both the title and the
            // file.
            AppConstant.play_url = AppConstant.mediaName.get(posit);

            playNewFile();
        }
    };

    View.OnClickListener listenerNext = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int posit = 0;

            for(int i=0; i<AppConstant.mediaTitle.size(); i++){
                if(AppConstant.mediaTitle.get(i).equalsIgnoreCase(AppConstant.play_title)){
                    posit = i + 1;
                    break;
                }
            }

            // With 15 songs, a title at index 14 gives 15, which is out of range and wraps to 0;
            // an unknown title also gives 0.
            if(posit<AppConstant.mediaTitle.size()){
            }else{
                posit = 0;
            }

            AppConstant.play_title = AppConstant.mediaTitle.get(posit);
            AppConstant.play_url = AppConstant.mediaName.get(posit);

            playNewFile();
        }
    };

    AdapterView.OnItemClickListener listenerListView = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

            // Tapping the row whose file is playing stops playback instead of restarting it; the
            // file comparison ignores case.
            if(PlayerService.mediaPlayer!=null && PlayerService.mediaPlayer.isPlaying()
                    && AppConstant.play_url!=null
                    && AppConstant.play_url.equalsIgnoreCase(AppConstant.mediaName.get(position))){
                //the playing song was clicked again
                stopMediaPlayer();
            }else{

                // The title comes from the adapter and the file from mediaName at the same
                // position.
                String selectedItem = parent.getItemAtPosition(position).toString();

                // The current player is stopped before the new choice is stored and started.
                PlayerService.stopPlayer(getApplicationContext());
                AppConstant.play_title = selectedItem;
                AppConstant.play_url = AppConstant.mediaName.get(position);

                // A list tap is the only path that offers an interstitial, after playback has been
                // started.
                playNewFile();

                //show fullPageAds
                showFullPageAds();
            }
        }
    };

    MediaPlayer.OnCompletionListener listenerMP3Complete
            = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Stops first so the button, notification and bar reset before the next choice; replay
            // takes priority over autoplay, and with neither set a random song is chosen.
            stopMediaPlayer();

            if(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, getApplicationContext())){
                //play same song
                playNewFile();
            }else if(AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext())){
                //autoplay
                int posit = 0;
                // Same wrap as the next button: past the last index it goes back to index 0.
                for(int i=0; i<AppConstant.mediaTitle.size(); i++){
                    if(AppConstant.mediaTitle.get(i).equalsIgnoreCase(AppConstant.play_title)){
                        posit = i + 1;
                        break;
                    }
                }

                if(posit<AppConstant.mediaTitle.size()){
                    //play next mp3 file
                    AppConstant.play_title = AppConstant.mediaTitle.get(posit);
                    AppConstant.play_url = AppConstant.mediaName.get(posit);
                    playNewFile();
                }else{
                    //play first mp3 file
                    if(AppConstant.mediaTitle.size()>0){
                        AppConstant.play_title = AppConstant.mediaTitle.get(0);
                        AppConstant.play_url = AppConstant.mediaName.get(0);
                        playNewFile();
                    }else{
                        //list is empty
                    }
                }

            }else{
                final Random myRandom = new Random();
                // k is uniform over 0 to size - 1 and can pick the song that just ended.
                int k = myRandom.nextInt(AppConstant.mediaName.size());
                AppConstant.play_title = AppConstant.mediaTitle.get(k);
                AppConstant.play_url = AppConstant.mediaName.get(k);
                playNewFile();
            }
        }
    };

    View.OnClickListener listenerStartPause = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // With no player yet, this starts the file chosen by mediaPosition during onCreate.
            if(PlayerService.mediaPlayer!=null){
                if(PlayerService.mediaPlayer.isPlaying()){
                    PlayerService.mediaPlayer.pause();
                    imageButtonStartPause.setImageResource(R.mipmap.play);
                    close_notification();
                }else{
                    // Resuming posts the notification again, because pausing cancelled it, and
                    // reattaches the completion listener.
                    PlayerService.mediaPlayer.start();
                    imageButtonStartPause.setImageResource(R.mipmap.pause);
                    PlayerService.playerNotification(getApplicationContext());
                    PlayerService.mediaPlayer.setOnCompletionListener(listenerMP3Complete);
                }
                // Runs after either branch to restart the one-second ticker or let it settle.
                updateMP3TimeBar();
                setHighlite();
            }else{
                playNewFile();
            }
        }
    };

    View.OnTouchListener listenerTourchSeekBarProg = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // Seeks only while playing; returning false lets the SeekBar's own touch handling
            // still move the thumb.
            if(PlayerService.mediaPlayer!=null && PlayerService.mediaPlayer.isPlaying()){
                SeekBar sb = (SeekBar) view;
                PlayerService.mediaPlayer.seekTo(sb.getProgress());
            }
            return false;
        }
    };

    CompoundButton.OnCheckedChangeListener listenerCheckBoxReplay = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Checking replay unchecks autoplay, whose listener then stores false, so at most one
            // of the two preferences stays true.
            if(isChecked){
                checkBoxViewAutolayNext.setChecked(false);
                AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, true, getApplicationContext());
            }else{
                AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, false, getApplicationContext());
            }
        }
    };

    CompoundButton.OnCheckedChangeListener listenerCheckBoxAutoplayNext = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Mirrors the replay box: checking autoplay unchecks replay, whose listener then
            // stores false.
            if(isChecked){
                checkBoxReplay.setChecked(false);
                AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext());
            }else{
                AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, false, getApplicationContext());
            }
        }
    };

    /******************************************************************************
     ********************works on stopping Audio for other apps***********************/

    private AudioManager audioManager;

    @Override
    public void onAudioFocusChange(int focusChange) {
        // AudioManager loss codes are negative and gain codes positive, so any loss, even a
        // transient one, stops playback instead of pausing it.
        if (focusChange <= 0) {
            stopMediaPlayer();
        }
    }

    private void initAudioManager(){
        //setting audiomanage
        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // Gain is requested on the music stream, and this activity receives the focus changes.
        audioManager.requestAudioFocus(this, // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);
    }

    /******************************************************************************/

    @Override
    public void onDestroy(){
        // Focus is abandoned so other apps can take it, and any ads created in initAdsConfig are
        // destroyed.
        super.onDestroy();

        //releasing audiomanager for other apps using
        audioManager.abandonAudioFocus(this);

        //releasing facebook ads
        if(facebookBannerAd!=null){
            facebookBannerAd.destroy();
        }
        if(facebookInterstitialAd!=null){
            facebookInterstitialAd.destroy();
        }
    }

    /**
     * Stops playback and points play_title and play_url at the last listened file, or the first
     * song, so the play button has something to start.
     */
    private void mediaPosition(){
        PlayerService.stopPlayer(getApplicationContext());

        int posit = getPosition();
        AppConstant.play_title = AppConstant.mediaTitle.get(posit);
        AppConstant.play_url = AppConstant.mediaName.get(posit);
    }

    private int getPosition(){
        String lastFileName = AppConstant.getPrefText("lastListenedMediaName", getApplicationContext());
        // -1 means no file was saved yet or the saved file is not in the list; both fall back to
        // index 0.
        int posit = AppConstant.mediaName.indexOf(lastFileName);
        if(posit<0){
            posit = 0;
        }
        return posit;
    }

    //this method for songs list
    private void mainList(){
        //addMedia to list
        AppConstant.mediaName.clear();
        // Both lists are cleared first so a new onCreate does not append the songs twice.
        AppConstant.mediaTitle.clear();
        // Each file name is added beside its title, keeping the two lists parallel; the order here
        // is the displayed order and the next and previous order.
        AppConstant.mediaName.add("gashina.mp3");
        AppConstant.mediaTitle.add(getString(R.string.gashina));
        AppConstant.mediaName.add("lalalay.mp3");
        AppConstant.mediaTitle.add(getString(R.string.lalalay));
        AppConstant.mediaName.add("siren.mp3");
        AppConstant.mediaTitle.add(getString(R.string.siren));
        AppConstant.mediaName.add("heroine.mp3");
        AppConstant.mediaTitle.add(getString(R.string.heroine));
        AppConstant.mediaName.add("noir.mp3");
        AppConstant.mediaTitle.add(getString(R.string.noir));
        AppConstant.mediaName.add("twenty_four_hours.mp3");
        AppConstant.mediaTitle.add(getString(R.string.twenty_four_hours));
        AppConstant.mediaName.add("full_moon.mp3");
        AppConstant.mediaTitle.add(getString(R.string.full_moon));
        AppConstant.mediaName.add("addict.mp3");
        AppConstant.mediaTitle.add(getString(R.string.addict));
        AppConstant.mediaName.add("black_pearl.mp3");
        AppConstant.mediaTitle.add(getString(R.string.black_pearl));
        AppConstant.mediaName.add("curve.mp3");
        AppConstant.mediaTitle.add(getString(R.string.curve));
        AppConstant.mediaName.add("secret_tape.mp3");
        AppConstant.mediaTitle.add(getString(R.string.secret_tape));
        AppConstant.mediaName.add("frozen_in_tim.mp3");
        AppConstant.mediaTitle.add(getString(R.string.frozen_in_tim));
        AppConstant.mediaName.add("who_am_i.mp3");
        AppConstant.mediaTitle.add(getString(R.string.who_am_i));
        AppConstant.mediaName.add("if_that_was_you.mp3");
        AppConstant.mediaTitle.add(getString(R.string.if_that_was_you));
        AppConstant.mediaName.add("dance.mp3");
        AppConstant.mediaTitle.add(getString(R.string.dance));
        //addMedia to list ends

        mediaPosition();//check and set media position

        // Storage permission is asked for after the lists and the start position are set.
        AppConstant.verifyStoragePermissions(this);
    }
}
