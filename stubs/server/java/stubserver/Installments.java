// Stand-in for the coffee-installment (咖啡易融) billing service and the backend calls in front of it,
// which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static stubserver.Store.eq;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;
import static stubserver.Store.yuan;

/**
 * Stands in for the coffee-installment billing service: whether an order may be paid in
 * installments (the terms of collection "coffeePlans": minimum amount, terms offered), a redeem code
 * sent by SMS to the account's phone and checked against the one sent, the application kept
 * (collection "coffeeApplications") and its plan computed from the order's amount and the term.
 * It takes no money: the order stays unpaid.
 */
final class Installments {
    private static final Random RANDOM = new Random();

    private Installments() {
    }

    private static JsonObject plan(Store st) {
        List<JsonObject> l = st.all("coffeePlans");
        if (l.isEmpty()) throw new StubServer.ApiError("NOT_SUPPORTED", "暂无分期机构");
        return l.get(0);
    }

    private static boolean eligible(Store st, JsonObject o) {
        return str(o, "status").equals("Paying") && num(o, "realPrice") >= num(plan(st), "minAmount");
    }

    /** The user's unpaid order that the plan accepts. */
    private static JsonObject order(StubServer.Req r) {
        JsonObject o = Orders.mine(r, "id", r.need("orderId"));
        if (!eligible(r.st, o)) throw new StubServer.ApiError("NOT_SUPPORTED", "该订单暂不支持咖啡易融分期");
        return o;
    }

    private static JsonObject application(Store st, JsonObject o) {
        return st.first("coffeeApplications", "orderId", num(o, "id"));
    }

    /** One line per installment: equal parts in fen, the remainder on the last, due monthly from the application. */
    static List<JsonObject> schedule(long total, int terms, LocalDate from) {
        List<JsonObject> l = new ArrayList<>();
        long part = total / terms;
        for (int i = 1; i <= terms; i++) {
            long amount = i < terms ? part : total - part * (terms - 1);
            l.add(obj("title", String.format("第%d期  ¥%s  还款日 %s", i, yuan(amount), from.plusMonths(i))));
        }
        return l;
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.on("coffeeEase/canCoffeePay.do", r -> obj("data", eligible(st, Orders.mine(r, "id", r.need("orderId")))));
        // KafeiDetailInfo
        s.on("coffeeEase/coffee.do", r -> {
            JsonObject o = Orders.mine(r, "id", r.need("orderId")), p = plan(st), a = application(st, o);
            return obj("kId", a == null ? "" : str(a, "id"), "totalPrice", yuan(num(o, "realPrice")), "paidPrice", yuan(0),
                    "payPrice", yuan(num(o, "realPrice")), "orgName", str(p, "orgName"), "explain", str(p, "explain"));
        });
        s.on("coffeeEase/gainCode.do", r -> {
            JsonObject o = order(r), u = r.user();
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.all("coffeeCodes").removeIf(c -> eq(c.get("orderId"), num(o, "id")));
            st.add("coffeeCodes", obj("orderId", num(o, "id"), "uid", num(u, "id"), "code", code, "createTime", Store.now()));
            StubServer.smsSent(str(u, "phone"), code);
            return obj("data", "");
        });
        // {data: true} when the code is the one sent for this order; the application is then kept
        s.on("coffeeEase/verify.do", r -> {
            JsonObject o = order(r), p = plan(st);
            JsonObject sent = st.first("coffeeCodes", "orderId", num(o, "id"));
            String name = r.need("name"), phone = r.need("phone");
            int terms = r.i("duration", 0);
            if (!phone.matches("1\\d{10}")) throw new StubServer.ApiError("PARAM_ERROR", "手机号格式不正确");
            if (!eq(p.get("terms"), terms)) throw new StubServer.ApiError("PARAM_ERROR", "可选分期期数：" + str(p, "terms"));
            if (sent == null || !str(sent, "code").equals(r.need("redeemCode"))) return obj("data", false);
            st.all("coffeeCodes").remove(sent);
            st.all("coffeeApplications").removeIf(a -> eq(a.get("orderId"), num(o, "id")));
            st.add("coffeeApplications", obj("orderId", num(o, "id"), "uid", r.uid(), "name", name, "phone", phone, "terms", terms,
                    "amount", num(o, "realPrice"), "status", "Applied", "createTime", Store.now()));
            return obj("data", true);
        });
        // List<KafeiMingXiInfo>: the plan of the order's application
        s.on("coffeeEase/details.do", r -> {
            JsonObject a = application(st, Orders.mine(r, "id", r.need("orderId")));
            if (a == null) throw new StubServer.ApiError("NOT_FOUND", "尚未提交分期申请");
            return schedule(num(a, "amount"), (int) num(a, "terms"), LocalDate.parse(str(a, "createTime").substring(0, 10)));
        });
    }
}
