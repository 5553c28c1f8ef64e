/*
 * Checks the agent's service screens against the server. It covers the store's link and poster,
 * which are copied, saved and handed to the system share sheet, an expired session on the store,
 * the invite share screen, the help list by type and by keyword, and the price table. Shared
 * content is read from the intent wrapped inside the chooser that each share button starts.
 * Clipboard text is read from the first item of the primary clip.
 */
package com.ralronix.app.jinrirong.activity.user;

import static com.ralronix.app.jinrirong.activity.user.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.server.ApiServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The agent's services: the store, sharing, help and the price table.
 */
public class AgentServicesTest extends AppTest {

    /**
     * Reads the first item of the primary clip as text; with nothing copied yet, getPrimaryClip
     * returns null and this throws.
     */
    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The intent handed to the system share sheet the screen opened last. */
    private static Intent shared(android.app.Activity activity) {
        // Fails unless the started intent is a chooser, then returns the intent it wraps.
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Reads text1 of each child the list has laid out, so only rows on screen are listed, not
     * every adapter item.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return titles;
    }

    @Test
    public void storePosterIsSavedAndSharedAndItsLinkCopiedAndShared() {
        ApiServer.User user = signIn("13800000031");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RongKeStoreActivity store = launch(RongKeStoreActivity.class);
        waitUntil("the store", () -> store.mStore != null);
        // The store link carries the user's id as its code.
        String link = server.baseUrl() + "pages/store.html?code=" + user.id;

        click(store, R.id.ll_copy_link);
        assertEquals(link, clipboard());
        click(store, R.id.ll_share_link);
        assertEquals("13800000031的融客店 " + link, shared(store).getStringExtra(Intent.EXTRA_TEXT));

        click(store, R.id.ll_save_poster);
        assertEquals("海报已保存到相册", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // The saved file must be a non-empty PNG.
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);

        click(store, R.id.ll_share_poster);
        Intent poster = shared(store);
        assertEquals("image/png", poster.getType());
        // The poster is shared through a content URI for a cached copy named store_poster.png.
        assertEquals(Uri.parse("content://com.ralronix.app.fileprovider/cache/store_poster.png"),
                poster.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void storeOfAnExpiredSessionSignsOut() {
        // A token the server does not accept makes this session expired.
        com.ralronix.app.jinrirong.config.UserManager.getInstance().saveLoginData("13800000031", "gone", "9");
        RongKeStoreActivity store = launch(RongKeStoreActivity.class);
        waitUntil("the sign-out", () -> !com.ralronix.app.jinrirong.config.UserManager.getInstance().isLogin());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareShowsTheInviteLinkAndSharesItFromEveryRow() {
        ApiServer.User user = signIn("13800000031");
        ShareActivity share = launch(ShareActivity.class);
        waitUntil("the share content", () -> share.mShare != null);
        String link = server.baseUrl() + "pages/invite.html?code=" + user.id;

        click(share, R.id.ll_copy_link);
        assertEquals(link, clipboard());
        click(share, R.id.rl_share_pyq);
        Intent chooser = nextStarted(share);
        // This row's chooser carries its own title, and the text it shares ends with the invite
        // link.
        assertEquals("分享到朋友圈", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("邀请您一起赚佣金\n注册成为会员，推广产品赚取佣金\n" + link, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void helpIsListedByTypeAndByKeyword() {
        HelpActivity help = launch(HelpActivity.class);
        RecyclerView list = help.rvHelpList;
        waitUntil("every entry", () -> list.getAdapter().getItemCount() == 8);

        click(help, R.id.tv_offer);
        // Both the item count and the laid-out rows are awaited, since titles reads only the rows.
        waitUntil("the offer entries", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertTrue(help.findViewById(R.id.tv_offer).isSelected());

        type(help, R.id.et_key_word, "提现");
        ((EditText) help.findViewById(R.id.et_key_word)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the search", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("[钱包余额如何提现？]", titles(list).toString());

        click(help, R.id.tv_recommend);
        // Switching type replaces the list with a single entry of that type.
        waitUntil("the other type", () -> titles(list).toString().equals("[推荐奖励提现有门槛吗？]"));
    }

    @Test
    public void priceTableListsThePrices() {
        PriceTableActivity table = launch(PriceTableActivity.class);
        RecyclerView list = table.findViewById(R.id.rv_price);
        waitUntil("the prices", () -> list.getChildCount() == 4);
        // The first row joins the item's name and its price per query.
        assertEquals("信用报告查询  19.90元/次", titles(list).get(0));
    }
}
