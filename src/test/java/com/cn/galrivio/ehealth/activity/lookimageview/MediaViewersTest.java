/*
 * Robolectric tests of two attachment viewers reached from CaseDetailsActivity. Each test logs in,
 * creates a case and a course with attachments through CaseTestSupport, opens the case page and
 * presses a cell in the first timeline row's grid. A voice note starts VedioPlayActivity, whose
 * play button icon is followed through pause, completion and replay. Pictures start
 * ImagePagerActivity, whose counter follows the pager and which closes when the picture is
 * pressed.
 */
package com.cn.galrivio.ehealth.activity.lookimageview;

import static com.cn.galrivio.ehealth.activity.caselist.CaseTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.*;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.caselist.CaseDetailsActivity;
import com.cn.galrivio.ehealth.activity.caselist.VedioPlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

/** A voice attachment played, and a course's pictures browsed full screen, both from the case page. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewersTest {

    /** The first timeline row's attachment cell at position, pressed briefly. */
    static Intent tapAttachment(CaseDetailsActivity page, int position) throws Exception {
        ListView timeline = page.findViewById(R.id.caseList);
        waitUntil(() -> timeline.getAdapter() != null);
        // The first timeline row is built outside the list to reach its grid, and the attachment
        // cell is built the same way from the grid's adapter.
        GridView strip = timeline.getAdapter().getView(0, null, timeline).findViewById(R.id.gv_img);
        press(strip.getAdapter().getView(position, null, strip).findViewById(R.id.iv_img), 50);
        return shadowOf(page).getNextStartedActivity();
    }

    static int icon(ImageView view) {
        // Gives the resource id the drawable was created from, so icons are compared by their
        // R.drawable id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aVoiceNotePlaysStopsAndEnds() throws Exception {
        login("张三");
        String caseId = newCase("张三");
        File note = png("note.aac", Color.BLACK); // any bytes will do for the server
        course(caseId, 2, "复诊录音", 2, note);
        Intent play = tapAttachment(start(CaseDetailsActivity.class, new Intent().putExtra("CASEID", caseId)), 0);
        String url = play.getStringExtra("VEDIOURL");
        // replaceAll strips trailing slashes from the host, so the expected prefix has exactly one
        // slash before files.
        assertTrue(url, url.startsWith(System.getProperty("ehealth.host").replaceAll("/+$", "") + "/files/"));
        // Tells ShadowMediaPlayer that this source lasts 2000 ms with no preparation delay, so
        // playback can reach its end within the idle below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));

        ActivityController<VedioPlayActivity> screen = Robolectric.buildActivity(VedioPlayActivity.class, play).setup();
        VedioPlayActivity player = screen.get();
        ImageView button = player.findViewById(R.id.bt_play);
        // The first click plays, so the button shows the pause icon; the second click pauses, so
        // it shows the play icon.
        button.performClick();
        assertEquals(R.drawable.button_pause, icon(button));
        button.performClick();
        assertEquals(R.drawable.button_play, icon(button));
        button.performClick();
        // Three seconds of looper time pass the 2000 ms length, so completion switches the button
        // to vedio_player; the next click plays again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(R.drawable.vedio_player, icon(button));
        button.performClick();
        assertEquals(R.drawable.button_pause, icon(button));
        screen.pause().stop().destroy(); // back: playback ends with the screen

        // An empty VEDIOURL makes the play button show a toast instead of starting playback.
        VedioPlayActivity empty = start(VedioPlayActivity.class, new Intent().putExtra("VEDIOURL", ""));
        empty.findViewById(R.id.bt_play).performClick();
        assertEquals("地址为空!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picturesOpenAtTheTappedOneCountPagesAndATapCloses() throws Exception {
        login("张三");
        String caseId = newCase("张三");
        course(caseId, 7, "化验单", 1, png("p1.png", Color.RED), png("p2.png", Color.BLUE));
        // Cell 1 is the second of the two pictures, so the pager is expected to open on it.
        Intent browse = tapAttachment(start(CaseDetailsActivity.class, new Intent().putExtra("CASEID", caseId)), 1);
        assertEquals(2, browse.getStringArrayListExtra("image_urls").size());
        assertEquals(1, browse.getIntExtra("image_index", -1));

        ImagePagerActivity pager = start(ImagePagerActivity.class, browse);
        ViewPager pages = pager.findViewById(R.id.image_viewpager);
        TextView counter = pager.findViewById(R.id.currentText);
        // The pager opens at image_index, and the counter is one-based: index 1 of 2 reads "2/2".
        assertEquals(1, pages.getCurrentItem());
        assertEquals("2/2", counter.getText().toString());
        pages.setCurrentItem(0);
        // The counter has already changed right after setCurrentItem, before any looper idle.
        assertEquals("1/2", counter.getText().toString());
        // The idle lets the pager lay out its page views before getChildAt(0) is read.
        ShadowLooper.idleMainLooper();
        press(pages.getChildAt(0).findViewById(R.id.dragImageView), 80);
        assertTrue(pager.isFinishing());

        // A single URL copied from the two-picture list; with only one picture the counter is
        // hidden.
        ArrayList<String> one = new ArrayList<>(browse.getStringArrayListExtra("image_urls").subList(0, 1));
        ImagePagerActivity single = start(ImagePagerActivity.class, new Intent().putStringArrayListExtra("image_urls", one));
        assertEquals(View.GONE, single.findViewById(R.id.currentText).getVisibility());
    }
}
