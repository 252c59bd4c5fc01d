/*
 * Stand-in (stub server) for the app's backend, version server, update host and price service: the routes and the
 * work behind them, over stubserver/data.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, version server, update host and price service: the routes of every path the
 * app calls (ApiConfig and the screens), each answer computed from data.json and the request; writes change the
 * data in memory until reset(). Access per route: public, any logged-in user, or one role ("1" bidder, "2"
 * trading centre, "3" manager); without a session cookie the answer is {errorCode -1, "请先登录"}.
 */
final class Backend {
    static final String SESSION = "JSESSIONID";
    /** Paths that take their fields (passwords) only in a POST body. */
    static final Set<String> POST_ONLY = Set.of("/home/login", "/home/modifyPwd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern RELATIVE = Pattern.compile("@([+-]\\d+)([dm])(.*)");
    /** Project table of each path prefix (and of records' "kind"). */
    private static final Map<String, String> TABLES = Map.of("bid", "ec", "pec", "ec", "srec", "ec", "krec", "ec",
            "bdp", "dp", "pdp", "dp", "srdp", "dp", "krdp", "dp", "bcq", "cq", "pcq", "cq");
    /** collectProject's proj_type of each table. */
    private static final Map<String, String> TYPES = Map.of("ec", "1", "dp", "2", "cq", "3");
    /** Target field and its source, filled when missing, so one record answers each model's names. */
    private static final String[][] ALIASES = {{"proj_id", "id"}, {"proj_name", "object_name"},
            {"proj_code", "object_code"}, {"reg_stime", "apply_start_time"}, {"reg_etime", "apply_end_time"},
            {"deposit", "dpst_num"}, {"deposit", "cmcost_amount"}, {"dpst_num", "deposit"},
            {"cmcost_amount", "deposit"}, {"bondprice", "deposit"}, {"deposit_end_time", "bond_end_time"},
            {"deposit_end_time", "deposit_pay_end_time"}, {"bond_end_time", "deposit_end_time"},
            {"deposit_pay_end_time", "deposit_end_time"}, {"query_end_time", "question_end_time"},
            {"question_end_time", "query_end_time"}, {"agent_name", "agency_name"}, {"agency_name", "agent_name"},
            {"hdl_man", "transferor_man"}, {"hdl_man", "agent_leader"}, {"agent_leader", "hdl_man"},
            {"hld_man_phone", "transferor_phone"}, {"hld_man_phone", "agent_contact_mphone"},
            {"agent_contact_mphone", "hld_man_phone"}, {"hdl_man_phone", "hld_man_phone"},
            {"file_num", "proj_code"}, {"proje_name", "proj_name"}, {"pname", "proj_name"}, {"sname", "object_name"},
            {"open_time", "bid_start_time"}, {"release_date", "publishdate"}};
    private static final String[] STATUS_NAMES = {"公告中", "报名中", "待竞价", "自由竞价", "延时竞价", "竞价结束", "中止竞价"};
    private static final String[] TIME_NAMES = {"距报名开始：", "距报名截止：", "距竞价开始：", "距自由竞价结束：", "距延时竞价结束：", "", ""};
    private static final String[] TRAD_WAYS = {"竞价", "拍卖", "挂牌", "招标"};

    interface Route {
        Object answer(Call c);
    }

    /** One request: its query, its user (or null), and what the route answers. */
    static final class Call {
        final Map<String, String> query;
        final JsonObject user;
        Object out;
        String cookie;

        Call(Map<String, String> query, JsonObject user) {
            this.query = query;
            this.user = user;
        }

        String p(String key) {
            String v = query.get(key);
            return v == null ? "" : v.trim();
        }

        String me() {
            return s(user, "username");
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> access = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Random random = new Random();
    private final String base;
    private JsonObject db;

    Backend(String base) {
        this.base = base;
        reset();
        routes();
    }

    void reset() {
        try (InputStream in = resource("data.json")) {
            db = (JsonObject) shift(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sessions.clear();
        sms.clear();
    }

    JsonObject data() {
        return db;
    }

    String smsCode(String username, String type) {
        return sms.get(username + "/" + type);
    }

    Call handle(String path, Map<String, String> query, String token) {
        String name = token == null ? null : sessions.get(token);
        Call c = new Call(query, name == null ? null : find("users", "username", name));
        Route route = routes.get(path);
        String need = access.get(path);
        if (route == null) {
            boolean served = path.startsWith("/files/") || path.startsWith("/client/");
            c.out = served ? file(path.substring(path.lastIndexOf('/') + 1)) : null;
        } else if (need != null && c.user == null) {
            c.out = fail(-1, "请先登录");
        } else if (need != null && !need.isEmpty() && !need.equals(s(c.user, "role"))) {
            c.out = fail(2, "当前账号无此操作权限");
        } else {
            c.out = route.answer(c);
        }
        return c;
    }

    /** JSON of an answer; paths of the files this server holds become full addresses. */
    String toJson(Object out) {
        return gson.toJson(links(json(out).deepCopy()));
    }

    private JsonElement links(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(links(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, links(array.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private void on(String path, String role, Route route) {
        routes.put(path, route);
        access.put(path, role);
    }

    private void routes() {
        // Accounts
        on("/home/login", null, this::login);
        on("/home/modifyPwd", "", this::modifyPwd);
        on("/home/getMyBusiType", "1", c -> ok(c.user.get("busi"), "查询成功"));
        on("/validate/sendValidateCode", "1", this::sendCode);
        // Version check, price search
        on("/u/android", null, c -> version());
        on("/bgp-cj/api/cljg/searching", null, this::prices);
        // Project progress
        on("/progress/getProjectProgressType", null, c -> byType("progressTypes", c.p("type")));
        on("/progress/getProjectProgressInfoList", null, c -> byType("progressSteps", c.p("type")));
        on("/progress/getProjectProgressList", null, c -> found(c, match(rows("progress"), c, "proj_name", "type", "proj_type")));
        // Public announcements and articles
        on("/pubannounce/getCmsPubECTenderDocList", null, c -> page(c, notices(c, "ec", "zb")));
        on("/pubannounce/getCmsPubECYsDocList", null, c -> page(c, notices(c, "ec", "ys")));
        on("/pubannounce/getCmsZCPubList", null, c -> page(c, notices(c, "dp", "cg")));
        String[][] channels = {{"getCmsPubECYSPubList", "ecYsPub"}, {"getCmsPubECZbPubList", "ecZbPub"},
                {"getCmsPubECZbResultList", "ecZbResult"}, {"getCmsPubECBzjList", "ecBzj"},
                {"getCmsPubDPBidWinList", "dpBidWin"}, {"getCmsPubDPOptionList", "dpOption"}, {"getCmsPubCQList", "cqDeal"}};
        for (String[] channel : channels) {
            on("/pubannounce/" + channel[0], null, c -> page(c, articles(c, channel[1])));
        }
        on("/pubannounce/getCmsTDList", null, c -> page(c, articles(c, c.p("channelId"))));
        on("/pubannounce/getCmsPubECProjectTypeList", null, c -> db.get("ecTypes"));
        on("/pubannounce/getCmsPubDProjectTypeList", null, c -> db.get("dpTypes"));
        on("/pubannounce/getCmsCqPubList", null, this::cqList);
        on("/pubannounce/getProjectItem", null, c -> orEmpty(project(c, "ec", c.p("id"))));
        on("/pubannounce/getDpItem", null, c -> orEmpty(project(c, "dp", c.p("id"))));
        on("/pubannounce/getCqItem", null, c -> orEmpty(cqItem(c)));
        on("/cms/getCmsList", null, c -> page(c, articles(c, c.p("channelId"))));
        on("/cms/getCmsDetail", null, this::cmsDetail);
        on("/cms/getCmsLawTypeList", null, c -> db.get("lawTypes"));
        on("/cms/getBidOpenDayList", null, c -> page(c, bidOpen(c.p("type"), false)));
        on("/cms/getBidOpenWeekList", null, c -> page(c, bidOpen(c.p("type"), true)));
        on("/cms/getBidOpenDayNum", null, c -> String.valueOf(bidOpen(c.p("type"), false).size()));
        on("/cms/getBidOpenWeekNum", null, c -> String.valueOf(bidOpen(c.p("type"), true).size()));
        // Trading centre: announcements to publish, room reservations, records
        String[][] publishLists = {{"pec", "getZbggList", "1"}, {"pec", "getYsggList", "2"}, {"pec", "getYsgsList", "3"},
                {"pec", "getBcggList", "4"}, {"pec", "getHxgsList", "5"}, {"pdp", "getCgggList", "1"},
                {"pdp", "getCjgsList", "2"}, {"pcq", "getZbggList", "1"}, {"pcq", "getCjgsList", "2"}};
        for (String[] list : publishLists) {
            on("/" + list[0] + "/" + list[1], "2", c -> page(c, records("publish", list[0], r -> list[2].equals(s(r, "ptype")))));
        }
        for (String kind : new String[]{"pec", "pdp", "pcq"}) {
            on("/" + kind + "/getPublishItemInfo", "2", c -> orEmpty(record(c, "publish", kind)));
            on("/" + kind + "/publish", "2", c -> publish(c, kind));
        }
        for (String kind : new String[]{"srec", "srdp"}) {
            on("/" + kind + "/getUnReservationList", "2", c -> page(c, records("reserve", kind, r -> s(r, "roomid").isEmpty())));
            on("/" + kind + "/getAlReservationList", "2", c -> page(c, records("reserve", kind, r -> !s(r, "roomid").isEmpty())));
            on("/" + kind + "/getReservationProjectInfo", "2", c -> orEmpty(record(c, "reserve", kind)));
        }
        for (String kind : new String[]{"krec", "krdp"}) {
            on("/" + kind + "/getUnRecordList", "2", c -> page(c, records("records", kind, r -> !"1".equals(s(r, "recorded")))));
            on("/" + kind + "/getAlRecordList", "2", c -> page(c, records("records", kind, r -> "1".equals(s(r, "recorded")))));
            on("/" + kind + "/getKeepRecordInfo", "2", c -> orEmpty(record(c, "records", kind)));
        }
        // Manager: site-visit appointments
        on("/sap/getUnAppointList", "3", c -> page(c, records("appoint", "sap", r -> s(r, "appointdate").isEmpty())));
        on("/sap/getAlAppointList", "3", c -> page(c, records("appoint", "sap", r -> !s(r, "appointdate").isEmpty())));
        on("/sap/getSiteAppointInfo", "3", c -> orEmpty(record(c, "appoint", "sap")));
        on("/sap/appointSite", "3", this::appoint);
        // Bidder: joining, registration, bonds, results, change files
        for (String kind : new String[]{"bid", "bdp", "bcq"}) {
            String table = TABLES.get(kind);
            on("/" + kind + "/partIn", "1", c -> partIn(c, table));
            on("/" + kind + "/getListByUnPart", "1", c -> found(c, open(c, table)));
            on("/" + kind + "/getListByAlPart", "1", c -> found(c, mine(c, table, b -> true)));
            // bond: "0" unpaid, "1" paid, "2" refunded
            on("/" + kind + "/getListByUnBond", "1", c -> found(c, mine(c, table, b -> registered(b) && "0".equals(s(b, "bond")))));
            on("/" + kind + "/getListByAlBond", "1", c -> found(c, mine(c, table, b -> registered(b) && "1".equals(s(b, "bond")))));
            on("/" + kind + "/getListByReBond", "1", c -> found(c, mine(c, table, b -> registered(b) && "2".equals(s(b, "bond")))));
            on("/" + kind + "/getMyWinBidList", "1", c -> found(c, mine(c, table, b -> "1".equals(s(b, "win")))));
            on("/" + kind + "/getMyUnWinBidList", "1", c -> found(c, mine(c, table, b -> "0".equals(s(b, "win")))));
            on("/" + kind + "/getListByBcFile", "1", c -> found(c, changeFiles(c, table)));
            on("/" + kind + "/cleardata", "1", c -> feeState(c, table));
        }
        on("/bcq/getListByBcFileDetail", "1", c -> found(c, changeFiles(c, "cq")));
        on("/bid/getECStepList", "1", c -> steps(c, "ec"));
        on("/bdp/getDpStepList", "1", c -> steps(c, "dp"));
        on("/bid/getECRegInfo", "1", c -> regInfo(c, "ec"));
        on("/bdp/getDpRegInfo", "1", c -> regInfo(c, "dp"));
        on("/bcq/getCqRegInfo", "1", c -> regInfo(c, "cq"));
        on("/bid/addECReg", "1", c -> register(c, "ec", "bidbond_gj"));
        on("/bdp/addDpReg", "1", c -> register(c, "dp", "bidbond_zc"));
        on("/bcq/addCqReg", "1", c -> register(c, "cq", "bidbond_cq"));
        on("/bid/getECBonddetail", "1", c -> bondDetail(c, "ec"));
        on("/bdp/getDpBonddetail", "1", c -> bondDetail(c, "dp"));
        on("/bcq/getCqBonddetail", "1", c -> bondDetail(c, "cq"));
        on("/bid/getECSubAcount", "1", c -> subAccount(c, "ec"));
        on("/bdp/getDpSubAcount", "1", c -> subAccount(c, "dp"));
        on("/bcq/getCqSubAcount", "1", c -> subAccount(c, "cq"));
        on("/collect/collectProject", "1", this::collect);
        // Service fees (never marked paid here)
        on("/sf/getMyList", "1", c -> found(c, fees(c, f -> true)));
        on("/sf/getFeeItem", "1", c -> orEmpty(first(fees(c, f -> s(f, "cid").equals(c.p("cid"))))));
        on("/sf/getQRCode", "1", this::qrCode);
        // Property-rights bidding room
        on("/bidprice/getBidPriceItem", null, c -> orEmpty(bidItem(c)));
        on("/bidprice/getBidPriceTime", null, this::bidTime);
        on("/bidprice/getLastedPrice", null, this::lastedPrice);
        on("/bidprice/getHighOrLowestPrice", null,
                c -> item(c) == null ? fail(1, "标的不存在") : ok(best(item(c), "暂无报价"), "查询成功"));
        on("/bidprice/getMyPrice", null, this::myPrice);
        on("/bidprice/offerPrice", "1", this::offerPrice);
        on("/bidprice/getBidPriceRecord", null, this::bidRecord);
        on("/bidprice/cleaPriceInfo", "2", c -> {
            rows("offers").forEach(o -> {
                if (s(o, "id").equals(c.p("id"))) {
                    db.getAsJsonArray("offers").remove(o);
                }
            });
            return ok(null, "出价信息已清空");
        });
    }

    // ---------------------------------------------------------------- accounts

    private Object login(Call c) {
        JsonObject user = find("users", "username", c.p("username"));
        if (c.p("username").isEmpty() || c.p("pwd").isEmpty()) {
            return obj("status", false, "message", "请输入账号和密码");
        }
        if (user == null || !s(user, "pwd").equals(c.p("pwd"))) {
            return obj("status", false, "message", "账号或密码错误");
        }
        c.cookie = UUID.randomUUID().toString().replace("-", "");
        sessions.put(c.cookie, s(user, "username"));
        return obj("status", true, "message", "登录成功",
                "content", obj("role", s(user, "role"), "user_name", s(user, "user_name")));
    }

    private Object modifyPwd(Call c) {
        if (!s(c.user, "pwd").equals(c.p("opwd"))) {
            return fail(1, "原密码错误");
        }
        if (c.p("npwd").isEmpty()) {
            return fail(1, "新密码不能为空");
        }
        c.user.addProperty("pwd", c.p("npwd"));
        return ok(null, "密码修改成功");
    }

    /** Stands in for the SMS gateway: the code goes to the user's phone, that is this server's log. */
    private Object sendCode(Call c) {
        if (c.p("type").isEmpty()) {
            return fail(1, "验证码类型为空");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(c.me() + "/" + c.p("type"), code);
        System.out.println("stubserver sms to " + s(c.user, "phone") + ": " + code);
        return ok(null, "验证码已发送");
    }

    private Object version() {
        JsonObject v = db.getAsJsonObject("version").deepCopy();
        byte[] apk = file(s(v, "fileName"));
        v.addProperty("length", apk == null ? 0 : apk.length);
        return v;
    }

    private Object prices(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : rows("prices")) {
            String text = s(r, "productName") + s(r, "categoryName") + s(r, "productBrand") + s(r, "productSpec") + s(r, "companyName");
            if ((c.p("provinceCode").isEmpty() || c.p("provinceCode").equals(s(r, "provinceCode"))) && text.contains(c.p("searchStr"))) {
                rows.add(r);
            }
        }
        JsonObject page = page(rows, c.p("pageNum"), c.p("pageSize"));
        return obj("total", rows.size(), "list", page.get("data"));
    }

    private Object byType(String table, String type) {
        JsonElement list = db.getAsJsonObject(table).get(type);
        return list == null ? new JsonArray() : list;
    }

    // ---------------------------------------------------------------- public information

    private List<JsonObject> articles(Call c, String channel) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : match(rows("cms"), c, "title", "proj_type")) {
            if (s(a, "channelId").equals(channel)) {
                list.add(a);
            }
        }
        return list;
    }

    private Object cmsDetail(Call c) {
        JsonObject a = find("cms", "lid", c.p("id"));
        if (a == null) {
            return new JsonObject();
        }
        a.addProperty("views", String.valueOf(num(s(a, "views"), 0) + 1));
        return alias(a.deepCopy());
    }

    /** Notices of projects (EC tender "zb" / pre-qualification "ys", ZC procurement "cg"). */
    private List<JsonObject> notices(Call c, String table, String notice) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : match(rows(table), c, "proj_name", "proj_type")) {
            if (s(p, "notice").equals(notice)) {
                int w = window(s(p, "reg_stime"), s(p, "reg_etime"));
                list.add(obj("id", s(p, "proj_id"), "lid", "", "proj_name", s(p, "proj_name"), "proj_code", s(p, "proj_code"),
                        "publish_time", s(p, "publish_time"), "bid_endtime", s(p, "open_time"),
                        "is_bid_letter", "1".equals(s(p, "is_bid_letter")) ? "1" : "0",
                        "status", new String[]{"未开始", "报名中", "报名结束"}[w + 1],
                        "bid_start_date", s(p, "reg_stime"), "bid_end_date", s(p, "reg_etime"),
                        "kinds", new String[]{"未开始", "正在进行", "已结束"}[w + 1],
                        "title", s(p, "proj_name"), "publishdate", s(p, "publish_time")));
            }
        }
        return list;
    }

    /** Property-rights items of a kind (type "0" bidding, "2" state-owned, "1" extended resources). */
    private Object cqList(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject it : match(rows("cq"), c, "object_name", "type")) {
            int status = cqStatus(it);
            JsonObject row = it.deepCopy();
            row.remove("priority_user");
            row.addProperty("bid_status", String.valueOf(status));
            row.addProperty("bid_status_name", STATUS_NAMES[status + 1]);
            row.addProperty("trad_way", TRAD_WAYS[num(s(it, "trad_way_value"), 0)]);
            row.addProperty("statistic", status < 2 ? registrations(it) + "人报名" : offers(s(it, "id")).size() + "次出价");
            row.addProperty("remain_time", status < 4 ? "剩余" + duration(remaining(it, status)) : "");
            row.addProperty("current_price", best(it, s(it, "start_price")));
            list.add(row);
        }
        return page(c, list);
    }

    /** CqItemOModel: a property-rights item whose pictures are plain paths. */
    private JsonObject cqItem(Call c) {
        JsonObject v = project(c, "cq", c.p("id"));
        if (v != null && v.has("sliders")) {
            JsonArray paths = new JsonArray();
            for (JsonElement e : v.getAsJsonArray("sliders")) {
                paths.add(s(e.getAsJsonObject(), "pic_path"));
            }
            v.add("sliders", paths);
        }
        return v;
    }

    /** A project's detail (ECProjectItemModel, DProjectItemModel, CqItemOModel), or null. */
    private JsonObject project(Call c, String table, String id) {
        JsonObject p = find(table, "cq".equals(table) ? "id" : "proj_id", id);
        if (p == null) {
            return null;
        }
        JsonObject v = p.deepCopy();
        v.remove("sections");
        v.remove("priority_user");
        List<String> names = new ArrayList<>();
        for (JsonObject section : sections(p)) {
            names.add(s(section, "sname"));
        }
        if (!names.isEmpty()) {
            v.addProperty("sid", s(sections(p).get(0), "sid"));
            v.addProperty("sname", String.join("、", names));
        }
        int w = window(s(p, "reg_stime"), s(p, "reg_etime"));
        v.addProperty("show_status", w != 0 ? "0" : names.size() == 1 ? "1" : "2");
        v.addProperty("coll_status", collected(c, TYPES.get(table), id) ? "1" : "0");
        if ("cq".equals(table)) {
            v.addProperty("kinds", cqKinds(c, p));
        }
        return alias(v);
    }

    private List<JsonObject> bidOpen(String type, boolean week) {
        List<JsonObject> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        LocalDate from = week ? today.with(DayOfWeek.MONDAY) : today;
        LocalDate to = week ? from.plusDays(6) : today;
        for (JsonObject p : rows("1".equals(type) ? "ec" : "2".equals(type) ? "dp" : "none")) {
            LocalDateTime open = at(s(p, "open_time"));
            if (open != null && !open.toLocalDate().isBefore(from) && !open.toLocalDate().isAfter(to)) {
                list.add(obj("proj_name", s(p, "proj_name"), "roomname", s(p, "roomname"), "name", s(p, "roomname"),
                        "open_time", s(p, "open_time")));
            }
        }
        list.sort(Comparator.comparing(r -> s(r, "open_time")));
        return list;
    }

    // ---------------------------------------------------------------- trading centre and manager

    /** Records (publish, reserve, records, appoint) of a kind, each joined with its project. */
    private List<JsonObject> records(String table, String kind, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows(table)) {
            if (kind.equals(s(r, "kind")) && filter.test(r)) {
                list.add(view(r));
            }
        }
        return list;
    }

    private JsonObject view(JsonObject record) {
        String table = record.has("table") ? s(record, "table") : TABLES.get(s(record, "kind"));
        JsonObject v = project(null, table, s(record, "proj_id"));
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            v.add(e.getKey(), e.getValue().deepCopy());
        }
        return alias(v);
    }

    /** The record a detail or write names by proj_id and run_id (prcs_id and flow_prcs are carried along). */
    private JsonObject findRecord(Call c, String table, String kind) {
        for (JsonObject r : rows(table)) {
            if (kind.equals(s(r, "kind")) && s(r, "proj_id").equals(c.p("proj_id")) && s(r, "run_id").equals(c.p("run_id"))) {
                return r;
            }
        }
        return null;
    }

    private JsonObject record(Call c, String table, String kind) {
        JsonObject r = findRecord(c, table, kind);
        return r == null ? null : view(r);
    }

    /** Publishing answers text, which the app shows as it is. */
    private Object publish(Call c, String kind) {
        JsonObject r = findRecord(c, "publish", kind);
        if (r == null || !s(r, "ptype").equals(c.p("ptype"))) {
            return "公告不存在";
        }
        if ("1".equals(s(r, "state"))) {
            return "该公告已发布";
        }
        r.addProperty("state", "1");
        r.addProperty("publish_time", now());
        return "发布成功";
    }

    private Object appoint(Call c) {
        JsonObject r = findRecord(c, "appoint", "sap");
        LocalDateTime date = at(c.p("appointdate"));
        if (r == null) {
            return fail(1, "项目不存在");
        }
        if (date == null) {
            return fail(1, "请选择预约时间");
        }
        if (date.isBefore(LocalDateTime.now())) {
            return fail(1, "预约时间不能早于当前时间");
        }
        r.addProperty("appointdate", date.format(TIME));
        return ok(null, "预约成功");
    }

    // ---------------------------------------------------------------- bidder

    /** The sections of a project; a property-rights item is its own single section. */
    private List<JsonObject> sections(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        if (p.has("sections")) {
            for (JsonElement e : p.getAsJsonArray("sections")) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A section joined with its project and the user's part in it, or null. */
    private JsonObject section(Call c, String table, String sid) {
        for (JsonObject p : rows(table)) {
            if ("cq".equals(table) && s(p, "id").equals(sid)) {
                JsonObject v = project(c, table, sid);
                v.addProperty("sid", sid);
                return v;
            }
            for (JsonObject section : sections(p)) {
                if (s(section, "sid").equals(sid)) {
                    JsonObject v = project(c, table, s(p, "proj_id"));
                    for (Map.Entry<String, JsonElement> e : section.entrySet()) {
                        v.add(e.getKey(), e.getValue().deepCopy());
                    }
                    return alias(v);
                }
            }
        }
        return null;
    }

    private List<JsonObject> allSections(Call c, String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : rows(table)) {
            if ("cq".equals(table)) {
                list.add(section(c, table, s(p, "id")));
            }
            for (JsonObject section : sections(p)) {
                list.add(section(c, table, s(section, "sid")));
            }
        }
        return list;
    }

    private JsonObject bid(Call c, String sid) {
        for (JsonObject b : rows("bids")) {
            if (s(b, "user").equals(c.me()) && s(b, "sid").equals(sid)) {
                return b;
            }
        }
        return null;
    }

    private static boolean registered(JsonObject bid) {
        return bid != null && "1".equals(s(bid, "reg"));
    }

    private Object partIn(Call c, String table) {
        JsonObject v = section(c, table, c.p("sid"));
        if (v == null) {
            return fail(1, "标段不存在");
        }
        if (bid(c, c.p("sid")) != null) {
            return ok(null, "您已参与该项目");
        }
        int w = window(s(v, "reg_stime"), s(v, "reg_etime"));
        if (w != 0) {
            return fail(1, w < 0 ? "报名尚未开始" : "报名已截止");
        }
        db.getAsJsonArray("bids").add(obj("user", c.me(), "sid", c.p("sid"), "reg", "0", "bond", "0"));
        return ok(null, "参与成功");
    }

    /** Sections open for registration that the user has not joined. */
    private List<JsonObject> open(Call c, String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : allSections(c, table)) {
            if (window(s(v, "reg_stime"), s(v, "reg_etime")) == 0 && bid(c, s(v, "sid")) == null) {
                list.add(v);
            }
        }
        return list;
    }

    /** The user's sections in a table whose part passes the filter, with that part's fields. */
    private List<JsonObject> mine(Call c, String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : rows("bids")) {
            JsonObject v = s(b, "user").equals(c.me()) && filter.test(b) ? section(c, table, s(b, "sid")) : null;
            if (v != null) {
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    v.add(e.getKey(), e.getValue().deepCopy());
                }
                list.add(v);
            }
        }
        return list;
    }

