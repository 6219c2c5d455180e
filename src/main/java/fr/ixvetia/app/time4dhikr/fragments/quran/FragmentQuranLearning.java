/*
 * Runs a verse-by-verse learning session for one surah. setView fills the reciter, verse-range and
 * repeat pickers from the navigation arguments. startLearning reads those pickers, hides the
 * settings panel and hands a playlist of the chosen verses to the host's player. Because the
 * fragment registers itself as the PlaybackListener, the player's onStarting, onRunning and
 * onEndOfPlaylist callbacks then show each verse's text, move the seek arc and replay the list
 * while repeats remain. Fields such as start, repeat, pause, lang and duration are shared between
 * startLearning and these callbacks, so startLearning must run before playback events arrive.
 */
package fr.ixvetia.app.time4dhikr.fragments.quran;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.triggertrap.seekarc.SeekArc;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Ayah;
import fr.ixvetia.app.time4dhikr.datas.QuranChapter;
import fr.ixvetia.app.time4dhikr.datas.Reciter;
import fr.ixvetia.app.time4dhikr.datas.Surah;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragment;
import fr.ixvetia.app.time4dhikr.helpers.quran.QuranHelper;
import fr.ixvetia.app.time4dhikr.helpers.quran.SurahEntity;
import fr.ixvetia.app.time4dhikr.services.playback.MediaActionListener;
import fr.ixvetia.app.time4dhikr.services.playback.PlayList;
import fr.ixvetia.app.time4dhikr.services.playback.PlaybackListener;
import fr.ixvetia.app.time4dhikr.tools.numberpicker.NumberPickerView;
import fr.ixvetia.app.time4dhikr.tools.textspinner.TextSpinner;
import fr.ixvetia.app.time4dhikr.tools.textspinner.TextSpinnerView;

import java.util.ArrayList;
import java.util.List;

public class FragmentQuranLearning extends AbstractFragment implements PlaybackListener {

  private Surah surah;
  private View settings;
  private MediaActionListener mediaActionListener;
  private Reciter currentReciter;
  private SurahEntity surahEntity;
  /**
   * start and end are 1-based verse numbers, and length counts the verses between them
   * inclusively.
   */
  private int start, end, length, repeat;
  private boolean chapterMode = false, pause;
  private String backAction;
  private PlayList playList;
  private TextView verse;
  /**
   * duration keeps the last track length reported by onRunning and doubles as the pause delay;
   * position is the playlist index already handled in pause mode, or -1 when none is.
   */
  private int duration, position = -1;
  private SeekArc seekArc;
  private final Handler handler = new Handler();
  private Runnable runnable;
  private int lang;

  @Override
  public void onPause() {
    super.onPause();
    // Stopping the player and removing the pending runnable keeps delayed steps from firing after
    // the fragment leaves the screen.
    mediaActionListener.onStop();
    handler.removeCallbacks(runnable);
    // Restores the reciter captured in setView, so the reciter chosen in startLearning only lasts
    // while this screen is active.
    userPref.reciter = currentReciter;
  }

  @Override
  public void show() {
  }

  @Override
  public void hide() { }

  @Override
  protected void setView() {
    final FragmentQuranLearningArgs args = FragmentQuranLearningArgs.fromBundle(getArguments());
    this.surah = Surah.valueOf(args.getSurah());
    // Any playback already running is stopped and the audio bar hidden before this screen takes
    // over the player.
    mListener.getMediaActionListener().onStop();
    mListener.getAudioBar().hideImmediately();
    currentReciter = userPref.reciter;
    // Chapter arguments start with "C"; learning then begins at the chapter's first surah
    if(args.getChapter().startsWith("C")) {
      QuranChapter chapter = QuranChapter.valueOf(args.getChapter());
      this.surah = Surah.fromId(chapter.fromSurah);
      this.backAction = chapter.name();
    } else {
      this.backAction = surah.name();
    }
    mListener.setPlaybackListener(this);
    this.mediaActionListener = mListener.getMediaActionListener();
    this.settings = fragmentView.findViewById(R.id.learn_settings);
    this.seekArc = fragmentView.findViewById(R.id.learn_seek_arc);

    fragmentView.findViewById(R.id.start_button).setOnClickListener(v -> startLearning());
    fragmentView.findViewById(R.id.learn_play_pause).setOnClickListener(v -> {
      if(mediaActionListener.onTogglePause()) {
        v.setBackgroundResource(R.drawable.play_pause_night);
      } else {
        v.setBackgroundResource(R.drawable.pause_play_night);
      }
    });
    fragmentView.findViewById(R.id.learn_play_prev).setOnClickListener(v -> mediaActionListener.onPrevious());
    fragmentView.findViewById(R.id.learn_play_next).setOnClickListener(v -> mediaActionListener.onNext());

    NavController controller = Navigation.findNavController(this.fragmentView);
    fragmentView.findViewById(R.id.actionBar_back).setOnClickListener( v ->
      controller.navigate(FragmentQuranLearningDirections.actionQuranDetail(backAction))
    );
    TextSpinnerView readerPicker = fragmentView.findViewById(R.id.reader_picker);
    List<TextSpinner> textSpinners = new ArrayList<>();
    for(Reciter reciter : Reciter.values()) {
      textSpinners.add(new TextSpinner(reciter.realname));
    }
    readerPicker.setAdapter(textSpinners);
    readerPicker.setSelected(userPref.reciter.id);

    TextSpinnerView froms = fragmentView.findViewById(R.id.fromverse_picker);
    TextSpinnerView tos = fragmentView.findViewById(R.id.toverse_picker);
    textSpinners = new ArrayList<>();
    // There is one entry per verse, labelled 1 to surah.size, so picker index i stands for verse i
    // + 1.
    for(int v = 1; v <= this.surah.size; v++) {
      textSpinners.add(new TextSpinner(v + ""));
    }
    froms.setAdapter(textSpinners);
    froms.setSelected(0);
    // Both pickers share the same list, and the defaults select the first and last verse, which
    // covers the whole surah.
    tos.setAdapter(textSpinners);
    tos.setSelected(textSpinners.size() - 1);

    NumberPickerView repeats = fragmentView.findViewById(R.id.repeat_picker);
    repeats.setValue(1);
  }

