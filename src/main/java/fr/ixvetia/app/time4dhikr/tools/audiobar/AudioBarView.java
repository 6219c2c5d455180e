/*
 * Overlay bar showing playback and download state: titles, a chapter counter, a seek bar with
 * elapsed and total time, media buttons and a fading toast label. Button clicks go to the
 * MediaActionListener and also flip the bar's own play/pause buttons. Most PlaybackListener
 * callbacks are posted to the UI thread, but onDownloading, onDownloadFailure and
 * onDownloadSuccess run on the caller's thread. A single AnimatorSet field is replaced on each
 * show and hide, so a new show can cancel a pending delayed hide. AudioBarListeners are told about
 * track changes and the playlist end only when their getPage equals currentPage.
 */
package fr.ixvetia.app.time4dhikr.tools.audiobar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.services.playback.MediaActionListener;
import fr.ixvetia.app.time4dhikr.services.playback.PlaybackListener;

import java.util.HashSet;
import java.util.Set;

public class AudioBarView extends RelativeLayout implements PlaybackListener {
    private TextView title;
    private TextView subtitle;

    private View prev;
    private View next;

    private View play;
    private View pause;
    private View stop;

    private TextView chapter;
    private TextView page;
    private AppCompatSeekBar progression;
    private TextView time;
    private TextView duration;
    /**
     * Last track position passed to setCurrent, returned by getPosition.
     */
    private int position;
    private Set<AudioBarListener> listeners=new HashSet<>();
    private MediaActionListener mediaActionListener;
    private DisplayMetrics displayMetrics;
    /**
     * True while the user's finger is on the seek bar; setProgression then skips its animation so
     * it does not fight the drag.
     */
    private boolean dragging;
    /**
     * Set by show and cleared by hide; hideAdapter checks it when a delayed hide actually starts.
     */
    private boolean cancelHideAnimation;
    private int currentPage;
    private int totalPage;
    private TextView toast;
    ObjectAnimator progressAnimator;
    /**
     * 0.95 is the shown alpha; isVisible treats any alpha at or above it as shown.
     */
    private final float SHOW=.95f, HIDE=0;
    private AnimatorSet animatorSet=new AnimatorSet();
    private boolean dontHide =false;