    private Object steps(Call c, String table) {
        JsonObject p = find(table, "proj_id", c.p("proj_id"));
        if (p == null) {
            return fail(1, "项目不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject section : sections(p)) {
            list.add(obj("sid", s(section, "sid"), "sname", s(section, "sname"),
                    "status", bid(c, s(section, "sid")) == null ? "0" : "1"));
        }
        return ok(list, "查询成功");
    }

    /** kinds: "0" registered, "3" registration closed, "1" not registered (CQ: "2" registered, bond unpaid). */
    private String kinds(Call c, JsonObject v, String table) {
        JsonObject b = c == null || c.user == null ? null : bid(c, s(v, "sid"));
        if (registered(b)) {
            return "cq".equals(table) && "0".equals(s(b, "bond")) ? "2" : "0";
        }
        return window(s(v, "reg_stime"), s(v, "reg_etime")) > 0 ? "3" : "1";
    }

    private String cqKinds(Call c, JsonObject item) {
        JsonObject v = item.deepCopy();
        v.addProperty("sid", s(item, "id"));
        return kinds(c, alias(v), "cq");
    }

    private Object regInfo(Call c, String table) {
        JsonObject v = section(c, table, c.p("sid"));
        if (v == null) {
            return fail(1, "标段不存在");
        }
        JsonObject b = bid(c, c.p("sid"));
        JsonObject fee = first(fees(c, f -> s(f, "sid").equals(c.p("sid"))));
        v.addProperty("kinds", kinds(c, v, table));
        v.addProperty("bzj_status", b == null ? "0" : s(b, "bond"));
        v.addProperty("fwf_status", fee == null ? "0" : s(fee, "state"));
        v.addProperty("xwf_status", "0");
        v.addProperty("reg_time", b == null ? "" : s(b, "reg_time"));
        user(c, v);
        return ok(v, "查询成功");
    }

    private void user(Call c, JsonObject v) {
        v.addProperty("enter_name", s(c.user, "user_name"));
        v.addProperty("ent_name", s(c.user, "user_name"));
        v.addProperty("enter_phone", s(c.user, "phone"));
        v.addProperty("phone", s(c.user, "phone"));
    }

    private Object register(Call c, String table, String smsType) {
        JsonObject v = section(c, table, c.p("sid"));
        JsonObject b = bid(c, c.p("sid"));
        if (v == null) {
            return fail(1, "标段不存在");
        }
        if (c.p("vcode").isEmpty()) {
            return fail(1, "请输入验证码");
        }
        if (!c.p("vcode").equals(sms.get(c.me() + "/" + smsType))) {
            return fail(1, "验证码错误");
        }
        if (registered(b)) {
            return fail(1, "您已报名，请勿重复提交");
        }
        if (window(s(v, "reg_stime"), s(v, "reg_etime")) != 0) {
            return fail(1, "不在报名时间内");
        }
        if (b == null) {
            b = obj("user", c.me(), "sid", c.p("sid"), "bond", "0");
            db.getAsJsonArray("bids").add(b);
        }
        b.addProperty("pricecode", String.format("J%03d", registrations(v) + 1));
        b.addProperty("reg", "1");
        b.addProperty("reg_time", now());
        sms.remove(c.me() + "/" + smsType);
        return ok(null, "报名成功，请缴纳保证金");
    }

    private long registrations(JsonObject item) {
        String sid = item.has("sid") ? s(item, "sid") : s(item, "id");
        return rows("bids").stream().filter(b -> s(b, "sid").equals(sid) && registered(b)).count();
    }

    private Object bondDetail(Call c, String table) {
        JsonObject v = section(c, table, c.p("sid"));
        JsonObject b = bid(c, c.p("sid"));
        if (v == null) {
            return fail(1, "标段不存在");
        }
        if (!registered(b)) {
            return fail(1, "请先报名");
        }
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("bank").entrySet()) {
            v.add(e.getKey(), e.getValue());
        }
        v.addProperty("subacountno", s(b, "subacountno"));
        v.addProperty("ptype", List.of("ec", "dp", "cq").indexOf(table));
        user(c, v);
        return ok(v, "查询成功");
    }

