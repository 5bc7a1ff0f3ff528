// Backend stand-in, VIP area: member products, Alipay orders and the order history, share posters.
package backend;

import static backend.BackendServer.now;
import static backend.BackendServer.time;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

final class VipRoutes {

    /** 商户签名用的密钥（支付宝 RSA2） */
    private static final KeyPair MERCHANT_KEY;

    static {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            // The key pair is generated anew each time the class loads, so Alipay could not verify
            // the signature on the order string: it checks signatures against the public key the
            // merchant registered with it. The client gets a string in the app-payment format, but
            // the payment cannot go through.
            MERCHANT_KEY = g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private VipRoutes() {
    }

    static void register(BackendServer s) {
        // 会员套餐：列表不带支付方式与时长
        s.route("api/student/v1/product/list", r -> {
            s.authed(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendServer.array(s.data, "vip_products")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.remove("months");
                p.remove("pay_type");
                list.add(p);
            }
            return list;
        });
        // 套餐详情：开通后的到期时间从当前会员到期日（未过期时）或现在起算
        s.route("api/student/v1/product/detail", r -> {
            JsonObject account = s.authed(r);
            JsonObject p = product(s, r.getInt("product_id", 0));
            JsonObject o = new JsonObject();
            o.add("name", p.get("name"));
            o.add("price", p.get("price"));
            o.addProperty("deadline", time(deadline(account, p.get("months").getAsInt()).getTime()));
            o.add("pay_type", p.get("pay_type"));
            return o;
        });
        // 支付宝下单：记下未支付的订单，返回签名后的订单串；只有支付宝的到账通知能把订单改为成功（这里收不到）
        s.route("api/student/v1/alipay/pay", r -> {
            JsonObject account = s.authed(r);
            JsonObject p = product(s, r.getInt("product_id", 0));
            String now = now();
            String orderId = now.replaceAll("\\D", "") + String.format("%04d", orders(account).size() + 1);
            JsonObject order = new JsonObject();
            order.addProperty("order_id", orderId);
            order.addProperty("buy_type", "1");
            order.addProperty("status", "0");
            order.add("product_name", p.get("name"));
            order.add("amount", p.get("price"));
            order.addProperty("pay_time", now);
            orders(account).add(order);
            JsonObject o = new JsonObject();
            o.addProperty("signed_data", signedOrder(orderId, p, now));
            return o;
        });
        // 开通记录：新的在前，分页
        s.route("api/student/v1/order/list", r -> BackendServer.page(
                BackendServer.newestFirst(orders(s.authed(r)), "pay_time"), r.getInt("page", 1), BackendServer.PAGE_SIZE));
    }

    private static JsonObject product(BackendServer s, int id) {
        for (JsonElement e : BackendServer.array(s.data, "vip_products")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(404, "会员套餐不存在");
    }

    private static JsonArray orders(JsonObject account) {
        if (!account.has("orders")) {
            account.add("orders", new JsonArray());
        }
        return account.getAsJsonArray("orders");
    }

    private static Date deadline(JsonObject account, int months) {
        JsonObject student = account.getAsJsonObject("student");
        Calendar c = Calendar.getInstance();
        long current = student.get("is_paid").getAsInt() == 1
                ? BackendServer.millis(student.get("deadline").getAsString()) : 0;
        if (current > c.getTimeInMillis()) {
            c.setTimeInMillis(current);
        }
        c.add(Calendar.MONTH, months);
        return c.getTime();
    }

    /** 支付宝 app 支付的订单串：参数按名排序后用商户私钥 SHA256withRSA 签名 */
    private static String signedOrder(String orderId, JsonObject p, String now) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", orderId);
        biz.add("total_amount", p.get("price"));
        biz.add("subject", p.get("name"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", "2021000000000000");
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", now);
        params.put("version", "1.0");
        StringBuilder content = new StringBuilder();
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            query.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).append('&');
        }
        try {
            Signature sign = Signature.getInstance("SHA256withRSA");
            sign.initSign(MERCHANT_KEY.getPrivate());
            sign.update(content.toString().getBytes(StandardCharsets.UTF_8));
            String signature = Base64.getEncoder().encodeToString(sign.sign());
            return query.append("sign=").append(URLEncoder.encode(signature, StandardCharsets.UTF_8)).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
