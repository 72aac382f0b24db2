// Stand-in for the app's backend server, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.Store.bool;
import static stubserver.Store.eq;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.objs;
import static stubserver.Store.str;
import static stubserver.Store.yuan;

/**
 * Stands in for the app's backend, which can't be had here: address, cart, orders built from stored
 * prices, pay calls and entitlement checks. This replacement takes no payments: the pay calls return
 * their page or URL and the order stays unpaid ("Paying"); no call, path, setting or flag of this server
 * marks an order paid (only test code can). Entitlements come from paid orders and free items.
 */
final class Orders {
    private Orders() {
    }

    // ---- entitlements ----

    static boolean isFree(JsonObject item) {
        return str(item, "free").equals("Y") || num(item, "price") == 0 && num(item, "discountPrice") == 0;
    }

    static List<JsonObject> paidItems(Store st, long uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : st.where("orders", "uid", uid)) {
            if (str(o, "status").equals("Payed") && !bool(o, "deleted")) l.addAll(objs(o.get("items")));
        }
        return l;
    }

    /** Bought directly, or inside a bought package (its "includes"). */
    static boolean owns(Store st, long uid, long tcId) {
        for (JsonObject i : paidItems(st, uid)) {
            if (num(i, "tcId") == tcId || eq(i.get("includes"), tcId)) return true;
            JsonObject pkg = st.first("courses", "tcId", num(i, "tcId"));
            if (pkg != null && eq(pkg.get("includes"), tcId)) return true;
        }
        return false;
    }

    static boolean paidIn(Store st, long uid, String subjectCode) {
        for (JsonObject i : paidItems(st, uid)) if (subjectCode == null || st.sameLine(str(i, "subjectCode"), subjectCode)) return true;
        return false;
    }

    private static String yn(boolean b) {
        return b ? "Y" : "N";
    }

    private static String entitled(StubServer.Req r, JsonObject item) {
        if (item == null) throw new StubServer.ApiError("NOT_FOUND", "没有找到该课程");
        return isFree(item) ? "Y" : yn(owns(r.st, r.uid(), num(item, item.has("tcId") ? "tcId" : "id")));
    }

    static JsonObject byAccess(Store st, String accessId) {
        JsonObject c = st.first("courses", "accessId", accessId);
        return c != null ? c : st.first("papers", "accessId", accessId);
    }

    static JsonObject byTcId(Store st, String tcId) {
        JsonObject c = st.first("courses", "tcId", tcId);
        return c != null ? c : st.first("papers", "id", tcId);
    }

    /** A paid study package of the subject that grants this paper type. */
    static boolean pkgGrants(Store st, long uid, String subjectCode, String paperType) {
        for (JsonObject i : paidItems(st, uid)) {
            JsonObject c = st.first("courses", "tcId", num(i, "tcId"));
            if (c != null && str(c, "kind").equals("pkg") && st.sameLine(str(c, "subjectCode"), subjectCode) && eq(c.get("paperTypes"), paperType)) return true;
        }
        return false;
    }

    static boolean vip(Store st, long uid) {
        return str(memberCard(st, uid), "sign").equals("Y");
    }

    /** The day an order was paid (its payTime, else the day it was made). */
    private static java.time.LocalDate paidOn(JsonObject o) {
        String t = str(o, str(o, "payTime").isEmpty() ? "createTime" : "payTime");
        return t.length() < 10 ? java.time.LocalDate.now() : java.time.LocalDate.parse(t.substring(0, 10));
    }

    /**
     * VipInfo of the user: each paid card order, in the order it was paid, adds its card's days
     * (to the running card, or from its pay day once the card had run out); a member while the last
     * day has not passed.
     */
    static JsonObject memberCard(Store st, long uid) {
        List<JsonObject[]> cards = new ArrayList<>();
        for (JsonObject o : st.where("orders", "uid", uid)) {
            if (!str(o, "status").equals("Payed") || bool(o, "deleted")) continue;
            for (JsonObject i : objs(o.get("items"))) if (str(i, "kind").equals("vip")) cards.add(new JsonObject[]{o, st.first("courses", "tcId", num(i, "tcId"))});
        }
        cards.sort((a, b) -> paidOn(a[0]).compareTo(paidOn(b[0])));
        java.time.LocalDate start = null, end = null;
        for (JsonObject[] c : cards) {
            java.time.LocalDate day = paidOn(c[0]);
            long days = c[1] == null ? 0 : num(c[1], "timeLimit");
            if (end == null || end.isBefore(day)) {
                start = day;
                end = day.plusDays(days);
            } else {
                end = end.plusDays(days);
            }
        }
        StringBuilder desc = new StringBuilder();
        for (JsonObject c : st.where("courses", "kind", "vip")) desc.append(desc.length() == 0 ? "" : "\n").append(str(c, "name")).append("：").append(str(c, "descStr"));
        JsonObject u = st.first("users", "id", uid);
        boolean member = end != null && !end.isBefore(java.time.LocalDate.now());
        return obj("sign", member ? "Y" : "N", "number", member ? String.format("VIP%08d", uid) : "", "starttime", member ? start.toString() : "",
                "endtime", member ? end.toString() : "", "starttimeStr", member ? start.toString() : "", "endtimeStr", member ? end.toString() : "",
                "desc", desc.toString(), "showName", u == null ? "" : str(u, "nickName"), "head", u == null ? "" : str(u, "headImg"));
    }

    // ---- orders ----

    /** trainType and its name of the kinds whose stored items carry none (OrderStateTools opens an item by trainType). */
    private static final Map<String, Object[]> TRAIN_TYPES = new java.util.HashMap<>();

    static {
        TRAIN_TYPES.put("paper", new Object[]{43, "试卷"});
        TRAIN_TYPES.put("ebook", new Object[]{44, "电子书"});
        TRAIN_TYPES.put("book", new Object[]{204054, "图书"});
    }

    /** An order line from a stored item: unit price = its discount price (else list price), in fen. */
    private static JsonObject line(JsonObject item, String kind, long tcId, long tccId, int num) {
        long price = num(item, "price"), real = num(item, "discountPrice") > 0 ? num(item, "discountPrice") : price;
        Object[] type = item.has("trainType") || !TRAIN_TYPES.containsKey(kind) ? new Object[]{num(item, "trainType"), str(item, "trainTypeName")} : TRAIN_TYPES.get(kind);
        return obj("tcId", tcId, "tccId", tccId, "kind", kind, "tcName", str(item, str(item, "name").isEmpty() ? "shortName" : "name"),
                "subjectCode", str(item, "subjectCode"), "trainType", type[0], "trainTypeName", type[1], "bannerUrl", str(item, item.has("logoOne") ? "logoOne" : "bannerUrl"),
                "unitPrice", price, "unitRealPrice", real, "buyNum", num, "timeLimitStr", str(item, "timeLimitStr"));
    }

    private static JsonObject create(StubServer.Req r, String ordType, List<JsonObject> lines) {
        if (lines.isEmpty()) throw new StubServer.ApiError("PARAM_ERROR", "没有可购买的商品");
        JsonObject u = r.user();
        int id = r.st.newId();
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
        JsonObject o = obj("id", id, "showTradeNo", no, "oldTradeNo", no, "uid", num(u, "id"), "kehuUid", str(u, "id"), "kehuUname", str(u, "nickName"),
                "ordType", ordType, "status", "Paying", "statusName", "待支付", "items", lines, "createTime", Store.now(), "clientType", "Android");
        reprice(r.st, o);
        r.st.add("orders", o);
        return o;
    }

    /** The stored item a line was priced from. */
    private static JsonObject source(Store st, JsonObject l) {
        switch (str(l, "kind")) {
            case "book":
                return st.first("shopBooks", "id", num(l, "bookId"));
            case "paper":
                return st.first("papers", "id", num(l, "tcId"));
            case "ebook":
                return st.first("ebooks", "tcId", num(l, "tcId"));
            case "class":
                return st.first("classes", "id", num(l, "tccId"));
            case "combo":
                return combo(st, str(l, "comboId"));
            case "tuangou":
                JsonObject t = st.first("tuangou", "id", num(l, "actId"));
                return t == null ? null : obj("price", num(t, "price"), "discountPrice", num(t, "tuangouPrice"));
            default:
                return st.first("courses", "tcId", num(l, "tcId"));
        }
    }

    /** Order totals from the stored prices; true when a price changed since the order was made. */
    private static boolean reprice(Store st, JsonObject o) {
        long price = 0, real = 0;
        boolean changed = false;
        for (JsonObject l : objs(o.get("items"))) {
            JsonObject item = source(st, l);
            if (item != null) {
                JsonObject now = line(item, "", 0, 0, 1);
                changed |= num(now, "unitRealPrice") != num(l, "unitRealPrice") || num(now, "unitPrice") != num(l, "unitPrice");
                l.add("unitPrice", now.get("unitPrice"));
                l.add("unitRealPrice", now.get("unitRealPrice"));
            }
            price += num(l, "unitPrice") * num(l, "buyNum");
            real += num(l, "unitRealPrice") * num(l, "buyNum");
        }
        o.addProperty("price", price);
        o.addProperty("realPrice", real);
        return changed;
    }

    /** OrderInfo{mainOrder, orderItemList}. */
    private static JsonObject view(Store st, JsonObject o) {
        JsonObject main = o.deepCopy();
        main.remove("items");
        main.addProperty("priceYuanStr", yuan(num(o, "price")));
        main.addProperty("realPriceYuanStr", yuan(num(o, "realPrice")));
        main.addProperty("showButton", str(o, "status").equals("Paying") ? "pay" : "");
        List<JsonObject> items = new ArrayList<>();
        int i = 0;
        for (JsonObject l : objs(o.get("items"))) {
            long n = Math.max(1, num(l, "buyNum"));
            items.add(obj("id", num(o, "id") * 100 + i++, "ordId", num(o, "id"), "tcId", num(l, "tcId"), "tccId", num(l, "tccId"), "tcName", str(l, "tcName"),
                    "price", num(l, "unitPrice") * n / 100.0, "realPrice", num(l, "unitRealPrice") * n / 100.0, "priceStr", yuan(num(l, "unitPrice") * n),
                    "realPriceStr", yuan(num(l, "unitRealPrice") * n), "buyNum", String.valueOf(n), "subjectCode", str(l, "subjectCode"),
                    "trainType", num(l, "trainType"), "bannerUrl", str(l, "bannerUrl"), "status", str(o, "status"), "statusName", str(o, "statusName"),
                    "createTime", str(o, "createTime"), "trainTypeName", str(l, "trainTypeName"), "subjectCodeName", st.subjectName(str(l, "subjectCode")),
                    "timeLimitStr", str(l, "timeLimitStr")));
        }
        return obj("mainOrder", main, "orderItemList", items);
    }

    static JsonObject mine(StubServer.Req r, String field, String value) {
        JsonObject o = r.st.first("orders", field, value);
        if (o == null || num(o, "uid") != r.uid() || bool(o, "deleted")) throw new StubServer.ApiError("NOT_FOUND", "订单不存在");
        return o;
    }

    /** A pay call: the order must be the user's and unpaid; prices are checked again (ORDER_CHG). */
    private static JsonObject payable(StubServer.Req r) {
        JsonObject o = mine(r, "id", r.need("orderId"));
        if (!str(o, "status").equals("Paying")) throw new StubServer.ApiError("ORDER_STATUS", "订单不是待支付状态");
        if (reprice(r.st, o)) throw new StubServer.ApiError("ORDER_CHG", "订单价格已变化，请刷新");
        return o;
    }

    /** The installment term asked for ("" for none): one of those termInfo offers. */
    private static String term(StubServer.Req r) {
        String t = r.s("termNum", "");
        if (!t.isEmpty() && !t.matches("3|6|12")) throw new StubServer.ApiError("PARAM_ERROR", "分期期数不可用");
        return t;
    }

    /**
     * The pay page of an order: its amount, the way (and installment term) asked for, and its state as
     * stored. "payWrong" (the page's bridge calls payError) leaves it; "payOk" (paySuccess) is offered
     * only once the order is paid, which no call of this server does.
     */
    private static String payPage(JsonObject o, String way, String term) {
        boolean paid = str(o, "status").equals("Payed");
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h3>订单 " + o.get("showTradeNo").getAsString() + "</h3><p>应付 ¥" + yuan(num(o, "realPrice")) + "（" + way
                + (term.isEmpty() ? "" : "，分" + term + "期") + "）</p>"
                + (paid ? "<p>订单已支付。</p><button id=\"payOk\">完成</button>" : "<p>本地替代服务不收款：此订单保持未支付。</p>")
                + "<button id=\"payWrong\">返回</button></body></html>";
    }

    /** HuaBeiInfo: the installment terms offered, each with its amount per term in yuan (rounded up to the fen). */
    private static JsonObject termInfo(JsonObject o) {
        java.util.LinkedHashMap<String, String> terms = new java.util.LinkedHashMap<>();
        for (int n : new int[]{3, 6, 12}) terms.put(String.valueOf(n), yuan((num(o, "realPrice") + n - 1) / n));
        return obj("totalAmount", num(o, "realPrice"), "totalAmountStr", yuan(num(o, "realPrice")), "termInfo", terms);
    }

    private static JsonObject addressView(Store st, JsonObject a) {
        JsonObject v = a.deepCopy();
        JsonObject area = st.first("areas", "code", str(a, "areaCode"));
        JsonObject parent = area == null ? null : st.first("areas", "code", str(area, "parentCode"));
        v.addProperty("areaName", area == null ? "" : str(area, "name"));
        v.addProperty("parentAreaCode", parent == null ? "" : str(parent, "code"));
        v.addProperty("parentAreaName", parent == null ? "" : str(parent, "name"));
        return v;
    }

    private static List<JsonObject> groups(Store st, List<Long> tcIds) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : st.all("groups")) if (g.has("tcId") && tcIds.contains(num(g, "tcId"))) l.add(g);
        return l;
    }

    private static List<Long> tcIds(List<JsonObject> items) {
        List<Long> l = new ArrayList<>();
        for (JsonObject i : items) l.add(num(i, "tcId"));
        return l;
    }

    private static JsonObject classOf(Store st, String tccId) {
        JsonObject c = st.first("classes", "id", tccId);
        if (c == null) throw new StubServer.ApiError("NOT_FOUND", "没有找到该班型");
        return c;
    }

    static void register(StubServer s) {
        Store st = s.store();
        // entitlements
        s.on("user/checkIsFree.do", r -> entitled(r, byAccess(st, r.need("accessId"))));
        s.on("user/checkCbIsFree.do", r -> entitled(r, byTcId(st, r.need("tcId"))));
        s.on("user/isStudent.do", r -> yn(paidIn(st, r.uid(), r.s("subjectCode", null))));
        s.on("user/purchased.do", r -> yn(paidIn(st, r.uid(), r.s("subjectCode", null))));
        s.on("uc/mainOrder/hasPkgPaperAuth.do", r -> yn(pkgGrants(st, r.uid(), r.s("subjectCode", ""), r.s("paperType", ""))));
        s.on("uc/mainOrder/ismemberCardUser.do", r -> obj("data", vip(st, r.uid())));
        s.on("uc/mainOrder/loadmemberCardUserInfo.do", r -> memberCard(st, r.uid()));
        // address, cart
        s.on("uc/personal/loadRecvAddr.do", r -> {
            JsonObject a = st.first("addresses", "uid", r.uid());
            return a == null ? new JsonObject() : addressView(st, a);
        });
        s.on("uc/personal/saveRecvAddr.do", r -> {
            int uid = r.uid();
            if (st.first("areas", "code", r.need("areaCode")) == null) throw new StubServer.ApiError("PARAM_ERROR", "所在地区不存在");
            if (!r.need("phone").matches("1\\d{10}")) throw new StubServer.ApiError("PARAM_ERROR", "手机号格式不正确");
            st.all("addresses").removeIf(a -> num(a, "uid") == uid);
            st.add("addresses", obj("uid", uid, "receiver", r.need("receiver"), "phone", r.need("phone"), "areaCode", r.need("areaCode"),
                    "addr", r.need("addr"), "createTime", Store.now(), "lastUptime", Store.now()));
            return new JsonObject();
        });
        s.on("book/app/shopcart/add.do", r -> cart(r, true));
        s.on("book/app/shopcart/save.do", r -> cart(r, false));
        s.on("book/app/shopcart/clear.do", r -> {
            int uid = r.uid();
            st.all("carts").removeIf(c -> num(c, "uid") == uid);
            return new JsonObject();
        });
        s.on("book/app/shopcart/list.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st.where("carts", "uid", r.uid())) {
                JsonObject b = st.first("shopBooks", "id", num(c, "bookId")).deepCopy();
                b.addProperty("num", num(c, "num"));
                b.addProperty("discountPrice2Yuan", yuan(num(b, "discountPrice")));
                l.add(b);
            }
            return l;
        });
        // order generators: each answers {data: showTradeNo}
        s.on("uc/buy/genBookOrder.do", r -> {
            JsonObject addr = st.first("addresses", "uid", r.uid());
            if (addr == null) throw new StubServer.ApiError("NO_ADDRESS", "请先填写收货地址");
            List<JsonObject> lines = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(r.need("bookInfo")).getAsJsonObject().entrySet()) {
                JsonObject b = st.first("shopBooks", "id", e.getKey());
                if (b == null) throw new StubServer.ApiError("NOT_FOUND", "图书不存在");
                if (e.getValue().getAsInt() <= 0) continue;
                JsonObject l = line(b, "book", num(b, "id"), 0, e.getValue().getAsInt());
                l.addProperty("bookId", num(b, "id"));
                lines.add(l);
            }
            JsonObject o = create(r, "Book", lines);
            o.add("address", addressView(st, addr));
            int uid = r.uid();
            st.all("carts").removeIf(c -> num(c, "uid") == uid && lines.stream().anyMatch(l -> num(l, "bookId") == num(c, "bookId")));
            return obj("data", str(o, "showTradeNo"));
        });
        s.on("uc/videoCourse/genVideoOrder.do", r -> buyCourse(r, "video"));
        s.on("uc/mainOrder/genNewPkgOrder.do", r -> buyCourse(r, "pkg"));
        s.on("course/course/genMemberCardOrder.do", r -> view(st, create(r, "MemberCard", courseLine(r, "vip"))).get("mainOrder"));
        s.on("uc/paper/genPaperOrder.do", r -> {
            JsonObject p = st.first("papers", "id", r.need("tcId"));
            if (p == null) throw new StubServer.ApiError("NOT_FOUND", "试卷不存在");
            return obj("data", str(create(r, "Paper", list(line(p, "paper", num(p, "id"), 0, 1))), "showTradeNo"));
        });
        s.on("uc/zhibo/genZhiboOrder.do", r -> buyClass(r, "Zhibo"));
        s.on("uc/zhibo/genExperienceOrder.do", r -> buyClass(r, "Experience"));
        s.on("uc/zhiboComb/genZhiboCombOrderNew.do", r -> {
            List<JsonObject> lines = new ArrayList<>();
            if (r.i("cId", 0) != 0) {
                JsonObject comb = combo(st, r.need("cId")), l = line(comb, "combo", num(comb, "tcId"), 0, 1);
                l.add("comboId", comb.get("id"));
                l.add("includes", comb.get("tcIds"));
                lines.add(l);
            } else {
                for (String id : r.need("tccIds").split(",")) {
                    JsonObject c = classOf(st, id.trim());
                    lines.add(line(withName(st, c), "class", num(c, "tcId"), num(c, "id"), 1));
                }
            }
            return obj("data", str(create(r, "ZhiboComb", lines), "showTradeNo"));
        });
        s.on("uc/tuangouActLog/genTuanGouOrder.do", r -> {
            JsonObject t = st.first("tuangou", "id", r.need("actId"));
            if (t == null || !str(t, "status").equals("Passed")) throw new StubServer.ApiError("NOT_FOUND", "拼团活动不存在或已结束");
            JsonObject item = obj("name", str(t, "nameStr"), "subjectCode", str(t, "subjectCode"), "trainType", num(t, "trainType"), "price", num(t, "price"), "discountPrice", num(t, "tuangouPrice"));
            JsonObject l = line(item, "tuangou", num(t, "tcId"), num(t, "tccId"), 1);
            l.add("actId", t.get("id"));
            return obj("data", str(create(r, "TuanGou", list(l)), "showTradeNo"));
        });
        // order reads and changes
        s.on("uc/mainOrder/loadByOldTradeNo.do", r -> view(st, mine(r, "showTradeNo", r.need("oldTradeNo"))));
        s.on("uc/mainOrder/loadOrderList.do", r -> {
            String state = r.s("ordState", "");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : st.where("orders", "uid", r.uid())) {
                if (!bool(o, "deleted") && (state.isEmpty() || str(o, "status").equals(state))) l.add(0, view(st, o));
            }
            return l;
        });
        s.on("uc/mainOrder/softDel.do", r -> {
            for (String id : r.need("pks").split(",")) mine(r, "id", id.trim()).addProperty("deleted", true);
            return new JsonObject();
        });
        s.on("uc/mainOrder/saveBill.do", r -> {
            JsonObject o = mine(r, "id", r.need("ordId"));
            if (!str(o, "status").equals("Payed")) throw new StubServer.ApiError("ORDER_STATUS", "订单未支付，不能开票");
            r.need("title");
            JsonObject bill = new JsonObject();
            for (String k : new String[]{"title", "billType", "taxNo", "billAddress", "billBank", "billPhone", "billBankno", "remark"}) bill.addProperty(k, r.s(k, ""));
            o.add("bill", bill);
            o.addProperty("billState", "3");
            o.addProperty("billStateName", "用户登记审核");
            return new JsonObject();
        });
        // pay: the page or URL only; the order stays unpaid
        s.on("wx/mweb.do", r -> obj("data", r.base() + "pay/page.html?orderId=" + num(payable(r), "id") + "&way=wx"));
        s.on("ali/h5pay.do", r -> obj("data", payPage(payable(r), r.s("termNum", "").isEmpty() ? "支付宝" : "花呗", term(r))));
        s.on("jd/h5pay.do", r -> obj("data", payPage(payable(r), r.s("termNum", "").isEmpty() ? "京东支付" : "京东白条", term(r))));
        s.on("ali/huaBei.do", r -> termInfo(payable(r)));
        s.on("jd/baiTiaoTerm.do", r -> termInfo(payable(r)));
        s.on("pay/page.html", r -> {
            JsonObject o = st.first("orders", "id", r.i("orderId", -1));
            String html = o == null ? "<html><body><p>订单不存在</p><button id=\"payWrong\">返回</button></body></html>" : payPage(o, "微信", "");
            return new StubServer.Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        // coaching agreements of paid orders
        s.on("uc/orderAgree/loadBySubjectCode.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : st.where("orders", "uid", r.uid())) {
                JsonObject a = agreement(st, o);
                if (a != null && (r.s("subjectCode", null) == null || objs(o.get("items")).stream().anyMatch(i -> st.sameLine(str(i, "subjectCode"), r.s("subjectCode"))))) l.add(a);
            }
            return l;
        });
        s.on("uc/orderAgree/loadByOrderNo.do", r -> {
            JsonObject a = agreement(st, mine(r, "showTradeNo", r.need("orderNo")));
            if (a == null) throw new StubServer.ApiError("NOT_FOUND", "该订单无需签订协议");
            return a;
        });
        s.on("uc/orderAgree/save.do", r -> {
            JsonObject o = mine(r, "id", r.need("ordId"));
            if (agreement(st, o) == null) throw new StubServer.ApiError("NOT_FOUND", "该订单无需签订协议");
            if (st.first("areas", "code", r.need("areaCode")) == null) throw new StubServer.ApiError("PARAM_ERROR", "所在地区不存在");
            o.add("agreement", obj("kehuName", r.need("kehuName"), "identityCard", r.need("identityCard"), "phone", r.need("phone"),
                    "addr", r.need("addr"), "areaCode", r.need("areaCode"), "status", "Y", "signTime", Store.now()));
            return new JsonObject();
        });
        // help groups of the user's courses
        s.on("uc/helpGroup/loadByUser.do", r -> {
            List<JsonObject> l = groups(st, tcIds(paidItems(st, r.uid())));
            l.removeIf(g -> eq(r.user().get("joinedGroups"), num(g, "id")));
            return l;
        });
        s.on("uc/helpGroup/loadByOrderNo.do", r -> groups(st, tcIds(objs(mine(r, "showTradeNo", r.need("orderNo")).get("items")))));
        s.on("uc/helpGroup/loadByOrderId.do", r -> groups(st, tcIds(objs(mine(r, "id", r.need("orderId")).get("items")))));
        // the user says the group is joined (QQ) or the WeChat contact asked: recorded, confirmed for a known group
        s.on("uc/helpGroup/hasAdd.do", r -> yn(Misc.joined(r)));
        s.on("uc/helpGroup/hasAddWx.do", r -> yn(Misc.joined(r)));
    }

    private static JsonObject cart(StubServer.Req r, boolean add) {
        int uid = r.uid(), n = r.i("num", add ? 1 : 0);
        Store st = r.st;
        if (st.first("shopBooks", "id", r.need("bookId")) == null) throw new StubServer.ApiError("NOT_FOUND", "图书不存在");
        JsonObject c = null;
        for (JsonObject x : st.where("carts", "uid", uid)) if (eq(x.get("bookId"), r.need("bookId"))) c = x;
        if (c == null) c = st.add("carts", obj("uid", uid, "bookId", r.i("bookId", 0), "num", 0));
        long total = add ? num(c, "num") + n : n;
        if (total <= 0) st.all("carts").remove(c);
        else c.addProperty("num", total);
        return new JsonObject();
    }

    private static List<JsonObject> list(JsonObject one) {
        List<JsonObject> l = new ArrayList<>();
        l.add(one);
        return l;
    }

    private static List<JsonObject> courseLine(StubServer.Req r, String kind) {
        JsonObject c = r.st.first("courses", "tcId", r.need("tcId"));
        if (c == null || !str(c, "kind").equals(kind)) throw new StubServer.ApiError("NOT_FOUND", "没有找到该课程");
        return list(line(c, kind, num(c, "tcId"), 0, 1));
    }

    private static Object buyCourse(StubServer.Req r, String kind) {
        return obj("data", str(create(r, kind.equals("pkg") ? "Pkg" : "Video", courseLine(r, kind)), "showTradeNo"));
    }

    private static Object buyClass(StubServer.Req r, String type) {
        JsonObject c = classOf(r.st, r.need("tccId"));
        return obj("data", str(create(r, type, list(line(withName(r.st, c), "class", num(c, "tcId"), num(c, "id"), 1))), "showTradeNo"));
    }

    /** A class priced on its own, named after its course. */
    private static JsonObject withName(Store st, JsonObject c) {
        JsonObject course = st.first("courses", "tcId", num(c, "tcId"));
        JsonObject v = c.deepCopy();
        v.addProperty("name", (course == null ? "" : str(course, "name") + " ") + str(c, "classTypeName"));
        if (course != null) {
            v.add("subjectCode", course.get("subjectCode"));
            v.add("trainType", course.get("trainType"));
            v.add("trainTypeName", course.get("trainTypeName"));
        }
        return v;
    }

    /** A whole set meal (WholeSetMealInfo inside setMeals.zhiboComb[].datas). */
    private static JsonObject combo(Store st, String id) {
        for (JsonObject m : st.all("setMeals")) {
            for (JsonObject g : objs(m.get("zhiboComb"))) {
                for (JsonObject d : objs(g.get("datas"))) {
                    if (eq(d.get("id"), id)) {
                        JsonObject c = d.deepCopy();
                        c.addProperty("name", str(d, "shortName"));
                        c.add("subjectCode", m.get("subjectCode"));
                        return c;
                    }
                }
            }
        }
        throw new StubServer.ApiError("NOT_FOUND", "没有找到该套餐");
    }

    /** The coaching agreement of a paid order whose course asks for one (course.agree = Y). */
    private static JsonObject agreement(Store st, JsonObject o) {
        if (!str(o, "status").equals("Payed") || bool(o, "deleted")) return null;
        boolean needs = false;
        for (JsonObject i : objs(o.get("items"))) {
            JsonObject c = st.first("courses", "tcId", num(i, "tcId"));
            needs |= c != null && str(c, "agree").equals("Y");
        }
        if (!needs) return null;
        JsonObject a = o.has("agreement") ? o.getAsJsonObject("agreement").deepCopy() : obj("status", "N");
        a.addProperty("id", num(o, "id"));
        a.addProperty("ordId", num(o, "id"));
        a.addProperty("orderNo", str(o, "showTradeNo"));
        a.addProperty("company", str(st.config, "agreementCompany"));
        a.addProperty("content", str(st.config, "agreementContent"));
        return a;
    }
}