    private Object subAccount(Call c, String table) {
        JsonObject b = bid(c, c.p("sid"));
        if (section(c, table, c.p("sid")) == null) {
            return fail(1, "标段不存在");
        }
        if (!registered(b)) {
            return fail(1, "请先报名");
        }
        if (s(b, "subacountno").isEmpty()) {
            long made = rows("bids").stream().filter(x -> !s(x, "subacountno").isEmpty()).count();
            b.addProperty("subacountno", String.format("6217%012d", 3310000001L + made));
        }
        JsonObject bank = db.getAsJsonObject("bank");
        return ok(obj("bcacount", s(bank, "bcacount"), "bankaccount", s(b, "subacountno"), "bcname", s(bank, "bcname"),
                "bchname", s(bank, "bchname")), "子账户已生成");
    }

    /** Change files of the sections the user has joined. */
    private List<JsonObject> changeFiles(Call c, String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : rows("bcfiles")) {
            JsonObject v = section(c, table, s(f, "sid"));
            if (v != null && bid(c, s(f, "sid")) != null && (c.p("sid").isEmpty() || c.p("sid").equals(s(f, "sid")))) {
                list.add(obj("proj_id", s(v, "proj_id"), "sid", s(f, "sid"), "proj_name", s(v, "proj_name"),
                        "title", s(f, "title"), "publish_time", s(f, "publish_time"), "reg_etime", s(v, "reg_etime")));
            }
        }
        return list;
    }

    private Object collect(Call c) {
        String table = c.p("proj_type").equals("1") ? "ec" : c.p("proj_type").equals("2") ? "dp" : "cq";
        if (!TYPES.get(table).equals(c.p("proj_type")) || find(table, "cq".equals(table) ? "id" : "proj_id", c.p("proj_id")) == null) {
            return fail(1, "项目不存在");
        }
        for (JsonObject x : rows("collects")) {
            if (s(x, "user").equals(c.me()) && s(x, "proj_type").equals(c.p("proj_type")) && s(x, "proj_id").equals(c.p("proj_id"))) {
                db.getAsJsonArray("collects").remove(x);
                return ok(null, "已取消收藏");
            }
        }
        db.getAsJsonArray("collects").add(obj("user", c.me(), "proj_type", c.p("proj_type"), "proj_id", c.p("proj_id")));
        return ok(null, "收藏成功");
    }

    private boolean collected(Call c, String type, String id) {
        for (JsonObject x : rows("collects")) {
            if (c != null && s(x, "user").equals(c.me()) && s(x, "proj_type").equals(type) && s(x, "proj_id").equals(id)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- service fees

    private List<JsonObject> fees(Call c, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : rows("fees")) {
            if (s(f, "user").equals(c.me()) && filter.test(f)) {
                JsonObject v = null;
                for (String table : new String[]{"ec", "dp", "cq"}) {
                    v = v == null ? section(c, table, s(f, "sid")) : v;
                }
                for (Map.Entry<String, JsonElement> e : f.entrySet()) {
                    v.add(e.getKey(), e.getValue().deepCopy());
                }
                list.add(v);
            }
        }
        return list;
    }

    private Object feeState(Call c, String table) {
        JsonObject fee = first(fees(c, f -> s(f, "sid").equals(c.p("sid"))));
        if (section(c, table, c.p("sid")) == null) {
            return fail(1, "标段不存在");
        }
        String state = fee == null ? "0" : s(fee, "state");
        return ok(state, "0".equals(state) ? "服务费未缴纳" : "服务费已缴纳");
    }

    private Object qrCode(Call c) {
        JsonObject fee = first(fees(c, f -> s(f, "sid").equals(c.p("sid"))));
        if (fee == null) {
            return fail(1, "费用不存在");
        }
        if (!"0".equals(s(fee, "state"))) {
            return fail(1, "该费用已缴纳");
        }
        if (!c.p("type").equals("0") && !c.p("type").equals("1")) {
            return fail(1, "请选择支付方式");
        }
        String channel = c.p("type").equals("0") ? "alipay" : "wxpay";
        return ok(obj("qrcodeurl", base + "/pay/" + channel + "?order=" + s(fee, "cid") + "&amount=" + s(fee, "cost"),
                "transamount", s(fee, "cost")), "查询成功");
    }

    // ---------------------------------------------------------------- bidding room

    private JsonObject item(Call c) {
        return find("cq", "id", c.p("id"));
    }

    /**
     * -1 announced, 0 registration, 1 waiting, 2 free bidding, 3 delay (each offer in it restarts the delay), 4
     * ended, 5 suspended.
     */
    private int cqStatus(JsonObject it) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = at(s(it, "bid_start_time"));
        if ("1".equals(s(it, "suspended"))) {
            return 5;
        }
        if (now.isBefore(at(s(it, "apply_start_time")))) {
            return -1;
        }
        if (now.isBefore(at(s(it, "apply_end_time")))) {
            return 0;
        }
        if (start == null || now.isBefore(start)) {
            return 1;
        }
        return now.isBefore(freeEnd(it)) ? 2 : now.isBefore(delayEnd(it)) ? 3 : 4;
    }

    private LocalDateTime freeEnd(JsonObject it) {
        return at(s(it, "bid_start_time")).plusSeconds(num(s(it, "free_bid_len"), 0));
    }

    private LocalDateTime delayEnd(JsonObject it) {
        LocalDateTime last = freeEnd(it);
        for (JsonObject o : offers(s(it, "id"))) {
            LocalDateTime t = at(s(o, "quote_time"));
            last = t.isAfter(last) ? t : last;
        }
        return last.plusSeconds(num(s(it, "delay_bid_len"), 0));
    }

    /** Seconds to the end of the current status. */
    private long remaining(JsonObject it, int status) {
        String[] ends = {"apply_start_time", "apply_end_time", "bid_start_time"};
        LocalDateTime end = status < 2 ? at(s(it, ends[status + 1])) : status == 2 ? freeEnd(it) : status == 3 ? delayEnd(it) : null;
        return end == null ? 0 : Math.max(0, Duration.between(LocalDateTime.now(), end).getSeconds());
    }

    private static String duration(long seconds) {
        return (seconds >= 86400 ? seconds / 86400 + "天" : "") + seconds % 86400 / 3600 + "时" + seconds % 3600 / 60 + "分";
    }

    /** Offers on an item, newest first. */
    private List<JsonObject> offers(String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows("offers")) {
            if (s(o, "id").equals(id)) {
                list.add(o);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** The highest offer (trad "1") or the lowest (trad "2"). */
    private String best(JsonObject it, String none) {
        BigDecimal best = null;
        for (JsonObject o : offers(s(it, "id"))) {
            BigDecimal p = new BigDecimal(s(o, "quote_price"));
            best = best == null || ("2".equals(s(it, "trad")) ? p.compareTo(best) < 0 : p.compareTo(best) > 0) ? p : best;
        }
        return best == null ? none : best.toPlainString();
    }

    private String myOffer(Call c, JsonObject it) {
        for (JsonObject o : offers(s(it, "id"))) {
            if (c.user != null && s(o, "user").equals(c.me())) {
                return s(o, "quote_price");
            }
        }
        return "暂无报价";
    }

    private JsonObject bidItem(Call c) {
        JsonObject it = item(c);
        if (it == null) {
            return null;
        }
        JsonObject v = project(c, "cq", s(it, "id"));
        JsonObject b = c.user == null ? null : bid(c, s(it, "id"));
        v.addProperty("islogin", c.user == null ? 0 : 1);
        v.addProperty("is_priority", c.user != null && c.me().equals(s(it, "priority_user")) ? "1" : "0");
        v.addProperty("haspriority", s(it, "priority_user").isEmpty() ? "0" : "1");
        v.addProperty("bmnum", String.valueOf(registrations(it)));
        v.addProperty("cjnum", String.valueOf(offers(s(it, "id")).stream().map(o -> s(o, "user")).distinct().count()));
        v.addProperty("price_code", registered(b) ? s(b, "pricecode") : "");
        v.addProperty("myprice", myOffer(c, it));
        v.addProperty("current_price", best(it, s(it, "start_price")));
        v.addProperty("start_price_name", s(it, "start_price") + s(it, "unit"));
        v.addProperty("increment_name", s(it, "increment") + s(it, "unit"));
        v.addProperty("delay_bid_len_name", s(it, "delay_bid_len") + "秒");
        return v;
    }

    private Object bidTime(Call c) {
        JsonObject it = item(c);
        if (it == null) {
            return fail(1, "标的不存在");
        }
        int status = cqStatus(it);
        return ok(obj("objectStatus", String.valueOf(status), "time", remaining(it, status),
                "timeType", String.valueOf(status), "timeTypeName", TIME_NAMES[status + 1]), "查询成功");
    }

    private Object lastedPrice(Call c) {
        List<JsonObject> offers = item(c) == null ? List.of() : offers(c.p("id"));
        JsonObject v = obj("num", offers.size());
        for (int i = 0; i < 3; i++) {
            v.addProperty("topPrice" + (i + 1), i < offers.size() ? s(offers.get(i), "quote_price") : "0");
        }
        return v;
    }

    private Object myPrice(Call c) {
        JsonObject it = item(c);
        return it == null ? fail(1, "标的不存在") : ok(myOffer(c, it), "查询成功");
    }

    /**
     * The room's rules: bidding open (free or delay), registered with the bond paid, a number, priority only for
     * its holder; one-time bidding takes one offer each, at least the start price (trad "1") or at most it (trad
     * "2"); multiple bidding must beat the best offer by the increment (a priority offer may equal it).
     */
    private Object offerPrice(Call c) {
        JsonObject it = item(c);
        if (it == null) {
            return fail(1, "标的不存在");
        }
        int status = cqStatus(it);
        if (status != 2 && status != 3) {
            return fail(1, "当前不在竞价时间内");
        }
        if (!"0".equals(cqKinds(c, it))) {
            return fail(1, "请先报名并缴纳保证金");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(c.p("quoteprice")).stripTrailingZeros();
        } catch (NumberFormatException e) {
            return fail(1, "请输入正确的报价");
        }
        boolean priority = "1".equals(c.p("priority"));
        if (priority && !c.me().equals(s(it, "priority_user"))) {
            return fail(1, "您没有优先权");
        }
        boolean down = "2".equals(s(it, "trad"));
        String best = best(it, null);
        BigDecimal floor = new BigDecimal(s(it, "start_price"));
        boolean once = "1".equals(s(it, "bid_state"));
        if (once && !"暂无报价".equals(myOffer(c, it))) {
            return fail(1, "一次性报价只能报价一次");
        }
        if (!once && best != null) {
            BigDecimal step = priority ? BigDecimal.ZERO : new BigDecimal(s(it, "increment"));
            floor = down ? new BigDecimal(best).subtract(step) : new BigDecimal(best).add(step);
        }
        if (down ? price.compareTo(floor) > 0 : price.compareTo(floor) < 0) {
            return fail(1, (down ? "报价不能高于" : "报价不能低于") + floor.stripTrailingZeros().toPlainString() + s(it, "unit"));
        }
        db.getAsJsonArray("offers").add(obj("id", s(it, "id"), "user", c.me(), "quote_price", price.toPlainString(),
                "is_priority", priority ? "1" : "0", "quote_time", now()));
        return ok(obj("myprice", price.toPlainString()), "报价成功");
    }

    private Object bidRecord(Call c) {
        JsonObject it = item(c);
        if (it == null) {
            return fail(1, "标的不存在");
        }
        String best = best(it, null);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : offers(s(it, "id"))) {
            JsonObject b = null;
            for (JsonObject x : rows("bids")) {
                b = s(x, "user").equals(s(o, "user")) && s(x, "sid").equals(s(it, "id")) ? x : b;
            }
            boolean top = s(o, "quote_price").equals(best) && list.stream().noneMatch(x -> "1".equals(s(x, "is_top")));
            list.add(obj("pricecode", b == null ? "" : s(b, "pricecode"), "is_top", top ? "1" : "0",
                    "quote_price", s(o, "quote_price"), "is_priority", s(o, "is_priority"), "quote_time", s(o, "quote_time")));
        }
        return found(c, list);
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        if (db.has(table)) {
            for (JsonElement e : db.getAsJsonArray(table)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject row : rows(table)) {
            if (s(row, key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Rows whose fields equal the request's values of the keys (proj_type "0" is all) and whose text holds "title". */
    private static List<JsonObject> match(List<JsonObject> rows, Call c, String textKey, String... keys) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean ok = s(row, textKey).contains(c.p("title"));
            for (String key : keys) {
                String v = c.p(key);
                ok &= v.isEmpty() || "proj_type".equals(key) && "0".equals(v) || v.equals(s(row, key));
            }
            if (ok) {
                list.add(row);
            }
        }
        return list;
    }

    private static JsonObject page(Call c, List<JsonObject> rows) {
        return page(rows, c.p("page"), c.p("size"));
    }

    private static JsonObject page(List<JsonObject> rows, String page, String size) {
        int n = Math.max(1, num(size, 20));
        int from = Math.min(rows.size(), (Math.max(1, num(page, 1)) - 1) * n);
        JsonArray data = new JsonArray();
        rows.subList(from, Math.min(rows.size(), from + n)).forEach(data::add);
        return obj("total", rows.size(), "data", data);
    }

    /** A page of rows in the wrapper. */
    private static JsonObject found(Call c, List<JsonObject> rows) {
        return ok(page(c, rows), "查询成功");
    }

    private static JsonObject first(List<JsonObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private static Object orEmpty(JsonObject o) {
        return o == null ? new JsonObject() : o;
    }

    private static JsonObject alias(JsonObject v) {
        for (int pass = 0; pass < 2; pass++) {
            for (String[] a : ALIASES) {
                if (!v.has(a[0]) && v.has(a[1])) {
                    v.add(a[0], v.get(a[1]).deepCopy());
                }
            }
        }
        return v;
    }

    /** -1 before the window, 0 inside it, 1 after it. */
    private static int window(String from, String to) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = at(from);
        LocalDateTime end = at(to);
        return start != null && now.isBefore(start) ? -1 : end != null && !now.isBefore(end) ? 1 : 0;
    }

    private static LocalDateTime at(String s) {
        try {
            return s.length() == 10 ? LocalDate.parse(s).atStartOfDay()
                    : LocalDateTime.parse(s.length() == 16 ? s + ":00" : s, TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static JsonObject ok(Object data, String message) {
        return obj("errorCode", 0, "message", message, "data", data);
    }

    private static JsonObject fail(int code, String message) {
        return obj("errorCode", code, "message", message, "data", null);
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], json(pairs[i + 1]));
        }
        return o;
    }

    private static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof List) {
            JsonArray array = new JsonArray();
            for (Object x : (List<?>) v) {
                array.add(json(x));
            }
            return array;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /**
     * Times in data.json may be relative to now: "@+2d 09:30:00" is that time two days from today, "@-10m" ten
     * minutes ago; the lists stay current whenever the server starts.
     */
    private static JsonElement shift(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(shift(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, shift(array.get(i)));
            }
        } else if (e.isJsonPrimitive()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                long n = Long.parseLong(m.group(1));
                return new JsonPrimitive("d".equals(m.group(2)) ? LocalDate.now().plusDays(n) + m.group(3)
                        : LocalDateTime.now().plusMinutes(n).format(TIME) + m.group(3));
            }
        }
        return e;
    }

    private static InputStream resource(String name) {
        return Backend.class.getResourceAsStream("/stubserver/" + name);
    }

    /** A file of stubserver/files/, or null. */
    private static byte[] file(String name) {
        if (name.isEmpty() || name.contains("..")) {
            return null;
        }
        try (InputStream in = resource("files/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
