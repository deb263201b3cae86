/*
 * Drives the language picker from the two screens that open it, the login screen and home, using
 * Robolectric activities and the test server from AppTestBase. Each test clicks a language link,
 * takes the started intent with nextStarted, opens LanguageActivity from it, waits for the list,
 * clicks the second row and confirms the tips dialog. The login case checks the stored login
 * language, the locale and the relaunched login screen. The account case checks the server's user
 * record, the locale, the stored user and the operation log.
 */
package com.elnerel.shiji_bi.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnerel.shiji_bi.AppTestBase;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.util.LanguageUtil;
import com.elnerel.shiji_bi.util.Sp;
import com.elnerel.shiji_bi.util.SpNever;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

public class LanguageActivityTest extends AppTestBase {

    /** The login language outlives the test in SpNever. */
    @After
    public void forgetLoginLanguage() {
        // Only this key is deleted, so other SpNever entries carry over between tests.
        SpNever.delete(SpNever.LOGIN_LANGUAGE);
    }

    /** Login screen, its language link, Chinese picked and confirmed: the login screen comes back in Chinese. */
    @Test
    public void loginLanguageSwitchesToChinese() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist and
        // clicks are handled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_language).performClick();
        // The type extra tells LanguageActivity which screen opened it: "login" here, "home" in
        // the account test.
        Intent intent = nextStarted(login);
        assertEquals("login", intent.getStringExtra("type"));
        LanguageActivity language = open(LanguageActivity.class, intent);
        RecyclerView list = language.findViewById(R.id.hg_list);
        // The current language first, then the server's others.
        waitFor(() -> list.getChildCount() == 2);
        // With no login language stored yet, English is the current one, so Chinese is row 1.
        assertEquals("English", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("简体中文", ((TextView) list.getChildAt(1)).getText().toString());
        // A click opens a tips dialog; the switch is confirmed through its tv_ok button.
        list.getChildAt(1).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.tv_ok).performClick();
        // The login language is kept as its display name, not as a code such as "zh".
        assertEquals("简体中文", LanguageUtil.getLoginLanguage());
        assertEquals(Locale.CHINA, language.getResources().getConfiguration().getLocales().get(0));
        // Confirming starts a new LoginActivity, and opening it shows that a fresh screen reads
        // the stored language.
        Intent next = nextStarted(language);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity again = open(LoginActivity.class, next);
        assertEquals("简体中文", ((TextView) again.findViewById(R.id.tv_language)).getText().toString());
        // The Chinese hint shows that resources follow Locale.CHINA, not just the link text.
        assertEquals("租户ID", ((TextView) again.findViewById(R.id.edit_id)).getHint().toString());
    }

    /** Home's language button for a zh user: own language first; English confirmed goes to the server, the locale and the stored user, restarts home and logs before/now. */
    @Test
    public void accountLanguageSwitchesToEnglish() throws Exception {
        // lichen's language is Chinese, so 简体中文 is listed first and English second.
        HomeActivity home = signIn("100001", "lichen", "Li@12345");
        home.findViewById(R.id.tv_language).performClick();
        Intent intent = nextStarted(home);
        assertEquals("home", intent.getStringExtra("type"));
        LanguageActivity language = open(LanguageActivity.class, intent);
        RecyclerView list = language.findViewById(R.id.hg_list);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("简体中文", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("English", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        forgetStarted(); // home's WebviewActivity; the restart comes with the server's answer
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent next = nextStarted(language);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // users index 1 is lichen in the server data; the server keeps the code "en", while the
        // list shows "English".
        assertEquals("en", server.data().getAsJsonArray("users").get(1).getAsJsonObject().get("languageCode").getAsString()); // lichen
        assertEquals(Locale.ENGLISH, language.getResources().getConfiguration().getLocales().get(0));
        // The user stored in Sp carries the new code, so a later start reads English from it.
        assertEquals("en", Sp.getBean(Sp.LOGIN_JSON, SingleUserBean.UserDto.class).language);
        String[] content = new String[1];
        // The log reaches the server later, so the test polls the logs and keeps the last one with
        // operateContent.
        waitFor(() -> {
            for (JsonObject log : server.logs()) if (log.has("operateContent")) content[0] = log.get("operateContent").getAsString();
            return content[0] != null;
        });
        // operateContent is JSON array text; its first element holds the change as before and now
        // codes.
        JSONObject change = new JSONArray(content[0]).getJSONObject(0);
        assertEquals("zh", change.getString("before"));
        assertEquals("en", change.getString("now"));
    }
}
