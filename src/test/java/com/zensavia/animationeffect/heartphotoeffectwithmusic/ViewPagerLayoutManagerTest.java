/*
 * Checks the callbacks ViewPagerLayoutManager sends as a vertical RecyclerView of three full-size
 * pages is scrolled. The listener records each callback as a string, and expect() lets the scroll
 * settle, compares the string list and clears it. The expected order is one "init" after the first
 * layout, then, for each scroll, a release of the page that was left before the select of the new
 * page. isNext is true when moving forward and false when moving back, and isBottom is true only
 * for the last page, position 2.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavia.animationeffect.heartphotoeffectwithmusic.viewpager.OnViewPagerListener;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.viewpager.ViewPagerLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerLayoutManagerTest {

    final List<String> events = new ArrayList<>();

    void expect(String... expected) {
        // Two seconds of looper time let the smooth scroll and its snap finish before the events
        // are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(expected), events);
        events.clear();
    }

    @Test
    public void reportsFirstPageThenEachSelectedAndReleasedPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPagerLayoutManager pager = new ViewPagerLayoutManager(activity, RecyclerView.VERTICAL);
        pager.setOnViewPagerListener(new OnViewPagerListener() {
            public void onPageRelease(boolean isNext, int position) { events.add("release " + isNext + " " + position); }
            public void onPageSelected(int position, boolean isBottom) { events.add("select " + position + " " + isBottom); }
            public void onInitComplete() { events.add("init"); }
        });
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(pager);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View page = new View(parent.getContext());
                // -1 is MATCH_PARENT for both sides, so each page fills the 100 by 200 view and
                // only one page shows at a time.
                page.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(page) {};
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
            public int getItemCount() { return 3; }
        });
        // A fixed size gives the RecyclerView room to lay out, which is what brings the "init"
        // callback.
        activity.setContentView(rv, new ViewGroup.LayoutParams(100, 200));
        expect("init");

        rv.smoothScrollToPosition(1);
        expect("release true 0", "select 1 false");
        rv.smoothScrollToPosition(2);
        expect("release true 1", "select 2 true");
        // Moving back from the last page reports release false for page 2.
        rv.smoothScrollToPosition(1);
        expect("release false 2", "select 1 false");
    }
}
