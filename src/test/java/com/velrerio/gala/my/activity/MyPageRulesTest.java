/*
 * Covers the My page without a valid login and an avatar upload the file host refuses. A login
 * whose token the server no longer accepts leaves the page logged out, and then every protected
 * row sends the user to LoginActivity. A route override hands the profile screen an upload token
 * the host never issued, so the upload fails with a toast and the profile icon stays empty.
 */
package com.velrerio.gala.my.activity;

import static com.velrerio.gala.my.activity.AccountJobsTest.myPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.login.activity.LoginActivity;
import com.velrerio.gala.view.UserInfoUtils;

import galaserver.GalaServer;
import galaserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/** The My page without a valid login, and an upload the file host refuses. */
public class MyPageRulesTest extends GalaTestSupport {

    @Test
    public void staleLoginShowsTheLoggedOutPageWhoseRowsAskToLogIn() {
        User user = loginNewUser("13800000601");
        // The server's record now holds a fresh token, so the token the app saved no longer
        // matches.
        user.token = server.state().newToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = myPage(main);

        waitUntil(() -> texts(page).contains("登录后获得更多体验"));
        assertTrue(texts(page).contains("未登录"));
        // On the logged-out page the stored id is "-1".
        assertEquals("-1", UserInfoUtils.getId(main));
        // Every listed row needs a login; m_about is not in the list.
        for (int row : new int[]{R.id.m_login, R.id.m_setting, R.id.m_qiandao, R.id.m_fabu, R.id.m_shoucang,
                R.id.m_baoming, R.id.m_jin, R.id.m_message, R.id.m_sao, R.id.m_renwu, R.id.m_shop, R.id.m_tudi, R.id.m_kefu}) {
            page.findViewById(row).performClick();
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // These login starts carry the extra type "1".
            assertEquals("1", login.getStringExtra("type"));
        }
    }

    @Test
    public void avatarUploadWithATokenTheHostDidNotIssueFails() throws Exception {
        User user = loginNewUser("13800000602");
        // This route replaces the upload-token answer. The ok() reply is copied into a new map
        // before the fixed QNtoken is added.
        server.route("/api/safe/uploadToken", request -> {
            Map<String, Object> answer = new LinkedHashMap<>(GalaServer.ok());
            answer.put("QNtoken", "gala-ak:c2lnbg==:eyJzY29wZSI6ImdhbGEiLCJkZWFkbGluZSI6NDEwMjQ0NDgwMH0=");
            return answer;
        });
        // InformationActivity is built directly, without MainActivity, and the wait on the next
        // line is for the token from the overridden route.
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        waitUntil(() -> !info.token.isEmpty());
        info.findViewById(R.id.m_icon).performClick();
        // This is the same popup item that latestPopup reaches in MyPageJobsTest.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_Photo).performClick();
        File image = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(MyPageJobsTest.PNG);
        }

        // The next started intent is the gallery pick that the photo item started.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        waitUntil(() -> "上传失败".equals(latestToastText()));
        // A failed upload leaves the server's icon as the empty string.
        assertEquals("", user.userIcon);
    }
}
