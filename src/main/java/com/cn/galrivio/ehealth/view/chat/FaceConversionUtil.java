/*
 * Turns face texts inside a string into image spans. A regex finds bracketed runs of two or three
 * characters, each run is looked up in FACE_TEXTS, and the image at the same index of FACE_IMAGES
 * is drawn over it. The two arrays are paired by index, so they must keep the same order and
 * length. The single instance holds no state.
 */
package com.cn.galrivio.ehealth.view.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.cn.galrivio.ehealth.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情转换：消息文字里的"[微笑]"之类的表情文字显示为表情图片
 */
public class FaceConversionUtil {

    /** 表情文字，依次对应 emoji_1 … emoji_35 */
    static final String[] FACE_TEXTS = {
            "[微笑]", "[大笑]", "[开心]", "[难过]", "[哭泣]", "[生气]", "[惊讶]",
            "[害羞]", "[得意]", "[疑问]", "[再见]", "[睡觉]", "[流汗]", "[无语]",
            "[可爱]", "[耍酷]", "[亲亲]", "[鼓掌]", "[握手]", "[点赞]", "[加油]",
            "[胜利]", "[爱心]", "[心碎]", "[玫瑰]", "[礼物]", "[咖啡]", "[太阳]",
            "[月亮]", "[蛋糕]", "[思考]", "[感冒]", "[头晕]", "[偷笑]", "[拥抱]"
    };

    /** 表情图片 */
    static final int[] FACE_IMAGES = {
            R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3, R.drawable.emoji_4, R.drawable.emoji_5,
            R.drawable.emoji_6, R.drawable.emoji_7, R.drawable.emoji_8, R.drawable.emoji_9, R.drawable.emoji_10,
            R.drawable.emoji_11, R.drawable.emoji_12, R.drawable.emoji_13, R.drawable.emoji_14, R.drawable.emoji_15,
            R.drawable.emoji_16, R.drawable.emoji_17, R.drawable.emoji_18, R.drawable.emoji_19, R.drawable.emoji_20,
            R.drawable.emoji_21, R.drawable.emoji_22, R.drawable.emoji_23, R.drawable.emoji_24, R.drawable.emoji_25,
            R.drawable.emoji_26, R.drawable.emoji_27, R.drawable.emoji_28, R.drawable.emoji_29, R.drawable.emoji_30,
            R.drawable.emoji_31, R.drawable.emoji_32, R.drawable.emoji_33, R.drawable.emoji_34, R.drawable.emoji_35
    };

    /** 表情文字的格式：方括号里两三个字 */
    private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]{2,3}\\]");

    /** 表情图片的边长（dp） */
    private static final int FACE_SIZE_DP = 20;

    private static FaceConversionUtil instance;

    private FaceConversionUtil() {
    }

    /**
     * Creates the instance lazily; the method is synchronized, so concurrent first calls share one
     * object.
     */
    public static synchronized FaceConversionUtil getInstace() {
        if (instance == null) {
            instance = new FaceConversionUtil();
        }
        return instance;
    }

    /**
     * 把文字中的表情文字换成表情图片，其余文字不变
     */
    public SpannableString getExpressionString(Context context, String str) {
        SpannableString spannableString = new SpannableString(str);
        // Image edge in pixels, taken from the dp size; at density 2 this is 40 px.
        int size = (int) (context.getResources().getDisplayMetrics().density * FACE_SIZE_DP);
        Matcher matcher = FACE_PATTERN.matcher(str);
        while (matcher.find()) {
            int index = indexOf(matcher.group());
            // A run that fits the pattern but is not in the table, such as "[ab]", stays as plain
            // text.
            if (index < 0) {
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(FACE_IMAGES[index]);
            // The bounds give every face the same square size, whatever the drawable's own size.
            drawable.setBounds(0, 0, size, size);
            // The span covers the whole match, so the brackets and the text between them are
            // replaced on screen while the string itself stays unchanged.
            spannableString.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /** 是否为一个表情文字 */
    static boolean isFaceText(String text) {
        return indexOf(text) >= 0;
    }

    /** 表情文字的序号，不是表情时为 -1 */
    private static int indexOf(String faceText) {
        // Linear search with exact equality; the first equal entry wins.
        for (int i = 0; i < FACE_TEXTS.length; i++) {
            if (FACE_TEXTS[i].equals(faceText)) {
                return i;
            }
        }
        return -1;
    }
}
