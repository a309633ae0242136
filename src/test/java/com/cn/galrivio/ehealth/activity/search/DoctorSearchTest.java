/*
 * Tests DoctorSearchActivity through the Screens helpers. open passes search_type, where 1 opens
 * on the voice page of the ViewFlipper. search types words, fires the editor action, and returns
 * the SearchActivity intent the finishing box starts. Later opens read what earlier searches
 * saved, so the history test runs in order: ordering, filtering, removing one entry, then
 * clearing, after which search_history_keys is gone from the cache dir. Voice input is checked
 * with no speech service available.
 */
package com.cn.galrivio.ehealth.activity.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.finddoctor.Screens;

/** The doctor search box (DoctorSearchActivity), by text and by voice. */
public class DoctorSearchTest extends Screens {

    /** Started as actFragment/DoctorSearchListener starts it. */
    static DoctorSearchActivity open(int searchType) {
        // Each call builds a new activity, which shows any history saved by earlier boxes.
        return start(DoctorSearchActivity.class, new Intent().putExtra("search_type", searchType));
    }

    static Intent search(DoctorSearchActivity box, String words) {
        EditText input = box.findViewById(R.id.search_input_label);
        input.setText(words);
        input.onEditorAction(3);
        // The box must finish after a search, and the intent it started is returned for the caller
        // to open.
        assertTrue(box.isFinishing());
        return next(box, SearchActivity.class);
    }

    static int shownPage(DoctorSearchActivity box) {
        return ((ViewFlipper) box.findViewById(R.id.doctor_search_view)).getDisplayedChild();
    }

    @Test
    public void hotHospitalsHistoryAndResults() {
        DoctorSearchActivity box = open(0);
        // The hot list arrives asynchronously, so the header is awaited before labels are read.
        waitFor(() -> box.hotHeader.getVisibility() == View.VISIBLE);
        assertEquals("市第一人民医院", text(box.findViewById(R.id.hot_label_one)));
        box.findViewById(R.id.hot_icon_2).performClick();
        assertEquals("市中心医院", next(box, SearchActivity.class).getStringExtra("keywords"));

        // The first results intent is kept and opened at the end, after the history checks.
        Intent results = search(open(0), "王建国");
        for (String words : new String[] {"心血管", "李敏", "骨科"}) {
            search(open(0), words);
        }
        // Three keywords are kept, the newest first, between the list's header and footer.
        DoctorSearchActivity again = open(0);
        // Four searches were made but only three keywords are kept, newest first. The five rows
        // are the header, three keywords and the footer.
        assertEquals(Arrays.asList("骨科", "李敏", "心血管"), again.searchHistory);
        assertEquals(5, again.historyList.getCount());
        EditText input = again.findViewById(R.id.search_input_label);
        input.setText("科");
        // Typing 科 keeps only entries that contain it.
        assertEquals(Arrays.asList("骨科"), again.filteredHistory);
        input.setText("");
        // historyAdapter positions count keywords only, so position 1 is 李敏, the entry the
        // reopened box no longer has.
        again.historyAdapter.getView(1, null, again.historyList).findViewById(R.id.remove_search_item).performClick();
        assertEquals(Arrays.asList("骨科", "心血管"), open(0).searchHistory);
        // The list's positions include the header, so position 2 is 心血管 after the removal.
        again.historyList.performItemClick(null, 2, 2);
        assertEquals("心血管", next(again, SearchActivity.class).getStringExtra("keywords"));
        // The footer row clears the history.
        DoctorSearchActivity last = open(0);
        // With two keywords saved the footer sits at position 3. Tapping it hides the list and
        // deletes the history file.
        last.historyList.getAdapter().getView(3, null, last.historyList).performClick();
        assertEquals(View.GONE, last.historyList.getVisibility());
        assertFalse(new File(last.getCacheDir(), "search_history_keys").exists());

        SearchActivity found = start(SearchActivity.class, results);
        // Doctors load asynchronously, and exactly one matches the name.
        waitFor(() -> found.doctors.size() > 0);
        assertEquals(1, found.doctors.size());
        assertEquals("王建国", found.doctors.get(0).getTruename());
    }

    @Test
    public void voiceSaysThereIsNoSpeechService() {
        DoctorSearchActivity voice = open(1);
        assertEquals(1, shownPage(voice));
        View mic = voice.findViewById(R.id.voice_button);
        // Press starts listening, which fails at once here. Release shows the stop toast and
        // starts no activity.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(withText(voice.listeningLayout, "语音识别失败，请稍后再试").isShown());
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("停止听写", toast());
        assertNull(shadowOf(voice).getNextStartedActivity());
        voice.findViewById(R.id.voice_search_layout).performClick();
        assertTrue(voice.isFinishing());
    }

    @Test
    public void blankInputSearchesNothingAndTheClearIconSwitchesToVoice() {
        DoctorSearchActivity box = open(0);
        EditText input = box.findViewById(R.id.search_input_label);
        input.setText("  ");
        // Input of only spaces neither starts a search nor creates the history file.
        input.onEditorAction(3);
        assertNull(shadowOf(box).getNextStartedActivity());
        assertFalse(new File(box.getCacheDir(), "search_history_keys").exists());
        // With text present the icon clears it. Tapped again on empty input, it switches to the
        // voice page.
        box.findViewById(R.id.voice_cancel_button).performClick();
        assertEquals("", text(input));
        assertEquals(0, shownPage(box));
        box.findViewById(R.id.voice_cancel_button).performClick();
        assertEquals(1, shownPage(box));
    }
}
