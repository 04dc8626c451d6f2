/*
 * Drives the News list and its details pager from the dashboard, checking what a signed-in student
 * sees against the rows in the test server's news table. openNews signs in, opens the News module,
 * checks that the started intent targets News and builds that activity from it. card waits for a
 * row's view holder to exist before returning its view, because the adapter fills the list only
 * after loading. The details tests click a card, build NewsDetailsActivity from the intent News
 * started, and read the shown pager fragment through currentPage. Card order and titles assume the
 * seeded data holds three items, newest first.
 */
package com.normenia.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.management.managment_new.ImageViewerActivity;
import com.normenia.server.SchoolServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import im.delight.android.webview.AdvancedWebView;

/** F1 the news cards and F2 the news details pager, opened from the dashboard's News module. */
public class NewsTest extends AppTestSupport {

    /**
     * Returns a fully set-up News built from the very intent the dashboard fired, so any extras
     * the dashboard adds reach the activity as they do at run time.
     */
    private News openNews() {
        signedInAsStudent();
        Intent intent = nextStarted(openModule("News"));
        assertEquals(News.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(News.class, intent).setup().get();
    }

    /**
     * findViewHolderForAdapterPosition returns null until the row is laid out, so the wait comes
     * first; the second call after the wait returns the now-bound holder.
     */
    private static View card(News news, int position) {
        RecyclerView list = news.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Trims the text, so padding whitespace in bound text does not affect the equality checks.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void newsShowsACardPerItemNewestFirst() {
        News news = openNews();
        View first = card(news, 0);
        // The item count sits outside the list, so it is read from the decor view; three matches
        // the three titles reached across these tests, two as cards here and the third as the last
        // pager page.
        assertEquals("3", text(news.getWindow().getDecorView(), R.id.newsno_TV));
        assertEquals("12 Jun 2024, 09:30 AM", text(first, R.id.tv_notice_date));
        assertEquals("Annual Day", text(first, R.id.tv_notice_title));
        assertEquals("The Annual Day is on Friday at 5 PM in the school hall.", text(first, R.id.tv_notice_content));
        // Only the first item carries an attachment, so its icon is visible on card 0 and gone on
        // card 1.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_attach).getVisibility());
        assertEquals("Sports Meet", text(card(news, 1), R.id.tv_notice_title));
        assertEquals(View.GONE, card(news, 1).findViewById(R.id.iv_attach).getVisibility());
        // With data present, the error panel stays hidden.
        assertEquals(View.GONE, news.findViewById(R.id.errorDialog_LL).getVisibility());
    }

    @Test
    public void noNewsShowsTheErrorPanelWhoseButtonLeaves() throws Exception {
        // Empties the server's news table before the screen opens, so the load returns nothing.
        SchoolServer.update("DELETE FROM news");
        News news = openNews();
        waitFor(() -> news.findViewById(R.id.errorDialog_LL).getVisibility() == View.VISIBLE);
        assertEquals("News", text(news.findViewById(R.id.errorDialog_LL), R.id.head_text_dialog));
        assertEquals("No news has been posted yet", text(news.findViewById(R.id.errorDialog_LL), R.id.subhead_text_dialog));
        // The panel's button finishes the activity rather than retrying the load.
        news.findViewById(R.id.btn_dialog).performClick();
        assertTrue(news.isFinishing());
    }

    @Test
    public void cardReusedForNewsWithoutPictureDropsThePicture() {
        News news = openNews();
        ImageView picture = card(news, 0).findViewById(R.id.news_IMG);
        Drawable placeholder = picture.getDrawable();
        // Waits until the image loader replaces the placeholder with the downloaded picture;
        // comparing intrinsic widths as well rejects a different drawable object that still has
        // the placeholder's size.
        waitFor(() -> picture.getDrawable() != placeholder && picture.getDrawable().getIntrinsicWidth() != placeholder.getIntrinsicWidth());
        Drawable loaded = picture.getDrawable();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        // Rebinds the holder at position 0 with the data of position 1, as RecyclerView does when
        // it recycles a card; item 1 has no picture, so the earlier bitmap must not stay behind.
        list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals("Sports Meet", text(card(news, 0), R.id.tv_notice_title));
        // assertNotSame only shows that the drawable changed, not what it changed to.
        assertNotSame(loaded, picture.getDrawable());
    }

    /**
     * Takes the first resumed fragment as the shown page; the wait covers the pager attaching its
     * fragments after setup.
     */
    private static Fragment currentPage(NewsDetailsActivity details) {
        waitFor(() -> details.getSupportFragmentManager().getFragments().stream().anyMatch(Fragment::isResumed));
        return details.getSupportFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
    }

    @Test
    public void tappedCardOpensItsPageAndPreviousNextPageThrough() {
        News news = openNews();
        // Opening from card 1 should land the pager on index 1 rather than at the start.
        card(news, 1).findViewById(R.id.news_FL).performClick();
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, nextStarted(news)).setup().get();
        ViewPager pager = details.findViewById(R.id.view_pager);
        View previous = details.findViewById(R.id.bt_previous), next = details.findViewById(R.id.bt_next);
        assertEquals("News", text(details.findViewById(R.id.toolbar), R.id.tv_title));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Sports Meet", text(currentPage(details).getView(), R.id.tv_title));
        // On a middle page, both arrows are shown.
        assertEquals(View.VISIBLE, previous.getVisibility());
        // Next moves to index 2, the last of the three pages, where the next arrow turns
        // INVISIBLE.
        next.performClick();
        assertEquals("Library Week", text(currentPage(details).getView(), R.id.tv_title));
        assertEquals(View.INVISIBLE, next.getVisibility());
        // Two steps back from index 2 reach index 0, where the previous arrow hides and next
        // reappears.
        previous.performClick();
        previous.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void pageShowsTheItemItsPictureAndAttachment() {
        News news = openNews();
        card(news, 0).findViewById(R.id.news_FL).performClick();
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, nextStarted(news)).setup().get();
        View page = currentPage(details).getView();
        assertEquals("12 Jun 2024, 09:30 AM", text(page, R.id.tv_notice_date));
        // The page passes the body to the web view as raw HTML through loadDataWithBaseURL,
        // whereas the card showed the same text with its tags stripped.
        assertEquals("<p>The <b>Annual Day</b> is on Friday at 5 PM in the school hall.</p>",
                shadowOf((AdvancedWebView) page.findViewById(R.id.advanced_webview)).getLastLoadDataWithBaseURL().data);
        // Picture and attachment URLs are the configured base URL plus a relative path taken from
        // the news row.
        String base = app.getString(R.string.base_url);

        // Tapping the picture starts the image viewer, with the absolute URL in the news_image
        // extra.
        page.findViewById(R.id.iv_img).performClick();
        Intent viewer = nextStarted(details);
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(base + "images/news1.png", viewer.getStringExtra("news_image"));

        // The attachment button queues a DownloadManager request instead of opening a viewer;
        // request 0 is the first request queued in this test.
        page.findViewById(R.id.fabAttach).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(base + "images/circular1.png", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
