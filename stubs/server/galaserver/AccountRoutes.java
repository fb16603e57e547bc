// Stands in for the app's backend: login, registration and SMS codes (/api/login/...).
package galaserver;

import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.reply;

class AccountRoutes {

    private final GalaServer server;

    AccountRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/Login/getCode", this::getCode);
    }

    /** phone: a fresh code for it, read by tests through GalaState.smsCode(phone). */
    private Object getCode(GalaServer.Request request) {
        String phone = request.param("phone");
        if (phone.isEmpty()) {
            return fail("400", "请填写手机号");
        }
        server.state().sendCode(phone);
        return reply("200", "验证码已发送", null);
    }
}
