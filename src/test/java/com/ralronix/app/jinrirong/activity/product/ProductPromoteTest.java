/*
 * Follows one promoted product from the list through its promotion page to its poster screen,
 * launching each screen with the intent the one before it started. The storage permission is
 * granted first because saving the poster is expected to put a file in the public Pictures
 * directory. The sharing steps read the intent wrapped in the chooser that the screen starts.
 */
package com.ralronix.app.jinrirong.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralronix.app.AppTest;
import com.ralronix.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Products an agent promotes: the list, a product's promotion page and its posters.
 */
public class ProductPromoteTest extends AppTest {

    @Test
    public void aProductLeadsToItsPromotionTermsAndPosters() {
        signIn("13800000031");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProductListActivity list = launch(ProductListActivity.class);
        RecyclerView products = list.findViewById(R.id.rv_product_list);
        // The list counts as ready only when it has an adapter and a laid-out first row, which the
        // tap below needs.
        waitUntil("the products", () -> products.getAdapter() != null && products.findViewHolderForAdapterPosition(0) != null);
        assertEquals(4, products.getAdapter().getItemCount());
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = nextStarted(list);
        assertEquals(LoanProductPromoteActivity.class.getName(), opened.getComponent().getClassName());

        // The promotion page gets the very intent the list started, so it sees the product that
        // the row carried.
        LoanProductPromoteActivity promote = launch(LoanProductPromoteActivity.class, opened);
        assertEquals("闪电借", ((TextView) promote.findViewById(R.id.tv_product)).getText().toString());
        // The terms come in a later reply; the wait is on tv_two_total before the extra and the
        // rank list are read.
        waitUntil("the terms", () -> "40".contentEquals(((TextView) promote.findViewById(R.id.tv_two_total)).getText()));
        assertEquals("+20", ((TextView) promote.findViewById(R.id.tv_three_extra)).getText().toString());
        assertEquals(3, ((RecyclerView) promote.findViewById(R.id.rv_rank)).getAdapter().getItemCount());
        click(promote, R.id.btn_generate_qr_code);
        Intent generate = nextStarted(promote);
        // The generate button hands the poster screen product id 1.
        assertEquals(1, generate.getIntExtra("id", 0));

        GenerateProductPromotePosterActivity poster = launch(GenerateProductPromotePosterActivity.class, generate);
        RecyclerView posters = poster.findViewById(R.id.rv_poster);
        // Both the poster image and the poster list's adapter must be ready before the list is
        // counted.
        waitUntil("the poster", () -> ((ImageView) poster.findViewById(R.id.iv_poster)).getDrawable() != null
                && posters.getAdapter() != null);
        assertEquals(2, posters.getAdapter().getItemCount());
        click(poster, R.id.ll_copy_link);
        String link = ((ClipboardManager) poster.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The link is the server's promote page for product 1 followed by a uid; only this prefix
        // is fixed.
        assertTrue(link, link.startsWith(server.baseUrl() + "pages/promote.html?pid=1&uid="));
        click(poster, R.id.ll_share_link);
        Intent shared = nextStarted(poster).getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing the link sends the same text that was copied.
        assertEquals(link, shared.getStringExtra(Intent.EXTRA_TEXT));
        click(poster, R.id.ll_save_poster);
        assertEquals("海报已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles().length);
        click(poster, R.id.ll_share_poster);
        shared = nextStarted(poster).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared poster is handed out as a content URI for a cached file, not as the file
        // saved to Pictures.
        assertEquals("content://com.ralronix.app.fileprovider/cache/product_poster.png",
                shared.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}
