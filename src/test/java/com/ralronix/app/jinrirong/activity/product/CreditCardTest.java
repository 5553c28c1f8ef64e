/*
 * Checks the credit card screens against the server's seed cards: the centre screen's list and
 * bank tiles, paged loading on the full list, the stacked filters, and a card's detail page. The
 * list helper from Main2PagesTest is given the row count each step expects, and text reads a
 * TextView's current text.
 */
package com.ralronix.app.jinrirong.activity.product;

import static com.ralronix.app.jinrirong.fragment.home.Main2PagesTest.choose;
import static com.ralronix.app.jinrirong.fragment.home.Main2PagesTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The credit card centre screen, the full card list with its filters and a card's detail.
 */
public class CreditCardTest extends AppTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void centreScreenShowsTheCardsAndGoesBack() {
        CreditCardCenterActivity centre = launch(CreditCardCenterActivity.class);
        list(centre, R.id.rv_card, 4);
        waitUntil("the banks", () -> "招商银行".equals(text(centre, R.id.tv_title1)));
        // The first bank tile opens the full list with bank 1, the extra that the filter test
        // below starts from.
        click(centre, R.id.ll_card1);
        assertEquals(1, nextStarted(centre).getIntExtra("bank", 0));
        centre.findViewById(R.id.back).performClick();
        assertTrue(centre.isFinishing());
    }

    @Test
    public void allCardsLoadMoreAndStopAtTheLastPage() {
        CreditCardCenterMoreActivity more = launch(CreditCardCenterMoreActivity.class);
        RecyclerView cards = list(more, R.id.rv_credit_card, 6);
        // Scrolling far past the end asks for the next page: the list grows from 6 to 8 rows.
        cards.scrollBy(0, 100000);
        list(more, R.id.rv_credit_card, 8);
        // Scrolling back a little and then down again makes a second end-of-list request. With no
        // more pages, the toast appears and the count stays at 8.
        cards.scrollBy(0, -100);
        cards.scrollBy(0, 100000);
        waitUntil("the end", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, cards.getAdapter().getItemCount());
    }

    @Test
    public void filtersNarrowTheCardsStartingWithTheBankOfTheTile() {
        // Started with bank 1, the list shows that bank's 2 cards, and its name appears on the
        // first bank chip.
        CreditCardCenterMoreActivity more = launch(CreditCardCenterMoreActivity.class, new Intent().putExtra("bank", 1));
        list(more, R.id.rv_credit_card, 2);
        waitUntil("the bank's name", () -> "招商银行".equals(((TextView) ((ViewGroup) more.findViewById(R.id.fl_choose_bank)).getChildAt(0)).getText().toString()));

        // Each pick is applied on top of the ones before. The rows go to 6 after the bank chip,
        // then 4, then 1, and finally none, which the last list call checks as 0.
        choose(more, R.id.fl_choose_bank, 0);
        list(more, R.id.rv_credit_card, 6);
        choose(more, R.id.fl_choose_year_fee, 1);
        list(more, R.id.rv_credit_card, 4);
        choose(more, R.id.fl_choose_card_type, 2);
        list(more, R.id.rv_credit_card, 1);
        choose(more, R.id.fl_choose_coin_type, 3);
        list(more, R.id.rv_credit_card, 0);
    }

    @Test
    public void detailShowsTheCardAndSubmitOpensItsApplyPage() {
        CreditCardDetailActivity detail = launch(CreditCardDetailActivity.class, new Intent().putExtra("id", 1));
        list(detail, R.id.rv_rights, 2);
        assertEquals("招行经典白金卡", text(detail, R.id.tv_title));
        assertEquals("900元", text(detail, R.id.tv_year_fee));
        assertEquals("白金卡", text(detail, R.id.tv_level));
        assertEquals("最长56天", text(detail, R.id.tv_mianxi));

        // Submit opens this card's page, pages/card-1.html, in the in-app web view.
        click(detail, R.id.btn_submit);
        Intent opened = nextStarted(detail);
        assertEquals(MyWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.baseUrl() + "pages/card-1.html", opened.getStringExtra("url"));
    }
}