  private void startLearning() {
    this.settings.setVisibility(View.GONE);
    QuranHelper helper = QuranHelper.getInstance(getContext());
    this.surahEntity = helper.getSurah(surah.id, userPref.translator);

    TextSpinnerView readerPicker = fragmentView.findViewById(R.id.reader_picker);
    TextSpinnerView froms = fragmentView.findViewById(R.id.fromverse_picker);
    TextSpinnerView tos = fragmentView.findViewById(R.id.toverse_picker);
    RadioGroup langs = fragmentView.findViewById(R.id.lang_picker);
    NumberPickerView repeats = fragmentView.findViewById(R.id.repeat_picker);
    SwitchCompat pauses = fragmentView.findViewById(R.id.pause_picker);

    userPref.reciter = Reciter.valueOf(readerPicker.getSelected());
    pause = pauses.isChecked();
    repeat = repeats.getValue();
    lang = langs.getCheckedRadioButtonId();
    // The pickers may be set in reverse order, so min and max put them back in order and +1 turns
    // indexes into verse numbers: from index 4 and to index 1 give start 2, end 5 and length 4.
    start = Math.min(froms.getSelected(), tos.getSelected()) + 1;
    end = Math.max(froms.getSelected(), tos.getSelected()) + 1;
    length = end - start + 1;
    verse = fragmentView.findViewById(R.id.verse_content);

    // The playlist covers length verses beginning at start, read by the reciter just chosen.
    playList = new PlayList(surah.getPlaylist(userPref.reciter, start, length, mListener.getAppRoot()), true);
    mListener.startPlaylist(playList);
  }

  @Override
  public void onStarting(int index, boolean continuous) {
    // index is the position within the playlist, so the verse number is start + index; with start
    // 2 and index 1 this is verse 3.
    Ayah ayah = surahEntity.getAyah(start + index);
    String content;
    // lang holds the checked radio button id, and any id not listed falls back to ayah.arabic.
    switch (lang) {
      case R.id.lang_arabic_raw:
        content = ayah.arabicRaw;
        break;
      case R.id.lang_latin:
        content = ayah.latin;
        break;
      case R.id.lang_translation:
        content = ayah.translation;
        break;
      default:
        content = ayah.arabic;
    }

    // In pause mode position records the handled index, so a repeated callback for the same index
    // does not schedule a second pause. Without pauses position stays -1 and the text is refreshed
    // on every call.
    if(index != position) {
      if(pause) {
        // Pause for the length of the previous verse before showing and playing the next one
        position = index;
        mediaActionListener.onPause();
        final String text = content;
        runnable = () -> {
          verse.setText(Html.fromHtml(text));
          mediaActionListener.onPlay();
        };
        // The delay is the length of the verse just played; for the first verse duration is still
        // 0, so it starts at once.
        getActivity().runOnUiThread(() -> handler.postDelayed(runnable, duration));
      } else {
        final String text = content;
        getActivity().runOnUiThread(() -> verse.setText(Html.fromHtml(text)));
      }
    }
  }

  @Override
  public void onRunning(int progress, int duration) {
    this.duration = duration;
    // Integer percentage for the arc: progress 1500 of duration 6000 gives 25.
    int percent = 100 * progress / duration;
    getActivity().runOnUiThread(() -> seekArc.setProgress(percent));
  }

  @Override
  public void onEndOfPlaylist() {
    // repeat counts total plays and is decremented at each end, so a value of 3 gives two replays
    // after the first run.
    if(this.repeat > 1) {
      this.repeat --;
      if(pause) {
        // In pause mode the replay also waits one verse length before starting.
        runnable = () -> mListener.startPlaylist(new PlayList(playList));
        handler.postDelayed(runnable, duration);
      } else {
        mListener.startPlaylist(new PlayList(playList));
      }
    } else {
      // Resetting position and duration lets the next session show its first verse without a
      // delay.
      this.position = -1;
      this.duration = 0;
      getActivity().runOnUiThread(() -> {
        this.settings.setVisibility(View.VISIBLE);
        this.verse.setText("");
      });
    }
  }

  /**
   * Download and failure events are ignored on this screen.
   */
  @Override
  public void onDownload() {

  }

  @Override
  public void onDownloading(int i, int i2, int i3, String s) {

  }

  @Override
  public void onDownloadSuccess() {

  }

  @Override
  public void onDownloadFailure() {

  }

  @Override
  public void onFailure() {

  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_quran_learning;
  }
}
