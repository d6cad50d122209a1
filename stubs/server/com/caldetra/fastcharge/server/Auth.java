// Part of the backend stand-in: auth and login: SMS codes, password and SMS login, password change, WeChat login and bind.
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.User;

import java.util.Map;

final class Auth {
    static void routes(StandInServer s) {
        s.post("auth/login/sendcode", r -> sendCode(r, "login"));
        s.post("auth/wx/bind/sendcode", r -> sendCode(r, "wx_bind"));
        s.post("auth/login", Auth::login);
        s.post("password/change", Auth::changePassword);
        s.post("auth/wx/login", Auth::wxLogin);
        s.post("auth/wx/bind", Auth::wxBind);
    }

    /** auth/login/sendcode (purpose login: the same code serves the SMS login and the password change; registered phones only), auth/wx/bind/sendcode (wx_bind). */
    static Map<String, Object> sendCode(Req r, String purpose) {
        if (r.p("phone") == null || purpose.equals("login") && r.store.userByPhone(r.p("phone")) == null) return Req.fail("该手机号未注册");
        r.server.sendCode(r.p("phone"), purpose);
        return r.ok("验证码已发送，请注意查收");
    }

    static Map<String, Object> login(Req r) {
        User u = r.store.userByPhone(r.p("phone"));
        if ("sms_code".equals(r.p("login_way"))) {
            if (u == null || !r.server.useCode(u.phone, "login", r.p("sms_code"))) return Req.fail("验证码错误");
        } else if (u == null || !u.password.equals(r.p("password"))) {
            return Req.fail("账号或密码错误");
        }
        return session(r, u, "登录成功");
    }

    static Map<String, Object> changePassword(Req r) {
        User u = r.store.userByPhone(r.p("phone"));
        if (r.p("password") == null) return Req.fail("请输入新密码");
        if (u == null || !r.server.useCode(u.phone, "login", r.p("sms_code"))) return Req.fail("验证码错误");
        u.password = r.p("password");
        u.is_change_pswd = 1;
        return r.ok("密码修改成功");
    }

    /** The stand-in's WeChat: the openid of a wx_code is "o_" + wx_code, its unionid "u_" + wx_code. Unbound: 201 with both, for the binding screen. */
    static Map<String, Object> wxLogin(Req r) {
        for (User u : r.store.users) if (u.openid != null && u.openid.equals("o_" + r.p("wx_code"))) return session(r, u, "登录成功");
        Map<String, Object> m = Req.fail("请绑定手机号");
        m.put("data", Req.map("openid", "o_" + r.p("wx_code"), "unionid", "u_" + r.p("wx_code")));
        return m;
    }

    /** auth/wx/bind: phone, sms_code, openid, unionid (a session), or wx_code (binds the logged-in caller). */
    static Map<String, Object> wxBind(Req r) {
        if (r.p("wx_code") != null) {
            if (r.user == null) return StandInServer.EXPIRED;
            r.user.openid = "o_" + r.p("wx_code");
            r.user.unionid = "u_" + r.p("wx_code");
            return r.ok("绑定成功");
        }
        User u = r.store.userByPhone(r.p("phone"));
        if (u == null) return Req.fail("该手机号未注册");
        if (!r.server.useCode(u.phone, "wx_bind", r.p("sms_code"))) return Req.fail("验证码错误");
        u.openid = r.p("openid");
        u.unionid = r.p("unionid");
        return session(r, u, "绑定成功");
    }

    /** LoginBean: a new token in meta, the identity and is_change_pswd in data. */
    static Map<String, Object> session(Req r, User u, String message) {
        if (r.store.identity(u) == 0) return Req.fail("该账号已停用");
        Map<String, Object> m = r.ok(message, Req.map("id", u.id, "name", u.name, "phone", u.phone,
                "identity", r.store.identity(u), "is_change_pswd", u.is_change_pswd));
        m.put("meta", Req.map("access_token", r.server.token(u), "token_type", "Bearer"));
        return m;
    }
}
