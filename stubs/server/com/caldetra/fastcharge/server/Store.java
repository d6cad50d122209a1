// Part of the backend stand-in: the stored entities (users, shops, devices, orders, messages and the rest), held in memory and seeded from seed.json beside it.
package com.caldetra.fastcharge.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class Entity { public int id; }

    /** A user; identity is derived ({@link #identity}), trader = phone of a live shop's trade_info. */
    public static class User extends Entity {
        public String name, phone, password, openid, unionid, faults_seen_at = "";
        public int parent_agent_id, is_change_pswd = 1, is_bind_alipay, power_ad, power_meal, frozen_money;
        public boolean is_agent;
        public double withdraw_fee_rate;
        public Map<String, Integer> profit_rate = new LinkedHashMap<>();
        public Wallet wallet = new Wallet();
    }
    public static class Wallet { public double money_total, money_balance, money_withdraw; }
    /** purpose: login (sign-in and password change), wx_bind, withdraw. */
    public static class SmsCode { public String phone, code, purpose; }
    public static class Config {
        public String service_phone, download_qrcode, android_version_name, android_apk_url, frozen_rule_detail, mini, break_explain, question;
        public int android_version_no;
        public double single_least, withdraw_fee;
    }
    public static class DeviceType { public String name, kind; }
    public static class Cate extends Entity { public String name; }
    /** type = a DeviceType name; shop_id 0 = in stock. */
    public static class Device extends Entity {
        public String sn, type;
        public int holder_agent_id, shop_id, rent_num, repaired_num;
        public boolean faulty;
    }
    public static class Shop extends Entity {
        public String cover, name, business_begin, business_end, gps_address, address;
        public int owner_agent_id, cate_id;
        public double gps_lat, gps_lng;
        public TradeInfo trade_info = new TradeInfo();
        public List<Meal> meal_line = new ArrayList<>();
        public boolean deleted;
    }
    public static class TradeInfo {
        public String name = "", phone = "";
        public int profit_rate, profit_type = 1, power_view_order = 1, withdraw_fee;
    }
    public static class Meal { public String length, price; public int state; }
    /** state 2 renting, 3 completed; each beneficiary's share is a Revenue row with its order_id. */
    public static class Order extends Entity {
        public String sn, paid_at, finished_at = "", meal_mode;
        public int device_id, shop_id, state, pay_type, is_refund, refund_state;
        public double settlement_money;
    }
    /** type 1 order profit, 6 fee of a subordinate's withdrawal. */
    public static class Revenue extends Entity {
        public int user_id, type, order_id, withdrawal_id;
        public double amount;
        public String created_at;
    }
    /** state: pending | agreed. */
    public static class Refund extends Entity { public int order_id; public String state; }
    /** role 1 withdrawn on the agent side, 2 on the merchant side. */
    public static class Withdrawal extends Entity {
        public String sn, bank_card_name, bank_card_number, bank_card_branch, created_at;
        public int user_id, role, platform, state;
        public double money_apply, fee, fee_rate;
    }
    public static class Fault extends Entity {
        public String reason, description, address, created_at;
        public int device_id, shop_id, reporter_user_id, order_id, refund_id;
        public List<String> images = new ArrayList<>();
    }
    /** user_id 0 = announcement to everyone; read_by = ids of the users who read it. */
    public static class Message extends Entity {
        public String title, content, jump_target, created_at;
        @SerializedName("abstract") public String summary;
        public int user_id, type, jump_type;
        public List<Integer> read_by = new ArrayList<>();
    }
    public static class Share extends Entity { public String content, img = ""; }
    /** An uploaded file, served at /files/name. */
    public static class Upload { public String name, use_type; public transient byte[] bytes; }
    public static class Application { public int user_id; public String name, phone, created_at; }

    public List<User> users = new ArrayList<>();
    public Map<String, Integer> tokens = new LinkedHashMap<>();
    public List<SmsCode> codes = new ArrayList<>();
    public Config config = new Config();
    public List<DeviceType> device_types = new ArrayList<>();
    public List<Cate> shop_cates = new ArrayList<>();
    public List<Device> devices = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Revenue> revenue = new ArrayList<>();
    public List<Refund> refunds = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();
    public List<Fault> faults = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Share> shares = new ArrayList<>();
    public List<Upload> uploads = new ArrayList<>();
    public List<Application> applications = new ArrayList<>();

    private static final Pattern DAY = Pattern.compile("today(-\\d+)? (\\d\\d:\\d\\d)");

    /**
     * Reseeds in place from seed.json: "today-N HH:mm" becomes a date N days back, "/files/x" a public URL. Today's times
     * shrink, in their order, into the part of today already gone, so that every seeded time lies before the seeding.
     */
    void load(String host) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            Store fresh = gson.fromJson(resolve(gson.fromJson(in, JsonElement.class), host, LocalDateTime.now()), Store.class);
            for (Field f : Store.class.getFields()) if (!Modifier.isStatic(f.getModifiers())) f.set(this, f.get(fresh));
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    private static JsonElement resolve(JsonElement e, String host, LocalDateTime now) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i), host, now));
        } else if (e.isJsonObject()) {
            for (Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) kv.setValue(resolve(kv.getValue(), host, now));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            Matcher m = DAY.matcher(s);
            if (m.matches()) {
                LocalTime at = LocalTime.parse(m.group(2));
                if (m.group(1) == null) at = LocalTime.ofSecondOfDay((long) at.toSecondOfDay() * now.toLocalTime().toSecondOfDay() / 86400);
                return new JsonPrimitive(now.toLocalDate().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))).atTime(at).format(TIME));
            }
            if (s.startsWith("/files/")) return new JsonPrimitive(host + s);
        }
        return e;
    }

    public static String now() { return LocalDateTime.now().format(TIME); }

    public static <T extends Entity> T byId(List<T> list, int id) {
        for (T t : list) if (t.id == id) return t;
        return null;
    }

    public static int nextId(List<? extends Entity> list) {
        int max = 0;
        for (Entity t : list) max = Math.max(max, t.id);
        return max + 1;
    }

    public User user(int id) { return byId(users, id); }

    public User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    /** Live shops whose trade_info.phone is the user's. */
    public List<Shop> traderShops(User u) {
        List<Shop> out = new ArrayList<>();
        for (Shop s : shops) if (!s.deleted && u.phone.equals(s.trade_info.phone)) out.add(s);
        return out;
    }

    /** 1 top agent, 2 sub-agent, 3 merchant only, 4 top agent + merchant, 5 sub-agent + merchant (0 = neither). */
    public int identity(User u) {
        boolean trader = !traderShops(u).isEmpty();
        if (!u.is_agent) return trader ? 3 : 0;
        return (u.parent_agent_id == 0 ? 1 : 2) + (trader ? 3 : 0);
    }

    /** The agent and every agent below it. */
    public List<Integer> subtree(int agentId) {
        List<Integer> out = new ArrayList<>();
        out.add(agentId);
        for (int i = 0; i < out.size(); i++)
            for (User u : users) if (u.is_agent && u.parent_agent_id == out.get(i)) out.add(u.id);
        return out;
    }

    public String kind(String type) {
        for (DeviceType t : device_types) if (t.name.equals(type)) return t.kind;
        return "line";
    }

    /** The user's share of an order: the sum of its revenue rows. */
    public double profit(int userId, int orderId) {
        double sum = 0;
        for (Revenue r : revenue) if (r.user_id == userId && r.order_id == orderId) sum += r.amount;
        return sum;
    }
}
