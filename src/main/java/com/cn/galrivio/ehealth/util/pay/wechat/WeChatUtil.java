/*
 * Builds a WeChat app payment in steps: genNonceStr makes a random string, genProductArgs makes
 * signed unified-order XML from the order data, httpPost sends it to a URL the caller gives,
 * decodeXml turns the reply into a map, and genPayReq fills a PayReq from that map's prepay_id.
 * Both the order and the request are signed by sign with the same merchant key. The three account
 * constants are shared by every step.
 */
package com.cn.galrivio.ehealth.util.pay.wechat;

import android.util.Xml;

import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * 微信支付工具：生成统一下单参数（XML）、提交下单、解析返回的 XML、生成调起微信的支付请求。
 * 参数按名称排序后拼接，加上商户密钥取 MD5（大写）作为签名。
 */
public class WeChatUtil {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String MCH_ID = "YOUR_WECHAT_MCH_ID";
    private static final String API_KEY = "YOUR_WECHAT_API_KEY";

    /**
     * 32 位随机串
     */
    public static String genNonceStr() {
        // A random UUID string is 36 characters, four of them hyphens, so removing them leaves 32
        // hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 以 POST 提交 body（UTF-8），返回应答内容
     */
    public static byte[] httpPost(String url, String body) throws IOException {
        // disconnect runs in the finally block, so the connection is closed on success and on any
        // exception.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Each limit is 15 seconds. Running past one throws a SocketTimeoutException, which is
            // an IOException, to the caller.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            // The body must be written before getInputStream, which sends the request. For a 4xx
            // or 5xx status getInputStream throws an IOException.
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) {
                buffer.write(b, 0, n);
            }
            in.close();
            return buffer.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    /**
     * 统一下单参数
     *
     * @param body       商品描述
     * @param totalFee   金额（分）
     * @param nonceStr   随机串
     * @param orderId    订单 id，原样带回（attach）
     * @param outTradeNo 订单号（流水号）
     */
    public static String genProductArgs(String body, String totalFee, String nonceStr, String orderId, String outTradeNo) {
        // A TreeMap keeps keys in ascending order, so sign and the XML loop both see the
        // parameters sorted by name, as the signature needs.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("appid", APP_ID);
        params.put("attach", orderId);
        params.put("body", body);
        params.put("mch_id", MCH_ID);
        params.put("nonce_str", nonceStr);
        params.put("notify_url", HttpApiBase.getBaseUrl() + "pay/appwxpay/appbackreceive");
        params.put("out_trade_no", outTradeNo);
        params.put("spbill_create_ip", "127.0.0.1");
        params.put("total_fee", totalFee);
        params.put("trade_type", "APP");
        // The signature is computed before "sign" is added, so it does not sign itself. In the XML
        // it falls between out_trade_no and spbill_create_ip.
        params.put("sign", sign(params));
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // CDATA lets values hold characters such as < or & without escaping.
            xml.append('<').append(entry.getKey()).append("><![CDATA[").append(entry.getValue())
                    .append("]]></").append(entry.getKey()).append('>');
        }
        return xml.append("</xml>").toString();
    }

    /**
     * 把应答的 XML 解析为 名称-值 表；不是 XML 时返回 null
     */
    public static Map<String, String> decodeXml(String content) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // The root element is skipped because it holds child elements, and nextText throws
                // on those. The same holds for any nested element below the root, which makes the
                // whole result null.
                if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
                    // nextText reads the element's text and moves to its end tag. For example,
                    // <return_code><![CDATA[SUCCESS]]></return_code> gives return_code=SUCCESS.
                    map.put(parser.getName(), parser.nextText());
                }
                event = parser.next();
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 用统一下单返回的预支付单填写调起微信的支付请求
     */
    public static PayReq genPayReq(PayReq req, Map<String, String> result, String nonceStr) {
        req.appId = APP_ID;
        req.partnerId = MCH_ID;
        // If the reply has no prepay_id, this is null, and sign leaves it out of the signature.
        req.prepayId = result.get("prepay_id");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        // Seconds since the epoch, as a decimal string.
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // These keys are lower case with no underscores. They sort as appid, noncestr, package,
        // partnerid, prepayid, timestamp.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("appid", req.appId);
        params.put("noncestr", req.nonceStr);
        params.put("package", req.packageValue);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("timestamp", req.timeStamp);
        req.sign = sign(params);
        return req;
    }

    /**
     * 签名：非空参数按名称排序拼成 k=v&k=v，加 &key=商户密钥，取 MD5 的大写十六进制
     */
    private static String sign(Map<String, String> sortedParams) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            // Null or empty values are skipped entirely, with no "k=&" left in the string.
            if (entry.getValue() != null && entry.getValue().length() > 0) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // The key always comes last and is not sorted in. For example, {a=1, b=""} signs
        // "a=1&key=" followed by the key.
        sb.append("key=").append(API_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF prints a negative byte as two digits, so -1 becomes FF. The 16
                // digest bytes give 32 characters.
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            // If MD5 or UTF-8 is unavailable, the signature is an empty string.
            return "";
        }
    }
}
