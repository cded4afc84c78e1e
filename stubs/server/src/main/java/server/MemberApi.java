// Backend stand-in: the endpoints of heat, money, membership, verification, orders, tasks.
// User fields: heat (usable heat), money (yuan asked for in withdrawals), is_true_name (1 verified, 2 not; an
// operator approves); is_vip and vip_end would be set by a paid VIP order. Tables: orders {user_id, order_type (1 VIP,
// 2 heat, 3/5 spending: a reward of the home area is a paid 3, its heat the price), package_id, title, price, status (1
// paid, 2 unpaid, 3 expired), order_num, time, pay_type},
// heat_log {user_id, hot (signed), reason}, withdrawals {user_id, hot, money, alipay_account, status 1 waiting},
// real_names {user_id, name, code, id_img_1..3 (upload keys), status (2 waiting, 1 approved, 3 rejected), remark},
// task_rewards {user_id, task_id}. Nothing in the app reports a payment and no provider reports to this stand-in, so
// an order placed for a package stays unpaid here.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

class MemberApi {
    static void register() {
        Backend.route("hot/index", req -> {
            JSONObject user = req.user();
            JSONArray list = new JSONArray();
            for (Object item : member().getJSONArray("heat_packages")) {
                list.add(Api.pick((JSONObject) item, "id", "title", "price", "is_pre", "half_title"));
            }
            JSONObject data = new JSONObject(true);
            data.put("total_hot", user.getIntValue("heat"));
            data.put("list", list);
            return Api.ok(data);
        });
        Backend.route("order/plance", req -> {
            JSONObject user = req.user();
            String type = req.str("order_type");
            JSONObject pack = find("1".equals(type) ? "vip_packages" : "2".equals(type) ? "heat_packages" : "", req.get("package_id"));
            if (pack == null) {
                throw Api.error(2001, "套餐不存在");
            }
            JSONObject order = order(user, type, "1".equals(type) ? pack.getString("title").split(" ")[0] : "充值" + pack.getString("title"),
                    pack.getString("price"), 2);
            order.put("package_id", pack.getString("id"));
            JSONObject data = new JSONObject(true);
            data.put("order_id", order.getString("id"));
            return Api.ok("下单成功", data);
        });
        Backend.route("order/pay", req -> {
            JSONObject user = req.user();
            JSONObject order = Store.find("orders", "id", req.get("order_id"));
            if (order == null || !order.getString("user_id").equals(user.getString("user_id"))) {
                return answer("2002", "订单不存在", null);
            }
            if (status(order) != 2) {
                return answer("2003", status(order) == 1 ? "订单已支付" : "订单已过期", null);
            }
            String payType = req.str("pay_type");
            // The sign fields built below come from this random nonce rather than being computed
            // over the other fields with a merchant key. WeChat Pay's app payment and Alipay's
            // RSA2 signing both require a computed signature, so these payloads have the shape of
            // real payment parameters but neither service would accept their signatures.
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String payData;
            if ("WxPay".equals(payType)) {
                JSONObject wx = new JSONObject(true);
                wx.put("appid", "YOUR_WX_APP_ID");
                wx.put("partnerid", "1900000109");
                wx.put("prepayid", "wx" + order.getString("order_num"));
                wx.put("package", "Sign=WXPay");
                wx.put("noncestr", nonce);
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("sign", nonce.substring(0, 16).toUpperCase());
                payData = wx.toJSONString();
            } else if ("AliPay".equals(payType)) {
                JSONObject biz = new JSONObject(true);
                biz.put("out_trade_no", order.getString("order_num"));
                biz.put("total_amount", order.getString("price"));
                biz.put("subject", order.getString("title"));
                biz.put("product_code", "QUICK_MSECURITY_PAY");
                payData = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                        + biz.toJSONString() + "&sign_type=RSA2&sign=" + nonce;
            } else {
                return answer("2004", "不支持的支付方式", null);
            }
            order.put("pay_type", payType);
            JSONObject data = new JSONObject(true);
            data.put("pay_data", payData);
            return answer("0", "操作成功", data);
        });
        Backend.route("order/list", req -> {
            JSONObject user = req.user();
            List<String> types = req.str("order_type").isEmpty() ? null : Arrays.asList(req.str("order_type").split(","));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : Store.where("orders", "user_id", user.getString("user_id"))) {
                if (types == null || types.contains(order.getString("order_type"))) {
                    JSONObject row = Api.pick(order, "title", "price", "time", "order_num");
                    row.put("status", status(order));
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            return Api.ok(Api.page(rows, req, 10));
        });
        Backend.route("money/index", req -> {
            JSONObject user = req.user();
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            int today = 0;
            for (JSONObject log : Store.where("heat_log", "user_id", user.getString("user_id"))) {
                if (log.getIntValue("hot") > 0 && log.getLongValue("create_time") >= day.getTimeInMillis() / 1000) {
                    today += log.getIntValue("hot");
                }
            }
            int frozen = 0;
            for (JSONObject out : Store.where("withdrawals", "user_id", user.getString("user_id"))) {
                frozen += out.getIntValue("status") == 1 ? out.getIntValue("hot") : 0;
            }
            JSONObject data = new JSONObject(true);
            data.put("today_hot", today);
            data.put("total_hot", user.getIntValue("heat") + frozen);
            data.put("can_use_hot", user.getIntValue("heat"));
            return Api.ok(data);
        });
        Backend.route("money/apply_out", req -> {
            JSONObject user = req.user();
            JSONObject rules = member().getJSONObject("withdraw");
            int hot = req.integer("hot", 0);
            if (user.getIntValue("is_true_name") != 1) {
                throw Api.error(2011, "提现需要实名认证");
            }
            if (req.str("alipay_account").trim().isEmpty()) {
                throw Api.error(2012, "账户不能为空");
            }
            // heat goes out in whole units (the overview offers (can_use_hot / 1000) * 10 yuan); the rest stays usable
            int units = hot / rules.getIntValue("unit_hot");
            if (units < 1) {
                throw Api.error(2013, "提现热度不能少于" + rules.getIntValue("unit_hot"));
            }
            hot = units * rules.getIntValue("unit_hot");
            if (hot > user.getIntValue("heat")) {
                throw Api.error(2014, "可提现热度不足");
            }
            int money = units * rules.getIntValue("unit_yuan");
            JSONObject out = new JSONObject(true);
            out.put("user_id", user.getString("user_id"));
            out.put("hot", hot);
            out.put("money", money);
            out.put("alipay_account", req.str("alipay_account").trim());
            out.put("status", 1);
            Store.insert("withdrawals", out);
            user.put("heat", user.getIntValue("heat") - hot);
            user.put("money", user.getIntValue("money") + money);
            heatLog(user, -hot, "提现");
            return Api.ok("申请提现成功", null);
        });
        Backend.route("service/money", req -> member().getString("withdraw_rules_page").getBytes(StandardCharsets.UTF_8));
        Backend.route("vip/rule_list", req -> {
            req.user();
            return Api.ok(member().getJSONArray("vip_rules"));
        });
        Backend.route("vip/package_list", req -> {
            req.user();
            JSONArray list = new JSONArray();
            for (Object item : member().getJSONArray("vip_packages")) {
                list.add(Api.pick((JSONObject) item, "id", "title"));
            }
            return Api.ok(list);
        });
        Backend.route("real_name/get_auth", req -> {
            JSONObject user = req.user();
            JSONObject auth = Store.find("real_names", "user_id", user.getString("user_id"));
            JSONObject data = new JSONObject(true);
            data.put("status", -1);
            if (auth != null) {
                data.put("status", auth.getIntValue("status"));
                data.put("remark", auth.getString("remark"));
                data.put("name", auth.getString("name"));
                data.put("code", auth.getString("code"));
                for (String key : new String[]{"id_img_1", "id_img_2", "id_img_3"}) {
                    data.put(key, Api.url(auth.getString(key)));
                }
            }
            return Api.ok(data);
        });
        Backend.route("real_name/add_auth", req -> {
            JSONObject user = req.user();
            JSONObject auth = Store.find("real_names", "user_id", user.getString("user_id"));
            if (auth != null && auth.getIntValue("status") == 1) {
                throw Api.error(2021, "已经审核成功");
            }
            if (auth != null && auth.getIntValue("status") == 2) {
                throw Api.error(2022, "正在审核中");
            }
            if (req.str("name").trim().isEmpty() || req.str("code").trim().isEmpty()) {
                throw Api.error(2023, "实名认证信息不完整");
            }
            if (!req.str("code").trim().matches("\\d{17}[\\dXx]")) {
                throw Api.error(2024, "身份证号格式不正确");
            }
            // the third photo (the held ID) may be left out
            for (String key : new String[]{"id_img_1", "id_img_2", "id_img_3"}) {
                if (Store.file(req.str(key)) == null && !(key.equals("id_img_3") && req.str(key).isEmpty())) {
                    throw Api.error(2025, "证件照片未上传");
                }
            }
            if (auth == null) {
                auth = Store.insert("real_names", new JSONObject(true));
                auth.put("user_id", user.getString("user_id"));
            }
            for (String key : new String[]{"name", "code", "id_img_1", "id_img_2", "id_img_3"}) {
                auth.put(key, req.str(key).trim());
            }
            auth.put("status", 2);
            auth.put("remark", "");
            user.put("is_true_name", 2);
            return Api.ok("申请已经递交", null);
        });
        Backend.route("task/get_list", req -> {
            JSONObject user = req.user();
            JSONArray list = new JSONArray();
            for (Object item : member().getJSONArray("tasks")) {
                JSONObject task = (JSONObject) item;
                JSONObject row = Api.pick(task, "id", "title", "reward");
                row.put("status", claimed(user, task) ? 3 : done(user, task) ? 1 : 2);
                list.add(row);
            }
            return Api.ok(list);
        });
        Backend.route("task/receive", req -> {
            JSONObject user = req.user();
            JSONObject task = find("tasks", req.get("task_id"));
            if (task == null) {
                throw Api.error(2031, "任务不存在");
            }
            if (claimed(user, task)) {
                throw Api.error(2032, "您已经领取过了");
            }
            if (!done(user, task)) {
                throw Api.error(2033, "请完成任务后领取");
            }
            JSONObject reward = new JSONObject(true);
            reward.put("user_id", user.getString("user_id"));
            reward.put("task_id", task.getString("id"));
            Store.insert("task_rewards", reward);
            user.put("heat", user.getIntValue("heat") + task.getIntValue("hot"));
            heatLog(user, task.getIntValue("hot"), task.getString("title"));
            return Api.ok("领取成功", null);
        });
    }

    private static JSONObject member() {
        return Store.data().getJSONObject("member");
    }

    /** The entry of the member list whose id is id, or null. */
    private static JSONObject find(String list, Object id) {
        JSONArray rows = member().getJSONArray(list);
        for (int i = 0; rows != null && id != null && i < rows.size(); i++) {
            if (rows.getJSONObject(i).getString("id").equals(String.valueOf(id))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    /** An order's status: an unpaid order past its time is expired (3). */
    private static int status(JSONObject order) {
        long age = System.currentTimeMillis() / 1000 - order.getLongValue("create_time");
        if (order.getIntValue("status") == 2 && age > member().getIntValue("order_expire_minutes") * 60L) {
            order.put("status", 3);
        }
        return order.getIntValue("status");
    }

    /** order/pay's own envelope: errcode and errmsg as strings (its callers cast them). */
    private static JSONObject answer(String code, String msg, Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("errcode", code);
        answer.put("errmsg", msg);
        answer.put("data", data);
        return answer;
    }

    /** A new order of user, numbered and timed now: its type, title, price (yuan) and status. */
    static JSONObject order(JSONObject user, String type, String title, String price, int status) {
        JSONObject order = new JSONObject(true);
        order.put("user_id", user.getString("user_id"));
        order.put("order_type", type);
        order.put("title", title);
        order.put("price", price);
        order.put("status", status);
        order.put("order_num", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + UUID.randomUUID().toString().substring(0, 6));
        order.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return Store.insert("orders", order);
    }

    /** Logs a change of user's heat (hot signed) with its reason; the home area's rewards log here too. */
    static void heatLog(JSONObject user, int hot, String reason) {
        JSONObject log = new JSONObject(true);
        log.put("user_id", user.getString("user_id"));
        log.put("hot", hot);
        log.put("reason", reason);
        Store.insert("heat_log", log);
    }

    private static boolean claimed(JSONObject user, JSONObject task) {
        return Store.find("task_rewards", "user_id", user.getString("user_id"), "task_id", task.getString("id")) != null;
    }

    /** Whether the user has done what the task asks, read from what the app stored. */
    private static boolean done(JSONObject user, JSONObject task) {
        String id = user.getString("user_id");
        switch (task.getString("done")) {
            case "base_info":
                return user.getBooleanValue("base_info");
            case "avatar":
                return user.getString("user_header") != null && !user.getString("user_header").isEmpty();
            case "true_name":
                return user.getIntValue("is_true_name") == 1;
            case "card":
                return !Store.where("cards", "user_id", id).isEmpty();
            case "follow":
                return !Store.where("follows", "user_id", id).isEmpty();
            default:
                return false;
        }
    }
}
