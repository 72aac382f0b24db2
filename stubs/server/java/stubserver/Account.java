// Stand-in for the app's backend server, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.Store.arr;
import static stubserver.Store.bool;
import static stubserver.Store.eq;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.objs;
import static stubserver.Store.str;

/**
 * Stands in for the app's backend, which can't be had here: users, sessions, SMS codes (generated,
 * printed, stored per phone and purpose, checked once; no SMS is sent), password and code login,
 * registration, password reset, WeChat binding, profile, school card and study plan. A new login
 * ends the user's earlier session.
 */
final class Account {
    private static final SecureRandom RNG = new SecureRandom();
    private static final long CODE_MILLIS = 10 * 60 * 1000;

    private Account() {
    }

    // ---- the app's field encryption (tools/AESTools): PBKDF2WithHmacSHA1 over "password", salt = key bytes ----

    private static Cipher cipher(int mode) throws Exception {
        String key = System.getProperty("stub.aesKey", "YOUR_AES_KEY_PLACEHOLDER");
        byte[] k = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec("password".toCharArray(), key.getBytes(), 1000, 128)).getEncoded();
        Cipher c = Cipher.getInstance("AES");
        c.init(mode, new SecretKeySpec(k, "AES"));
        return c;
    }

    /** Encrypts as the app does (for tests driving the protocol by hand). */
    public static String encrypt(String plain) throws Exception {
        return Base64.getMimeEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8))) + "\n";
    }

    static String decrypt(StubServer.Req r, String field) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(r.need(field).trim())), StandardCharsets.UTF_8);
        } catch (StubServer.ApiError e) {
            throw e;
        } catch (Exception e) {
            throw new StubServer.ApiError("PARAM_ERROR", "参数 " + field + " 未按约定加密");
        }
    }

    // ---- sessions ----

    static JsonObject sessionUser(Store st, String token) {
        JsonObject s = token == null ? null : st.first("sessions", "token", token);
        return s == null || !bool(s, "live") ? null : st.first("users", "id", num(s, "uid"));
    }

    /** A new session for the user; the user's earlier sessions end. */
    static String login(Store st, JsonObject u) {
        for (JsonObject s : st.where("sessions", "uid", num(u, "id"))) s.addProperty("live", false);
        String token = UUID.randomUUID().toString().replace("-", "");
        st.add("sessions", obj("token", token, "uid", num(u, "id"), "live", true, "createTime", Store.now()));
        u.addProperty("lastLogin", Store.now());
        return token;
    }

    private static void endSessions(Store st, long uid) {
        for (JsonObject s : st.where("sessions", "uid", uid)) s.addProperty("live", false);
    }

    static JsonObject userView(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "headImg", "nickName", "realName", "sex", "phone", "email", "qq", "weixin"}) v.add(k, u.get(k));
        return v;
    }

    private static JsonObject newUser(Store st, String phone, String from) {
        return st.add("users", obj("phone", phone, "nickName", "学员" + phone.substring(phone.length() - 4), "headImg", "/files/head.png",
                "regFrom", from, "createTime", Store.now()));
    }

    // ---- SMS codes ----

    private static String phone(StubServer.Req r, String value) {
        if (!value.matches("1\\d{10}")) throw new StubServer.ApiError("PARAM_ERROR", "手机号格式不正确");
        return value;
    }

    private static Object send(StubServer.Req r, String purpose) {
        Store st = r.st;
        if (purpose.equals("chgPhone")) r.user();
        String phone = phone(r, r.need("phone"));
        JsonObject owner = st.first("users", "phone", phone);
        if (purpose.equals("reg") && owner != null) throw new StubServer.ApiError("PHONE_EXISTS", "该手机号已注册");
        if (purpose.equals("findpwd") && owner == null) throw new StubServer.ApiError("NO_USER", "该手机号未注册");
        if (purpose.equals("chgPhone") && owner != null) throw new StubServer.ApiError("PHONE_EXISTS", "该手机号已被其他账号使用");
        String code = String.format("%06d", RNG.nextInt(1000000));
        st.all("smsCodes").removeIf(c -> str(c, "phone").equals(phone) && str(c, "purpose").equals(purpose));
        st.add("smsCodes", obj("phone", phone, "purpose", purpose, "code", code, "pkey", r.s("pkey", ""),
                "expires", System.currentTimeMillis() + CODE_MILLIS));
        // The six-digit code goes only to StubServer.smsSent and into the smsCodes list, not to
        // any SMS gateway as a real backend's would. Reading it from the server side is therefore
        // the only way to finish phone-code login, registration, password reset or a phone change
        // against this server.
        StubServer.smsSent(phone, code);
        return purpose.equals("findpwd") ? obj("data", true) : new JsonObject();
    }

    /** Checks and uses up the code sent to this phone for this purpose (and the same pkey when both carry one). */
    private static void check(StubServer.Req r, String purpose, String phone) {
        String code = r.need("_code_"), pkey = r.s("pkey", "");
        JsonObject c = null;
        for (JsonObject x : r.st.all("smsCodes")) if (str(x, "phone").equals(phone) && str(x, "purpose").equals(purpose)) c = x;
        if (c == null || !str(c, "code").equals(code) || num(c, "expires") < System.currentTimeMillis()
                || !pkey.isEmpty() && !str(c, "pkey").isEmpty() && !str(c, "pkey").equals(pkey)) {
            throw new StubServer.ApiError("CODE_ERROR", "验证码错误或已过期");
        }
        r.st.all("smsCodes").remove(c);
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.on("phoneLogin/sms/send.do", r -> send(r, "phoneLogin"));
        s.on("reg/sms/send.do", r -> send(r, "reg"));
        s.on("findpwd/sms/send.do", r -> send(r, "findpwd"));
        s.on("chgPhone/sms/send.do", r -> send(r, "chgPhone"));
        s.on("user/doLogin.do", r -> {
            String phone = decrypt(r, "loginName"), pwd = decrypt(r, "password");
            JsonObject u = st.first("users", "phone", phone);
            if (u == null || !st.checkPassword(u, pwd)) throw new StubServer.ApiError("LOGIN_FAIL", "账号或密码错误");
            return obj("data", login(st, u));
        });
        s.on("user/doPhoneCodeLogin.do", r -> {
            String phone = phone(r, r.need("phone"));
            check(r, "phoneLogin", phone);
            JsonObject u = st.first("users", "phone", phone);
            return obj("data", login(st, u != null ? u : newUser(st, phone, r.s("remark", ""))));
        });
        s.on("user/doReg.do", r -> {
            String phone = phone(r, decrypt(r, "phone")), pwd = decrypt(r, "password");
            if (pwd.length() < 6) throw new StubServer.ApiError("PARAM_ERROR", "密码至少6位");
            check(r, "reg", phone);
            if (st.first("users", "phone", phone) != null) throw new StubServer.ApiError("PHONE_EXISTS", "该手机号已注册");
            JsonObject u = newUser(st, phone, r.s("remark", ""));
            st.setPassword(u, pwd);
            JsonObject v = userView(u);
            v.addProperty("data", login(st, u));
            return v;
        });
        s.on("user/genSecCode.do", r -> {
            String phone = phone(r, r.need("phone"));
            check(r, "findpwd", phone);
            int sec = 100000 + RNG.nextInt(900000);
            st.all("secCodes").removeIf(c -> str(c, "phone").equals(phone));
            st.add("secCodes", obj("phone", phone, "secCode", sec, "pkey", r.s("pkey", ""), "expires", System.currentTimeMillis() + CODE_MILLIS));
            return obj("data", sec);
        });
        s.on("user/resetPwd.do", r -> {
            JsonObject c = st.first("secCodes", "secCode", r.need("secCode"));
            String pwd = decrypt(r, "password");
            if (c == null || num(c, "expires") < System.currentTimeMillis()) throw new StubServer.ApiError("CODE_ERROR", "验证已过期，请重新获取验证码");
            if (pwd.length() < 6) throw new StubServer.ApiError("PARAM_ERROR", "密码至少6位");
            st.all("secCodes").remove(c);
            JsonObject u = st.first("users", "phone", str(c, "phone"));
            st.setPassword(u, pwd);
            endSessions(st, num(u, "id"));
            return obj("data", true);
        });
        s.on("user/hasLogon.do", r -> {
            JsonObject sess = r.token() == null ? null : st.first("sessions", "token", r.token());
            if (sess == null) throw new StubServer.ApiError("NOT_LOGON", "请先登录");
            return obj("data", bool(sess, "live"));
        });
        s.on("user/doLogout.do", r -> {
            r.user();
            st.first("sessions", "token", r.token()).addProperty("live", false);
            return new JsonObject();
        });
        s.on("user/loadUserInfo.do", r -> userView(r.user()));
        s.on("user/saveUserInfo.do", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"headImg", "nickName", "realName", "sex", "email", "qq", "weixin"}) if (r.s(k) != null) u.addProperty(k, r.s(k));
            return new JsonObject();
        });
        s.on("user/chgPhone.do", r -> {
            JsonObject u = r.user();
            String phone = phone(r, r.need("phone"));
            check(r, "chgPhone", phone);
            if (st.first("users", "phone", phone) != null) throw new StubServer.ApiError("PHONE_EXISTS", "该手机号已被其他账号使用");
            u.addProperty("phone", phone);
            return new JsonObject();
        });
        s.on("user/appWxLogin.do", r -> {
            String union = r.s("unionId", ""), open = r.need("openId");
            for (JsonObject u : st.all("users")) {
                if (!union.isEmpty() && str(u, "wxUnionId").equals(union) || str(u, "wxOpenId").equals(open)) return obj("data", login(st, u));
            }
            throw new StubServer.ApiError("NOT_BOUND", "该微信尚未绑定手机号");
        });
        s.on("user/appBindWx.do", r -> {
            JsonObject u = r.user();
            String union = r.s("unionId", ""), open = r.need("openId");
            for (JsonObject o : st.all("users")) {
                boolean same = !union.isEmpty() && str(o, "wxUnionId").equals(union) || str(o, "wxOpenId").equals(open);
                if (same && o != u) throw new StubServer.ApiError("WX_BOUND", "该微信已绑定其他账号");
            }
            u.addProperty("wxOpenId", open);
            u.addProperty("wxUnionId", union);
            if (r.s("avatarUrl", null) != null && str(u, "headImg").startsWith("/files/")) u.addProperty("headImg", r.s("avatarUrl"));
            return new JsonObject();
        });
        s.on("user/aKeyLogin.do", r -> {
            // Every one-tap login request is refused with NOT_SUPPORTED, and none of its
            // parameters are read, so no session ever comes from this endpoint. A real backend
            // would exchange the carrier token for a login here. The UMVerifyHelper in stubs/sdk
            // never produces a token anyway, so the app's one-tap path always ends in failure and
            // the user has to fall back to code or password login.
            throw new StubServer.ApiError("NOT_SUPPORTED", "本地替代服务无法进行本机号码一键登录，请用验证码或密码登录");
        });
        s.on("user/popContactWay.do", r -> {
            JsonObject u = r.user(), info = st.config.has("contactWay") ? st.config.getAsJsonObject("contactWay").deepCopy() : new JsonObject();
            info.addProperty("status", str(u, "contactWay"));
            return new StubServer.Extra(str(u, "contactWay").isEmpty() ? "Y" : "N", info);
        });
        s.on("user/saveContactWay.do", r -> {
            r.user().addProperty("contactWay", r.need("contactWay"));
            return new JsonObject();
        });
        // school card (student background), study plans
        s.on("uc/stuBackground/loadInfo.do", r -> {
            JsonObject u = r.user();
            return u.has("schoolCard") ? u.get("schoolCard") : obj("uid", str(u, "id"), "phone", str(u, "phone"));
        });
        s.on("uc/stuBackground/doSave.do", r -> {
            JsonObject u = r.user();
            JsonObject xueli = st.first("dicts", "code", r.s("xueli", "-"));
            JsonObject card = obj("uid", str(u, "id"), "decryptRealName", r.s("realName", ""), "decryptIdentityCard", r.s("identityCard", ""),
                    "phone", r.s("phone", str(u, "phone")), "xueli", r.s("xueli", ""), "xueliName", xueli == null ? "" : str(xueli, "name"),
                    "zhuanye", r.s("zhuanye", ""), "englishLevel", r.s("englishLevel", ""), "zhuanyeLevel", r.s("zhuanyeLevel", ""),
                    "studyTime", r.s("studyTime", ""), "practiceExpr", r.s("practiceExpr", ""),
                    "studyExprList", indexed(r, "studyExprList", "startDate", "endDate", "schoolName"),
                    "examExprList", indexed(r, "examExprList", "examDate", "examName"),
                    "createTime", u.has("schoolCard") ? str(u, "schoolCard.createTime") : Store.now(), "updateTime", Store.now());
            u.add("schoolCard", card);
            if (!r.s("realName", "").isEmpty()) u.addProperty("realName", r.s("realName"));
            return new JsonObject();
        });
        s.on("uc/personal/loadStuCourse.do", r -> studyList(r));
        s.on("uc/personal/loadLearningPlan.do", r -> {
            for (JsonObject i : studyList(r)) if (eq(i.get("id"), r.need("pk"))) return i;
            throw new StubServer.ApiError("NOT_FOUND", "没有找到该课程");
        });
        // the teacher's WeChat popup (isPop) until the user turns it off (neverPop)
        s.on("uc/pop/isPop.do", r -> {
            JsonObject u = r.user();
            List<JsonObject> ts = st.all("wxTeachers");
            return bool(u, "neverPop") || ts.isEmpty() ? new JsonObject() : ts.get((int) (num(u, "id") % ts.size()));
        });
        s.on("uc/pop/neverPop.do", r -> {
            r.user().addProperty("neverPop", true);
            return new JsonObject();
        });
    }

    /** studyExprList[0].startDate … → [{startDate…}, …] */
    private static Object indexed(StubServer.Req r, String list, String... keys) {
        List<JsonObject> l = new ArrayList<>();
        for (int i = 0; ; i++) {
            String pre = list + "[" + i + "].";
            if (r.p.keySet().stream().noneMatch(k -> k.startsWith(pre))) return arr(l);
            JsonObject o = new JsonObject();
            for (String k : keys) o.addProperty(k, r.s(pre + k, ""));
            l.add(o);
        }
    }

    /** StudyInfo per bought course (paid order line). */
    private static List<JsonObject> studyList(StubServer.Req r) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : r.st.where("orders", "uid", num(u, "id"))) {
            if (!str(o, "status").equals("Payed") || bool(o, "deleted")) continue;
            int n = 0;
            for (JsonObject i : objs(o.get("items"))) {
                l.add(obj("id", num(o, "id") * 100 + n++, "ordId", num(o, "id"), "tcId", num(i, "tcId"), "tccId", num(i, "tccId"), "uid", num(u, "id"),
                        "uname", str(u, "nickName"), "phone", str(u, "phone"), "subjectCode", str(i, "subjectCode"), "subjectName", r.st.subjectName(str(i, "subjectCode")),
                        "taskName", str(i, "tcName"), "price", num(i, "unitPrice"), "discountPrice", num(i, "unitRealPrice"),
                        "priceYuanStr", Store.yuan(num(i, "unitPrice")), "realPriceYuanStr", Store.yuan(num(i, "unitRealPrice")),
                        "status", "Payed", "statusName", "已支付", "createTime", str(o, "payTime"), "studyPlanStatus", "N"));
            }
        }
        return l;
    }
}
