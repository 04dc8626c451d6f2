/*
 * Robolectric tests that build the premium-items activity and the quiz activity, then hand each
 * condition that depends on asynchronous loading to waitFor from AppTestSupport. The premium test
 * reads the first and fifth rows of the list and expects the first row's image to become a
 * 32-pixel bitmap. The quiz test passes two image URLs in the "images" intent extra, then checks
 * that the pager holds two pages, that the first page's image arrives and that the pager can move
 * to the second.
 */
package com.normenia.student.students_new;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

/** G: the premium items screen and the quiz pager, the hosts of PremiumItemAdapter and ViewPagerAdapter. */
public class PremiumAndQuizTest extends AppTestSupport {

    @Test
    public void premiumScreenShowsEachItemWithItsPicture() {
        ManagementPremiumQrActivity premium = Robolectric.buildActivity(ManagementPremiumQrActivity.class).setup().get();
        RecyclerView items = premium.findViewById(R.id.rvPremiumItems);
        // All five rows must be bound before indexing, so that index 0 is Fees and index 4 is
        // Track Bus.
        waitFor(() -> items.getChildCount() == 5);
        View fees = items.getChildAt(0);
        assertEquals("Fees", ((TextView) fees.findViewById(R.id.PremiumItem_Tv)).getText().toString());
        assertEquals("Track Bus", ((TextView) items.getChildAt(4).findViewById(R.id.PremiumItem_Tv)).getText().toString());
        ImageView picture = fees.findViewById(R.id.PremiumItemImage);
        // the item's own picture (32 px) in place of the placeholder (96 px)
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 32);
    }

    @Test
    public void quizPagesTheImagesItIsGiven() {
        String base = app.getString(R.string.image_base_url) + "images/";
        Intent intent = new Intent(app, QuizActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(base + "student1.png", base + "student2.png")));
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        ViewPager pager = quiz.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // ViewPager keeps the current page and its neighbours attached, so both of the two pages
        // become children.
        waitFor(() -> pager.getChildCount() == 2);
        ImageView page = pager.getChildAt(0).findViewById(R.id.imageView);
        waitFor(() -> page.getDrawable() != null); // loaded from the server
        pager.setCurrentItem(1);
        waitFor(() -> pager.getCurrentItem() == 1);
    }
}
