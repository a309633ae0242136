// Stand-in for the app's API server and its SMS gateway: the in-memory state and the endpoints.
// Seeded from stubserver/seed.json; members, orders, cases, coupons, messages etc. change for real.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.ApiServer.Req;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    static final Gson GSON = new Gson();
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    static final String[] STATUS = {"未付款", "已付款", "已确认", "已受理", "已预约完成", "已预约完成", "已完成", "已确认完成", "退款中", "已退款", "已取消"};

    /** An uploaded file or generated image. */
    public static final class Blob {
        public final byte[] bytes;
        public final String type, name;

        public Blob(byte[] bytes, String type, String name) {
            this.bytes = bytes;
            this.type = type;
            this.name = name;
        }
    }

    /** Thrown by an endpoint to answer {"code":code,"msg":msg}. */
    public static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        JsonObject json() {
            return J("code", code, "msg", getMessage());
        }
    }

    public final JsonObject seed;
    public final Map<String, JsonObject> members = new LinkedHashMap<>(), hospitals = new LinkedHashMap<>(),
            departments = new LinkedHashMap<>(), doctors = new LinkedHashMap<>(), slots = new LinkedHashMap<>(),
            orders = new LinkedHashMap<>(), cases = new LinkedHashMap<>(), diagnoses = new LinkedHashMap<>(),
            medical = new LinkedHashMap<>();
    public final Map<String, Blob> files = new HashMap<>();
    public final Map<String, String> sms = new HashMap<>();
    public final List<JsonObject> thirds = new ArrayList<>(), feedback = new ArrayList<>(), evaluations = new ArrayList<>(),
            caseUploads = new ArrayList<>();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000, memberSeq = 10000;

    public Store() {
        InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) {
            throw new IllegalStateException("stubserver/seed.json not on the class path");
        }
        seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("hospitals")) {
            hospitals.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("departments")) {
            JsonObject d = e.getAsJsonObject();
            departments.put(s(d, "id"), d);
            for (JsonElement c : d.getAsJsonArray("son")) {
                c.getAsJsonObject().addProperty("parent_id", s(d, "id"));
                departments.put(s(c.getAsJsonObject(), "id"), c.getAsJsonObject());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("doctors")) {
            JsonObject d = e.getAsJsonObject();
            doctors.put(s(d, "id"), d);
            for (JsonElement x : d.getAsJsonArray("schedule")) {
                JsonObject day = x.getAsJsonObject();
                for (String m : new String[]{"am", "pm"}) {
                    if (!s(day, m).isEmpty()) {
                        String id = next();
                        String price = s(d, s(day, m).equals("registering") ? "register_amount" : "contributing_amount");
                        slots.put(id, J("id", id, "doctor_id", s(d, "id"), "date", today.plusDays(n(day, "day")).toString(),
                                "m", m, "type", s(day, m), "amount", price, "num", n(day, m + "_num")));
                    }
                }
            }
        }
        for (String list : new String[]{"news", "adverts"}) {
            for (JsonElement e : seed.getAsJsonArray(list)) {
                e.getAsJsonObject().addProperty("create_time", String.valueOf(now() - n(e.getAsJsonObject(), "days_ago") * 86400L));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject made = newMember(s(m, "mobile"), s(m, "password"));
            for (String k : m.keySet()) {
                made.add(k, m.get(k));
            }
        }
        routes();
    }

    // ---------------------------------------------------------------- helpers

    public static JsonObject J(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonObject ok(String msg, Object... kv) {
        JsonObject o = J(kv);
        JsonObject r = J("code", 1, "msg", msg);
        for (String k : o.keySet()) {
            r.add(k, o.get(k));
        }
        return r;
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        try {
            return Integer.parseInt(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long seconds(LocalDate d, int hour) {
        return d.atStartOfDay(ZoneId.systemDefault()).plusHours(hour).toEpochSecond();
    }

    /** A date the app sends ("2024-3-5", "2024-03-05 10:00", or seconds) as epoch seconds text. */
    static String time(String text) {
        if (text.matches("\\d{9,}")) {
            return text;
        }
        try {
            return String.valueOf(seconds(LocalDate.parse(text.trim().split(" ")[0], DateTimeFormatter.ofPattern("y-M-d")), 0));
        } catch (RuntimeException e) {
            return String.valueOf(now());
        }
    }

    static String day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean has(String text, String word) {
        return text != null && text.contains(word);
    }

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    String next() {
        return String.valueOf(++seq);
    }

    JsonArray arr(List<?> items) {
        return GSON.toJsonTree(items).getAsJsonArray();
    }

    /** A path the app prefixes with nothing (WebView, Glide on a bare URL) made absolute on this server. */
    static String abs(Req r, String url) {
        return url.startsWith("/") ? "http://" + r.host + url : url;
    }

    public synchronized String lastSms(String mobile) {
        return sms.get(mobile);
    }

    JsonObject member(Req r) {
        JsonObject m = members.get(r.s("member_id"));
        if (m == null) {
            throw new Fail(0, "请先登录");
        }
        return m;
    }

    JsonObject byMobile(String mobile) {
        return members.values().stream().filter(m -> s(m, "mobile").equals(mobile)).findFirst().orElse(null);
    }

    JsonObject memberOut(JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "truename", "mobile", "idcard", "brithday", "address", "we_wechat", "email", "avatar",
                "total_amount", "create_time", "login_token", "sex"}) {
            o.add(k, m.has(k) ? m.get(k) : JsonNull.INSTANCE);
        }
        return o;
    }

    JsonObject newMember(String mobile, String password) {
        String id = String.valueOf(++memberSeq);
        JsonObject m = J("id", id, "mobile", mobile, "password", password, "truename", "", "sex", 1, "idcard", "", "brithday", "",
                "address", "", "we_wechat", "", "email", "", "avatar", "", "total_amount", "0.00", "create_time", String.valueOf(now()),
                "login_token", Long.toHexString(random.nextLong()), "invitecode", Integer.toString(Integer.parseInt(id) * 37 + 100000, 36).toUpperCase(),
                "im_password", Integer.toHexString(random.nextInt()), "coupons", new JsonArray(), "messages", new JsonArray(),
                "expense", new JsonArray(), "follows", new JsonArray(), "contacts", new JsonArray());
        members.put(id, m);
        for (JsonElement e : seed.getAsJsonArray("new_member_coupons")) {
            JsonObject c = e.getAsJsonObject();
            LocalDate end = LocalDate.now().plusDays(n(c, "days_valid"));
            m.getAsJsonArray("coupons").add(J("id", next(), "value", s(c, "value"), "type", n(c, "type"), "from", s(c, "from"),
                    "endtime", end.toString(), "end", seconds(end, 24), "used", false));
        }
        for (JsonElement e : seed.getAsJsonArray("new_member_messages")) {
            message(m, s(e.getAsJsonObject(), "title"), s(e.getAsJsonObject(), "content"));
        }
        return m;
    }

    void message(JsonObject m, String title, String content) {
        m.getAsJsonArray("messages").add(J("id", next(), "type", "1", "title", title, "content", content,
                "create_time", String.valueOf(now()), "isread", "0"));
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    String dept(String id) {
        return s(departments.get(id), "title");
    }

    // ---------------------------------------------------------------- dispatch

    void on(String path, Function<Req, Object> h) {
        routes.put(path, h);
    }

    public synchronized Object handle(Req r) {
        Function<Req, Object> h = routes.get(r.path);
        if (h != null) {
            return h.apply(r);
        }
        if (r.path.startsWith("files/")) {
            return files.get(r.path.substring(6));
        }
        if (r.path.matches("(?i).*\\.(png|jpe?g|gif)")) {
            byte[] png = ApiServer.png(r.path);
            return png == null ? null : new Blob(png, "image/png", r.path);
        }
        return null;
    }

    void routes() {
        // account and SMS gateway
        on("eyisheng/patientapi/login", this::login);
        on("eyisheng/patientapi/addmember", this::addMember);
        on("WS/LinkWS.asmx/BatchSend", this::batchSend);
        on("stand-in/sms", r -> sms.containsKey(r.s("mobile")) ? ok("", "mobile", r.s("mobile"), "content", sms.get(r.s("mobile")))
                : fail("没有短信"));
        on("stand-in/orderstatus", r -> { // the hospital side moving an order on (e.g. 6 done), for tests
            JsonObject o = orders.get(r.s("id"));
            if (o == null || r.i("status", -1) < 0 || r.i("status", -1) > 10) {
                throw fail("订单不存在");
            }
            status(o, r.i("status", 0));
            return ok("操作成功");
        });
        on("stand-in/balance", r -> { // money put on a member's account by the hospital desk, for tests
            JsonObject m = members.get(r.s("member_id"));
            if (m == null || money(r.s("amount")).signum() < 0) {
                throw fail("该用户不存在");
            }
            m.addProperty("total_amount", money(r.s("amount")).toPlainString());
            return ok("操作成功");
        });
        on("stand-in/release", r -> { // the operator publishing an app version (version_code), for tests
            seed.getAsJsonObject("version").addProperty("version_code", r.i("version_code", n(seed.getAsJsonObject("version"), "app_version_code")));
            return ok("操作成功");
        });
        on("stand-in/push", r -> { // the operator pushing a message to a member, for tests
            message(member(r), r.s("title"), r.s("content"));
            return ok("操作成功");
        });
        on("eyisheng/patientapi/findPassword", r -> {
            if (byMobile(r.s("mobile")) == null) {
                throw fail("该手机号未注册");
            }
            return ok("手机号验证成功");
        });
        on("eyisheng/patientapi/resetPassword", this::resetPassword);
        on("eyisheng/patientapi/getMemberInfo", r -> ok("获取成功", "member", memberOut(member(r))));
        on("eyisheng/patientapi/updateMemberInfo", this::updateMember);
        on("eyisheng/patientapi/editphoto", this::editPhoto);
        on("eyisheng/thirdlogin/checkthird", this::checkThird);
        on("eyisheng/thirdlogin/thirdbangding", this::bindThird);
        on("eyisheng/thirdlogin/getthird", r -> {
            String id = s(member(r), "id");
            List<JsonObject> l = thirds.stream().filter(t -> s(t, "member_id").equals(id))
                    .map(t -> J("type", n(t, "type"))).collect(Collectors.toList());
            return l.isEmpty() ? J("code", 0, "msg", "未绑定第三方账号", "data", new JsonArray()) : ok("获取成功", "data", arr(l));
        });
        on("eyisheng/thirdlogin/checkmobile", r -> {
            if (byMobile(r.s("mobile")) == null) {
                throw fail("该手机号未注册");
            }
            return ok("该手机号已注册");
        });
        on("eyisheng/patientapi/checkinvitecode", r -> {
            JsonObject m = members.values().stream().filter(x -> s(x, "invitecode").equalsIgnoreCase(r.s("invitecode")) && !r.s("invitecode").isEmpty())
                    .findFirst().orElseThrow(() -> fail("邀请码无效"));
            return ok("邀请码有效", "invitecode", s(m, "invitecode"));
        });
        on("eyisheng/thirdphase/getinvitecode", r -> ok("获取成功", "invitecode", s(member(r), "invitecode")));
        on("eyisheng/patientapi/checkversion", this::checkVersion);
        // home, hospitals, departments, doctors
        on("eyisheng/patientapi/advertising", r -> ok("获取成功", "modelList", arr(list(seed.getAsJsonArray("adverts")).stream()
                .map(a -> J("id", s(a, "id"), "we_account_id", s(seed, "we_account_id"), "title", s(a, "title"), "author", s(a, "author"),
                        "content", s(a, "content"), "cover", s(a, "cover"), "adtype", s(a, "adtype"), "type", s(a, "type"),
                        "url", abs(r, s(a, "url")), "create_time", s(a, "create_time"), "is_show", "1"))
                .collect(Collectors.toList()))));
        on("eyisheng/patientapi/getHospital", r -> ok("获取成功", "hospitalList", arr(hospitals.values().stream().map(h -> {
            JsonObject o = h.deepCopy();
            o.remove("departments");
            o.remove("hot");
            return o;
        }).collect(Collectors.toList()))));
        on("eyisheng/thirdphase/hospitallist", r -> ok("获取成功", "hospitalList", arr(hospitals.values().stream()
                .map(h -> J("hospital_id", s(h, "id"), "title", s(h, "title"), "department_list", arr(h.getAsJsonArray("departments").asList().stream()
                        .map(d -> J("id", d.getAsString(), "title", dept(d.getAsString()))).collect(Collectors.toList()))))
                .collect(Collectors.toList()))));
        on("eyisheng/thirdphase/getsearchhospital", r -> ok("获取成功", "data", arr(hospitals.values().stream()
                .sorted(Comparator.comparingInt(h -> -n(h, "hot"))).map(h -> J("id", s(h, "id"), "title", s(h, "title")))
                .collect(Collectors.toList()))));
        on("eyisheng/patientapi/getdepartment", r -> ok("获取成功", "departmentList", departmentTree()));
        on("eyisheng/patientapi/getDepartment", r -> ok("获取成功", "departmentList", departmentTree()));
        on("eyisheng/patientapi/getDoctor", this::getDoctor);
        on("eyisheng/thirdphase/doctorlist", this::doctorList);
        on("eyisheng/AgainDiagnosisapi/Getshowdoctor", r -> ok("获取成功", "doctorlist", arr(doctors.values().stream()
                .filter(d -> n(d, "show") == 1).map(d -> J("id", s(d, "id"), "truename", s(d, "truename"), "job_title", s(d, "job_title"),
                        "hospital_id", s(d, "hospital_id"), "department_id", s(d, "department_id"), "avatar", s(d, "avatar"),
                        "hospital", s(hospitals.get(s(d, "hospital_id")), "title"), "department", dept(s(d, "department_id"))))
                .collect(Collectors.toList()))));
        on("eyisheng/thirdphase/newdoctorhomepage", this::doctorHome);
        on("eyisheng/thirdphase/Gteorderinfo", r -> {
            JsonObject slot = slots.get(r.s("id"));
            if (slot == null) {
                throw fail("该时段暂无号源");
            }
            return ok("获取成功", "year", s(slot, "date") + (s(slot, "m").equals("am") ? " 上午" : " 下午"), "num", s(slot, "num"),
                    "amount", s(slot, "amount"), "total_amount", s(slot, "amount"));
        });
        on("eyisheng/thirdphase/placeorder", this::placeOrder);
        on("eyisheng/patientapi/addAttention", r -> follow(r, true));
        on("eyisheng/patientapi/cancelAttention", r -> follow(r, false));
        on("eyisheng/patientapi/getattention", r -> {
            JsonObject m = member(r);
            List<JsonObject> l = m.getAsJsonArray("follows").asList().stream()
                    .map(e -> doctorOut(doctors.get(e.getAsString()), m)).collect(Collectors.toList());
            return ok("获取成功", "doctor", arr(page(l, r.i("page", 1), 10)));
        });
        on("eyisheng/serviceall/guidancedata", r -> ok("获取成功", "data", seed.get("guidance")));
        // news and push messages
        on("eyisheng/againdiagnosisapi/weixinnews", this::news);
        on("eyisheng/pushmessage/getpushmessagelist", r -> {
            JsonObject m = members.get(r.s("member_id"));
            List<JsonObject> l = m == null ? new ArrayList<>() : list(m.getAsJsonArray("messages"));
            l.sort(Comparator.comparingLong(x -> -Long.parseLong(s(x, "id"))));
            return ok("获取成功", "list", arr(page(l, r.i("page", 1), 10)));
        });
        on("eyisheng/pushmessage/checksymbol", r -> {
            JsonObject m = members.get(r.s("member_id"));
            long unread = m == null ? 0 : list(m.getAsJsonArray("messages")).stream().filter(x -> s(x, "isread").equals("0")).count();
            return ok("获取成功", "issymbol", unread > 0 ? 1 : 0, "num", unread);
        });
        on("eyisheng/pushmessage/isread", r -> {
            JsonObject msg = list(member(r).getAsJsonArray("messages")).stream().filter(x -> s(x, "id").equals(r.s("id")))
                    .findFirst().orElseThrow(() -> fail("消息不存在"));
            msg.addProperty("isread", "1");
            return ok("操作成功");
        });
        // chat accounts
        on("eyisheng/im/getimreguser", r -> {
            JsonObject m = member(r);
            return ok("获取成功", "data", J("username", "p" + s(m, "id"), "password", s(m, "im_password"), "avatar", s(m, "avatar")));
        });
        on("eyisheng/im/getimreguserdoctor", r -> {
            JsonObject m = member(r), d = doctors.get(r.s("member_imid"));
            if (d == null) {
                throw fail("医生不存在");
            }
            if (n(d, "isimopen") != 1) {
                throw fail("该医生暂未开通在线咨询");
            }
            if (!m.getAsJsonArray("contacts").contains(d.get("id"))) {
                m.getAsJsonArray("contacts").add(s(d, "id"));
            }
            return ok("获取成功", "data", J("username", "d" + s(d, "id"), "avatar", s(d, "avatar")));
        });
        on("eyisheng/im/getcontactlist", r -> ok("获取成功", "data", arr(member(r).getAsJsonArray("contacts").asList().stream()
                .map(e -> doctors.get(e.getAsString()))
                .map(d -> J("hximusername", "d" + s(d, "id"), "truename", s(d, "truename"), "avatar", s(d, "avatar")))
                .collect(Collectors.toList()))));
        // cases
        on("eyisheng/thirdphase/myrecordlist", r -> {
            String id = s(member(r), "id");
            return ok("获取成功", "list", arr(cases.values().stream().filter(c -> s(c, "member_id").equals(id))
                    .sorted(Comparator.comparingLong(c -> -Long.parseLong(s(c, "id"))))
                    .map(c -> J("id", s(c, "id"), "name", s(c, "name"), "gender", n(c, "gender"), "age", n(c, "age"),
                            "title", s(c, "title"), "ctime", s(c, "ctime")))
                    .collect(Collectors.toList())));
        });
        on("eyisheng/thirdphase/myrecordlistinfo", r -> {
            JsonObject c = cases.get(r.s("id"));
            if (c == null) {
                throw fail("病历不存在");
            }
            JsonObject o = c.deepCopy();
            List<JsonObject> courses = list(o.getAsJsonArray("diseasecourse"));
            courses.sort(Comparator.comparingLong(x -> Long.parseLong(s(x, "ctime")) * (r.i("rank", 1) == 2 ? -1 : 1)));
            o.add("diseasecourse", arr(courses));
            o.addProperty("department_name", dept(s(c, "department_id")));
            return ok("获取成功", "data", arr(List.of(o)));
        });
        on("eyisheng/thirdphase/recordtitle", r -> saved(edit(r, c -> c.addProperty("title", r.s("title")))));
        on("eyisheng/thirdphase/savepatientsinfo", r -> saved(edit(r, c -> {
            for (String k : new String[]{"name", "brithday", "phone", "idcard", "department_id"}) {
                c.addProperty(k, r.s(k));
            }
            c.addProperty("gender", r.i("gender", 1));
            c.addProperty("age", r.s("age"));
            c.addProperty("clinic_time", r.s("clinic_time").isEmpty() ? "" : time(r.s("clinic_time")));
        })));
        on("eyisheng/thirdphase/saveillness", r -> saved(edit(r, c -> c.addProperty("illness", r.s("illness")))));
        on("eyisheng/thirdphase/savediagnosis", r -> saved(edit(r, c -> {
            JsonArray a = new JsonArray();
            for (String d : r.s("diagnosis").split(",")) {
                if (!d.trim().isEmpty()) {
                    a.add(d.trim());
                }
            }
            c.add("diagnosis_list", a);
        })));
        on("eyisheng/thirdphase/savediseasecourse", this::saveCourse);
        on("eyisheng/thirdphase/saveupload", this::saveUpload);
        on("eyisheng/thirdphase/delimgovi", r -> {
            for (JsonObject c : cases.values()) {
                for (JsonObject course : list(c.getAsJsonArray("diseasecourse"))) {
                    JsonArray files = course.getAsJsonArray("record_file");
                    for (int i = 0; i < files.size(); i++) {
                        if (s(files.get(i).getAsJsonObject(), "id").equals(r.s("id"))) {
                            files.remove(i);
                            return ok("删除成功");
                        }
                    }
                }
            }
            throw fail("文件不存在");
        });
        on("eyisheng/againdiagnosisapi/uploadcaseimage", r -> {
            Blob b = r.files.values().stream().findFirst().orElse(null);
            String id = b == null ? null : saveFile(b);
            caseUploads.add(J("case_id", r.s("case_id"), "file", id));
            return ok("上传成功", "id", id);
        });
        on("eyisheng/againdiagnosisapi/diagnosis", r -> {
            caseUploads.add(J("case_id", r.s("case_id"), "type", r.s("type"), "case_list", r.s("case_list")));
            return ok("提交成功");
        });
        // orders, appointments, payment, coupons
        on("eyisheng/thirdphase/againdiagnosis", r -> {
            JsonObject c = cases.get(r.s("record_id"));
            if (c == null) {
                throw fail("病历不存在");
            }
            String id = next();
            diagnoses.put(id, J("id", id, "case_id", s(c, "id"), "hospital_id", r.s("hospital_id"), "department_id", r.s("department_id")));
            return ok("提交成功", "record_id", id);
        });
        on("eyisheng/thirdphase/getmoney", r -> {
            String price = s(seed.getAsJsonObject("prices"), r.s("content"));
            if (price.isEmpty()) {
                throw fail("暂无价格");
            }
            return ok("获取成功", "values", price);
        });
        on("eyisheng/thirdphase/createorder", this::createOrder);
        on("eyisheng/patientc/reservelist", r -> appointments(r, st -> st <= 6, 5));
        on("eyisheng/patientc/historylist", r -> appointments(r, st -> st >= 7, 10));
        on("eyisheng/patientc/succeed", r -> {
            JsonObject o = order(r, "id");
            if (n(o, "status") != 6) {
                throw fail("订单尚未完成，不能确认");
            }
            status(o, 7);
            return ok("确认成功");
        });
        on("eyisheng/patientc/delreserve", this::cancel);
        on("eyisheng/patientc/editmoney", r -> {
            JsonObject o = order(r, "oid");
            if (n(o, "status") != 6) {
                throw fail("该订单不能申请退款");
            }
            o.addProperty("remark", r.s("remark"));
            status(o, 8);
            return ok("退款申请已提交");
        });
        on("eyisheng/againdiagnosisapi/evaluation", r -> {
            JsonObject o = order(r, "order_id");
            if (n(o, "status") != 7) {
                throw fail("订单确认完成后才能评价");
            }
            evaluations.add(J("order_id", s(o, "id"), "params", GSON.toJsonTree(r.p)));
            o.addProperty("evaluation", 1);
            return ok("评价成功");
        });
        on("eyisheng/patientapi/getorderamount", r -> {
            JsonObject o = order(r, "order_id");
            return ok("获取成功", "amount", money(s(o, "order_amount")), "total_amount", money(s(o, "order_amount")));
        });
        on("eyisheng/patientapi/accountpay", this::balancePay);
        on("eyisheng/patientapi/recharge", r -> {
            JsonObject m = members.get(r.s("patient_id"));
            if (m == null) {
                throw fail("请先登录");
            }
            BigDecimal amount = money(r.s("amount"));
            if (amount.signum() <= 0) {
                throw fail("请输入正确的充值金额");
            }
            JsonObject o = newOrder(m, "recharge", "", amount);
            return ok("下单成功", "content", s(o, "id"), "order_no", s(o, "order_no"), "amount", amount);
        });
        on("eyisheng/patientapi/GetUnionPayInfo", r -> {
            order(r, "order_id");
            throw fail("银行卡支付暂未开通，订单未支付");
        });
        on("pay/appwxpay/appbackreceive", r -> {
            JsonObject o = order(r, "orderId");
            if (!s(o, "paid").equals("1")) {
                throw fail("订单未支付");
            }
            return ok("支付成功");
        });
        on("eyisheng/patientapi/consumption", r -> {
            List<JsonObject> l = list(member(r).getAsJsonArray("expense"));
            l.sort(Comparator.comparingLong(x -> -Long.parseLong(s(x, "id"))));
            return ok("获取成功", "expense", arr(page(l, r.i("page", 1), 10)));
        });
        on("eyisheng/coupons/couponslist", this::coupons);
        on("eyisheng/coupons/couponsnum", r -> {
            List<JsonObject> l = list(member(r).getAsJsonArray("coupons")).stream().filter(c -> typeMatch(c, r.s("type")))
                    .collect(Collectors.toList());
            return ok("获取成功", "noshiyong", l.stream().filter(c -> usable(c)).count(),
                    "guoqi", l.stream().filter(c -> expired(c)).count(), "shiyong", l.stream().filter(c -> c.get("used").getAsBoolean()).count());
        });
        on("eyisheng/coupons/ordercoupons", r -> {
            JsonObject m = member(r), o = order(r, "orderid");
            if (n(o, "status") != 0 || o.has("cid")) {
                throw fail("该订单不能使用优惠券");
            }
            o.addProperty("order_amount", coupon(m, r.s("cid"), s(o, "type"), money(s(o, "order_amount")), o).toPlainString());
            return ok("使用成功");
        });
        // health files, feedback
        on("eyisheng/patientapi/medicalreport", r -> ok("获取成功", "medical", records(r)));
        on("eyisheng/patientapi/medicalhistory", r -> ok("获取成功", "medical", records(r)));
        on("eyisheng/patientapi/addmedicalhistory", this::addRecord);
        on("eyisheng/patientapi/addmedicalreport", this::addRecord);
        on("eyisheng/patientapi/deletemedicalreport", r -> {
            medical.remove(s(record(r, "id"), "id"));
            return ok("删除成功");
        });
        on("eyisheng/patientapi/updatemedicalhistory", r -> {
            JsonObject rec = record(r, "id");
            for (String k : new String[]{"hospital_history", "department", "medical_history", "medication_history"}) {
                if (r.p.containsKey(k)) {
                    rec.addProperty(k, r.s(k));
                }
            }
            return ok("保存成功", "id", s(rec, "id"));
        });
        on("eyisheng/patientapi/addfeedback", r -> {
            JsonObject m = member(r);
            if (r.s("content").trim().isEmpty()) {
                throw fail("请输入反馈内容");
            }
            feedback.add(J("member_id", s(m, "id"), "content", r.s("content"), "create_time", String.valueOf(now())));
            return ok("感谢您的反馈");
        });
        // web pages
        on("eyisheng/thirdphase/servicehtml", this::page);
        on("eyisheng/page", this::page);
        on("eyisheng/patientb/doctordetails", this::doctorPage);
        on("eyisheng/patientb/doctorbrief", this::doctorPage);
        on("eyisheng/againdiagnosisapi/newsdetail", r -> list(seed.getAsJsonArray("news")).stream().filter(x -> s(x, "id").equals(r.s("id")))
                .findFirst().map(x -> html(s(x, "title"), "<p>" + esc(s(x, "author")) + " " + day(Long.parseLong(s(x, "create_time")))
                        + "</p>" + s(x, "content"))).orElse(null));
    }

    // ---------------------------------------------------------------- account

    Object login(Req r) {
        JsonObject m = byMobile(r.s("username"));
        if (m == null) {
            throw fail("该用户不存在");
        }
        if (!s(m, "password").equals(r.s("password"))) {
            throw fail("密码错误");
        }
        m.addProperty("login_token", Long.toHexString(random.nextLong()));
        return ok("登录成功", "member", memberOut(m), "RONG_YUN_TOKEN", "");
    }

    Object addMember(Req r) {
        String mobile = r.s("mobile").trim(), password = r.s("password");
        if (!mobile.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        if (password.isEmpty()) {
            throw fail("请输入密码");
        }
        if (!password.equals(r.s("re_password"))) {
            throw fail("两次输入的密码不一致");
        }
        if (byMobile(mobile) != null) {
            throw fail("该手机号已注册");
        }
        JsonObject inviter = null;
        if (!r.s("invitecode").isEmpty()) {
            inviter = members.values().stream().filter(x -> s(x, "invitecode").equalsIgnoreCase(r.s("invitecode")))
                    .findFirst().orElseThrow(() -> fail("邀请码无效"));
        }
        JsonObject m = newMember(mobile, password);
        for (String k : new String[]{"truename", "idcard", "address", "we_wechat", "email"}) {
            m.addProperty(k, r.s(k));
        }
        if (inviter != null) {
            m.addProperty("invited_by", s(inviter, "id"));
        }
        return ok("注册成功", "member_id", s(m, "id"));
    }

    Object batchSend(Req r) {
        String mobiles = r.s("Mobile").trim();
        if (mobiles.isEmpty() || r.s("Content").isEmpty()) {
            throw fail("手机号或短信内容为空");
        }
        for (String mobile : mobiles.split(",")) {
            sms.put(mobile.trim(), r.s("Content"));
        }
        return ok("发送成功");
    }

    Object resetPassword(Req r) {
        JsonObject m = byMobile(r.s("mobile"));
        if (m == null) {
            throw fail("该手机号未注册");
        }
        if (r.s("password").isEmpty()) {
            throw fail("请输入新密码");
        }
        if (!r.s("password").equals(r.s("re_password"))) {
            throw fail("两次输入的密码不一致");
        }
        if (r.p.containsKey("old_password") && !r.s("old_password").equals(s(m, "password"))) {
            throw fail("原密码错误");
        }
        m.addProperty("password", r.s("password"));
        return ok("密码修改成功");
    }

    Object updateMember(Req r) {
        JsonObject m = member(r);
        String mobile = r.s("mobile");
        if (!mobile.isEmpty() && !mobile.equals(s(m, "mobile")) && byMobile(mobile) != null) {
            throw fail("该手机号已被其他账号使用");
        }
        for (String k : new String[]{"truename", "mobile", "idcard", "address", "we_wechat", "email"}) {
            if (!r.s(k).isEmpty()) {
                m.addProperty(k, r.s(k));
            }
        }
        if (r.i("sex", 0) > 0) {
            m.addProperty("sex", r.i("sex", 1));
        }
        return ok("保存成功");
    }

    String saveFile(Blob b) {
        String id = next();
        files.put(id, b);
        return id;
    }

    Object editPhoto(Req r) {
        JsonObject m = member(r);
        String type = r.s("type");
        if (r.s("operation").equals("del")) {
            for (JsonObject rec : medical.values()) {
                JsonArray pics = rec.getAsJsonArray("picture");
                for (int i = 0; i < pics.size(); i++) {
                    if (s(pics.get(i).getAsJsonObject(), "id").equals(r.s("pid")) && s(rec, "member_id").equals(s(m, "id"))) {
                        pics.remove(i);
                        return ok("删除成功");
                    }
                }
            }
            throw fail("图片不存在");
        }
        Blob b = r.files.values().stream().findFirst().orElseThrow(() -> fail("请选择图片"));
        String url = "/files/" + saveFile(b);
        if (type.equals("0")) {
            m.addProperty("avatar", url);
            return ok("头像上传成功", "id", s(m, "id"), "avatar", url);
        }
        JsonObject rec = record(r, "oid");
        String id = next();
        rec.getAsJsonArray("picture").add(J("id", id, "member_id", s(m, "id"), "type", type, "picture", url));
        return ok("上传成功", "id", id, "avatar", url);
    }

    Object checkThird(Req r) {
        JsonObject t = thirds.stream().filter(x -> s(x, "openid").equals(r.s("openid")) && s(x, "type").equals(r.s("type")))
                .findFirst().orElse(null);
        if (t == null || !members.containsKey(s(t, "member_id"))) {
            return J("code", 0, "msg", "请绑定手机号");
        }
        JsonObject m = members.get(s(t, "member_id"));
        return ok("登录成功", "member", memberOut(m), "member_id", s(m, "id"), "mobile", s(m, "mobile"));
    }

    Object bindThird(Req r) {
        String mobile = r.s("mobile").trim();
        if (r.s("openid").isEmpty() || r.s("type").isEmpty()) {
            throw fail("第三方账号信息不完整");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        JsonObject m = byMobile(mobile);
        String password = null;
        if (m == null) {
            password = String.format("%06d", random.nextInt(1000000));
            m = newMember(mobile, password);
        }
        String id = s(m, "id");
        thirds.removeIf(x -> s(x, "type").equals(r.s("type")) && (s(x, "openid").equals(r.s("openid")) || s(x, "member_id").equals(id)));
        thirds.add(J("openid", r.s("openid"), "token", r.s("token"), "type", r.s("type"), "member_id", id));
        return ok("绑定成功", "member", memberOut(m), "member_id", id, "mobile", mobile, "password", password);
    }

    Object checkVersion(Req r) {
        JsonObject v = seed.getAsJsonObject("version");
        int app = r.i("version_code", r.i("versionCode", n(v, "app_version_code")));
        if (n(v, "version_code") <= app) {
            return ok("已是最新版本");
        }
        return J("code", 100, "msg", s(v, "titleText"), "titleText", s(v, "titleText"), "alertText", s(v, "alertText"),
                "cancleText", s(v, "cancleText"), "sureText", s(v, "sureText"), "turnToURL", abs(r, s(v, "turnToURL")));
    }

    // ---------------------------------------------------------------- doctors

    JsonArray departmentTree() {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("departments")) {
            JsonObject d = e.getAsJsonObject();
            JsonArray son = new JsonArray();
            for (JsonElement c : d.getAsJsonArray("son")) {
                JsonObject o = c.getAsJsonObject().deepCopy();
                o.add("son", new JsonArray());
                son.add(o);
            }
            out.add(J("id", s(d, "id"), "title", s(d, "title"), "parent_id", "0", "son", son));
        }
        return out;
    }

    boolean inDept(JsonObject d, String dep) {
        String own = s(d, "department_id");
        return own.equals(dep) || s(departments.get(own), "parent_id").equals(dep);
    }

    List<JsonObject> slotsOf(JsonObject d) {
        String today = LocalDate.now().toString();
        return slots.values().stream().filter(x -> s(x, "doctor_id").equals(s(d, "id")) && s(x, "date").compareTo(today) >= 0)
                .sorted(Comparator.comparing((JsonObject x) -> s(x, "date")).thenComparing(x -> s(x, "m")))
                .collect(Collectors.toList());
    }

    JsonObject doctorOut(JsonObject d, JsonObject m) {
        boolean followed = m != null && m.getAsJsonArray("follows").contains(d.get("id"));
        return J("id", s(d, "id"), "truename", s(d, "truename"), "job_title", s(d, "job_title"), "skilled", s(d, "skilled"),
                "hospitaltitle", s(hospitals.get(s(d, "hospital_id")), "title"), "departmenttitle", dept(s(d, "department_id")),
                "avatar", s(d, "avatar"), "attention", followed ? 1 : 0);
    }

    Object getDoctor(Req r) {
        String option = r.s("option"), content = r.s("content").trim(), from = r.s("time_start"), to = r.s("time_end");
        String kind = r.s("search_type");
        List<JsonObject> l = doctors.values().stream().filter(d -> {
            String words = s(d, "truename") + s(d, "skilled") + s(d, "brief") + dept(s(d, "department_id"))
                    + s(hospitals.get(s(d, "hospital_id")), "title");
            boolean hit = content.isEmpty() || (option.equals("1") ? has(s(d, "truename"), content)
                    : option.equals("2") ? inDept(d, content) : has(words, content));
            boolean slot = (from.isEmpty() && to.isEmpty() && kind.isEmpty()) || slotsOf(d).stream().anyMatch(x ->
                    (from.isEmpty() || s(x, "date").compareTo(from) >= 0) && (to.isEmpty() || s(x, "date").compareTo(to) <= 0)
                            && (!kind.equals("registering") || s(x, "type").equals("registering")));
            return hit && slot && (r.s("hospital_id").isEmpty() || s(d, "hospital_id").equals(r.s("hospital_id")));
        }).collect(Collectors.toList());
        JsonObject m = members.get(r.s("member_id"));
        List<JsonObject> shown = r.p.containsKey("page") ? page(l, r.i("page", 1), 5) : l;
        return ok("获取成功", "doctorList", arr(shown.stream().map(d -> doctorOut(d, m)).collect(Collectors.toList())), "count", l.size());
    }

    Object doctorList(Req r) {
        String words = r.s("keywords").trim();
        List<JsonObject> l = doctors.values().stream().filter(d ->
                (r.s("hospital_id").isEmpty() || s(d, "hospital_id").equals(r.s("hospital_id")))
                        && (r.s("department_id").isEmpty() || inDept(d, r.s("department_id")))
                        && (!r.s("show").equals("1") || n(d, "show") == 1)
                        && (words.isEmpty() || has(s(d, "truename") + " " + s(d, "skilled") + " " + s(d, "job_title") + " "
                        + dept(s(d, "department_id")) + " " + s(hospitals.get(s(d, "hospital_id")), "title"), words)))
                .collect(Collectors.toList());
        int type = r.i("type", 0);
        if (type == 1 || type == 3) {
            l.sort(Comparator.comparing((JsonObject d) -> money(s(d, "register_amount"))));
            if (type == 3) {
                java.util.Collections.reverse(l);
            }
        } else if (type == 2) {
            l.sort(Comparator.comparing(d -> slotsOf(d).isEmpty() ? "9999" : s(slotsOf(d).get(0), "date")));
        }
        return ok("获取成功", "data", arr(page(l, r.i("page", 1), 10).stream().map(d -> {
            Set<String> times = new LinkedHashSet<>();
            for (JsonObject x : slotsOf(d)) {
                times.add(WEEK[LocalDate.parse(s(x, "date")).getDayOfWeek().ordinal()] + (s(x, "m").equals("am") ? "上午" : "下午"));
            }
            return J("id", s(d, "id"), "truename", s(d, "truename"), "avatar", s(d, "avatar"), "job_title", s(d, "job_title"),
                    "department", dept(s(d, "department_id")), "hospital", s(hospitals.get(s(d, "hospital_id")), "title"),
                    "register_amount", s(d, "register_amount"), "skilled", s(d, "skilled"), "schedule", String.join(" ", times));
        }).collect(Collectors.toList())));
    }

    Object doctorHome(Req r) {
        JsonObject d = doctors.get(r.s("doctor_id"));
        if (d == null) {
            throw fail("医生不存在");
        }
        JsonObject m = members.get(r.s("member_id"));
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        List<JsonObject> own = slotsOf(d);
        for (int i = 0; i < 14; i++) {
            String date = today.plusDays(i).toString();
            JsonObject day = J("showtime", date.substring(5), "weekname", WEEK[today.plusDays(i).getDayOfWeek().ordinal()],
                    "register_amount", s(d, "register_amount"), "contributing_amount", s(d, "contributing_amount"));
            for (String half : new String[]{"am", "pm"}) {
                JsonObject x = own.stream().filter(y -> s(y, "date").equals(date) && s(y, "m").equals(half)).findFirst().orElse(null);
                day.addProperty(half + "type", x == null ? "" : s(x, "type"));
                day.addProperty(half + "id", x == null ? "" : s(x, "id"));
                day.addProperty(half + "_amount", x == null ? "0" : s(x, "amount"));
            }
            days.add(day);
        }
        return ok("获取成功", "doctorname", s(d, "truename"), "hospital", s(hospitals.get(s(d, "hospital_id")), "title"),
                "department", dept(s(d, "department_id")), "job_title", s(d, "job_title"), "avatar", s(d, "avatar"),
                "skilled", s(d, "skilled"), "brief", s(d, "brief"), "isimopen", n(d, "isimopen"),
                "attention", m != null && m.getAsJsonArray("follows").contains(d.get("id")) ? "1" : "0", "schedule_data", days);
    }

    Object follow(Req r, boolean add) {
        JsonObject m = member(r), d = doctors.get(r.s("doctor_id"));
        if (d == null) {
            throw fail("医生不存在");
        }
        JsonArray f = m.getAsJsonArray("follows");
        f.remove(d.get("id"));
        if (add) {
            f.add(s(d, "id"));
        }
        return ok(add ? "关注成功" : "已取消关注");
    }

    // ---------------------------------------------------------------- orders

    JsonObject newOrder(JsonObject m, String type, String goods, BigDecimal amount) {
        String id = next();
        JsonObject o = J("id", id, "order_no", "E" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(java.time.LocalDateTime.now()) + id,
                "member_id", s(m, "id"), "type", type, "goods_id", goods, "status", 0, "text", STATUS[0], "evaluation", 0,
                "order_amount", amount.toPlainString(), "create_time", String.valueOf(now()), "order_time", String.valueOf(now()),
                "from", "android", "daoyi_id", "", "daoyi_name", "", "daoyi_avatar", "", "remark", "");
        orders.put(id, o);
        return o;
    }

    /** Takes the member's coupon cid (if any) for the order; returns the amount left to pay. */
    BigDecimal coupon(JsonObject m, String cid, String orderType, BigDecimal amount, JsonObject order) {
        if (cid.isEmpty()) {
            return amount;
        }
        JsonObject c = list(m.getAsJsonArray("coupons")).stream().filter(x -> s(x, "id").equals(cid)).findFirst().orElse(null);
        if (c == null || !usable(c) || n(c, "type") != (orderType.equals("diagnosis") ? 2 : 1)) {
            throw fail("优惠券不可用");
        }
        c.addProperty("used", true);
        c.addProperty("order_id", s(order, "id"));
        order.addProperty("cid", cid);
        return amount.subtract(money(s(c, "value"))).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
    }

    Object placeOrder(Req r) {
        JsonObject m = member(r), slot = slots.get(r.s("id"));
        if (slot == null) {
            throw fail("该时段暂无号源");
        }
        if (n(slot, "num") <= 0) {
            throw fail("该时段号源已满，请选择其他时段");
        }
        JsonObject d = doctors.get(s(slot, "doctor_id"));
        JsonObject o = newOrder(m, s(slot, "type"), s(slot, "id"), money(s(slot, "amount")));
        o.addProperty("order_amount", coupon(m, r.s("cid"), s(slot, "type"), money(s(slot, "amount")), o).toPlainString());
        slot.addProperty("num", n(slot, "num") - 1);
        long visit = seconds(LocalDate.parse(s(slot, "date")), s(slot, "m").equals("am") ? 8 : 14);
        for (Object[] kv : new Object[][]{{"doctor_id", s(d, "id")}, {"doctor_name", s(d, "truename")}, {"job_title", s(d, "job_title")},
                {"avatar", s(d, "avatar")}, {"hospital_id", s(hospitals.get(s(d, "hospital_id")), "title")},
                {"department_id", dept(s(d, "department_id"))}, {"order_time", String.valueOf(visit)}, {"start_time", String.valueOf(visit)}}) {
            o.addProperty((String) kv[0], (String) kv[1]);
        }
        return ok("下单成功", "order_no", s(o, "order_no"), "content", s(o, "id"));
    }

    Object createOrder(Req r) {
        JsonObject m = member(r);
        String type = r.s("type"), price = s(seed.getAsJsonObject("prices"), type);
        if (price.isEmpty()) {
            throw fail("不支持的订单类型");
        }
        JsonObject rec = diagnoses.get(r.s("goods_id"));
        if (rec == null) {
            throw fail("病历不存在");
        }
        JsonObject o = newOrder(m, type, r.s("goods_id"), money(price));
        o.addProperty("order_amount", coupon(m, r.s("cid"), type, money(price), o).toPlainString());
        o.addProperty("hospital_id", s(hospitals.get(s(rec, "hospital_id")), "title"));
        o.addProperty("department_id", dept(s(rec, "department_id")));
        return ok("下单成功", "order_no", s(o, "order_no"), "order_id", s(o, "id"));
    }

    JsonObject order(Req r, String key) {
        JsonObject m = member(r), o = orders.get(r.s(key));
        if (o == null || !s(o, "member_id").equals(s(m, "id"))) {
            throw fail("订单不存在");
        }
        return o;
    }

    static void status(JsonObject o, int st) {
        o.addProperty("status", st);
        o.addProperty("text", STATUS[st]);
        o.addProperty("status_text", STATUS[st]);
        o.addProperty("modifie_time", String.valueOf(now()));
    }

    Object appointments(Req r, Predicate<Integer> which, int size) {
        String id = s(member(r), "id");
        List<JsonObject> l = orders.values().stream().filter(o -> s(o, "member_id").equals(id) && !s(o, "type").equals("recharge")
                && which.test(n(o, "status"))).sorted(Comparator.comparingLong(o -> -Long.parseLong(s(o, "id"))))
                .collect(Collectors.toList());
        return ok("获取成功", "order_list", arr(page(l, r.i("page", 1), size)));
    }

    Object cancel(Req r) {
        JsonObject m = member(r), o = order(r, "id");
        int st = n(o, "status");
        if (!r.s("st").isEmpty() && r.i("st", -1) != (st == 4 ? 5 : st)) { // the app sends "5" for both 已预约完成 states
            throw fail("订单状态已变化，请刷新后重试");
        }
        if (st > 5) {
            throw fail("该订单不能取消");
        }
        JsonObject slot = slots.get(s(o, "goods_id"));
        if (slot != null && !s(o, "type").equals("diagnosis")) {
            slot.addProperty("num", n(slot, "num") + 1);
        }
        if (st == 0) {
            list(m.getAsJsonArray("coupons")).stream().filter(c -> s(c, "order_id").equals(s(o, "id"))).forEach(c -> {
                c.addProperty("used", false);
                c.remove("order_id");
            });
            status(o, 10);
        } else {
            m.addProperty("total_amount", money(s(m, "total_amount")).add(money(s(o, "order_amount"))).toPlainString());
            status(o, 9);
            message(m, "退款成功", "<p>订单" + s(o, "order_no") + "已取消，" + s(o, "order_amount") + "元已退回您的账户余额。</p>");
        }
        return ok("取消成功");
    }

    Object balancePay(Req r) {
        JsonObject m = member(r), o = order(r, "order_id");
        if (s(o, "type").equals("recharge")) {
            throw fail("充值订单不能使用余额支付");
        }
        if (n(o, "status") != 0) {
            throw fail("该订单已支付");
        }
        BigDecimal balance = money(s(m, "total_amount")), amount = money(s(o, "order_amount"));
        if (balance.compareTo(amount) < 0) {
            throw fail("余额不足，请先充值");
        }
        m.addProperty("total_amount", balance.subtract(amount).toPlainString());
        status(o, 1);
        o.addProperty("paid", "1");
        o.addProperty("payment_name", "余额支付");
        o.addProperty("payment_time", String.valueOf(now()));
        // a consumption record as the account's list shows it: the visit time, the doctor, the kind of fee
        m.getAsJsonArray("expense").add(J("id", next(), "order_no", s(o, "order_no"), "create_time", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                        .format(Instant.ofEpochSecond(Long.parseLong(s(o, "order_time"))).atZone(ZoneId.systemDefault())),
                "truename", s(o, "doctor_name"), "type", s(o, "type").equals("registering") ? "专家挂号"
                        : s(o, "type").equals("contributing") ? "特需挂号" : "病历诊断", "status", "0", "value", s(o, "order_amount"),
                "hospitalTitle", s(o, "hospital_id"), "departmentTitle", s(o, "department_id")));
        message(m, "支付成功", "<p>订单" + s(o, "order_no") + "已使用余额支付" + s(o, "order_amount") + "元。</p>");
        return ok("支付成功", "total_amount", money(s(m, "total_amount")));
    }

    boolean expired(JsonObject c) {
        return !c.get("used").getAsBoolean() && c.get("end").getAsLong() < now();
    }

    boolean usable(JsonObject c) {
        return !c.get("used").getAsBoolean() && !expired(c);
    }

    static boolean typeMatch(JsonObject c, String type) {
        return type.isEmpty() || s(c, "type").equals(type);
    }

    Object coupons(Req r) {
        int param = r.i("couponsparam", 3);
        String type = r.s("type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(member(r).getAsJsonArray("coupons"))) {
            boolean pick = usable(c) && typeMatch(c, type), used = c.get("used").getAsBoolean();
            boolean in = param == 3 ? pick : param == 4 ? !pick : param == 1 ? expired(c) && typeMatch(c, type)
                    : param == 2 ? used && typeMatch(c, type) : typeMatch(c, type);
            if (in) {
                out.add(J("id", s(c, "id"), "value", s(c, "value"), "endtime", s(c, "endtime"), "from", s(c, "from"),
                        "status", pick ? 1 : 0, "type", n(c, "type"), "isguoqi", expired(c) ? 1 : 0,
                        "fromstatus", used ? "已使用" : expired(c) ? "已过期" : "未使用"));
            }
        }
        return ok("获取成功", "total", String.valueOf(out.size()), "list", arr(out));
    }

    // ---------------------------------------------------------------- cases and health records

    /** The case named by "id", made new for the member when the id is empty or "0". */
    JsonObject edit(Req r, java.util.function.Consumer<JsonObject> change) {
        String id = r.s("id");
        JsonObject c;
        if (id.isEmpty() || id.equals("0")) {
            JsonObject m = member(r);
            id = next();
            c = J("id", id, "case_id", id, "member_id", s(m, "id"), "record_type", r.i("record_type", 1), "title", "", "name", "",
                    "gender", 1, "age", "", "brithday", "", "phone", "", "idcard", "", "clinic_time", "", "department_id", "",
                    "illness", "", "diagnosis_list", new JsonArray(), "diseasecourse", new JsonArray(), "ctime", String.valueOf(now()));
            cases.put(id, c);
        } else if ((c = cases.get(id)) == null) {
            throw fail("病历不存在");
        }
        change.accept(c);
        return c;
    }

    static JsonObject saved(JsonObject c) {
        return ok("保存成功", "id", s(c, "id"));
    }

    static JsonObject course(JsonObject c, String id) {
        List<JsonObject> l = list(c.getAsJsonArray("diseasecourse"));
        if (id.isEmpty()) {
            return l.isEmpty() ? null : l.get(l.size() - 1);
        }
        return l.stream().filter(x -> s(x, "id").equals(id)).findFirst().orElse(null);
    }

    Object saveCourse(Req r) {
        JsonObject[] made = new JsonObject[1];
        JsonObject c = edit(r, cs -> {
            JsonObject x = r.s("diseaseid").isEmpty() ? null : course(cs, r.s("diseaseid"));
            if (x == null) {
                x = J("id", next(), "fid", s(cs, "id"), "hospital", "", "department", "", "doctor_name", "", "record_file", new JsonArray());
                cs.getAsJsonArray("diseasecourse").add(x);
            }
            x.addProperty("course_type", r.i("course_type", 1));
            x.addProperty("content", r.s("content"));
            x.addProperty("ctime", r.s("ctime").isEmpty() ? String.valueOf(now()) : time(r.s("ctime")));
            made[0] = x;
        });
        return ok("保存成功", "id", s(c, "id"), "diseaseid", s(made[0], "id"));
    }

    Object saveUpload(Req r) {
        JsonObject c = cases.get(r.s("id"));
        if (c == null) {
            throw fail("病历不存在");
        }
        JsonObject x = course(c, r.s("diseaseid"));
        if (x == null) {
            throw fail("病程不存在");
        }
        Blob b = r.files.values().stream().findFirst().orElseThrow(() -> fail("请选择文件"));
        String id = saveFile(b);
        x.getAsJsonArray("record_file").add(J("id", id, "type", r.i("type", 1), "url", "/files/" + id));
        return ok("上传成功", "id", s(c, "id"), "diseaseid", s(x, "id"));
    }

    JsonArray records(Req r) {
        String id = s(member(r), "id");
        return arr(medical.values().stream().filter(x -> s(x, "member_id").equals(id) && (r.s("type").isEmpty() || s(x, "type").equals(r.s("type"))))
                .collect(Collectors.toList()));
    }

    JsonObject record(Req r, String key) {
        JsonObject m = member(r), rec = medical.get(r.s(key));
        if (rec == null || !s(rec, "member_id").equals(s(m, "id"))) {
            throw fail("记录不存在");
        }
        return rec;
    }

    Object addRecord(Req r) {
        JsonObject m = member(r);
        String id = next();
        medical.put(id, J("id", id, "member_id", s(m, "id"), "type", r.s("type"), "truename", s(m, "truename"), "mobile", s(m, "mobile"),
                "idcard", s(m, "idcard"), "brithday", s(m, "brithday"), "hospital_history", "", "department", "", "medical_history", "",
                "medication_history", "", "picture", new JsonArray(), "create_time", String.valueOf(now())));
        return ok("添加成功", "id", id);
    }

    // ---------------------------------------------------------------- news and pages

    Object news(Req r) {
        List<JsonObject> all = list(seed.getAsJsonArray("news"));
        all.sort(Comparator.comparingLong(x -> -Long.parseLong(s(x, "create_time"))));
        List<JsonObject> l = page(all, r.i("page", 1), Math.max(1, n(seed, "news_page_size")));
        if (l.isEmpty()) {
            return J("code", 0, "msg", "没有更多资讯了");
        }
        return ok("获取成功", "page", r.i("page", 1), "count", all.size(), "list", arr(l.stream().map(x -> J("id", s(x, "id"),
                "title", s(x, "title"), "author", s(x, "author"), "content", s(x, "content"), "recommend", s(x, "recommend"),
                "create_time", s(x, "create_time"), "img_url", abs(r, s(x, "img_url")),
                "content_url", abs(r, "/eyisheng/againdiagnosisapi/newsdetail?id=" + s(x, "id")))).collect(Collectors.toList())));
    }

    Object page(Req r) {
        JsonObject p = seed.getAsJsonObject("pages").getAsJsonObject(r.s("id"));
        return p == null ? null : html(s(p, "title"), s(p, "body"));
    }

    Object doctorPage(Req r) {
        JsonObject d = doctors.get(r.s("doctor_id"));
        if (d == null) {
            return null;
        }
        StringBuilder b = new StringBuilder("<p>" + esc(s(d, "job_title")) + " · " + esc(s(hospitals.get(s(d, "hospital_id")), "title"))
                + " " + esc(dept(s(d, "department_id"))) + "</p><p>擅长：" + esc(s(d, "skilled")) + "</p><p>" + esc(s(d, "brief")) + "</p>");
        b.append("<table border=\"1\" cellspacing=\"0\"><tr><th>日期</th><th>时段</th><th>类型</th><th>费用</th><th>剩余</th></tr>");
        for (JsonObject x : slotsOf(d)) {
            b.append("<tr><td>").append(s(x, "date")).append("</td><td>").append(s(x, "m").equals("am") ? "上午" : "下午")
                    .append("</td><td>").append(s(x, "type").equals("registering") ? "专家" : "特需").append("</td><td>￥")
                    .append(s(x, "amount")).append("</td><td>").append(s(x, "num")).append("</td></tr>");
        }
        return html(s(d, "truename"), b.append("</table>").toString());
    }
}