    /**
     * Attached only to hide animations. When the hide completes, reset returns the controls to
     * their idle state.
     */
    private final AnimatorListenerAdapter hideAdapter=new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            if(cancelHideAnimation){
                animation.cancel();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            reset();
        }
    };

    public AudioBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the layout into this view, so the findViewById lookups below search its
        // children.
        inflate(context, R.layout.audio_bar, this);
        title = findViewById(R.id.quickbar_audio_title);
        subtitle = findViewById(R.id.quickbar_audio_subtitle);
        play = findViewById(R.id.quickbar_audio_play);
        pause = findViewById(R.id.quickbar_audio_pause);
        stop = findViewById(R.id.quickbar_audio_stop);
        prev = findViewById(R.id.quickbar_audio_prev);
        next = findViewById(R.id.quickbar_audio_next);
        progression = findViewById(R.id.quickbar_audio_seekbar);
        time = findViewById(R.id.quickbar_audio_time);
        duration = findViewById(R.id.quickbar_audio_duration);
        chapter = findViewById(R.id.quickbar_audio_progression);
        page = findViewById(R.id.quickbar_audio_page);
        toast=findViewById(R.id.quickbar_audio_toast);

        progression.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging =true;
                if(progressAnimator!=null){
                    progressAnimator.cancel();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds, because setProgression sets the bar's max to the
                // track duration.
                if(mediaActionListener!=null){
                    mediaActionListener.onSeekTo(seekBar.getProgress());
                }
                dragging =false;
            }
        });

        // The context must be an Activity, because of the cast here and the later runOnUiThread
        // calls.
        displayMetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        pause.setOnClickListener(view->{
                if(mediaActionListener!=null){
                    mediaActionListener.onPause();
                }
            pause();
        });

        play.setOnClickListener(view->{
                if(mediaActionListener!=null){
                    mediaActionListener.onPlay();
                }
            play();
        });

        prev.setOnClickListener(view->{
                if(mediaActionListener!=null){
                    mediaActionListener.onPrevious();
                }
        });

        next.setOnClickListener(view->{
                if(mediaActionListener!=null){
                    mediaActionListener.onNext();
                }
        });

        stop.setOnClickListener(view->{
                if(mediaActionListener!=null){
                    mediaActionListener.onStop();
                }
                // Starts only the delayed fade, so the bar stays up for three more seconds.
                hide();
        });

        // The bar starts transparent and GONE; show makes it visible and fades it in.
        toast.setAlpha(HIDE);
        setAlpha(HIDE);
        setVisibility(GONE);
    }

    public void toast(String text){
        toast.setText(text);
        // Keyframe fractions of the 3000 ms run: the label fades in over the first 300 ms, holds
        // at 0.95 until 2700 ms, then fades out over the last 300 ms.
        PropertyValuesHolder holder =
                PropertyValuesHolder.ofKeyframe("alpha",
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(.1f, .95f),
                        Keyframe.ofFloat(.9f, .95f),
                        Keyframe.ofFloat(1f, 0f));
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(toast, holder);
        anim.setDuration(3000);
        anim.start();
    }

    /**
     * Unlike toast, the label stays at 0.95 until something else changes its alpha.
     */
    public void info(String text){
        toast.setText(text);
        toast.setAlpha(.95f);
    }

    /**
     * Skips the delay and animation of hide: it stops any running set, sets alpha and offset to
     * the hidden values at once, and clears the dontHide pin.
     */
    public void hideImmediately() {
        if(animatorSet.isRunning()){
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }
        setAlpha(HIDE);
        setY(-1*getHeight());
        dontHide =false;
    }

    public interface AudioBarListener{
        int getPage();
        void onPlay(int position);
        void onFinish();
    }

    public void addListener(AudioBarListener audioBarListener){
        listeners.add(audioBarListener);
    }



    public void setTitle(String s){
        title.setText(Html.fromHtml(s));
    }

    public void setPage(String s){
        page.setText(Html.fromHtml(s));
    }

    public void setSubtitle(String s){
        subtitle.setText(Html.fromHtml(s));
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Values below 1 are ignored, so currentPage keeps its last accepted value, which is 0 before
     * any call.
     */
    public void setCurrentPage(int currentPage) {
        if(currentPage<1){
            return;
        }
        this.currentPage = currentPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Calls the action listener without a null check, so setActionListener must have been called
     * first.
     */
    public void cancel() {
        mediaActionListener.onStop();
        hideImmediately();
    }

    public void dontHide(boolean dontHide) {
        this.dontHide = dontHide;
    }

    /**
     * Removes any null entry first, because addListener accepts null and the loop calls methods on
     * each entry.
     */
    public void enOfPlaylist(){
        listeners.remove(null);
        for(AudioBarListener audioBarListener:listeners){
            if(audioBarListener.getPage()==currentPage) {
                audioBarListener.onFinish();
            }
        }
        hide();
    }

    public void setActionListener(MediaActionListener mediaActionListener){
        this.mediaActionListener = mediaActionListener;
    }



    private int dp2px(int dp){
        return (int) (dp * displayMetrics.density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    /**
     * Acts only when the bar is fully shown and not pinned by dontHide. Alpha and offset animate
     * together over 1000 ms after a 3000 ms delay, in a new set that replaces the previous one.
     */
    @Override
    public void hide(){
        if(isVisible()&&!dontHide) {
            cancelHideAnimation = false;
            ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", SHOW, HIDE);
            ObjectAnimator y = ObjectAnimator.ofInt(this, "y", 0, -1 * getHeight());
            if(animatorSet.isRunning()){
                animatorSet.cancel();
                animatorSet.removeAllListeners();
            }

            animatorSet=new AnimatorSet();
            animatorSet.setDuration(1000);
            animatorSet.addListener(hideAdapter);
            animatorSet.playTogether(alpha, y);
            animatorSet.setStartDelay(3000);
            animatorSet.start();
        }
    }

    private boolean isVisible() {
        return getAlpha()>=SHOW;
    }

    /**
     * Sets cancelHideAnimation and removes the listeners of a started set before cancelling it, so
     * a pending hide neither runs reset nor carries on. If the alpha is already at SHOW, no
     * animation starts.
     */
    @Override
    public void show(){
        setVisibility(VISIBLE);
        cancelHideAnimation =true;
        if(animatorSet.isStarted()){
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        if(isVisible()){
            return;
        }
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", HIDE, SHOW);
        ObjectAnimator y = ObjectAnimator.ofInt(this, "y", -1 * getHeight(), 0);
        alpha.setInterpolator(new BounceInterpolator());
        if(animatorSet.isRunning()){
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }

        animatorSet=new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(alpha, y);
        animatorSet.start();
    }

    /**
     * The int overload is what ObjectAnimator.ofInt(this, "y", ...) calls. It moves the content
     * with scrollTo instead of moving the view itself.
     */
    public void setY(int y) {
       scrollTo(0,y);
    }


    public void play(){
        pause.setVisibility(VISIBLE);
        play.setVisibility(INVISIBLE);
    }

    /**
     * When listen is true, prev and next are dimmed to 0.2 and stop taking clicks; onStarting
     * passes !continuous here.
     */
    public void play(boolean listen) {
        show();
        play();
        if(listen){
            prev.setAlpha(.2f);
            next.setAlpha(.2f);
            prev.setClickable(false);
            next.setClickable(false);
        }else {
            prev.setAlpha(1);
            next.setAlpha(1);
            prev.setClickable(true);
            next.setClickable(true);
        }
    }

    public void pause(){
        pause.setVisibility(GONE);
        play.setVisibility(VISIBLE);
    }

    /**
     * Clearing currentDuration makes the next setProgression set the seek bar max and the duration
     * label again.
     */
    public void reset(){
        pause();
        progression.setProgress(0);
        time.setText(null);
        duration.setText(null);
        currentDuration=0;
    }

    public void setCurrent(int position) {
        this.position=position;
        if(position>0){
            // For example, position 3 with totalPage 10 shows "3/9". A position of 0 or less
            // clears the label.
            chapter.setText(String.format("%d/%d", position, totalPage -1));
        }else{
            chapter.setText("");
        }

        listeners.remove(null);
        for(AudioBarListener audioBarListener:listeners){
            if(audioBarListener.getPage()==currentPage) {
                audioBarListener.onPlay(position);
            }
        }
    }

    public int getPosition(){
        return position;
    }

    /**
     * Reads the play/pause state from the play button, which play() makes INVISIBLE and pause()
     * makes VISIBLE.
     */
    public boolean isPlaying(){
        return play.getVisibility()==View.INVISIBLE;
    }

    int currentDuration=0;
    public void setProgression(final int progress, int duration) {
        // -1 is the reset signal from onStarting: it stops any animation and empties the bar.
        if(progress==-1){
            if(progressAnimator!=null){
                progressAnimator.cancel();
            }
            progression.setProgress(0);
            return;
        }
        // The max and the duration label change only when the duration changes. For example,
        // 125000 ms gives 125 s, rest 5, min 2 and the label "02:05".
        if(duration!= currentDuration){
            progression.setMax(duration);
            currentDuration =duration;
            duration/=1000;
            int rest=duration%60;
            int min=(duration-rest)/60;
            this.duration.setText(String.format("%02d:%02d", min, rest));
        }


        if(progressAnimator!=null){
            progressAnimator.cancel();
        }
        if(!dragging) {
            // Animates over 1000 ms from the current value to one second past the reported
            // position, so the bar keeps moving until the next update.
            progressAnimator = ObjectAnimator.ofInt(progression, "progress", progression.getProgress(), progress+1000);
            progressAnimator.setDuration(1000).start();
        }
        // For example, progress 61500 gives 61 s, rest 1 and min 1, shown as "01:01".
        int rest=progress/1000%60;
        int min=(progress/1000-rest)/60;
        time.setText(String.format("%02d:%02d", min, rest));
    }

    @Override
    public void onStarting(int position, boolean continuous) {
        ((Activity)getContext()).runOnUiThread(()->{
            // Clears the previous track's progress, then updates the chapter label and page
            // listeners, and only then shows the bar with prev/next enabled or disabled.
            setProgression(-1,-1);
            setCurrent(position);
            play(!continuous);
        });
    }

    @Override
    public void onRunning(final int progress, int duration) {
        ((Activity)getContext()).runOnUiThread(()-> setProgression(progress, duration));
    }

    @Override
    public void onFailure(){
        ((Activity)getContext()).runOnUiThread(()-> {
            toast("Erreur de lecture");
        });
    }

    @Override
    public void onEndOfPlaylist() {
        ((Activity)getContext()).runOnUiThread(()-> enOfPlaylist());
    }

    @Override
    public void onDownload() {
        ((Activity)getContext()).runOnUiThread(()->{
            reset();
            show();
        });
    }

    @Override
    public void onDownloading(int downloading, int total, int nb, String rateInfos) {
        // Treats the download percentage as a progress value with a max of 100, then cancels the
        // animation so the bar shows the exact value.
        setProgression(downloading, 100);
        if(progressAnimator!=null){
            progressAnimator.cancel();
        }
        progression.setProgress(downloading);
        info(String.format("Téléchargement %d/%d @ %s", total, nb, rateInfos));
    }

    @Override
    public void onDownloadFailure() {
        // Leaves the error text in the label and starts the delayed hide.
        reset();
        info("Erreur lors du téléchargement");
        hide();
    }

    @Override
    public void onDownloadSuccess() {
    }
}
