/*
 * Opens a loan product's detail screen by id and checks its figures, its lists and where apply
 * leads. The destination depends on login and on the product: a logged-out user goes to login,
 * product 2 opens its web page and reports the click, and product 1 opens
 * ProductRecommandActivity.
 */
package com.ralronix.app.jinrirong.activity.product;

import static com.ralronix.app.jinrirong.fragment.home.Main2PagesTest.list;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.user.LoginActivity;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;

import org.junit.Test;

/**
 * A loan product's detail screen and where its apply button leads.
 */
public class ProductDetailActivityTest extends AppTest {

    /**
     * Launches the detail for id and returns once rv_require has been given its 3 rows.
     */
    private static ProductDetailActivity open(int id) {
        ProductDetailActivity detail = launch(ProductDetailActivity.class, new Intent().putExtra("id", id));
        list(detail, R.id.rv_require, 3);
        return detail;
    }

    @Test
    public void detailShowsTheLoanAndApplyCountsAndOpensItsPage() {
        signIn("13800000111");
        ProductDetailActivity detail = open(2);
        assertEquals("小额速贷", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("88%", ((TextView) detail.findViewById(R.id.tv_pass_rate)).getText().toString());
        list(detail, R.id.rv_condition, 2);
        list(detail, R.id.rv_strategy, 2);

        click(detail, R.id.btn_apply);
        Intent opened = nextStarted(detail);
        assertEquals(MyWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.baseUrl() + "pages/product-2.html", opened.getStringExtra("url"));
        // The click report is checked after the page has opened, and it names the product, 2 here.
        waitUntil("the click report", () -> !server.records("productStatistics").isEmpty());
        assertEquals(2, server.records("productStatistics").get(0).get("productId").getAsInt());
    }

    @Test
    public void applyGoesToLoginWhenLoggedOutAndToTheApplyPageForDetailProducts() {
        // Nobody is signed in at this point, so apply must lead to LoginActivity.
        ProductDetailActivity loggedOut = open(2);
        click(loggedOut, R.id.btn_apply);
        assertEquals(LoginActivity.class.getName(), nextStarted(loggedOut).getComponent().getClassName());

        signIn("13800000112");
        ProductDetailActivity detail = open(1);
        click(detail, R.id.btn_apply);
        assertEquals(ProductRecommandActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }
}
