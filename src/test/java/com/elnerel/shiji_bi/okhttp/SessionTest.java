/*
 * Tests token handling against the test server that `AppTestBase` provides. The tests change the
 * session from outside: `server.expireToken` expires a token, a `LOGIN_OUT` call signs it out, and
 * `Sp`'s login flag is changed. Then they watch what the next request does: a refresh logged as
 * `REFRESH`, a new stored token, or a return to login. The `JsonCallBack` cases skip the network:
 * `answer` builds okhttp responses by hand, and `fails` feeds them to `convertResponse`, recording
 * which hook ran.
 */
package com.elnerel.shiji_bi.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.elnerel.shiji_bi.AppTestBase;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.activity.HomeActivity;
import com.elnerel.shiji_bi.activity.LanguageActivity;
import com.elnerel.shiji_bi.activity.LoginActivity;
import com.elnerel.shiji_bi.bean.RefreshTokenBean;
import com.elnerel.shiji_bi.common.CommonBean;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.url.Url;
import com.elnerel.shiji_bi.util.AppUtil;
import com.elnerel.shiji_bi.util.Sp;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class SessionTest extends AppTestBase {
    /**
     * The refresh call as it appears in `server.requests()`.
     */
    private static final String REFRESH = "GET /tv/sdp/auth/jwt/refresh/tv";

    /**
     * Job 7: home opened again with an expired token: each of its requests is refreshed and
     * repeated, it shows its category tabs, and the user stays signed in.
     */
    @Test
    public void expiredTokenIsRefreshedAndTheScreenGetsItsData() throws Exception {
        signedIn();
        String old = storedToken();
        server.expireToken(old);
        // A plain intent reopens home on its own, so its first requests go out with the stored,
        // now expired token.
        HomeActivity home = open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        ViewGroup tabs = home.findViewById(R.id.hg_tab_list);
        // Two tabs show only if the category request succeeded after the refresh and repeat.
        waitFor(() -> tabs.getChildCount() == 2);
        // All pending answers are awaited, so the token read next is final.
        waitForAnswers();
        assertTrue(AppUtil.isLogin());
        assertNotEquals(old, storedToken());
        assertTrue(server.isSignedIn(storedToken()));
        assertTrue(server.requests().contains(REFRESH));
    }

    /** Job 7: a re-login code (a signed-out token) shows its message, clears the user, opens login. */
    @Test
    public void signedOutTokenGoesBackToLogin() throws Exception {
        HomeActivity home = signedIn();
        // Calling the sign-out endpoint signs the stored token out on the server while the app
        // still holds it.
        OkManger.requestSync(RequestFactory.createGetRequest(Url.hostJoin(Url.LOGIN_OUT), "t"));
        // Opening the language screen makes a request with that token, whose answer carries the
        // re-login code.
        home.findViewById(R.id.tv_language).performClick();
        LanguageActivity language = open(LanguageActivity.class, nextStarted(home));
        waitFor(() -> !AppUtil.isLogin());
        assertEquals("Please sign in again", lastToast());
        assertFalse(Sp.contains(Sp.LOGIN_JSON));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Every open screen is finished, not only the one whose request failed.
        assertTrue(home.isFinishing() && language.isFinishing());
    }

    /** TokenInterceptor: an expired answer is refreshed and repeated only for a logged-in user. */
    @Test
    public void tokenRefreshedOnlyWhenLoggedIn() throws Exception {
        signedIn();
        String old = storedToken(), url = Url.hostJoin(Url.USER_INFO);
        server.expireToken(old);
        // With the flag at "0", the interceptor hands the expired answer through untouched, so its
        // code `10000006` reaches the caller and no refresh is logged.
        Sp.saveValue(Sp.LOGIN_STATUS_HAS_LOGIN, "0");
        String answer = OkManger.requestSync(RequestFactory.createGetRequest(url, "t").headers("Authorization", old));
        assertTrue(answer, answer.contains("\"10000006\""));
        assertFalse(server.requests().contains(REFRESH));

        Sp.saveValue(Sp.LOGIN_STATUS_HAS_LOGIN, "1");
        // This time no header is set on the request; the answer has to come from the refreshed
        // token for the user data to appear.
        answer = OkManger.requestSync(RequestFactory.createGetRequest(url, "t"));
        // the repeat carried the new token: the server answers only a valid one with the user
        assertTrue(answer, answer.contains("\"status\":\"200\"") && answer.contains("\"loginName\":\"admin\""));
        assertTrue(server.requests().contains(REFRESH));
        assertNotEquals(old, storedToken());
    }

    /**
     * Job 7 and JsonCallBack's branches: data of a 200 status is parsed; any other code shows the
     * server's message and reaches elseCode; the special code reaches specialCode; an HTTP error
     * shows its code; a change-password code opens the login screen with its flag; the kick-out
     * code shows its own text.
     */
    @Test
    public void jsonCallBackBranches() throws Throwable {
        HomeActivity home = signedIn();
        List<String> calls = new ArrayList<>();
        // Each hook records its name and status in `calls`, so the test can tell which branch
        // `convertResponse` took.
        JsonCallBack<RefreshTokenBean> callBack = new JsonCallBack<RefreshTokenBean>(RefreshTokenBean.class) {
            @Override
            public void onSuccess(Response<RefreshTokenBean> response) {
            }

            @Override
            public void elseCode(CommonBean body) {
                calls.add("else " + body.status);
            }

            @Override
            public void specialCode(CommonBean body) {
                calls.add("special " + body.status);
            }

            @Override
            public void againLogin() {
                calls.add("again");
            }
        };
        // A status of "200" parses the data into the bean and throws nothing.
        RefreshTokenBean ok = callBack.convertResponse(answer(200, "200", "success", ",\"data\":{\"token\":\"t1\"}"));
        assertEquals("t1", ok.data.token);

        // The code `220000011` is in none of `StatusUtil`'s groups, so it ends in `elseCode` and
        // the server's message is shown as a toast.
        fails(callBack, answer(200, "220000011", "Wrong password", ""));
        waitFor(() -> calls.contains("else 220000011"));
        assertEquals("Wrong password", lastToast());
        fails(callBack, answer(200, "10000005", "Invalid board", ""));
        waitFor(() -> calls.contains("special 10000005"));
        // On an HTTP error the status string is empty and the toast gives the HTTP code instead.
        fails(callBack, answer(500, "", "", ""));
        assertEquals("httpCode=500", lastToast());

        fails(callBack, answer(200, "220000364", "Set a new password", ""));
        Intent changePwd = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), changePwd.getComponent().getClassName());
        assertTrue(changePwd.getBooleanExtra("server_need_change_pwd_intent", false));
        // The change-password code opens login with the flag set but keeps the user signed in.
        assertTrue(AppUtil.isLogin());

        fails(callBack, answer(200, "202000085", "kicked", ""));
        assertTrue(lastToast(), lastToast().startsWith("Your account has been kicked out"));
        // The kick-out code is a re-login code: its own text is shown, and `againLogin` runs.
        assertTrue(calls.contains("again"));
    }

    private HomeActivity signedIn() throws Exception {
        HomeActivity home = signIn("100001", "admin", "Admin@123");
        // Waiting here keeps home's requests from mixing with the token changes and the request
        // log checks that follow.
        waitForAnswers(); // every request of the home screen
        return home;
    }

    private static String storedToken() {
        // The token of the user that sign-in saved under `LOGIN_JSON`.
        return Sp.getBean(Sp.LOGIN_JSON, SingleUserBean.UserDto.class).token;
    }

    private okhttp3.Response answer(int code, String status, String message, String data) {
        // `data` must be empty or start with a comma. For example, `answer(200, "200", "success",
        // ",\"data\":{\"token\":\"t1\"}")` builds
        // `{"status":"200","message":"success","data":{"token":"t1"}}`.
        String body = "{\"status\":\"" + status + "\",\"message\":\"" + message + "\"" + data + "}";
        // okhttp's builder needs a request, protocol, code and message before `build`, so each is
        // set even though only the code and body matter.
        return new okhttp3.Response.Builder().request(new Request.Builder().url(server.url()).build())
                .protocol(Protocol.HTTP_1_1).code(code).message("HTTP " + code)
                .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
    }

    private static void fails(JsonCallBack<?> callBack, okhttp3.Response response) throws Throwable {
        try {
            callBack.convertResponse(response);
            // `fail` throws an `AssertionError`, which is not a `RuntimeException`, so a call that
            // does not throw still fails the test.
            fail("no exception for " + response.code());
        } catch (RuntimeException expected) {
            // JsonCallBack ends every failure with its own exception
        }
    }
}
